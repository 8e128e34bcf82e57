package unnamed;

import java.util.Vector;

/**
 * An item that holds items, places them with its layout and scrolls them when they need more
 * room than it has.
 */
public class Container extends Item {

    private final Vector items = new Vector();
    private Layout layout;
    private int scrollX, scrollY;
    private boolean scrollableX;

    public Container() {
        this(new FlowLayout());
    }

    public Container(Layout layout) {
        this.layout = layout;
        setFocusable(false);
        setLabel("Container");
        getStyle().setPadding(0, 0, 0, 0);
        getStyle().setMargin(0, 0, 0, 0);
    }

    public void setLayout(Layout layout) {
        this.layout = layout;
        setChanged(true);
    }

    public Layout getLayout() {
        return layout;
    }

    public void add(Item item) {
        add((Object) null, item);
    }

    public void addComponent(Item item) {
        add(item);
    }

    public void addItem(Item item) {
        add(item);
    }

    public void append(Item item) {
        add(item);
    }

    public void addChild(Item item) {
        add(item);
    }

    /**
     * Adds at the end with a layout constraint (e.g. "Center" for the border layout).
     */
    public void add(Object constraint, Item item) {
        layout.addLayoutComponent(constraint, item, this);
        addItemAt(items.size(), item);
    }

    public void addConstrained(Object constraint, Item item) {
        add(constraint, item);
    }

    public void addItem(String constraint, Item item) {
        add(constraint, item);
    }

    public void addLayoutComponent(Object constraint, Item item) {
        add(constraint, item);
    }

    /**
     * Inserts the item at the index; an item already in a container leaves that one first.
     */
    public void addItemAt(int index, Item item) {
        if (item.parent != null) {
            item.parent.remove(item);
        }
        items.insertElementAt(item, Math.min(index, items.size()));
        item.parent = this;
        setChanged(true);
        if (isReady()) {
            attachTree(item);
        }
        updateLayout();
    }

    public void setItem(int index, Item item) {
        addItemAt(index, item);
    }

    public void insert(int index, Item item) {
        addItemAt(index, item);
    }

    public void remove(Item item) {
        if (!items.contains(item)) {
            return;
        }
        detachTree(item);
        layout.removeLayoutComponent(item);
        items.removeElement(item);
        item.parent = null;
        Screen s = getScreen();
        if (s != null) {
            s.itemRemoved(item);
        }
        updateLayout();
    }

    public void removeItem(Item item) {
        remove(item);
    }

    public void removeAll() {
        while (items.size() > 0) {
            remove(getComponentAt(items.size() - 1));
        }
    }

    public int getComponentCount() {
        return items.size();
    }

    public Item getComponentAt(int index) {
        return (Item) items.elementAt(index);
    }

    static void attachTree(Item item) {
        item.attach();
        if (item instanceof Container) {
            Container c = (Container) item;
            for (int i = 0; i < c.getComponentCount(); i++) {
                attachTree(c.getComponentAt(i));
            }
        }
    }

    static void detachTree(Item item) {
        if (item instanceof Container) {
            Container c = (Container) item;
            for (int i = 0; i < c.getComponentCount(); i++) {
                detachTree(c.getComponentAt(i));
            }
        }
        item.detach();
    }

    /**
     * Scrolls vertically when its items need more height than it has.
     */
    public void setScrollable(boolean scrollable) {
        super.setScrollable(scrollable);
    }

    public void setScrollableY(boolean scrollable) {
        setScrollable(scrollable);
    }

    /**
     * Scrolling moves in one step either way, and no scroll bar is drawn, so these toggles (and
     * filling the width, which a box column does already) change nothing here.
     */
    public void setSmoothScrolling(boolean smooth) {
    }

    public void setScrollVisible(boolean visible) {
    }

    public void setFillWidth(boolean fill) {
    }

    public void setScrollableX(boolean scrollable) {
        scrollableX = scrollable;
    }

    /**
     * The width the layout places items in: the preferred width when it scrolls sideways and
     * needs more room.
     */
    public int getLayoutWidth() {
        return scrollableX ? Math.max(getWidth(), getPreferredWidth()) : getWidth();
    }

    public int getLayoutHeight() {
        return isScrollEnabled() ? Math.max(getHeight(), getPreferredHeight()) : getHeight();
    }

    /**
     * Room kept at the side for a vertical scroll bar; the bar is drawn over the items, so none.
     */
    public int getSideGap() {
        return 0;
    }

    public int getBottomGap() {
        return 0;
    }

    /**
     * The size the items are laid out in.
     */
    public Dimension getMargin() {
        return new Dimension(getLayoutWidth(), getLayoutHeight());
    }

    protected Dimension createView() {
        return layout.preferredSize(this);
    }

    public Dimension calcPreferredSize() {
        return super.calcPreferredSize();
    }

    public void invalidate() {
        setChanged(true);
    }

    /**
     * Lays this container out again, with its nested containers, and repaints.
     */
    public void relayout() {
        doLayout();
        repaint();
    }

    void doLayout() {
        layout.layoutContainer(this);
        setScrollYWithin(scrollY);
        for (int i = 0; i < items.size(); i++) {
            Item c = getComponentAt(i);
            if (c instanceof Container) {
                ((Container) c).doLayout();
            }
        }
    }

    int getContentX() {
        return getX() - scrollX;
    }

    int getContentY() {
        return getY() - scrollY;
    }

    int getScrollX() {
        return scrollX;
    }

    int getScrollY() {
        return scrollY;
    }

    void setScrollY(int scrollY) {
        this.scrollY = scrollY;
    }

    /**
     * Scrolls to y, kept between the top and the end of what is laid out.
     */
    void setScrollYWithin(int y) {
        scrollY = Math.max(0, Math.min(y, getLayoutHeight() - getHeight()));
    }

    /**
     * Scrolls so that the item, a descendant, is in view.
     */
    void scrollToVisible(Item item) {
        if (!isScrollEnabled()) {
            return;
        }
        int y = item.getAbsoluteY() - getAbsoluteY() + scrollY;
        if (y < scrollY) {
            scrollY = y;
        } else if (y + item.getHeight() > scrollY + getHeight()) {
            scrollY = Math.min(y, y + item.getHeight() - getHeight());
        }
        setScrollYWithin(scrollY);
    }

    /**
     * Paints the items that are visible, clipped to this container.
     */
    public void paint(GraphicsWrapper g) {
        int tx = getContentX(), ty = getContentY();
        g.translate(tx, ty);
        for (int i = 0; i < items.size(); i++) {
            getComponentAt(i).paintItem(g);
        }
        g.translate(-tx, -ty);
    }

    /**
     * The deepest visible item at the screen point, or null.
     */
    Item itemAt(int px, int py) {
        for (int i = items.size() - 1; i >= 0; i--) {
            Item c = getComponentAt(i);
            if (c.isVisible() && c.contains(px, py)) {
                Item inner = c instanceof Container ? ((Container) c).itemAt(px, py) : null;
                return inner != null ? inner : c;
            }
        }
        return null;
    }
}
