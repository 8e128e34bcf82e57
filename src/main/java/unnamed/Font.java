/*
 * Wraps one MIDP font so text can be measured and drawn through GraphicsWrapper. Every measure
 * delegates to the wrapped font, and the three static factory aliases all build through getFont.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * A MIDP font; CachedFontRenderer is a bitmap font that overrides the measuring and drawing.
 */
public class Font {

    private javax.microedition.lcdui.Font font;

    public Font() {
        // Uses the device's default font.
        this(javax.microedition.lcdui.Font.getDefaultFont());
    }

    private Font(javax.microedition.lcdui.Font font) {
        this.font = font;
    }

    /**
     * Face, style and size take the MIDP values (face 0 system, 32 monospace; style 0 plain,
     * 1 bold; size 0 medium, 8 small).
     */
    public static Font getFont(int face, int style, int size) {
        return new Font(javax.microedition.lcdui.Font.getFont(face, style, size));
    }

    public static Font createFont(int face, int style, int size) {
        return getFont(face, style, size);
    }

    public static Font createSystemFont(int face, int style, int size) {
        return getFont(face, style, size);
    }

    public static Font create(int face, int style, int size) {
        return getFont(face, style, size);
    }

    public int stringWidth(String text) {
        return measureString(text);
    }

    public int measureString(String text) {
        return font.stringWidth(text);
    }

    public int getStringWidth(String text, int start, int end) {
        // substringWidth takes a length, not an end index, so end - start converts it; start 2 and
        // end 5 measures three characters.
        return font.substringWidth(text, start, end - start);
    }

    public int getWidthOfChars(char[] chars, int offset, int length) {
        return font.charsWidth(chars, offset, length);
    }

    public int getCharWidth(char ch) {
        return font.charWidth(ch);
    }

    public int getHeight() {
        return font.getHeight();
    }

    public int getAscent() {
        // The ascent is the baseline position, counted from the top of the font.
        return font.getBaselinePosition();
    }

    public int getDescent() {
        // The descent is the part of the height below the baseline, so ascent plus descent always
        // equals getHeight; a height of 16 with the baseline at 13 gives 3.
        return font.getHeight() - font.getBaselinePosition();
    }

    public int getLeading() {
        // No leading is reported, so lines are spaced by getHeight alone.
        return 0;
    }

    void drawChars(GraphicsWrapper g, char[] chars, int offset, int length, int x, int y) {
        Graphics n = (Graphics) g.getNativeGraphics();
        // The font is set on the native graphics on every call and stays set afterwards.
        n.setFont(font);
        // The anchor is top-left, so y is the top of the line, not its baseline.
        n.drawChars(chars, offset, length, x, y, Graphics.TOP | Graphics.LEFT);
    }
}
