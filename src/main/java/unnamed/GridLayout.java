package unnamed;

/**
 * Lays out each child in the container in a grid of (rows, columns). Cells in
 * the grid should have the same size.
 */
public final class GridLayout extends Layout
{


  private int rows;

  private int columns;

  /**
   * <p>GridLayout lays out a container's components into a specified number
   * of rows and columns, filling the rows first before creating more rows.
   * This layout mechanism does not allow component alignment constraints. The
   * preferredSize method will calculate the grid size based on the largest
   * preffered sizes of each component.
   *
   * @param rows The number of rows.
   * @param columns The number of Columns.
   */
  public GridLayout(int rows, int columns)
  {
    this.rows = rows;
    this.columns = columns;

    if ( (rows < 1) || (columns < 1)) {
      throw new IllegalArgumentException(
          "rows and columns must be greater then zero");
    }

  }

  /**
   * Layout the <code>Container</code>.
   */
  public final void layoutContainer(Container target)
  {
    int targetW =
        target.getLayoutWidth() -
        target.getSideGap() -
        target.getStyle().getPadding(false, 3) -
        target.getStyle().getPadding(false, 1);
    int targetH =
        target.getLayoutHeight() -
        target.getBottomGap() -
        target.getStyle().getPadding(false, 2) -
        target.getStyle().getPadding(false, 0);
    int xStart = target.getStyle().getPadding(
        target.isRTL(), 1);
    int top = target.getStyle().getPadding(false, 0);

    int sizewidth = 0;
    int sizeh = 0;
    int i = 0;

    int max = target.getComponentCount();
    boolean rtl = target.isRTL();

    if (rtl) {
      xStart += target.getSideGap();
    }

    sizewidth = targetW / columns;

    // Container contains more components then we have cells for, add rows
    if (max > rows * columns) {
      sizeh = targetH / (max / columns +
                         ( (max % columns == 0) ? 0 : 1));
    }

    else {
      sizeh = targetH / rows;
      }

    int row = 0;
    Item c;
    for (i = 0; i < max; i++) {
      c = target.getComponentAt(i);
      Style cs = c.getStyle();
      int left = cs.getMargin(target.isRTL(), 1);
      int marginTop = cs.getMargin(false, 0);

      c.setWidth(sizewidth -
          left -
          cs.getMargin(target.isRTL(), 3));

      c.setHeight(sizeh -
          marginTop -
          cs.getMargin(false, 2));

      if (rtl) {
        c.setX(xStart + ( (columns - 1) - i % columns) *
                             sizewidth + left);

      }

      else {
        c.setX(xStart + i % columns *
                             sizewidth + left);

      }

      c.setY(top + row * sizeh + marginTop);

      if ( (i + 1) % columns == 0) {
        row++;
      }

    }

  }

  /**
   * <p>Calculates the minimum size for the target container using this
   * layout algorithm.</p>
   *
   * <p>For each components in the <code>target</code> container, the
   * preffered size of each component will be included and a minimum size
   * sufficient to place all of the component contains within a grid.</p>
   */
  public final Dimension preferredSize(Container target)
  {
    int sizewidth = 0;
    int sizeh = 0;
    int i = 0;

    int max = target.getComponentCount();
    Item c;

    for (i = 0; i < max; i++) {
      c = target.getComponentAt(i);

      sizewidth = Math.max(sizewidth,
                               c.getPreferredWidth() +
                               c.getStyle().getMargin(false, 1) +
                               c.getStyle().getMargin(false, 3));
      sizeh = Math.max(sizeh,
                           c.getPreferredHeight() +
                           c.getStyle().getMargin(false, 0) +
                           c.getStyle().getMargin(false, 2));
    }

    if (columns > 1) {
      sizewidth *= columns;
    }

    if (rows > 1) {
      if (max > rows * columns) {
        sizeh *= (max / columns +
                      ( (max % columns == 0) ? 0 : 1));
      }

      else {
        sizeh *= rows;
      }

    }

    Dimension rc = new Dimension(sizewidth +
                                                  target.getStyle().getPadding(false,
        1) + target.getStyle().getPadding(false, 3), sizeh +
                                                  target.getStyle().getPadding(false,
        0) + target.getStyle().getPadding(false, 2));
    return rc;
  }


}
