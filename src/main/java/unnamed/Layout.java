package unnamed;

/**
 * A layout manager is responsible for determining how components are rendered
 * within a container.
 */
public abstract class Layout
{

  /**
   * Layout the <code>Container</code>.
   *
   * @param target The Container to layout.
   */
  public abstract void layoutContainer(Container target);

  /**
   * Calculates the preferred size for the entire Container so that
   * an external application can perform layout.
   *
   * @param target The Container to calculate for.
   */
  public abstract Dimension preferredSize(Container target);

  /**
   * Adds the Item to the layout, using the specified constraint object.
   * Only a <code>null</code> constraint is supported here.
   *
   * @param comb   The constraint object.
   * @param comp   The Item to be added.
   * @param target The Container used for layout.
   */
  public void addLayoutComponent(Object comb,
                                 Item comp,
                                 Container target)
  {
    if (comb != null) {
      throw new IllegalStateException(
          "Layout doesn't support adding with arguments: " +
          this.getClass().getName()
          );
    }

  }

  /**
   * Removes the <code>Item</code> specified by <code>comp</code>
   * from the layout.
   * @param comp The <code>Item</code> to remove.
   */
  public void removeLayoutComponent(Item comp)
  {
  }

  /**
   * Returns the constraints for this input Item in this layout
   * manager.
   * @param comp The <code>Item</code> to get contraints of.
   * @return constraints used by <code>Item</code> in this layout
   * manager.
   */
  public Object getConstraints(Item comp)
  {
    return null;
  }
}
