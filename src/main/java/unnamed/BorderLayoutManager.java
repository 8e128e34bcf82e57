/*
 * Positions up to five children of a container in north, south, east, west and center regions,
 * each chosen by a string constraint. addLayoutComponent and removeLayoutComponent maintain the
 * five child fields, and layoutContainer and preferredSize both read them. layoutContainer works
 * inward. North and south take the full inner width and use up height from the top and bottom.
 * East and west then take their preferred widths inside the remaining band, and center fills
 * whatever rectangle is left.
 */
package unnamed;

public final class BorderLayoutManager extends Layout {

  private Item northChild;
  private Item southChild;
  private Item centerChild;
  private Item westChild;
  private Item eastChild;

  /**
   * Matching is case-sensitive, using equals against the five region names. A null or unknown
   * constraint throws before any field changes. The previous occupant of the region is removed
   * from the container, unless the same item is added again to its own region, in which case it
   * stays in place.
   */
  public final void addLayoutComponent(Object arg, Item item,
                                       Container container) {

    Item oldValue;

    if (arg == null) {
      throw new IllegalArgumentException(
          "Cannot add component to BorderLayout Container without constraint parameter");
    }

    if ("Center".equals(arg)) {
      oldValue = centerChild;
      this.centerChild = item;
    } else if ("North".equals(arg)) {
      oldValue = northChild;
      northChild = item;
    } else if ("South".equals(arg)) {
      oldValue = southChild;
      southChild = item;
    } else if ("East".equals(arg)) {
      oldValue = eastChild;
      eastChild = item;
    } else if ("West".equals(arg)) {
      oldValue = westChild;
      westChild = item;
    } else {
      throw new IllegalArgumentException(
          "cannot add to layout: unknown constraint: " + arg);
    }

    if (oldValue != null && oldValue != item) {
      container.remove(oldValue);
    }
  }

  /**
   * Clears only the first field that holds this exact item by identity, checking in the order
   * center, north, south, east, west. An item in no region changes nothing.
   */
  public final void removeLayoutComponent(Item item) {

    if (item == centerChild) {
      centerChild = null;
      return;
    }

    if (item == northChild) {
      northChild = null;
      return;
    }

    if (item == southChild) {
      southChild = null;
      return;
    }

    if (item == eastChild) {
      eastChild = null;
      return;
    }

    if (item == westChild) {
      westChild = null;
    }
  }

  /**
   * Any item that matches none of the first four fields is reported as "West", even one that is
   * not in this layout.
   */
  public final Object getConstraints(Item item) {

    if (item == centerChild) {
      return "Center";
    }

    if (item == northChild) {
      return "North";
    }

    if (item == southChild) {
      return "South";
    }

    if (item == eastChild) {
      return "East";
    }

    return "West";
  }

  // side indices used for padding and margins: 0 top, 1 left, 2 bottom, 3 right
  public final void layoutContainer(Container container) {

    Style style = container.getStyle();
    // top and bottom bound the free vertical band inside the padding. For example, layout height
    // 200, bottom gap 10 and bottom padding 5 give bottom 185.
    int top = style.getPadding(false, 0);
    int bottom = container.getLayoutHeight() - container.getBottomGap() -
                 style.getPadding(false, 2);
    int left = style.getPadding(container.isRTL(), 1);
    int right = container.getLayoutWidth() - container.getSideGap() -
                style.getPadding(container.isRTL(), 3);
    int width = container.getWidth();
    int height = container.getHeight();
    // rtl holds isRTL(); when true, left also takes the horizontal padding and east and
    // west swap places.
    boolean rtl = container.isRTL();

    if (rtl) {
      left += container.getSideGap();
    }

    // North spans the horizontal band at its capped preferred height, and top then moves past it
    // and both its vertical margins. With top 4, height 20 and margins 2 and 3, north is placed at
    // y 6 and top moves to 29.
    if (northChild != null) {
      Item child = northChild;
      setAxisBounds(container, child, right, left, height);
      child.setY(top + child.getStyle().getMargin(false, 0));
      top += child.getHeight() +
             child.getStyle().getMargin(false, 0) +
             child.getStyle().getMargin(false, 2);
    }

    // South sits against bottom minus its bottom margin. bottom then rises by its height plus both
    // vertical margins, so the side and center children fit between north and south.
    if (southChild != null) {
      Item child = southChild;
      setAxisBounds(container, child, right, left, height);
      child.setY(bottom - child.getHeight() -
                 child.getStyle().getMargin(false, 2));
      bottom -= child.getHeight() + child.getStyle().getMargin(false, 0) +
                child.getStyle().getMargin(false, 2);
    }

    Item eastWidgetReal = eastChild;
    Item westWidgetReal = westChild;

    // Swapping the references makes the west child fill the right side and the east child the left
    // side in right-to-left mode.
    if (rtl) {
      eastWidgetReal = westChild;
      westWidgetReal = eastChild;
    }

    // The east-side child gets at most its preferred width and is aligned to right minus its right
    // margin. right then moves in by its width and both horizontal margins.
    if (eastWidgetReal != null) {
      Item child = eastWidgetReal;
      setSideBounds(eastWidgetReal, width, bottom, top);
      child.setX(right - child.getWidth() -
                 child.getStyle().getMargin(container.isRTL(), 3));
      right -= child.getWidth() +
               child.getStyle().getMargin(false, 1) +
               child.getStyle().getMargin(false, 3);
    }

    // The west-side child is aligned to left plus its left margin, and left moves in the same way,
    // so center starts after it.
    if (westWidgetReal != null) {
      Item child = westWidgetReal;
      setSideBounds(westWidgetReal, width, bottom, top);
      child.setX(left + child.getStyle().getMargin(container.isRTL(), 1));
      left += child.getWidth() +
              child.getStyle().getMargin(false, 1) +
              child.getStyle().getMargin(false, 3);
    }

    // Center takes the rectangle left between all four bands, minus its own margins. With left 40,
    // right 300 and horizontal margins of 5 each, its width is 250.
    if (centerChild != null) {
      Item child = centerChild;

      // we remove south, north, west and east from further size calculation
      child.setWidth(right - left -
                      child.getStyle().getMargin(false, 1) -
                      child.getStyle().getMargin(false, 3));

      child.setHeight(bottom - top -
                     child.getStyle().getMargin(false, 0) -
                     child.getStyle().getMargin(false, 2));

      child.setX(left + child.getStyle().getMargin(container.isRTL(), 1));
      child.setY(top + child.getStyle().getMargin(false, 0));
    }
  }

