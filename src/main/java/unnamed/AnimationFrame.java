package unnamed;

import java.util.Vector;

/**
 * One frame of an AnimatedImage: its start time, the pixel indices it is based on, and row
 * patches over them. startRow and endRow bound the rows that differ; a complete frame covers
 * all rows.
 */
final class AnimationFrame {

    private final int time;
    private final byte[] pixels;
    private int[] rowIndices = new int[0];
    private byte[][] rows = new byte[0][];
    int startRow;
    int endRow;

    AnimationFrame(int time, byte[] pixels) {
        this.time = time;
        this.pixels = pixels;
        endRow = pixels.length;
    }

    /**
     * Copies the patches (the vectors are reused by the reader). The rendered flag is not used.
     */
    AnimationFrame(int time, byte[] base, Vector indices, Vector patches, boolean rendered) {
        this.time = time;
        this.pixels = base;
        rowIndices = new int[indices.size()];
        rows = new byte[indices.size()][];
        for (int i = 0; i < rowIndices.length; i++) {
            rowIndices[i] = ((Integer) indices.elementAt(i)).intValue();
            rows[i] = (byte[]) patches.elementAt(i);
        }
        bounds();
    }

    /**
     * A scaled copy of source on scaled pixels; the steps are 16.16 source pixels per target
     * pixel, sampled at cell centres as IndexedImage.scaleBytes does.
     */
    AnimationFrame(int time, byte[] pixels, AnimationFrame source, int xDelta, int yDelta, int width, int height) {
        this.time = time;
        this.pixels = pixels;
        if (source.rowIndices.length == 0) {
            endRow = pixels.length;
            return;
        }
        Vector indices = new Vector();
        Vector patches = new Vector();
        for (int y = 0; y < height; y++) {
            byte[] src = rowOf(source, (y * yDelta + yDelta / 2) >> 16);
            if (src != null) {
                byte[] row = new byte[width];
                for (int x = 0; x < width; x++) {
                    row[x] = src[Math.min(src.length - 1, (x * xDelta + xDelta / 2) >> 16)];
                }
                indices.addElement(new Integer(y));
                patches.addElement(row);
            }
        }
        rowIndices = new int[indices.size()];
        rows = new byte[indices.size()][];
        for (int i = 0; i < rowIndices.length; i++) {
            rowIndices[i] = ((Integer) indices.elementAt(i)).intValue();
            rows[i] = (byte[]) patches.elementAt(i);
        }
        bounds();
    }

    private void bounds() {
        startRow = Integer.MAX_VALUE;
        endRow = 0;
        for (int i = 0; i < rowIndices.length; i++) {
            startRow = Math.min(startRow, rowIndices[i]);
            endRow = Math.max(endRow, rowIndices[i] + 1);
        }
        if (rowIndices.length == 0) {
            startRow = 0;
        }
    }

    int getTime() {
        return time;
    }

    static byte[] pixelsOf(AnimationFrame frame) {
        return frame.pixels;
    }

    /**
     * The patch for row y, or null when the row comes from the pixels.
     */
    static byte[] rowOf(AnimationFrame frame, int y) {
        for (int i = 0; i < frame.rowIndices.length; i++) {
            if (frame.rowIndices[i] == y) {
                return frame.rows[i];
            }
        }
        return null;
    }
}
