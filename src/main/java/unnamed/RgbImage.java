package unnamed;

/**
 * An image backed by an array of RGB pixel values.
 */
public final class RgbImage extends Image
{
  //
  // Private members.
  //

  /** The dimensions of this image */
  private int width;
  private int height;

  /** The pixels RGB data */
  private int [] pixels;

  /** Mirroring flag */
  private boolean mirrored;

  //
  // Constructor.
  //

  /**
   * Construct an RgbImage object from an array containing RGB pixel values.
   *
   * @param rgb the array of pixel values.
   * @param width the width of the image.
   * @param height the height of the image.
   */
  public RgbImage(final int [] rgb, final int width, final int height) 
  {
    // The superclass gets no source because the pixels are held here. The rgb array is kept, not
    // copied, so later writes to it show in the image.
    super(null);

    this.width = width;
    this.height = height;
    this.pixels = rgb;
  }

  //
  // Public methods.
  //

  /**
   * Creates a new scaled instance of this image.
   *
   * @param dstWidth the width of the image.
   * @param dstHeight the height of the image.
   */
  public final Image scale(final int dstWidth, final int dstHeight) 
  {
    final RgbImage src = this;
    final int srcWidth = src.width;
    final int srcHeight = src.height;

    // At the same size the image itself is returned, not a copy.
    if (srcWidth == dstWidth && srcHeight == dstHeight) 
      return this;

    // The row buffer is the source width long. The output holds dstWidth * dstHeight pixels, so
    // 40x30 gives 1200.
    final int data[] = new int [srcWidth]; // Pixels for a row of source data
    final int[] scaled = new int[dstWidth * dstHeight];

    // Note that height comes before width in this argument order.
    scalePixels(srcWidth, srcHeight, dstHeight, dstWidth, data, scaled);

    return new RgbImage(scaled, dstWidth, dstHeight);
  }


  /**
   * Scales this image in place to the given dimensions.
   *
   * @param dstWidth the new width of the image.
   * @param dstHeight the new height of the image.
   */
  public final void resize(final int dstWidth, final int dstHeight) 
  {
    final RgbImage src = this;
    final int srcWidth = src.width;
    final int srcHeight = src.height;

    if (srcWidth == dstWidth && srcHeight == dstHeight) 
      return;

    final int data[] = new int [srcWidth]; // Pixels for a row of source data
    final int[] scaled = new int[dstWidth * dstHeight];

    scalePixels(srcWidth, srcHeight, dstHeight, dstWidth, data, scaled);

    // Size and pixels are replaced together, so width * height always matches the array length.
    this.width  = dstWidth;
    this.height = dstHeight;
    this.pixels = scaled;
  }


  /**
   * Rotation is not supported for RGB images.
   *
   * @param degrees the rotation amount in degrees.
   */
  public final Image rotate(final int degrees) 
  {
    throw new RuntimeException("The rotate method is not supported by RGB images at the moment");
  }


  /**
   * Drawing into RGB images is not supported.
   */
  public final GraphicsWrapper getGraphics() 
  {
    throw new RuntimeException ("RGBImage objects can't be modified via graphics");
  }

  /**
   * Return the RGB data of this image as a sequence of pixel values.
   *
   * @return the RGB data
   */
  public final int[] getPixels() 
  {
    // Returns the internal array. Writes to it change this image.
    return pixels;
  }

  /**
   * Copy a rectangle of this image's pixel data into a target
   * destination array of pixels.
   *
   * @param dst the target array.
   * @param dstBase the offset in the target array.
   * @param x the left edge of the source rectangle.
   * @param y the top edge of the source rectangle.
   * @param w the width of the source rectangle.
   * @param h the height of the source rectangle.
   */
  final void getRGB(final int[] dst, final int dstBase, final int x, final int y, final int w, final int h) {
    // Pixels are stored row by row, so x=10, y=2 in a 100-wide image starts at 210. Copied rows
    // are packed w apart in dst, starting at dstBase. Nothing here checks bounds.
    int srcBase = y * width + x;

    for (int j=0; j<h; j++) {
      final int srcScanBase = srcBase;
      int dstScanBase = j * w;

      for (int i=0; i<w; i++) {
        dst[dstBase+dstScanBase+i] = pixels[srcScanBase+i];
      }
      srcBase += width;
    }
  }


  /**
   * Draws this image to the graphics object.
   *
   * @param g the graphics object used to draw to.
   */
  protected final void draw(final GraphicsWrapper g, final Object options, final int dx, final int dy)
  {
    // The mirroring flag is passed in inverted form.
    g.drawRGB(pixels, 0, dx, dy, width, height, !mirrored);
  }


  /**
   * Sets the horizontal mirroring flag
   *
   * @param value new mirror value
   */
  public final void setMirrored(final boolean value)
  {
    mirrored = value;
  }


  /** Returns horizontal mirroring flag */
  public final boolean getMirrored()
  {
    return mirrored;
  }

  public final int getWidth() {
    return width;
  }

  public final int getHeight() {
    return height;
  }
 
}
