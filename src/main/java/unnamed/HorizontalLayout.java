/*
 * Places a container's children along one line: mode 2 stacks them top to bottom, each as wide as
 * the content area, and any other mode places them left to right, each as tall as the content
 * area. layoutContainer derives the content area from the layout size minus gaps and padding, then
 * walks the children in order, shrinking a child that would overrun the edge and giving zero size
 * to any child that starts past it. preferredSize sums sizes along the axis and takes the maximum
 * across it, then adds margins and padding.
 */
package unnamed;

/**
 * Lays out components of a <code>Container</code> either in a horizontal or
 * vertical line.
 */
public final class HorizontalLayout extends Layout
{
  /**
   * Only the value 2 is tested; every other value selects the left-to-right arrangement.
   */
  private int mode;

  /**
   * Creates a layout that places the components along one axis: 2 stacks
   * them vertically, any other value places them side by side.
   *
   * @param axis The axis to layout on.
   */
  public HorizontalLayout(int axis)
  {
    mode = axis;
  }

  /**
   * Layout the components within a <code>Container</code>.
   * Side indices: 0 top, 1 left, 2 bottom, 3 right.
   *
   * @param target The Container to layout.
   */
  public void layoutContainer(Container target)
  {
    // Content width, e.g. a layout width of 240 with a side gap of 6 and padding of 2 on each side
    // gives 230.
    int thisWidth = target.getLayoutWidth()
                    - target.getSideGap()
                    - target.getStyle().getPadding(false, 1)
                    - target.getStyle().getPadding(false, 3);
    int thisHeight = target.getLayoutHeight()
                     - target.getBottomGap()
                     - target.getStyle().getPadding(false, 0)
                     - target.getStyle().getPadding(false, 2);
    int xAlign = target.getStyle().getPadding(target.isRTL(), 1);
    int yAlign = target.getStyle().getPadding(false, 0);

    int x = xAlign;
    int y = yAlign;
    int i, j;
    int max = target.getComponentCount();
    Item c;
    boolean rl = target.isRTL();

    // In RTL the starting x moves past the side gap before any child is placed.
    if (rl) {

      x += target.getSideGap();
    }

    // Keeps the starting x as the anchor that the RTL mirroring reflects positions around.
    int xmax = x;
    for (i = 0; i < max; i++) {
      c = target.getComponentAt(i);

      if (mode == 2) {

        j = c.getPreferredHeight();

        // A child whose top margin already starts at or beyond the content height gets zero
        // height.
        if ( (y + c.getStyle().getMargin(false, 0))
            >= thisHeight) {
          j = 0;
        }

        else if ( ( (y + c.getStyle().getMargin(false, 0)) + j)
                 - target.getStyle().getPadding(false, 0) >
                 thisHeight) {
          j = thisHeight - (y + c.getStyle().getMargin(false, 0)) -
              c.getStyle().getMargin(false, 2);
        }

        c.setWidth(thisWidth -
                             c.getStyle().getMargin(target.isRTL(), 1) -
                             c.getStyle().getMargin(target.isRTL(), 3));

        c.setHeight(j);

        c.setX(x + c.getStyle().getMargin(target.isRTL(), 1));
        c.setY(y + c.getStyle().getMargin(false, 0));
        // y advances by the assigned height rather than the preferred one, so the next child
        // starts below the possibly shrunk child.
        y += c.getStyle().getMargin(false, 0) + c.getHeight()
             + c.getStyle().getMargin(false, 2);
      }

      else {

        int i2 = c.getPreferredWidth();

        if ( (x + c.getStyle().getMargin(false, 1))
            >= thisWidth) {
          i2 = 0;
        }

        else if ( ( (x + c.getStyle().getMargin(false, 1)) + i2)
                 - target.getStyle().getPadding(false, 1) >
                 thisWidth) {
          i2 = thisWidth - (x + c.getStyle().getMargin(false, 1)) -
              c.getStyle().getMargin(false, 3);
        }

        c.setWidth(i2);
        c.setHeight(thisHeight -
                             c.getStyle().getMargin(false, 0) -
                             c.getStyle().getMargin(false, 2));
        if (rl) {
          // Mirrors each child around the row: with thisWidth 200, xmax 0 and no margins, a
          // 50-wide first child lands at 150 and the next 50-wide child at 100, so the first child
          // sits rightmost.
          c.setX(thisWidth + xmax
                 - ((x + c.getStyle().getMargin(false, 1)) - xmax) - i2);
        }

        else {
          c.setX(x + c.getStyle().getMargin(false, 1));
        }

        c.setY(y + c.getStyle().getMargin(false, 0));
        // x advances by the assigned width, which is 0 for children past the edge, so those
        // children stack at the same position.
        x += c.getStyle().getMargin(false, 1) + c.getWidth()
             + c.getStyle().getMargin(false, 3);

      }

    }

  }

  /**
   * Calculates the preferred size of the target container using
   * this layout algorithm.
   *
   * @param target the Container to calculate for
   *
   * @return the preferred size for target
   */
  public Dimension preferredSize(Container target)
  {
    // Example for mode 2: children of 100x20 and 80x30 with no margins and padding of 2 per side
    // give 104 wide by 54 high.
    Dimension dim;
    int max = target.getComponentCount();
    Item c;
    int x = 0;
    int y = 0;

    for (int i = 0; i < max; i++) {
      c = target.getComponentAt(i);

      if (mode == 2) {
        y += c.getPreferredHeight() +
            c.getStyle().getMargin(false, 0) +
            c.getStyle().getMargin(false, 2);
        x = Math.max(x,
                         c.getPreferredWidth() +
                         c.getStyle().getMargin(false, 1) +
                         c.getStyle().getMargin(false, 3));
      }

      else {
        x += c.getPreferredWidth() +
            c.getStyle().getMargin(false, 1) +
            c.getStyle().getMargin(false, 3);
        y = Math.max(y,
                         c.getPreferredHeight() +
                         c.getStyle().getMargin(false, 0) +
                         c.getStyle().getMargin(false, 2));
      }

    }

    dim = new Dimension(x +
                                             target.getStyle().getPadding(false, 1) +
                                             target.getStyle().getPadding(false, 3), y +
                                             target.getStyle().getPadding(false, 0) +
                                             target.getStyle().getPadding(false, 2));

    return dim;
  }

}
