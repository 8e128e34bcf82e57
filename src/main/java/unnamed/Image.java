package unnamed;

import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.Sprite;

/**
 * An image: wraps a MIDP image, or is one of the subclasses that hold their own pixels
 * (IndexedImage, RgbImage, LazyImage). Subclasses draw through the draw hook.
 */
public class Image {

    private javax.microedition.lcdui.Image image;
    private boolean opaque;
    private Hashtable scaleCache;

    public Image(Object image) {
        this.image = (javax.microedition.lcdui.Image) image;
    }

    public static Image create(int[] rgb, int width, int height) {
        return new RgbImage(rgb, width, height);
    }

    /**
     * A mutable image filled with the given ARGB color.
     */
    public static Image create(int width, int height, int fill) {
        javax.microedition.lcdui.Image img = javax.microedition.lcdui.Image.createImage(width, height);
        Graphics g = img.getGraphics();
        g.setColor(fill);
        g.fillRect(0, 0, width, height);
        return new Image(img);
    }

    public static Image createImage(byte[] data, int offset, int length) {
        return new Image(javax.microedition.lcdui.Image.createImage(data, offset, length));
    }

    public static Image decode(byte[] data, int offset, int length) {
        return createImage(data, offset, length);
    }

    public static Image createImage(String name) throws IOException {
        return new Image(javax.microedition.lcdui.Image.createImage(name));
    }

    public int getWidth() {
        return image.getWidth();
    }

    public int getHeight() {
        return image.getHeight();
    }

    public GraphicsWrapper getGraphics() {
        return new GraphicsWrapper(image.getGraphics());
    }

    /**
     * The hook that GraphicsWrapper.drawImage calls.
     */
    protected void draw(GraphicsWrapper g, Object nativeGraphics, int x, int y) {
        ((Graphics) nativeGraphics).drawImage(image, x, y, Graphics.TOP | Graphics.LEFT);
    }

    /**
     * Copies a w x h region at x, y into rgb from offset, rows w apart.
     */
    void getRGB(int[] rgb, int offset, int x, int y, int w, int h) {
        image.getRGB(rgb, offset, w, x, y, w, h);
    }

    public int[] getPixels() {
        int[] pixels = new int[getWidth() * getHeight()];
        getRGB(pixels, 0, 0, 0, getWidth(), getHeight());
        return pixels;
    }

    /**
     * Nearest-neighbour copy at the new size; the same size returns this.
     */
    /**
     * Scaled to that width, keeping the aspect ratio.
     */
    public Image scaledWidth(int width) {
        return scale(width, getHeight() * width / getWidth());
    }

    public Image scale(int width, int height) {
        if (width == getWidth() && height == getHeight()) {
            return this;
        }
        int[] dst = new int[width * height];
        scalePixels(getWidth(), getHeight(), height, width, new int[getWidth()], dst);
        return new Image(javax.microedition.lcdui.Image.createRGBImage(dst, width, height, true));
    }

    /**
     * Nearest-neighbour scaling into dst, reading one source row at a time into row.
     */
    final void scalePixels(int srcWidth, int srcHeight, int dstHeight, int dstWidth, int[] row, int[] dst) {
        for (int y = 0; y < dstHeight; y++) {
            getRGB(row, 0, 0, y * srcHeight / dstHeight, srcWidth, 1);
            for (int x = 0; x < dstWidth; x++) {
                dst[y * dstWidth + x] = row[x * srcWidth / dstWidth];
            }
        }
    }

    public void resize(int width, int height) {
        image = scale(width, height).image;
    }

    /**
     * Rotates by a multiple of 90 degrees.
     */
    public Image rotate(int degrees) {
        int t = (degrees % 360 + 360) % 360;
        return transformed(t == 90 ? Sprite.TRANS_ROT90 : t == 180 ? Sprite.TRANS_ROT180 : t == 270 ? Sprite.TRANS_ROT270 : Sprite.TRANS_NONE);
    }

    private Image transformed(int transform) {
        return new Image(javax.microedition.lcdui.Image.createImage(image, 0, 0, getWidth(), getHeight(), transform));
    }

    /**
     * A still image has a single frame: itself.
     */
    public Image getFrame(int frame) {
        return this;
    }

    public Image getSubImage(int frame) {
        return getFrame(frame);
    }

    /**
     * Mirrored around the vertical axis.
     */
    public Image getMirror(int axes) {
        return transformed(Sprite.TRANS_MIRROR);
    }

    public Image getRotated(int degrees, int axes) {
        return rotate(degrees);
    }

    public Image getResized(int width, int height) {
        return scale(width, height);
    }

    public void setSize(int width, int height) {
        resize(width, height);
    }

    public boolean isMutable() {
        return image.isMutable();
    }

    /**
     * True for an animation, whose label registers with its screen to be ticked.
     */
    public boolean isLoaded() {
        return false;
    }

    /**
     * True when an animation has a new frame to show.
     */
    public boolean isReady() {
        return false;
    }

    public void setOpaque(boolean opaque) {
        this.opaque = opaque;
    }

    public boolean isOpaque() {
        return opaque;
    }

    Image getCachedImage(Dimension size) {
        return scaleCache == null ? null : (Image) scaleCache.get(size);
    }

    void cacheImage(Dimension size, Image image) {
        if (scaleCache == null) {
            scaleCache = new Hashtable();
        }
        scaleCache.put(size, image);
    }
}
