package unnamed;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.Vector;

/**
 * An indexed image with extra frames. Each extra frame is either a full pixel array or a set of
 * row patches over the last complete frame. Frame times are cumulative start times in ms.
 */
public final class AnimatedImage extends IndexedImage implements Loadable {

	/**
	 * This array contains all the frames after the first one.
	 */
	private AnimationFrame[] frames;

	/**
	 * This is the index of the current frame. It is in the range [0,
	 * frames.length], where an actual frame index into the frame array is one
	 * less than the value of this field. With an index of 0, this represents
	 * the appearance of this image object.
	 */
	private int frameIndex;

	/**
	 * The time in ms at which the animation was first asked for a frame, or 0
	 * if it has not started yet.
	 */
	private long startTime;

	/**
	 * This is the time for the animation to run, in milliseconds.
	 */
	private int duration;

	/**
	 * This is a flag to indicate if the animation should loop forever.
	 */
	private boolean looping;

	/**
	 * A private constructor used only to create animated images. The byte array
	 * holds the pixel indices of the first, complete frame.
	 * 
	 * @param width
	 *            The width of this image.
	 * @param height
	 *            The height of this image.
	 * @param palette
	 *            The color palette.
	 * @param data
	 *            The backing pixel indices.
	 */
	private AnimatedImage(int width, int height, int[] palette, byte[] data) {
		super(width, height, palette, data);
	}

	/**
	 * Reads a stream and instantiates an object for it.
	 * 
	 * @param input
	 *            The stream to read from.
	 * @return An AnimatedImage object.
	 * @throws IOException
	 *             If an IO error occurs while reading.
	 */
	public static AnimatedImage read(DataInputStream input) throws IOException {
		// Read the color table header info.
		int[] colors = new int[input.readByte() & 0xff];
		// The palette size is an unsigned byte, so 0 to 255 entries, each read as a 4-byte int.
		for (int i = 0; i < colors.length; i++) {
			colors[i] = input.readInt();
		}

		// Read the header info.
		int imageWidth = input.readShort();
		int imageHeight = input.readShort();
		// The count includes the first frame, so frames holds frameCount - 1 entries. A count of 0
		// gives size -1 and throws NegativeArraySizeException.
		int frameCount = input.readByte() & 0xff;
		// Clamped to at least 1 so the modulo in isReady never divides by zero.
		int animationDuration = Math.max(1, input.readInt());
		boolean loop = input.readBoolean();

		// Read the entire pixel array for the first (full) frame.
		byte[] firstFrame = new byte[imageWidth * imageHeight];
		// One palette index byte per pixel, row-major: width * height bytes.
		input.readFully(firstFrame);

		// Create the image and the array that holds each of the other frames.
		AnimatedImage animatedImage = new AnimatedImage(imageWidth, imageHeight,
				colors, firstFrame);
		animatedImage.frames = new AnimationFrame[frameCount - 1];
		animatedImage.duration = animationDuration;
		animatedImage.looping = loop;

		// Read the remaining frames.
		int frameTime = 0;
		byte[] previousFrameBytes = firstFrame;
		Vector rows = new Vector();
		Vector indices = new Vector();
		for (int i = 1; i < frameCount; i++) {
			// Read in the duration time in ms on screen.
			int duration = input.readInt();
			// Start times accumulate: durations 100 and 150 give frame times 100 and 250.
			frameTime += duration;

			// Check if we're getting a complete frame.
			boolean isComplete = input.readBoolean();
			if (isComplete) {
				// Read in the entire frame.
				byte[] pixels = new byte[imageWidth * imageHeight];
				input.readFully(pixels);

				// Save this frame and use it as the base for the following
				// frames.
				animatedImage.frames[i - 1] = new AnimationFrame(frameTime,
						pixels);
				previousFrameBytes = pixels;

				// Clear the references to row data.
				rows.removeAllElements();
				indices.removeAllElements();
			} else {
				// Read in the frame's flag.
				boolean rendered = input.readBoolean();

				// Read in the first current row index.
				int currentRow = input.readShort();
				// The row list ends with index -1. Every listed row is exactly width bytes.
				while (currentRow != -1) {
					// Read in the next row's data.
					byte[] pixels = new byte[imageWidth];
					input.readFully(pixels);

					// Add the row, replacing an earlier one with the same index.
					Integer rowIndex = new Integer(currentRow);
					// Patches accumulate across partial frames. A repeated row index replaces the
					// earlier entry, so each row appears once with its latest data.
					int k = indices.indexOf(rowIndex);
					if (k >= 0) {
						indices.removeElementAt(k);
						rows.removeElementAt(k);
					}
					indices.addElement(rowIndex);
					rows.addElement(pixels);

					// Move to the next row.
					currentRow = input.readShort();
				}

				// Save this frame, based on the last complete frame.
				animatedImage.frames[i - 1] = new AnimationFrame(frameTime,
						previousFrameBytes, indices, rows, rendered);
			}
		}

		return animatedImage;
	}

