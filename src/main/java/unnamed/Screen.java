package unnamed;

import java.util.Vector;

/**
 * A full-display container with a title bar on top and the soft key bar below. Keys go to the
 * focused item; UP/DOWN/LEFT/RIGHT move the focus unless the item keeps them (Item.handlesKey).
 * The left soft key runs the first command, the right soft key the second; with more than two
 * commands the right soft key opens a menu of the others.
 */
public class Screen extends Container {

    static final int LEFT_SOFT_KEY = -6, RIGHT_SOFT_KEY = -7;

    private TextLabel title;
    private boolean titleVisible = true;
    private boolean centered;
    private final Vector commands = new Vector();
    private final Vector loadables = new Vector();
    private ActionHandler commandListener;
    private Item focused;
    private Item pressedItem;
    private boolean cyclicFocus;
    private boolean needsLayout = true;
    private int lastDragY;
    /** The frame: the whole display for a screen, the dialog box for a dialog. */
    int frameX, frameY, frameWidth, frameHeight;

    public Screen() {
        this("");
    }

    public Screen(String titleText) {
        super(new FlowLayout());
        setLabel("Screen");
        title = new TextLabel(titleText, "Title");
        setScrollable(true);
    }

    public void show() {
        Display.getInstance().show(this, false);
    }

    public void refresh() {
        show();
    }

    public void setTitle(String text) {
        title.setText(text);
        relayout();
    }

    public TextLabel getTitleLabel() {
        return title;
    }

    public void setTitleLabel(TextLabel label) {
        title = label;
        relayout();
    }

    public void setTitleVisible(boolean visible) {
        titleVisible = visible;
        relayout();
    }

    /**
     * A full-screen screen hides its title bar.
     */
    public void setFullScreen(boolean fullScreen) {
        setTitleVisible(!fullScreen);
    }

    /**
     * A centered screen places its items in the middle of the space below the title.
     */
    public void setCentered(boolean centered) {
        this.centered = centered;
        relayout();
    }

    /**
     * Back here is the Back command a BackExitListener adds; no key of its own, so nothing to turn off.
     */
    public void setBackEnabled(boolean enabled) {
    }

    boolean isTitleShown() {
        return titleVisible && (title.getText().length() > 0 || title.getIcon() != null);
    }

    public void addCommand(ListItem command) {
        commands.addElement(command);
        relayout();
    }

    public void addItem(ListItem command) {
        addCommand(command);
    }

    public void removeCommand(ListItem command) {
        commands.removeElement(command);
        relayout();
    }

    Vector getCommands() {
        return commands;
    }

    public void setCommandListener(ActionHandler listener) {
        commandListener = listener;
    }

    public void setActionHandler(ActionHandler listener) {
        setCommandListener(listener);
    }

    /**
     * A screen's listener hears its commands (addActionListener comes here too).
     */
    public void addListener(ActionHandler listener) {
        setCommandListener(listener);
    }

    /**
     * Runs the command: first its own actionPerformed, then the screen's listener unless the
     * command consumed the event.
     */
    void runCommand(ListItem command) {
        CommandEvent e = new CommandEvent(command);
        command.actionPerformed(e);
        if (commandListener != null && !e.isConsumed()) {
            commandListener.actionPerformed(e);
        }
    }

    public void setCyclicFocus(boolean cyclic) {
        cyclicFocus = cyclic;
    }

    public Item getFocusedItem() {
        return focused;
    }

    /**
     * Moves the focus to the item and scrolls it into view.
     */
    void setFocused(Item item) {
        if (item == focused) {
            return;
        }
        if (focused != null) {
            focused.setFocusedFlag(false);
        }
        focused = item;
        if (item != null) {
            item.setFocusedFlag(true);
            layoutIfNeeded();
            for (Container c = item.parent; c != null; c = c.parent) {
                c.scrollToVisible(item);
            }
        }
        repaint();
    }

    void itemRemoved(Item item) {
        for (Item i = focused; i != null; i = i.parent) {
            if (i == item) {
                focused.setFocusedFlag(false);
                focused = null;
                break;
            }
        }
        removeLoadable(item);
    }

    public void addLoadable(Item item) {
        if (!loadables.contains(item)) {
            loadables.addElement(item);
        }
    }

    public void registerScroll(TextLabel label) {
        addLoadable(label);
    }

    void removeLoadable(Item item) {
        loadables.removeElement(item);
    }

    /**
     * Ticks the registered items; true when one needs a repaint.
     */
    boolean tickAll() {
        boolean changed = false;
        for (int i = loadables.size() - 1; i >= 0; i--) {
            if (i < loadables.size() && ((Item) loadables.elementAt(i)).tick()) {
                changed = true;
            }
        }
        return changed;
    }

    boolean isShown() {
        return Display.getInstance().isShowing(this);
    }

    public void relayout() {
        needsLayout = true;
        repaint();
    }

