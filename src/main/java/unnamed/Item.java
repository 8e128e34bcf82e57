package unnamed;

import java.util.Hashtable;
import java.util.Vector;

/**
 * The base component. Bounds are relative to the parent container; an item paints itself at
 * getX(), getY() with the graphics translated to its parent's origin.
 *
 * Hooks for subclasses (the screen routes input to the focused item):
 * - onKeyPressed(keyCode) / onKeyReleased(keyCode): keys for the focused item; by default a
 *   released FIRE calls fireAction(). Display.getInstance().getGameAction(keyCode) gives the
 *   MIDP game action.
 * - handlesKey(gameAction): return true to keep UP/DOWN/LEFT/RIGHT (the screen then does not move
 *   the focus); the key still arrives at onKeyPressed.
 * - onPointerPressed(x, y) / onPointerReleased(x, y): screen coordinates; by default a release
 *   on the item calls fireAction().
 * - addListener(ActionHandler) and fireAction(): fireAction sends a CommandEvent with this item
 *   as its source to every listener.
 * - setText(String) receives the text of Display.getInstance().editText(item, text, max,
 *   constraints), which opens the phone's text box.
 * - paint(GraphicsWrapper) paints the content; createView() (or getBounds()) gives the preferred
 *   size; register() / unregister() run when the item is shown on a screen / removed.
 */
public class Item {

    private int x, y, width, height;
    private int preferredWidth = -1, preferredHeight = -1;
    private Dimension preferredSize;
    private Style style, selectedStyle, pressedStyle;
    private boolean visible = true;
    private boolean focusable = true;
    private boolean focused;
    private boolean pressed;
    private boolean scrollable;
    private boolean rtl;
    private boolean ready;
    private boolean cellRenderer;
    private int alignment = 1;
    private String name;
    private String label = "";
    Container parent;
    private Hashtable attributes;
    private Vector listeners;

    public Item() {
        setLabel("");
    }

    /**
     * Sets the style id and reads the item's styles from the theme under it.
     */
    void setLabel(String label) {
        this.label = label;
        Hashtable theme = Platform.getInstance().getTheme();
        style = new Style(theme, label, "");
        selectedStyle = new Style(theme, label, "sel#");
        pressedStyle = new Style(theme, label, "press#");
    }

    /**
     * The style for the current state: pressed, focused or normal.
     */
    public Style getStyle() {
        if (pressed) {
            return pressedStyle;
        }
        return focused && isFocusable() ? selectedStyle : style;
    }

    public Style getActiveHandler() {
        return getStyle();
    }

    public Style getContentStyle() {
        return getStyle();
    }

    public Style getSelectedStyle() {
        return selectedStyle;
    }

    public Style getFocusStyle() {
        return getSelectedStyle();
    }

    public Style getBoxStyle() {
        return getSelectedStyle();
    }

    public Style getTextStyle() {
        return getSelectedStyle();
    }

    public Style getInactiveHandler() {
        return getSelectedStyle();
    }

    public Style getBorderStyle() {
        return getSelectedStyle();
    }

    public Style getFocusHandler() {
        return getSelectedStyle();
    }