	/**
	 * Checks if the animation is ready to display the next frame.
	 * 
	 * @return True if the next frame is ready to display.
	 */
	public final boolean isReady() {
		// On the first call, record the time that the animation started and
		// report that no frame is ready yet.
		if (startTime == 0) {
			// The first call starts the clock and never reports a frame.
			startTime = System.currentTimeMillis();
			return false;
		}

		// A looping animation wraps its time around the duration; otherwise
		// nothing is ready once the duration has passed.
		long currentTime = System.currentTimeMillis();
		// Elapsed ms since the first call. When looping with duration 1000, an elapsed 2300
		// becomes 300.
		int animationTime = (int) (currentTime - startTime);
		if (looping) {
			animationTime %= duration;
		} else if (animationTime > duration) {
			return false;
		}

		// Check if all frames have been shown in this iteration.
		if (frameIndex == frames.length) {
			// Restart from the beginning once the duration has passed or the
			// time has wrapped back before the last frame.
			if (animationTime >= duration
					|| animationTime < frames[frames.length - 1].getTime()) {
				// Index 0 means the base image is painted again.
				frameIndex = 0;
				return true;
			}
		} else {
			// If the current time is past the starting time of the next frame,
			// then increment the index of the frames array and return true to
			// indicate that we're ready to display the next frame.
			if (animationTime >= frames[frameIndex].getTime()) {
				frameIndex++;
				if (frameIndex > frames.length + 1) {
					frameIndex = 0;
				}
				return true;
			}
		}

		// Return false to indicate that we're not yet ready to display the next
		// frame.
		return false;
	}

	/**
	 * Paints the current frame at the origin.
	 * 
	 * @param graphics
	 *            The graphics object to draw to.
	 */
	public final void addHandler(GraphicsWrapper graphics) {
		// Draws with the top-left corner at 0, 0.
		draw(graphics, graphics.getNativeGraphics(), 0, 0);
	}

	/**
	 * Paints the current frame, row by row, limited to the vertical clip of
	 * the graphics object.
	 * 
	 * @param graphics
	 *            The graphics object to draw to.
	 * @param region
	 *            The native graphics object of the graphics object.
	 * @param xOffset
	 *            The X position to draw at.
	 * @param yOffset
	 *            The Y position to draw at.
	 */
	protected final void draw(GraphicsWrapper graphics,
			Object region, int xOffset,
			int yOffset) {
		// The first frame is the image itself; later frames are drawn from
		// their own rows or the backing pixels.
		if (frameIndex == 0) {
			super.draw(graphics, region, xOffset, yOffset);
		} else {
			// Walk each of the visible rows and paint it.
			int right = getWidth();
			// The scratch buffer is reused across calls and only grows when it is narrower than
			// the image.
			if (scratchRow == null || scratchRow.length < right) {
				scratchRow = new int[right];
			}
			int clipTop = graphics.getClipY();
			int clipBottom = clipTop + graphics.getClipHeight();
			int start = 0;
			int endIndex = getHeight();
			// Only rows inside the vertical clip are painted. With yOffset 10 and a clip at y 30,
			// height 20, rows 20 to 39 are drawn.
			if (clipTop > yOffset) {
				start = clipTop - yOffset;
			}
			if (clipBottom < yOffset + getHeight()) {
				endIndex = clipBottom - yOffset;
			}
			AnimationFrame currentFrame = frames[frameIndex - 1];
			byte[] pixelIndices = AnimationFrame.pixelsOf(currentFrame);
			int[] colors = palette;
			for (int y = start; y < endIndex; y++) {
				// A row patch takes precedence. Otherwise the row comes from the frame's pixels at
				// offset y * width.
				byte[] row = AnimationFrame.rowOf(currentFrame, y);
				if (row != null) {
					for (int x = 0; x < right; x++) {
						// Masking with 0xff makes the byte an unsigned palette index from 0 to
						// 255.
						int index = row[x] & 0xff;
						scratchRow[x] = colors[index];
					}
				} else {
					int rowStart = y * right;
					for (int x = 0; x < right; x++) {
						int index = pixelIndices[x + rowStart] & 0xff;
						scratchRow[x] = colors[index];
					}
				}
				graphics.drawRGB(scratchRow, 0, xOffset, yOffset + y,
						right, 1, true);
			}
		}
	}