    public void repaint() {
        if (isShown()) {
            Display.getInstance().repaint();
        }
    }

    void layoutIfNeeded() {
        if (needsLayout) {
            needsLayout = false;
            Display d = Display.getInstance();
            layoutScreen(d.getWidth(), d.getHeight());
        }
    }

    int getSoftBarHeight() {
        return commands.size() > 0 ? getStyle().getFont().getHeight() + 4 : 0;
    }

    /**
     * Places the title, then the items between the title and the soft key bar.
     */
    void layoutScreen(int width, int height) {
        frameX = 0;
        frameY = 0;
        frameWidth = width;
        frameHeight = height;
        placeContent(height - getSoftBarHeight());
    }

    void placeContent(int bottom) {
        int top = frameY;
        if (isTitleShown()) {
            title.setX(frameX);
            title.setY(frameY);
            title.setWidth(frameWidth);
            title.setHeight(title.getPreferredHeight());
            top += title.getHeight();
        }
        if (centered) {
            top += Math.max(0, (bottom - top - getPreferredHeight()) / 2);
        }
        setX(frameX);
        setY(top);
        setWidth(frameWidth);
        setHeight(Math.max(0, bottom - top));
        doLayout();
    }

    /**
     * Paints background, title, items and soft key bar.
     */
    void paintScreen(GraphicsWrapper g, int displayWidth, int displayHeight) {
        layoutIfNeeded();
        g.setClip(frameX, frameY, frameWidth, frameHeight);
        paintFrame(g);
        TileSource painter = getStyle().getBgPainter();
        if (painter == null) {
            painter = new LayoutPainter(this);
        }
        painter.paint(g, new Region(frameX, frameY, frameWidth, frameHeight));
        if (isTitleShown()) {
            title.paintItem(g);
        }
        g.clipRect(getX(), getY(), getWidth(), getHeight());
        paint(g);
        g.setClip(frameX, frameY, frameWidth, frameHeight);
        Gradient border = getStyle().getBorder();
        if (border != null) {
            border.paint(g, frameX, frameY, frameWidth, frameHeight);
        }
        int bar = getSoftBarHeight();
        if (bar > 0) {
            g.setClip(0, displayHeight - bar, displayWidth, bar);
            g.setColor(0x202020);
            g.fillRect(0, displayHeight - bar, displayWidth, bar);
            g.setColor(0xffffff);
            Font f = getStyle().getFont();
            g.drawString(((ListItem) commands.elementAt(0)).getLabel(), f, 2, displayHeight - bar + 2);
            if (commands.size() > 1) {
                String right = commands.size() > 2 ? "Menu" : ((ListItem) commands.elementAt(1)).getLabel();
                g.drawString(right, f, displayWidth - 2 - f.stringWidth(right), displayHeight - bar + 2);
            }
        }
    }

    /**
     * A screen starts on a white display.
     */
    void paintFrame(GraphicsWrapper g) {
        g.setColor(0xffffff);
        g.fillRect(frameX, frameY, frameWidth, frameHeight);
    }

    /**
     * Focusable visible items in tree order; a focusable container is not entered.
     */
    private void collectFocusable(Container c, Vector out) {
        for (int i = 0; i < c.getComponentCount(); i++) {
            Item item = c.getComponentAt(i);
            if (!item.isVisible()) {
                continue;
            }
            if (item.isFocusable()) {
                out.addElement(item);
            } else if (item instanceof Container) {
                collectFocusable((Container) item, out);
            }
        }
    }

    void focusFirst() {
        Vector v = new Vector();
        collectFocusable(this, v);
        if (focused == null || !v.contains(focused)) {
            setFocused(v.isEmpty() ? null : (Item) v.elementAt(0));
        }
    }

    /**
     * Moves the focus to the next (DOWN, RIGHT) or previous (UP, LEFT) focusable item. With no
     * item to move to, or with DOWN/UP to an item wholly out of view, the items scroll by a quarter
     * of the screen first, so what lies between them shows.
     */
    private void moveFocus(int action) {
        boolean forward = action == javax.microedition.lcdui.Canvas.DOWN || action == javax.microedition.lcdui.Canvas.RIGHT;
        Vector v = new Vector();
        collectFocusable(this, v);
        int i = v.indexOf(focused) + (forward ? 1 : -1);
        if (focused == null) {
            i = forward ? 0 : v.size() - 1;
        }
        if (cyclicFocus && v.size() > 0) {
            i = (i + v.size()) % v.size();
        }
        if (i >= 0 && i < v.size()) {
            Item next = (Item) v.elementAt(i);
            int y = next.getAbsoluteY() - getAbsoluteY();
            boolean vertical = action == javax.microedition.lcdui.Canvas.DOWN || action == javax.microedition.lcdui.Canvas.UP;
            boolean scrolled = false;
            if (focused != null && vertical && (y >= getHeight() || y + next.getHeight() <= 0)) {
                scrolled = scrollBy(forward ? getHeight() / 4 : -getHeight() / 4);
            }
            if (!scrolled) {
                setFocused(next);
            }
        } else if (action == javax.microedition.lcdui.Canvas.DOWN || action == javax.microedition.lcdui.Canvas.UP) {
            scrollBy(forward ? getHeight() / 4 : -getHeight() / 4);
        }
    }