    public Style getPressedStyle() {
        return pressedStyle;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public void setX(int x) {
        this.x = x;
    }

    public void setY(int y) {
        this.y = y;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    int getAbsoluteX() {
        return parent == null ? x : parent.getAbsoluteX() - parent.getScrollX() + x;
    }

    int getAbsoluteY() {
        return parent == null ? y : parent.getAbsoluteY() - parent.getScrollY() + y;
    }

    /**
     * An explicit size set with setPreferredWidth/Height wins; else the computed one.
     */
    public int getPreferredWidth() {
        return preferredWidth >= 0 ? preferredWidth : calcPreferredSize().getWidth();
    }

    public int getPreferredHeight() {
        return preferredHeight >= 0 ? preferredHeight : calcPreferredSize().getHeight();
    }

    public int getPrefWidth() {
        return getPreferredWidth();
    }

    public int getPrefHeight() {
        return getPreferredHeight();
    }

    public void setPreferredWidth(int width) {
        preferredWidth = width;
        setChanged(true);
    }

    public void setPreferredHeight(int height) {
        preferredHeight = height;
        setChanged(true);
    }

    public void setPreferredSize(Dimension size) {
        setPreferredWidth(size.getWidth());
        setPreferredHeight(size.getHeight());
    }

    /**
     * The computed preferred size, cached until setChanged(true). While it is being computed a
     * call returns the empty size; a size that another thread (a fetch setting an image or a text)
     * changed meanwhile is returned but not kept.
     */
    Dimension calcPreferredSize() {
        Dimension size = preferredSize;
        if (size == null) {
            Dimension computing = new Dimension();
            preferredSize = computing;
            size = createView();
            if (preferredSize == computing) {
                preferredSize = size;
            }
        }
        return size;
    }

    protected Dimension createView() {
        return getBounds();
    }

    /**
     * An empty item is as big as its padding.
     */
    protected Dimension getBounds() {
        Style s = getStyle();
        return new Dimension(s.getPadding(false, 1) + s.getPadding(false, 3), s.getPadding(false, 0) + s.getPadding(false, 2));
    }

    /**
     * Marks the preferred size of this item and its parents for computing again.
     */
    void setChanged(boolean changed) {
        if (changed) {
            preferredSize = null;
            if (parent != null) {
                parent.setChanged(true);
            }
        }
    }

    /**
     * Lays the screen out again and repaints it.
     */
    void updateLayout() {
        setChanged(true);
        Screen s = getScreen();
        if (s != null) {
            s.relayout();
        }
    }

    void refreshLayout() {
        repaint();
    }

    /**
     * A list renderer's item: the list paints it, so it asks for no repaint of its own.
     */
    public void setCellRenderer(boolean cellRenderer) {
        this.cellRenderer = cellRenderer;
    }

    public void repaint() {
        if (cellRenderer) {
            return;
        }
        Screen s = getScreen();
        if (s != null) {
            s.repaint();
        }
    }

    public boolean isRTL() {
        return rtl;
    }

    public boolean isRightToLeft() {
        return isRTL();
    }

    public boolean isMirrored() {
        return isRTL();
    }

    /**
     * Only keeps the item out of the focus order: the screens call it with false on boxes that
     * show data (a home match's status, bowler rows, standings tables), so it hides nothing.
     */
    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setFocusable(boolean focusable) {
        this.focusable = focusable;
    }

    /**
     * A disabled item takes no focus, so keys and presses pass it by.
     */
    public void setEnabled(boolean enabled) {
        setFocusable(enabled);
    }

    public void setSelectable(boolean selectable) {
        setFocusable(selectable);
    }

    public boolean isFocusable() {
        return focusable;
    }

    public boolean isFocused() {
        return focused;
    }

    /**
     * Moves the focus of this item's screen here.
     */
    public void requestFocus() {
        Screen s = getScreen();
        if (s != null) {
            s.setFocused(this);
        }
    }

    void setFocusedFlag(boolean focused) {
        this.focused = focused;
        pressed = false;
    }

    /**
     * Sets the focus flag without moving the screen's focus (list renderers draw a cell so).
     */
    public void setFocus(boolean focused) {
        setFocusedFlag(focused);
    }

    public void setScrollable(boolean scrollable) {
        this.scrollable = scrollable;
    }

    boolean isScrollEnabled() {
        return scrollable;
    }

    public void setAlignment(int alignment) {
        this.alignment = alignment;
    }

    int getItemAlignment() {
        return alignment;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /**
     * Set by text entry when the user confirms; items that hold a text override it.
     */
    public void setText(String text) {
    }

    public void setAttribute(Object key, Object value) {
        if (attributes == null) {
            attributes = new Hashtable();
        }
        if (value == null) {
            attributes.remove(key);
        } else {
            attributes.put(key, value);
        }
    }

    public Object getAttribute(Object key) {
        return attributes == null ? null : attributes.get(key);
    }

    /**
     * The screen this item is on (itself for a screen), or null.
     */
    Screen getScreen() {
        Item i = this;
        while (i != null && !(i instanceof Screen)) {
            i = i.parent;
        }
        return (Screen) i;
    }

    public Container getParent() {
        return parent;
    }

    /**
     * True unless the item's screen is the one on display.
     */
    boolean isOwnerHidden() {
        Screen s = getScreen();
        return s == null || !s.isShown();
    }

    /**
     * True while the item is on a shown screen (between register and detach).
     */
    boolean isReady() {
        return ready;
    }

    void attach() {
        if (!ready) {
            ready = true;
            register();
            updateIconListener();
        }
    }

    void detach() {
        if (ready) {
            ready = false;
            unregister();
        }
    }

    protected void register() {
    }

    protected void unregister() {
    }

    /**
     * An animated background image registers the item with its screen to be ticked.
     */
    void updateIconListener() {
        Image bg = getStyle().getImage();
        Screen s = getScreen();
        if (bg != null && bg.isLoaded() && s != null) {
            s.addLoadable(this);
        }
    }

    /**
     * Animation step; returns true when the item needs a repaint.
     */
    public boolean tick() {
        Image bg = getStyle().getImage();
        return bg != null && bg.isLoaded() && bg.isReady();
    }

    protected String describe() {
        return getClass().getName() + "[" + label + ", name = " + name + ", x = " + x + ", y = " + y + ", width = " + width + ", height = " + height + "]";
    }

    public String toString() {
        return describe();
    }

    /**
     * Paints background, content and border, clipped to the item.
     */
    void paintItem(GraphicsWrapper g) {
        if (width <= 0 || height <= 0) {
            return;
        }
        int cx = g.getClipX(), cy = g.getClipY(), cw = g.getClipWidth(), ch = g.getClipHeight();
        g.clipRect(x, y, width, height);
        if (g.getClipWidth() > 0 && g.getClipHeight() > 0) {
            onDraw(g);
            onRefresh(g);
            onClick(g);
        }
        g.setClip(cx, cy, cw, ch);
    }

    /**
     * Paints the background: the style's painter, else its image or color.
     */
    protected void onDraw(GraphicsWrapper g) {
        TileSource painter = getStyle().getBgPainter();
        if (painter == null) {
            painter = new LayoutPainter(this);
        }
        painter.paint(g, new Region(x, y, width, height));
    }

    public void onRefresh(GraphicsWrapper g) {
        paint(g);
    }

    /**
     * Paints the border.
     */
    public void onClick(GraphicsWrapper g) {
        Gradient border = getStyle().getBorder();
        if (border != null) {
            border.paint(g, x, y, width, height);
        }
    }

    /**
     * Paints the content; a plain item has none.
     */
    public void paint(GraphicsWrapper g) {
    }

    public void addListener(ActionHandler listener) {
        if (listeners == null) {
            listeners = new Vector();
        }
        if (!listeners.contains(listener)) {
            listeners.addElement(listener);
        }
    }

    public void addActionListener(ActionHandler listener) {
        addListener(listener);
    }

    public void setActionHandler(ActionHandler listener) {
        addListener(listener);
    }

    public void removeListener(ActionHandler listener) {
        if (listeners != null) {
            listeners.removeElement(listener);
        }
    }

    /**
     * Sends a CommandEvent with this item as source to each listener until one consumes it.
     */
    protected void fireAction() {
        if (listeners == null) {
            return;
        }
        CommandEvent e = new CommandEvent(this);
        Vector copy = new Vector();
        for (int i = 0; i < listeners.size(); i++) {
            copy.addElement(listeners.elementAt(i));
        }
        for (int i = 0; i < copy.size() && !e.isConsumed(); i++) {
            ((ActionHandler) copy.elementAt(i)).actionPerformed(e);
        }
    }

    public boolean handlesKey(int gameAction) {
        return false;
    }

    /**
     * A FIRE press shows the pressed style until the release.
     */
    public void onKeyPressed(int keyCode) {
        if (Display.getInstance().getGameAction(keyCode) == javax.microedition.lcdui.Canvas.FIRE) {
            pressed = true;
            repaint();
        }
    }

    public void onKeyReleased(int keyCode) {
        if (Display.getInstance().getGameAction(keyCode) == javax.microedition.lcdui.Canvas.FIRE) {
            pressed = false;
            repaint();
            fireAction();
        }
    }

    public void onPointerPressed(int x, int y) {
        pressed = true;
        repaint();
    }

    public void onPointerReleased(int x, int y) {
        pressed = false;
        repaint();
        if (contains(x, y)) {
            fireAction();
        }
    }

    /**
     * True when the screen point lies on this item.
     */
    boolean contains(int px, int py) {
        int ax = getAbsoluteX(), ay = getAbsoluteY();
        return px >= ax && py >= ay && px < ax + width && py < ay + height;
    }
}
