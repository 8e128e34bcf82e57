package unnamed;

/**
 * A <code>FlowLayout</code> is used to lay out <code>Item</code>s from left to
 * right and top to bottom, similar to text flowing on a page. Each container's
 * child items are given their preffereed size, but they can be resized if the
 * space is smaller then that.
 */
public final class FlowLayout extends Layout
{

  private int alignment;

  /**
   * A <code>FlowLayout</code> is used to arrange components from left to right
   * top to bottom with items aligned to the left of the container.
   */
  public FlowLayout()
  {
    alignment = 1;
  }

  /**
   * Layout the <code>Container</code>.
   */
  public final void layoutContainer(Container target)
  {
    int offset = target.getStyle().getPadding(
        target.isRTL(), 1);
    int spacing = target.getLayoutWidth() -
                  target.getSideGap() -
                  target.getStyle().getPadding(
        target.isRTL(), 3) -
                  offset;
    int x = offset;
    boolean rl = target.isRTL();

    if (rl) {
      x += target.getSideGap();
    }

    int lineStart = x;
    int y = target.getStyle().getPadding(false, 0);
    int lineSpacing = 0;
    int rowStart = 0;
    int maxWidth = spacing - target.getStyle().getPadding(
        target.isRTL(), 1);

    int maxSpace = target.getLayoutHeight() -
                   y -
                   target.getStyle().getPadding(false, 2);
    if (maxSpace > target.getHeight()) {
      maxSpace = target.getHeight();
    }

    int max = target.getComponentCount();
    Item c;
    int ownX;

    for (int i = 0; i < max; i++) {
      c = target.getComponentAt(i);

      Style cstyle = c.getStyle();

      int pad = cstyle.getMargin(false, 0) +
              cstyle.getMargin(false, 2);

      c.setWidth(Math.min(maxWidth -
                          (cstyle.getMargin(false, 1) +
                           cstyle.getMargin(false, 3)),
                          c.getPreferredWidth()));
      c.setHeight(Math.min(c.getPreferredHeight(), maxSpace - pad));

      // The item does not fit on the current row: close it and start a new one
      if (x != target.getStyle().getPadding(target.isRTL(), 1) &&
          (x + c.getPreferredWidth()) >= spacing) {

        alignRows(target,
                                 target.getStyle().getPadding(
                                     target.isRTL(), 1),
                                 y, spacing -
                                 x, rowStart, i);

        ownX = lineStart + c.getStyle().getMargin(false, 1);
        y = y + lineSpacing;

        if (rl) {
          c.setX(Math.max(spacing + lineStart - (ownX - lineStart) - c.getPreferredWidth(),
                          cstyle.getMargin(false, 1)));
        }

        else {
          c.setX(ownX);
        }

        c.setY(y + c.getStyle().getMargin(false, 0));
        lineSpacing = c.getPreferredHeight() +
                      c.getStyle().getMargin(false, 0) +
                      c.getStyle().getMargin(false, 2);
        x = ownX + c.getPreferredWidth() + c.getStyle().getMargin(false, 3);
        rowStart = i;
      }

      else {
        ownX = x + c.getStyle().getMargin(false, 1);

        if (rl) {
          c.setX(Math.max(spacing + lineStart - (ownX - lineStart) - c.getPreferredWidth(),
                          cstyle.getMargin(false, 1)));
        }

        else {
          c.setX(ownX);
        }

        c.setY(y + c.getStyle().getMargin(c.isRTL(), 0));

        x = ownX + c.getPreferredWidth() + c.getStyle().getMargin(false, 3);

        lineSpacing = Math.max(lineSpacing,
                                   c.getPreferredHeight() +
                                   c.getStyle().getMargin(false, 0) +
                                   c.getStyle().getMargin(false, 2));
      }

    }

    alignRows(target,
                             target.getStyle().getPadding(
        target.isRTL(), 1),
                             y, spacing - x, rowStart, max);

  }

  private void alignRows(Container target, int x,
                         int y, int spacing, int start, int end)
  {
    Item co;

    // 3 aligns the row to the right, 4 centers it
    switch (alignment) {
      case 3:
        x += spacing;

        break;

      case 4:

        if (target.isRTL()) {
          x -= (spacing / 2);
        }

        else {
          x += (spacing / 2);
        }
        break;

      default:
        break;
    }

    for (int i = start; i < end; i++) {
      co = target.getComponentAt(i);
      co.setX(co.getX() + x);
      co.setY(y + co.getStyle().getMargin(false, 0));
    }

  }

  /**
   * Returns the minimum dimensions needed to layout the interior
   * of this layout.
   *
   * @param target
   *
   * @return the dimensions to layout the target against
   */
  public final Dimension preferredSize(Container target)
  {
    int i;
    int lineWidth = 0;
    int x = 0;
    int y = 0;
    int max = target.getComponentCount();
    Item c;
    Dimension rc;
    int maxSpacing;

    if ( (maxSpacing = target.getWidth()) == 0) {
      target.calcPreferredSize();
    }

    Style cs = target.getStyle();
    int offset = cs.getBasePadding(1) +
                 cs.getBasePadding(3);

    for (i = 0; i < max; i++) {
      c = target.getComponentAt(i);

      y = Math.max(y,
                           c.getPreferredHeight() +
                           c.getStyle().getMargin(false, 0) +
                           c.getStyle().getMargin(false, 2));

      lineWidth += c.getPreferredWidth() +
          c.getStyle().getMargin(false, 3) +
          c.getStyle().getMargin(false, 1);
      if (maxSpacing > offset && lineWidth > maxSpacing) {
        y += c.getPreferredHeight() +
            c.getStyle().getMargin(false, 0) +
            c.getStyle().getMargin(false, 2);

        x = Math.max(lineWidth, x);
        lineWidth = 0;
      }

    }

    lineWidth = Math.max(lineWidth, x);

    rc = new Dimension(lineWidth + target.getStyle().getPadding(false, 1) + target.getStyle().getPadding(false, 3),
                                       y + target.getStyle().getPadding(false, 0) + target.getStyle().getPadding(false, 2));

    return rc;

  }

}