    private boolean scrollBy(int dy) {
        return scrollBy(dy, getX() + getWidth() / 2, getY() + getHeight() / 2);
    }

    /**
     * Scrolls no further than the items reach as laid out; a flow layout's preferred height can
     * count an item twice or leave one short. What the screen can't take scrolls the innermost
     * scrollable container at the point (a column or a list), as far as its content reaches. True
     * when something scrolled.
     */
    private boolean scrollBy(int dy, int px, int py) {
        layoutIfNeeded();
        int bottom = 0;
        for (int i = 0; i < getComponentCount(); i++) {
            Item c = getComponentAt(i);
            bottom = Math.max(bottom, c.getY() + c.getHeight() + c.getStyle().getMargin(false, 2));
        }
        int max = Math.max(0, bottom + getStyle().getPadding(false, 2) - getHeight()), moved = getScrollY();
        setScrollY(Math.max(0, Math.min(max, moved + dy)));
        moved = getScrollY() - moved;
        Item at = itemAt(px, py);
        Container inner = at instanceof Container ? (Container) at : at == null ? null : at.parent;
        while (inner != null && inner != this && !inner.isScrollEnabled()) {
            inner = inner.parent;
        }
        if (inner != null && inner != this) {
            int from = inner.getScrollY();
            inner.setScrollYWithin(from + dy - moved);
            moved += inner.getScrollY() - from;
        }
        repaint();
        return moved != 0;
    }

    void keyPressed(int keyCode) {
        if (keyCode == LEFT_SOFT_KEY || keyCode == RIGHT_SOFT_KEY) {
            softKey(keyCode == LEFT_SOFT_KEY ? 0 : 1);
            return;
        }
        Item f = focused;
        if (f != null) {
            f.onKeyPressed(keyCode);
        }
        int action = Display.getInstance().getGameAction(keyCode);
        boolean navigation = action == javax.microedition.lcdui.Canvas.UP || action == javax.microedition.lcdui.Canvas.DOWN
                || action == javax.microedition.lcdui.Canvas.LEFT || action == javax.microedition.lcdui.Canvas.RIGHT;
        if (navigation && (f == null || !f.handlesKey(action))) {
            moveFocus(action);
        }
    }

    void keyReleased(int keyCode) {
        if (focused != null && keyCode != LEFT_SOFT_KEY && keyCode != RIGHT_SOFT_KEY) {
            focused.onKeyReleased(keyCode);
        }
    }

    void softKey(int index) {
        if (index == 1 && commands.size() > 2) {
            showMenu();
        } else if (index < commands.size()) {
            runCommand((ListItem) commands.elementAt(index));
        }
    }

    /**
     * A dialog listing the commands after the first; choosing one closes it and runs the
     * command.
     */
    private void showMenu() {
        final Alerts menu = new Alerts();
        menu.setLayout(new HorizontalLayout(2));
        for (int i = 1; i < commands.size(); i++) {
            final ListItem command = (ListItem) commands.elementAt(i);
            TextLabel entry = new TextLabel(command.getLabel(), "Menu");
            entry.addListener(new ActionHandler() {
                public void actionPerformed(CommandEvent e) {
                    menu.dismiss();
                    runCommand(command);
                }
            });
            menu.add(entry);
        }
        menu.addCommand(new ListItem("Cancel"));
        menu.setCommandListener(new ActionHandler() {
            public void actionPerformed(CommandEvent e) {
                menu.dismiss();
            }
        });
        int h = Display.getInstance().getHeight();
        menu.setBounds(Math.max(0, h - getSoftBarHeight() - (commands.size() + 1) * (getStyle().getFont().getHeight() + 8)), 0, 20, 0, false, false);
    }

    void pointerPressed(int x, int y) {
        int h = Display.getInstance().getHeight();
        if (y >= h - getSoftBarHeight()) {
            softKey(x < Display.getInstance().getWidth() / 2 ? 0 : 1);
            return;
        }
        lastDragY = y;
        Item item = itemAt(x, y);
        while (item != null && item != this && !item.isFocusable()) {
            item = item.parent;
        }
        pressedItem = item == this ? null : item;
        if (pressedItem != null) {
            setFocused(pressedItem);
            pressedItem.onPointerPressed(x, y);
        }
    }

    void pointerReleased(int x, int y) {
        Item item = pressedItem;
        pressedItem = null;
        if (item != null) {
            item.onPointerReleased(x, y);
        }
    }

    void pointerDragged(int x, int y) {
        scrollBy(lastDragY - y, x, y);
        lastDragY = y;
    }
}
