package unnamed;

/**
 * The border drawn around an item: empty, a line, a round line, two-color etched or four-color
 * bevel.
 */
public final class Gradient {

    private static final int EMPTY = 0, LINE = 1, ROUND = 2, ETCHED = 3, BEVEL = 4;

    private final int type;
    private final int thickness;
    private final int arcWidth;
    private final int arcHeight;
    private final int[] colors;

    private Gradient(int type, int thickness, int arcWidth, int arcHeight, int[] colors) {
        this.type = type;
        this.thickness = thickness;
        this.arcWidth = arcWidth;
        this.arcHeight = arcHeight;
        this.colors = colors;
    }

    /**
     * An empty border: draws nothing and takes no space.
     */
    public static Gradient create() {
        return new Gradient(EMPTY, 0, 0, 0, new int[0]);
    }

    public static Gradient createEmpty() {
        return create();
    }

    public static Gradient createTransparent() {
        return create();
    }

    public static Gradient empty() {
        return create();
    }

    public static Gradient createEmptyBorder() {
        return create();
    }

    /**
     * A line border of the given thickness and color.
     */
    public static Gradient create(int thickness, int color) {
        return new Gradient(LINE, thickness, 0, 0, new int[] {color});
    }

    /**
     * A one-pixel line with rounded corners.
     */
    public static Gradient createRoundBorder(int arcWidth, int arcHeight, int color) {
        return new Gradient(ROUND, 1, arcWidth, arcHeight, new int[] {color});
    }

    public static Gradient createRoundBorder(int arcWidth, int arcHeight) {
        return createRoundBorder(arcWidth, arcHeight, 0);
    }

    public static Gradient createPadding(int arcWidth, int arcHeight) {
        return createRoundBorder(arcWidth, arcHeight);
    }

    public static Gradient create(int arcWidth, int arcHeight, int color) {
        return createRoundBorder(arcWidth, arcHeight, color);
    }

    /**
     * Etched: a highlight line inside a shadow line.
     */
    public static Gradient createTwoColor(int highlight, int shadow) {
        return new Gradient(ETCHED, 2, 0, 0, new int[] {highlight, shadow});
    }

    public static Gradient createDefault() {
        return createTwoColor(0x020202, 0xbbbbbb);
    }

    public static Gradient defaultGradient() {
        return createDefault();
    }

    /**
     * Raised bevel: outer and inner highlight on top and left, outer and inner shadow on bottom
     * and right.
     */
    public static Gradient create(int highlightOuter, int highlightInner, int shadowOuter, int shadowInner) {
        return new Gradient(BEVEL, 2, 0, 0, new int[] {highlightOuter, highlightInner, shadowOuter, shadowInner});
    }

    public int getThickness() {
        return thickness;
    }

    /**
     * Paints the border along the inside of the box.
     */
    void paint(GraphicsWrapper g, int x, int y, int w, int h) {
        switch (type) {
            case LINE:
                g.setColor(colors[0]);
                for (int i = 0; i < thickness; i++) {
                    g.drawRect(x + i, y + i, w - 1 - 2 * i, h - 1 - 2 * i);
                }
                break;
            case ROUND:
                g.setColor(colors[0]);
                g.drawRoundRect(x, y, w - 1, h - 1, arcWidth, arcHeight);
                break;
            case ETCHED:
                g.setColor(colors[1]);
                g.drawRect(x, y, w - 2, h - 2);
                g.setColor(colors[0]);
                g.drawRect(x + 1, y + 1, w - 2, h - 2);
                break;
            case BEVEL:
                for (int i = 0; i < 2; i++) {
                    g.setColor(colors[i]);
                    g.drawLine(x + i, y + i, x + w - 1 - i, y + i);
                    g.drawLine(x + i, y + i, x + i, y + h - 1 - i);
                    g.setColor(colors[2 + i]);
                    g.drawLine(x + i, y + h - 1 - i, x + w - 1 - i, y + h - 1 - i);
                    g.drawLine(x + w - 1 - i, y + i, x + w - 1 - i, y + h - 1 - i);
                }
                break;
            default:
                break;
        }
    }
}
