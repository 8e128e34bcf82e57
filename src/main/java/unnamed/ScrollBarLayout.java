/*
 * Lays out and paints scroll bar tracks and thumbs, leaving the drawing and sizing hooks to
 * subclasses. Four TextLabel items, a track and a thumb for each axis, are created on first use.
 * layoutVertical and layoutHorizontal place the bar along the right edge (left when mirrored) or
 * the bottom edge of a scroll bar item, then call layoutBar to size the track and thumb. Bar
 * thickness comes from the track style's padding and margin.
 */
package unnamed;

public abstract class ScrollBarLayout
{
	/**
	 * These stay null until initScrollBars, which the layout and size methods call when their
	 * axis's track is null.
	 */
	private Item verticalScroll;
	private Item horizontalScroll;
	private Item verticalThumb;
	private Item horizontalThumb;
	/**
	 * Set only here and read through getters; getThumbImages returns the array itself, so callers
	 * can fill its three slots.
	 */
	private long fadeTime = 50L;
	private int trackColor = 1996488704;
	private int thumbColor = 13421772;
	private boolean fadeEnabled = true;
	private int thickness = 150;
	private Image[] thumbImages = new Image[3];
	private int thumbIndex = 0;
	private boolean visibleWhenIdle = true;
	private boolean hideWhenIdle = true;

	public abstract void drawVerticalTrack(GraphicsWrapper paramGraphics, TabButton paramTrack);

	public abstract void drawVerticalThumb(GraphicsWrapper paramGraphics, TabButton paramThumb);

	public abstract void drawArrowIcon(GraphicsWrapper paramGraphics, Command2 paramIcon);

	public abstract void drawThumbIcon(GraphicsWrapper paramGraphics, Command2 paramIcon);

	public abstract void drawHorizontalTrack(GraphicsWrapper paramGraphics, TextLabel paramTrack);

	public abstract void drawBarIcon(GraphicsWrapper paramGraphics, Command2 paramIcon);

	public abstract Dimension createCornerView(Item paramCorner);

	public abstract Dimension createTrackView(TabButton paramTrack);

	public abstract Dimension createHorizontalTrackView(TextLabel paramTrack);

	public abstract Dimension createThumbView(TabButton paramThumb);

	public abstract Dimension createArrowView(Command2 paramIcon, boolean paramBoolean);

	public abstract Dimension createIconView(Command2 paramIcon);

	/**
	 * Empty hook a subclass may override.
	 */
	public void setScrollBar(Item paramScrollBar)
	{
	}

	public final void layoutVertical(GraphicsWrapper paramGraphics, Item paramScrollBar, float offset, float length)
	{
		if (this.verticalScroll == null)
			initScrollBars();
		int i = 0;
		if (paramScrollBar.getStyle().getBorder() != null)
			i = paramScrollBar.getStyle().getBorder().getThickness();
		int j;
		// Example: an item at x 0 and width 240, with a bar size of 6 and a border of 1, gets the
		// bar at x 233; mirrored, at x 1.
		if (!paramScrollBar.isMirrored())
			j = paramScrollBar.getX() + (paramScrollBar.getWidth() - getVerticalBarSize() - i);
		else
			j = paramScrollBar.getX() + i;
		int k = paramScrollBar.getY();
		int m = paramScrollBar.getHeight();
		layoutBar(paramGraphics, paramScrollBar, offset, length, true, j, k, getVerticalBarSize(), m, this.verticalScroll, this.verticalThumb);
	}

	public final void layoutHorizontal(GraphicsWrapper paramGraphics, Item paramScrollBar, float offset, float length)
	{
		if (this.horizontalScroll == null)
			initScrollBars();
		int i = 0;
		if (paramScrollBar.getStyle().getBorder() != null)
			i = paramScrollBar.getStyle().getBorder().getThickness();
		int j = paramScrollBar.getX();
		// The bar spans the item's full width along its bottom edge; for y 0, height 320, bar size
		// 6 and no border, it starts at y 314.
		int k = paramScrollBar.getY() + paramScrollBar.getHeight() - getHorizontalBarSize() - i;
		int m = paramScrollBar.getWidth();
		int n = getHorizontalBarSize();
		layoutBar(paramGraphics, paramScrollBar, offset, length, false, j, k, m, n, this.horizontalScroll, this.horizontalThumb);
	}