	/**
	 * Resizes this image.
	 * 
	 * @param newWidth
	 *            The new width.
	 * @param newHeight
	 *            The new height.
	 */
	public final void resize(int newWidth, int newHeight) {
		// Scale the frames and create the animated image object.
		AnimatedImage newImage = (AnimatedImage) scaledCopy(newWidth, newHeight);

		// Resize this animated image's backing pixel data.
		super.resize(newWidth, newHeight);

		// Change the frames to the new frames.
		frames = newImage.frames;
	}

	/**
	 * Creates the scaled animated image object based on this object.
	 * 
	 * @param newWidth
	 *            The new width.
	 * @param newHeight
	 *            The new height.
	 * @return the new animated image object containing the scaled frames.
	 */
	public final Image scaledCopy(int newWidth, int newHeight) {
		// If the new width and height equal this image's width and height, then
		// no scaling needs to occur. Therefore, just return this instance.
		int oldWidth = getWidth();
		int oldHeight = getHeight();
		// For an unchanged size this returns the same instance, not a copy.
		if (oldWidth == newWidth && oldHeight == newHeight) {
			return this;
		}

		// Create the animated image based on this image.
		byte[] oldBytes = pixelIndices;
		byte[] newBytes = scaleBytes(oldBytes, newWidth, newHeight);
		AnimatedImage newImage = new AnimatedImage(newWidth, newHeight, palette,
				newBytes);
		newImage.looping = looping;
		newImage.duration = duration;
		// Playback state is carried over so a scaled copy continues from the same frame and time.
		newImage.startTime = startTime;
		newImage.frameIndex = frameIndex;

		// Scale the frames.
		newImage.frames = new AnimationFrame[frames.length];
		oldBytes = pixelIndices;
		newBytes = newImage.pixelIndices;
		// 16.16 fixed-point source step per target pixel. An old height of 100 to a new 50 gives
		// 131072, which is two source rows per target row.
		int yDelta = (oldHeight << 16) / newHeight;
		int xDelta = (oldWidth << 16) / newWidth;
		for (int i = 0; i < frames.length; i++) {
			// Scale the current frame's pixels only when they differ from the
			// ones scaled last.
			byte[] currentPixels = AnimationFrame.pixelsOf(frames[i]);
			// Frames that share one pixel array by reference reuse a single scaled array. Frames
			// based on the first frame reuse the copy's own pixels.
			if (currentPixels != oldBytes) {
				oldBytes = currentPixels;
				newBytes = scaleBytes(currentPixels, newWidth, newHeight);
			}

			// Create the new frame based on the scaled pixels, the starting
			// time of this frame, and the rows of this frame.
			newImage.frames[i] = new AnimationFrame(frames[i].getTime(),
					newBytes, frames[i], xDelta, yDelta, newWidth, newHeight);
		}

		return newImage;
	}

	public final boolean isLoaded() {
		return true;
	}

	/**
	 * Creates a new region that covers the rows of the frame after the current
	 * one.
	 * 
	 * @return The created Region, or null if the image is not in an animation
	 *         iteration.
	 */
	final Region createFrameSource() {
		// Check if there is no iteration in progress.
		int frameNumber = frameIndex;
		// Index 0 means no iteration is in progress.
		if (frameNumber == 0) {
			return null;
		}

		// Wrap around to the first frame after the last one.
		if (frameNumber == frames.length) {
			// After the last frame, the next region comes from the first extra frame.
			frameNumber = 0;
		}

		// Create the region.
		Region source = new Region(0, frames[frameNumber].startRow,
				new Dimension(getWidth(),
						frames[frameNumber].endRow - frames[frameNumber].startRow));
		return source;
	}
}
