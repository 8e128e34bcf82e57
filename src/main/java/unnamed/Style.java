package unnamed;

import java.util.Hashtable;

/**
 * How an item looks: colors, transparency, font, border, background painter or image, padding
 * and margin. Sides: 0 top, 1 left, 2 bottom, 3 right; in right-to-left, left and right swap.
 */
public final class Style {

    private int fgColor;
    private int bgColor = 0xffffff;
    private int transparency;
    private Font font;
    private Gradient border;
    private TileSource painter;
    private Image image;
    private int mode;
    private int anchor = -91;
    private final int[] padding = {2, 2, 2, 2};
    private final int[] margin = {1, 1, 1, 1};
    private String text;
    private int textColor;
    private int lineSpacing;
    private int maxLines = 1;

    /**
     * Reads the defaults from the theme: a key is looked up first as id + "." + prefix + name,
     * then as prefix + name. Colors are hex strings, transparency and sizes decimal.
     */
    Style(Hashtable theme, String id, String prefix) {
        fgColor = themeValue(theme, id, prefix, "fgColor", 16, 0);
        bgColor = themeValue(theme, id, prefix, "bgColor", 16, bgColor);
        transparency = themeValue(theme, id, prefix, "transparency", 10, 0);
        int pad = themeValue(theme, id, prefix, "padding", 10, 2);
        setPadding(pad, pad, pad, pad);
        int m = themeValue(theme, id, prefix, "margin", 10, 1);
        setMargin(m, m, m, m);
        font = Font.getFont(0, themeValue(theme, id, prefix, "fontStyle", 10, 0), themeValue(theme, id, prefix, "fontSize", 10, 8));
    }

    private static int themeValue(Hashtable theme, String id, String prefix, String name, int radix, int fallback) {
        if (theme == null) {
            return fallback;
        }
        Object v = theme.get(id + "." + prefix + name);
        if (v == null) {
            v = theme.get(prefix + name);
        }
        return v == null ? fallback : Integer.parseInt((String) v, radix);
    }

    public int getMargin(boolean rtl, int side) {
        return margin[rtl && (side & 1) == 1 ? 4 - side : side];
    }

    public int getPadding(boolean rtl, int side) {
        return padding[rtl && (side & 1) == 1 ? 4 - side : side];
    }

    public int getBasePadding(int side) {
        return padding[side];
    }

    public void setPadding(int top, int bottom, int left, int right) {
        padding[0] = top;
        padding[1] = left;
        padding[2] = bottom;
        padding[3] = right;
    }

    public void setMargin(int top, int bottom, int left, int right) {
        margin[0] = top;
        margin[1] = left;
        margin[2] = bottom;
        margin[3] = right;
    }

    public void setFgColor(int color) {
        fgColor = color;
    }

    public void setForeground(int color) {
        setFgColor(color);
    }

    public void setTextColor(int color) {
        setFgColor(color);
    }

    public void setForegroundColor(int color) {
        setFgColor(color);
    }

    public int getBorderColor() {
        return fgColor;
    }

    public int getFocusColor() {
        return fgColor;
    }

    /**
     * Sets the background color; the transparency decides how much of it is painted.
     */
    public void setBgColor(int color) {
        bgColor = color;
    }

    public void setBackground(int color) {
        setBgColor(color);
    }

    public void setBackgroundColor(int color) {
        setBgColor(color);
    }

    public void setBorderColor(int color) {
        setBgColor(color);
    }

    public void setColor(int color) {
        setBgColor(color);
    }

    public int getBackgroundColor() {
        return bgColor;
    }

    public int getColor() {
        return bgColor;
    }

    /**
     * Background opacity: 0 transparent to 255 opaque.
     */
    public void setBgTransparency(int transparency) {
        this.transparency = transparency;
    }

    public void setOpacity(int transparency) {
        setBgTransparency(transparency);
    }

    public void setWidth(int transparency) {
        setBgTransparency(transparency);
    }

    public void setAlignment(int transparency) {
        setBgTransparency(transparency);
    }

    /**
     * One number is the background opacity too: the list renderers write setPadding(200) where
     * their twins write setBgTransparency(200), and titles 22 pixels high take setPadding(40).
     */
    public void setPadding(int transparency) {
        setBgTransparency(transparency);
    }

    public int getAlignment() {
        return transparency;
    }

    public void setBorder(Gradient border) {
        this.border = border;
    }

    public void setBackground(Gradient border) {
        setBorder(border);
    }

    public void setGradient(Gradient border) {
        setBorder(border);
    }

    public void setBackgroundGradient(Gradient border) {
        setBorder(border);
    }

    public void setPainter(Gradient border) {
        setBorder(border);
    }

    /**
     * A line border of that thickness, in the text color; 0 draws none.
     */
    public void setBorderThickness(int thickness) {
        setBorder(Gradient.create(thickness, getTextColor()));
    }

    public Gradient getBorder() {
        return border;
    }

    /**
     * A painter replaces the color and image background.
     */
    public void setBgPainter(TileSource painter) {
        this.painter = painter;
    }

    public void setBackground(TileSource painter) {
        setBgPainter(painter);
    }

    public void setPainter(TileSource painter) {
        setBgPainter(painter);
    }

    public void setBackgroundPainter(TileSource painter) {
        setBgPainter(painter);
    }

    TileSource getBgPainter() {
        return painter;
    }

    /**
     * The background image; with no mode set yet it is scaled to the item. The flag is not used.
     */
    public void setImage(Image image, boolean flag) {
        this.image = image;
        if (mode == 0) {
            mode = 1;
        }
    }

    public Image getImage() {
        return image;
    }

    /**
     * Background mode: 1 scaled image, 2 tiled, 3 tiled vertically, 4 tiled horizontally,
     * 5 anchored image.
     */
    public int getMode() {
        return mode;
    }

    public int getAnchor() {
        return anchor;
    }

    public void setFont(Font font) {
        this.font = font;
    }

    public Font getFont() {
        return font;
    }

    int getFgColor() {
        return fgColor;
    }

    public String getText() {
        return text;
    }

    public int getTextColor() {
        return textColor;
    }

    public int getLineSpacing() {
        return lineSpacing;
    }

    public int getMaxLines() {
        return maxLines;
    }
}