	/**
	 * offset and length give the thumb's position and size, both as fractions of the
	 * scroll bar's height (vertical) or width (horizontal). The track is placed inside the bar
	 * minus the track padding, and the thumb inside the track minus the thumb padding. Padding
	 * side 1 shifts x and side 3 shrinks the width, both following mirroring; side 0 shifts y and
	 * side 2 shrinks the height.
	 */
	private static void layoutBar(GraphicsWrapper paramGraphics, Item paramScrollBar, float offset, float length, boolean vertical, int barX, int barY, int barWidth, int barHeight, Item paramScroll, Item paramThumb)
	{
		Style localStyle4 = paramScroll.getStyle();
		Style localStyle5 = paramThumb.getStyle();
		int i = localStyle4.getPadding(paramScrollBar.isMirrored(), 1);
		int j = localStyle4.getPadding(false, 0);
		int k = barX + i;
		int m = barWidth - (i + localStyle4.getPadding(paramScrollBar.isMirrored(), 3));
		int n = barY + j;
		int i1 = barHeight - (j + localStyle4.getPadding(false, 2));

		paramScroll.setX(k);
		paramScroll.setY(n);
		paramScroll.setWidth(m);
		paramScroll.setHeight(i1);
		// The clip is saved before the track paints and restored before and after the thumb
		// paints, so neither paint call leaves its clip behind.
		int i2 = paramGraphics.getClipX();
		int i3 = paramGraphics.getClipY();
		int i4 = paramGraphics.getClipWidth();
		int i5 = paramGraphics.getClipHeight();
		paramScroll.paint(paramGraphics);

		int i6 = localStyle5.getPadding(paramScrollBar.isMirrored(), 1);
		int i7 = localStyle5.getPadding(false, 0);
		int i8 = k + i6;
		int i9 = m - (i6 + localStyle5.getPadding(paramScrollBar.isMirrored(), 3));
		int i10 = n + i7;
		int i11 = i1 - (i7 + localStyle5.getPadding(false, 2));

		int i12;
		int i13;
		if (vertical)
		{
			// Thumb size and offset scale with the whole item, not the padded track, and the size
			// gets 2 extra pixels. For height 200, length 0.25 and offset 0.5, the thumb is 52
			// tall and sits 100 below the track's inner top. The casts truncate toward zero.
			i12 = (int)(paramScrollBar.getHeight() * length) + 2;
			i13 = (int)(paramScrollBar.getHeight() * offset);
		}
		else
		{
			i12 = (int)(paramScrollBar.getWidth() * length) + 2;
			i13 = (int)(paramScrollBar.getWidth() * offset);
		}
		// The thumb moves only along the bar's axis; across it, the thumb fills the track minus
		// the thumb padding.
		if (vertical)
		{
			paramThumb.setX(i8);
			paramThumb.setY(i10 + i13);
			paramThumb.setWidth(i9);
			paramThumb.setHeight(i12);
		}
		else
		{
			paramThumb.setX(i8 + i13);
			paramThumb.setY(i10);
			paramThumb.setWidth(i12);
			paramThumb.setHeight(i11);
		}

		paramGraphics.setClip(i2, i3, i4, i5);

		paramThumb.paint(paramGraphics);

		paramGraphics.setClip(i2, i3, i4, i5);
	}

	/**
	 * Only sets the graphics color and draws nothing: the focus color when the item is focused,
	 * otherwise thumbColor, replacing the background color set first.
	 */
	public final void paintBar(GraphicsWrapper paramGraphics, Item paramScrollBar)
	{
		Style localStyle = paramScrollBar.getStyle();
		paramGraphics.setColor(localStyle.getBackgroundColor());
		if (paramScrollBar.isFocused())
			paramGraphics.setColor(localStyle.getFocusColor());
		else
			paramGraphics.setColor(this.thumbColor);
	}

	/**
	 * Vertical bar width is the track style's side 1 and side 3 padding plus margin; padding 2
	 * each and margin 1 each give 6.
	 */
	public final int getVerticalBarSize()
	{
		if (this.verticalScroll == null)
			initScrollBars();
		Style localStyle = this.verticalScroll.getStyle();
		return localStyle.getPadding(false, 1) + localStyle.getPadding(false, 3) + localStyle.getMargin(false, 1) + localStyle.getMargin(false, 3);
	}

	/**
	 * Uses sides 0 and 2, the ones that shift y and shrink the height in layoutBar.
	 */
	public final int getHorizontalBarSize()
	{
		if (this.horizontalScroll == null)
			initScrollBars();
		Style localStyle = this.horizontalScroll.getStyle();
		return localStyle.getPadding(false, 0) + localStyle.getPadding(false, 2) + localStyle.getMargin(false, 0) + localStyle.getMargin(false, 2);
	}

	public final int getTrackColor()
	{
		return this.trackColor;
	}

	public final boolean isFadeEnabled()
	{
		return this.fadeEnabled;
	}

	public final int getThickness()
	{
		return this.thickness;
	}

	public final Image[] getThumbImages()
	{
		return this.thumbImages;
	}

	public final long getFadeTime()
	{
		return this.fadeTime;
	}

	/**
	 * Creates all four items at once, so the first call from either axis also sets up the other;
	 * each call replaces any existing items.
	 */
	private void initScrollBars()
	{
		this.verticalScroll = new TextLabel();
		this.verticalScroll.setName("Scroll");
		this.horizontalScroll = new TextLabel();
		this.horizontalScroll.setName("HorizontalScroll");
		this.verticalThumb = new TextLabel();
		this.verticalThumb.setName("ScrollThumb");
		this.horizontalThumb = new TextLabel();
		this.horizontalThumb.setName("HorizontalScrollThumb");
	}

	public final void resetScrollBars()
	{
		initScrollBars();
	}

	public final boolean isVisibleWhenIdle()
	{
		return this.visibleWhenIdle;
	}

	public final boolean isHideWhenIdle()
	{
		return this.hideWhenIdle;
	}
}
