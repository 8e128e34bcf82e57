package unnamed;

/**
 * An indexed image is basically an image that can show
 * up to 256 colors.  The colors are defined by a color
 * palette and each pixel in the image is represented by
 * an index into that palette.
 *
 * Indexed images are immutable: you cannot draw on
 * an indexed image, and rotating it is not supported.
 */
public class IndexedImage extends Image {
    private int width;
    private int height;
    byte[] pixelIndices; // pixelIndices[x+width*y] is the index of the pixel (x, y)
    int[] palette;
    /**
     * Shared by all instances and reused between draws; it only ever grows, to three rows of the
     * widest image drawn.
     */
    static int[] scratchRow = null;


    public IndexedImage(int width, int height, int[] palette, byte[] pixelIndices) {
        super(null);

        this.width = width;
        this.height = height;
        this.palette = palette;
        this.pixelIndices = pixelIndices;

        // The image is opaque only if every palette entry has alpha 0xFF; a null palette counts as
        // not opaque.
        if (this.palette != null) {
            for (int i = 0; i < this.palette.length; i++) {
                if ((this.palette[i] & 0xFF000000) != 0xFF000000) {
                    setOpaque(false);
                    return;
                }
            }
            setOpaque(true);
        } else {
            setOpaque(false);
        }
    }


    public final Image rotate(int angle) {
        throw new RuntimeException("The rotate method is not supported by indexed images at the moment");
    }

    public final GraphicsWrapper getGraphics() {
        throw new RuntimeException("Indexed image objects are immutable");
    }

    /**
     * Copies a width x height region starting at (x, y) into rgb from offset, with rows packed at
     * a stride of width.
     */
    final void getRGB(int[] rgb, int offset, int x, int y, int width, int height) {
        int srcIdx = y * this.width + x;
        for (int i = 0 ; i < height ; i++) {
            int destIdx = i * width;
            for (int j = 0 ; j < width ; j++) {
                int index = pixelIndices[srcIdx + j] & 0xff;
                rgb[offset + destIdx + j] = palette[index];
            }
            srcIdx += this.width;
        }
    }

    /**
     * Converts rows three at a time through scratchRow and skips rows outside the vertical clip.
     * E.g. height 10 with no clipping draws batches at i = 0, 3, 6, 9 of 3, 3, 3 and 1 rows.
     */
    protected void draw(GraphicsWrapper g, Object t, int x, int y) {
        int rowsPerBatch = 3;
        if (scratchRow == null || scratchRow.length < width * rowsPerBatch) {
            scratchRow = new int[width * rowsPerBatch];
        }
        int startY = g.getClipY();
        int endY = startY + g.getClipHeight();
        int beginIndex = 0;
        int endIndex = height;
        if (startY > y) {
            beginIndex = startY - y;
        }
        if (endY < y + height) {
            endIndex = endY - y;
        }
        for (int i = beginIndex ; i < endIndex ; i += rowsPerBatch) {
            int index = i * width;
            int to = Math.min(rowsPerBatch, height - i);
            int imax = width * to;
            for (int j = 0 ; j < imax ; j++) {
                int k = pixelIndices[j + index] & 0xff;
                scratchRow[j] = palette[k];
            }
            g.drawRGB(scratchRow, 0, x, y + i, width, to, true);
        }
    }


    public final int getWidth() {
        return width;
    }

    public final int getHeight() {
        return height;
    }

    /**
     * Only pixelIndices and the size change; the palette stays shared with the scaled copy.
     */
    public void resize(int newWidth, int newHeight) {
        IndexedImage scaled = (IndexedImage) scale(newWidth, newHeight);
        this.pixelIndices = scaled.pixelIndices;
        this.width = newWidth;
        this.height = newHeight;
    }

    /**
     * Returns this when the size is unchanged; otherwise the new image is cached under its target
     * size.
     */
    public Image scale(int newWidth, int newHeight) {
        if ((newWidth != getWidth()) || (newHeight != getHeight())) {
            Dimension placeholder = new Dimension(newWidth, newHeight);
            getCachedImage(placeholder);
            IndexedImage scaled = new IndexedImage(newWidth, newHeight, palette, scaleBytes(pixelIndices, newWidth, newHeight));
            cacheImage(placeholder, scaled);
            return scaled;
        }
        return this;
    }

    /**
     * Nearest-neighbour scaling in 16.16 fixed point that samples the centre of each output cell.
     * E.g. scaling width 4 to 2 gives deltaX = 0x20000 and diffX = 0x10000, so source columns 1
     * and 3 are used. Out-of-range source indexes leave the output byte at 0.
     */
    final byte[] scaleBytes(byte[] newIndices, int newWidth, int newHeight) {
        if (width != newWidth || height != newHeight) {

            byte[] newArray = new byte[newWidth * newHeight];
            // 16.16 fixed point steps through the source image
            int deltaX = (width << 16) / newWidth;
            int deltaY = (height << 16) / newHeight;
            //Rounding fix
            int diffX = deltaX / 2;
            int diffY = deltaY / 2;

            //How the memory scanning works:
            //For every column, it first goes down the column, then it goes to the next column.
            //When the end of the column is reached, currentY is reset to diffY.
            int currentX = diffX;
            int currentY = diffY;

            for (int j = 0; j < newWidth; j++) {
                int rightX = currentX >> 16;
                for (int i = 0; i < newHeight; i++) {
                    int downY = currentY >> 16;
                    int indexOut = j + (i * newWidth);
                    int indexIn = rightX + (downY * width);

                    if (indexOut >= 0 && indexOut < newArray.length && indexIn >= 0 && indexIn < newIndices.length) {
                        newArray[indexOut] = newIndices[indexIn];
                    }
                    //Update currentY (only add deltaY because it runs through the rows.
                    currentY += deltaY;
                }
                currentX += deltaX;
                //For the next column, currentY is refreshed.
                currentY = diffY;
            }
            return newArray;
        }
        return newIndices;
    }


    /**
     * If you need a standard rgb representation of the
     * indexed image, use this method.
     * Any changes to array will not affect this
     * IndexedImage!
     *
     * @return A new Array containing the rgb values of
     * this image
     */
    final int[] toIntArray() {
        int[] rgb = new int[width * height];
        for (int i = 0; i < rgb.length; i++) {
            int index = pixelIndices[i] & 0xFF;
            rgb[i] = palette[index];
        }
        return rgb;
    }
}
