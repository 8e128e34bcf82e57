package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * Wraps the MIDP graphics. Alpha fills and gradients are drawn as RGB rows.
 */
public final class GraphicsWrapper {

    private final Graphics g;

    public GraphicsWrapper(Graphics g) {
        this.g = g;
    }

    public Object getNativeGraphics() {
        return g;
    }

    /**
     * Draws the image with its top-left corner at x, y through the image's own draw hook.
     */
    public void drawImage(Image image, int x, int y) {
        image.draw(this, g, x, y);
    }

    public int getClipX() {
        return g.getClipX();
    }

    public int getClipY() {
        return g.getClipY();
    }

    public int getClipWidth() {
        return g.getClipWidth();
    }

    public int getClipHeight() {
        return g.getClipHeight();
    }

    public void setClip(int x, int y, int w, int h) {
        g.setClip(x, y, w, h);
    }

    public void clipRect(int x, int y, int w, int h) {
        g.clipRect(x, y, w, h);
    }

    public int getColor() {
        return g.getColor();
    }

    public void setColor(int color) {
        g.setColor(color);
    }

    public void translate(int x, int y) {
        g.translate(x, y);
    }

    public void drawLine(int x1, int y1, int x2, int y2) {
        g.drawLine(x1, y1, x2, y2);
    }

    public void drawRect(int x, int y, int w, int h) {
        g.drawRect(x, y, w, h);
    }

    public void drawRoundRect(int x, int y, int w, int h, int arcW, int arcH) {
        g.drawRoundRect(x, y, w, h, arcW, arcH);
    }

    public void fillRect(int x, int y, int w, int h) {
        g.fillRect(x, y, w, h);
    }

    /**
     * Fills with the current color at the given alpha (0 transparent, 255 opaque).
     */
    public void fillRect(int x, int y, int w, int h, int alpha) {
        alpha &= 0xff;
        if (alpha == 0xff) {
            g.fillRect(x, y, w, h);
        } else if (alpha != 0 && w > 0 && h > 0) {
            int[] rgb = new int[w * h];
            int argb = (alpha << 24) | (g.getColor() & 0xffffff);
            for (int i = 0; i < rgb.length; i++) {
                rgb[i] = argb;
            }
            drawRGB(rgb, 0, x, y, w, h, true);
        }
    }

    /**
     * Linear gradient from color1 to color2, across the width when horizontal, else down the
     * height.
     */
    public void fillGradient(int color1, int color2, int x, int y, int w, int h, boolean horizontal) {
        int steps = horizontal ? w : h;
        for (int i = 0; i < steps; i++) {
            int c = 0;
            for (int shift = 0; shift <= 16; shift += 8) {
                int a = (color1 >> shift) & 0xff;
                int b = (color2 >> shift) & 0xff;
                c |= (a + (b - a) * i / Math.max(1, steps - 1)) << shift;
            }
            g.setColor(c);
            if (horizontal) {
                g.fillRect(x + i, y, 1, h);
            } else {
                g.fillRect(x, y + i, w, 1);
            }
        }
    }

    /**
     * Rows of rgb are w apart. Drawn as an image, so the translation and the clip apply: the
     * host's own drawRGB writes the pixels at x, y of the screen without either.
     */
    public void drawRGB(int[] rgb, int offset, int x, int y, int w, int h, boolean alpha) {
        int[] pixels = new int[w * h];
        System.arraycopy(rgb, offset, pixels, 0, w * h);
        g.drawImage(javax.microedition.lcdui.Image.createRGBImage(pixels, w, h, alpha), x, y, Graphics.TOP | Graphics.LEFT);
    }

    /**
     * Draws one line of text with the font's top-left corner at x, y.
     */
    public void drawString(String text, Font font, int x, int y) {
        font.drawChars(this, text.toCharArray(), 0, text.length(), x, y);
    }

    /**
     * Draws the text on one line inside the box, centred when the flag is set.
     */
    public void drawText(String text, Font font, int x, int y, int w, int h, boolean centered) {
        if (text == null) {
            return;
        }
        int tx = centered ? x + (w - font.stringWidth(text)) / 2 : x;
        int cx = getClipX(), cy = getClipY(), cw = getClipWidth(), ch = getClipHeight();
        clipRect(x, y, w, h);
        drawString(text, font, tx, y + (h - font.getHeight()) / 2);
        setClip(cx, cy, cw, ch);
    }

    /**
     * Draws the text wrapped at spaces to the box width, in color, at most maxLines lines.
     */
    public void drawText(String text, Font font, int x, int y, int w, int h, int color, int lineSpacing, int maxLines) {
        if (text == null) {
            return;
        }
        setColor(color);
        int lines = 0;
        int start = 0;
        while (start < text.length() && lines < maxLines) {
            int end = text.length();
            while (end > start + 1 && font.stringWidth(text.substring(start, end)) > w) {
                int space = text.lastIndexOf(' ', end - 1);
                end = space > start ? space : end - 1;
            }
            drawText(text.substring(start, end).trim(), font, x, y + lines * (font.getHeight() + lineSpacing), w, font.getHeight(), false);
            start = end;
            lines++;
        }
    }
}