  /**
   * Sizes an east or west child. Its width is its preferred width capped by the container width.
   * Vertically it spans from siblingBottom, the current top edge below north, down to bottom,
   * inside its vertical margins.
   */
  private static void setSideBounds(Item sideChild, int containerWidth,
                                    int bottom, int siblingBottom) {

    sideChild.setWidth(Math.min(containerWidth, sideChild.getPrefWidth()));

    sideChild.setHeight(
        bottom - siblingBottom -
        sideChild.getStyle().getMargin(false, 0) -
        sideChild.getStyle().getMargin(false, 2));

    sideChild
    .setY(siblingBottom + sideChild.getStyle().getMargin(false, 0));
  }

  /**
   * Sizes a north or south child, which spans from left to right inside its horizontal margins.
   * Its height is its preferred height capped by the container height. The container is consulted
   * only for isRTL().
   */
  private static void setAxisBounds(Item container,
                                    Item axisChild, int right,
                                    int left, int containerHeight) {

    axisChild.setWidth(
        right - left - axisChild.getStyle().getMargin(false, 1) -
        axisChild.getStyle().getMargin(false, 3));

    axisChild
    .setHeight(Math.min(containerHeight, axisChild.getPrefHeight()));

    axisChild.setX(left +
                   axisChild.getStyle().getMargin(container.isRTL(),
                                                  1));
  }

  /**
   * Adds the preferred widths plus horizontal margins of east, west and center, and takes the
   * tallest of the three as the height. It then widens to north or south if either is wider, adds
   * their heights, and finally adds the container padding. East 30, center 100 and north 150 wide,
   * with zero margins and padding, give width 150.
   */
  public final Dimension preferredSize(Container c) {

    Dimension newDone = new Dimension(0, 0);

    // east, west and center sit side by side
    if (eastChild != null) {
      newDone.setWidth(eastChild.getPrefWidth() +
                       eastChild.getStyle().getMargin(false, 1) +
                       eastChild.getStyle().getMargin(false, 3));

      newDone.setHeight(
          Math.max(eastChild.getPrefHeight() +
                   eastChild.getStyle().getMargin(false, 0) +
                   eastChild.getStyle().getMargin(false, 2),
                   newDone.getHeight()));
    }

    if (westChild != null) {
      newDone.setWidth(newDone.getWidth() +
                       westChild.getPrefWidth() +
                       westChild.getStyle().getMargin(false, 1) +
                       westChild.getStyle().getMargin(false, 3));

      newDone.setHeight(
          Math.max(westChild.getPrefHeight() +
                   westChild.getStyle().getMargin(false, 0) +
                   westChild.getStyle().getMargin(false, 2),
                   newDone.getHeight()));
    }

    if (centerChild != null) {
      newDone.setWidth(newDone.getWidth() +
                       centerChild.getPrefWidth() +
                       centerChild.getStyle().getMargin(false, 1) +
                       centerChild.getStyle().getMargin(false, 3));

      newDone.setHeight(
          Math.max(centerChild.getPrefHeight() +
                   centerChild.getStyle().getMargin(false, 0) +
                   centerChild.getStyle().getMargin(false, 2),
                   newDone.getHeight()));
    }

    // north and south are stacked above and below
    if (northChild != null) {
      newDone.setWidth(
          Math.max(northChild.getPrefWidth() +
                   northChild.getStyle().getMargin(false, 1) +
                   northChild.getStyle().getMargin(false, 3),
                   newDone.getWidth()));

      newDone.setHeight(newDone.getHeight() +
                        northChild.getPrefHeight() +
                        northChild.getStyle().getMargin(false, 0) +
                        northChild.getStyle().getMargin(false, 2));
    }

    if (southChild != null) {
      newDone.setWidth(
          Math.max(southChild.getPrefWidth() +
                   southChild.getStyle().getMargin(false, 1) +
                   southChild.getStyle().getMargin(false, 3),
                   newDone.getWidth()));

      newDone.setHeight(newDone.getHeight() +
                        southChild.getPrefHeight() +
                        southChild.getStyle().getMargin(false, 0) +
                        southChild.getStyle().getMargin(false, 2));
    }

    newDone.setWidth(newDone.getWidth() +
                     c.getStyle().getPadding(false, 1) +
                     c.getStyle().getPadding(false, 3));

    newDone.setHeight(newDone.getHeight() +
                      c.getStyle().getPadding(false, 0) +
                      c.getStyle().getPadding(false, 2));

    return newDone;
  }
}
