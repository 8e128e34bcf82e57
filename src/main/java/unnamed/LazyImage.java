/*
 * Wraps encoded image bytes and decodes them only when an image operation needs pixels or metrics.
 * The decoded Image is held through a WeakReference, so the garbage collector may drop it and the
 * next call decodes it again. Most overrides forward to decode(). Width and height are cached
 * after the first lookup, with -1 meaning not yet known.
 */
package unnamed;

import java.lang.ref.WeakReference;

public final class LazyImage extends Image {
	private byte[] data;
	private int width = -1;
	private int height = -1;
	private boolean loaded = false;
	private boolean opaque = false;

	private WeakReference cache;

	private LazyImage(byte[] data) {
		super(null);
		this.data = data;
	}

	/**
	 * Rejecting null here means decode() can always read data.length.
	 */
	public static LazyImage wrap(byte[] data) {
		if (data == null) {
			throw new NullPointerException();
		}
		return new LazyImage(data);
	}

	/**
	 * Reuses the cached image while its referent is alive. Otherwise it decodes the whole byte
	 * array and replaces the reference.
	 */
	private Image decode() {
		if (this.cache != null) {
			// cache has been created
			Image img = (Image) this.cache.get();
			if (img != null) {
				// return cached image
				return img;
			}
		}
		Image img = Image.decode(this.data, 0, this.data.length);
		this.cache = new WeakReference(img);
		return img;
	}

	public final Image getFrame(int frame) {
		return decode().getFrame(frame);
	}

	/**
	 * No graphics context is offered, and isMutable reports false.
	 */
	public final GraphicsWrapper getGraphics() {
		return null;
	}

	public final int getWidth() {
		if (this.width >= 0) {
			return this.width;
		}
		this.width = decode().getWidth();
		return this.width;
	}

	public final int getHeight() {
		if (this.height >= 0) {
			return this.height;
		}
		this.height = decode().getHeight();
		return this.height;
	}

	protected final void draw(GraphicsWrapper g, Object graphicsContext, int dx, int dy) {
		decode().draw(g, graphicsContext, dx, dy);
	}

	final void getRGB(int[] rgbData, int offset, int scanlength, int x, int y,
			int width) {
		decode().getRGB(rgbData, offset, scanlength, x, y, width);
	}

	public final Image getSubImage(int frameNo) {
		return decode().getSubImage(frameNo);
	}

	public final Image getMirror(int axes) {
		return decode().getMirror(axes);
	}

	public final Image getRotated(int degrees, int axes) {
		return decode().getRotated(degrees, axes);
	}

	public final Image getResized(int width, int height) {
		return decode().getResized(width, height);
	}

	public final void setSize(int width, int height) {
		decode().setSize(width, height);
	}

	public final boolean isMutable() {
		return false;
	}

	/**
	 * Asks the decoded image on every call, so this can trigger a full decode.
	 */
	public final boolean isOpaque() {
		this.opaque = decode().isOpaque();
		return this.opaque;
	}
}
