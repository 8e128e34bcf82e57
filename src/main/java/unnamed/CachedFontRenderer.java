/*
 * Draws bitmap text from one glyph-strip image, using the strip's red channel as each pixel's
 * alpha so that glyphs can be drawn in any color. The constructor turns the source image into that
 * alpha mask. Before drawing, drawChars calls applyColor, which recolors the strip to the graphics
 * color and keeps recently used colored images as weak references keyed by color. Each character
 * is looked up by its position in charset, and that position indexes charOffsets (the glyph's x
 * within the strip) and charWidths.
 */
package unnamed;

import java.lang.ref.WeakReference;
import java.util.Hashtable;

final class CachedFontRenderer
extends Font {
    private Image currentImage;
    /**
     * The pixel array can be reclaimed by the collector, so getPixels must be used to read it
     * rather than this field.
     */
    private WeakReference pixelsRef;
    /**
     * Maps an Integer color to a WeakReference to the strip already colored that way.
     */
    private Hashtable cache;
    private int[] charOffsets;
    private int[] charWidths;
    private int width;
    private int height;
    private int currentColor;
    private String charset;

    /**
     * Returns the cached array while it is still reachable and otherwise reads it again from
     * currentImage, so callers get the pixels of the current image.
     */
    private int[] getPixels() {
        int[] pixels;
        if (this.pixelsRef != null && (pixels = (int[])this.pixelsRef.get()) != null) {
            return pixels;
        }
        pixels = this.currentImage.getPixels();
        this.pixelsRef = new WeakReference<int[]>(pixels);
        return pixels;
    }

    public CachedFontRenderer(Image image, int[] offs, int[] widths, String charset) {
        this.cache = new Hashtable();
        this.charOffsets = offs;
        this.charWidths = widths;
        this.charset = charset;
        this.width = image.getWidth();
        this.height = image.getHeight();
        int[] pixels = new int[this.width * this.height];
        image.getRGB(pixels, 0, 0, 0, this.width, this.height);
        int i2 = 0;
        while (i2 < pixels.length) {
            // Moves the red byte into the alpha byte and clears RGB, so 0x00AB1234 becomes
            // 0xAB000000. Brighter red in the source therefore gives a more opaque glyph.
            pixels[i2] = (pixels[i2] & 16711680) << 8;
            ++i2;
        }
        // The mask's RGB is zero, which matches currentColor's default of 0, so the first image
        // already counts as colored 0.
        this.currentImage = Image.create(pixels, this.width, this.height);
        this.pixelsRef = new WeakReference<int[]>(pixels);
    }

    @Override
    public int getCharWidth(char ch) {
        int index = this.charset.indexOf(ch);
        if (index < 0) {
            return 0;
        }
        return this.charWidths[index];
    }

    @Override
    public int getHeight() {
        return this.height;
    }

    /**
     * Does nothing when the graphics color equals currentColor; otherwise it reuses a cached image
     * for the new color or builds one.
     */
    private void applyColor(GraphicsWrapper g2) {
        int color;
        if ((color = g2.getColor()) == this.currentColor) {
            return;
        }
        Integer currKey = new Integer(this.currentColor);
        Integer colorKey = new Integer(color);
        // Stores the outgoing image under its color before switching, but only if that color has
        // no entry yet.
        if (this.cache.get(currKey) == null) {
            this.cache.put(currKey, new WeakReference<Image>(this.currentImage));
        }
        this.currentColor = color;
        boolean found = false;
        WeakReference ref = (WeakReference)this.cache.get(colorKey);
        if (ref != null) {
            Image cached;
            if ((cached = (Image)ref.get()) != null) {
                this.currentImage = cached;
                found = true;
                // When there are more than 20 entries, the first key from Hashtable's enumeration
                // is dropped, and that key has no set order.
                if (this.cache.size() > 20) {
                    this.cache.remove(this.cache.keys().nextElement());
                }
            } else {
                // The referenced image has been collected, so the stale entry is removed and a new
                // image is built below.
                this.cache.remove(colorKey);
            }
        }
        if (!found && this.cache.size() > 20) {
            this.cache.remove(this.cache.keys().nextElement());
        }
        if (!found) {
            // The mask keeps only RGB, so the alpha of the graphics color never reaches the
            // pixels.
            this.currentColor = color & 16777215;
            int[] pixels = this.getPixels();
            for (int i2 = 0; i2 < pixels.length; ++i2) {
                // Keeps each pixel's alpha and swaps in the color: 0x80000000 with color 0x00FF00
                // becomes 0x8000FF00.
                pixels[i2] = this.currentColor | pixels[i2] & -16777216;
            }
            this.currentImage = Image.create(pixels, this.width, this.height);
        }
    }

    /**
     * Raises the alpha of each visible pixel by 30, up to 255 (100 becomes 130, 240 becomes 255),
     * sets its RGB to currentColor, and leaves fully transparent pixels as they are.
     */
    public final void applyTransparency(byte transparency) {
        int[] pixels = this.getPixels();
        for (int i2 = 0; i2 < pixels.length; ++i2) {
            int alpha;
            if ((alpha = pixels[i2] >>> 24) == 0) continue;
            alpha = Math.min(alpha + 30, 255);
            pixels[i2] = alpha << 24 & -16777216 | this.currentColor;
        }
    }

    final void drawChars(GraphicsWrapper g2, char[] string, int offset, int length, int x2, int y2) {
        int i2;
        // If any character needs shaping, the whole run is shaped once and replaces the input,
        // with offset reset to 0.
        if (Display.getInstance().needsShaping()) {
            for (i2 = 0; i2 < length; ++i2) {
                if (!Display.getInstance().requiresShaping(string[i2 + offset])) continue;
                String shaped = Display.getInstance().shape(new String(string, offset, length));
                string = shaped.toCharArray();
                offset = 0;
                length = shaped.length();
                break;
            }
        }
        this.applyColor(g2);
        int oldClipX = g2.getClipX();
        int oldClipY = g2.getClipY();
        int oldClipW = g2.getClipWidth();
        int oldClipH = g2.getClipHeight();
        // Draws nothing when the clip lies entirely above or below the text row.
        if (oldClipY > y2 + this.height || oldClipY + oldClipH < y2) {
            return;
        }
        for (i2 = 0; i2 < length; ++i2) {
            char ch;
            int index = this.charset.indexOf(ch = string[i2 + offset]);
            // Characters missing from charset are skipped and do not advance x.
            if (index < 0) continue;
            // Limits drawing to this glyph's cell, then draws the whole strip shifted left by the
            // glyph's offset so that only this glyph falls inside the cell.
            g2.clipRect(x2, y2, this.charWidths[index], this.height);
            if (g2.getClipWidth() > 0 && g2.getClipHeight() > 0) {
                g2.drawImage(this.currentImage, x2 - this.charOffsets[index], y2);
            }
            x2 += this.charWidths[index];
            // Restores the caller's clip so that the next glyph's cell is not narrowed by this
            // one.
            g2.setClip(oldClipX, oldClipY, oldClipW, oldClipH);
        }
    }

    @Override
    public int getWidthOfChars(char[] string, int offset, int length) {
        int w2 = 0;
        for (int i2 = 0; i2 < length; ++i2) {
            // Characters not in charset add 0.
            w2 += this.getCharWidth(string[i2 + offset]);
        }
        return w2;
    }

    @Override
    public int getStringWidth(String string, int start, int end) {
        // end is exclusive, so start 2 and end 5 measure three characters.
        return this.getWidthOfChars(string.toCharArray(), start, end - start);
    }

    @Override
    public int measureString(String string) {
        if (string == null || string.length() == 0) {
            return 0;
        }
        return this.getStringWidth(string, 0, string.length());
    }

    @Override
    public int getAscent() {
        return 0;
    }

    @Override
    public int getDescent() {
        return 0;
    }

    @Override
    public int getLeading() {
        return 0;
    }

    /**
     * Two instances are equal when they have the same class, the same charset and element-wise
     * equal charOffsets; widths and images are not compared.
     */
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (other.getClass() == this.getClass() && this.charset.equals(((CachedFontRenderer)other).charset)) {
            int i2 = 0;
            while (i2 < this.charOffsets.length) {
                if (this.charOffsets[i2] != ((CachedFontRenderer)other).charOffsets[i2]) {
                    return false;
                }
                ++i2;
            }
            return true;
        }
        return false;
    }
}
