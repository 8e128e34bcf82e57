package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.TextBox;
import javax.microedition.lcdui.game.GameCanvas;
import javax.microedition.midlet.MIDlet;

/**
 * The singleton that knows the MIDlet, the display size and the screen on display. It paints the
 * current screen (a dialog over the screen behind it) into the game canvas, from a thread that
 * also ticks animations; input comes from CanvasHost.
 */
public class Display {

    /** Threads wait and notify on this lock for tasks and dialogs. */
    static final Object lock = new Object();

    private static Display instance;

    private MIDlet midlet;
    private CanvasHost host;
    private Screen current;
    private boolean dirty;
    private GraphicsWrapper graphics;
    private Thread inputThread;
    private ImageCache imageCache;

    Display() {
    }

    public static Display getInstance() {
        synchronized (lock) {
            if (instance == null) {
                instance = new TrackingDisplay();
            }
            return instance;
        }
    }

    public static Display instance() {
        return getInstance();
    }

    /**
     * Puts the game canvas on the MIDlet's display and starts the paint thread.
     */
    public static void init(MIDlet midlet) {
        final Display d = getInstance();
        boolean first = d.host == null;
        d.midlet = midlet;
        d.host = new CanvasHost();
        d.graphics = null;
        CanvasHost.display = javax.microedition.lcdui.Display.getDisplay(midlet);
        CanvasHost.display.setCurrent(CanvasHost.getCanvas(d.host));
        Thread t = new Thread("paint") {
            public void run() {
                while (d.host != null) {
                    d.animate();
                    try {
                        Thread.sleep(40L);
                    } catch (InterruptedException e) {
                        return;
                    }
                }
            }
        };
        t.setDaemon(true);
        if (first) {
            t.start();
        }
    }

    MIDlet getMidlet() {
        return midlet;
    }

    GameCanvas getCanvas() {
        return host == null ? null : (GameCanvas) CanvasHost.getCanvas(host);
    }

    public int getWidth() {
        return host == null ? 240 : getCanvas().getWidth();
    }

    public int getHeight() {
        return host == null ? 320 : getCanvas().getHeight();
    }

    public int getDisplayWidth() {
        return getWidth();
    }

    public int getDisplayHeight() {
        return getHeight();
    }

    public boolean isTouchEnabled() {
        return host != null && getCanvas().hasPointerEvents();
    }

    /**
     * The MIDP game action of a key code, or 0 for a key that has none.
     */
    public int getGameAction(int keyCode) {
        try {
            return host == null ? 0 : getCanvas().getGameAction(keyCode);
        } catch (IllegalArgumentException e) {
            return 0;
        }
    }

    public Screen getCurrent() {
        return current;
    }

    /**
     * True when the screen is on display, itself or behind the dialog on display.
     */
    boolean isShowing(Screen screen) {
        for (Screen s = current; s != null; s = s instanceof Alerts ? ((Alerts) s).behind : null) {
            if (s == screen) {
                return true;
            }
        }
        return false;
    }

    /**
     * Puts the screen on display. A dialog opens over the screen on display; screens no longer
     * shown are detached. The flag (a reverse transition) is not used.
     */
    public void show(Screen screen, boolean reverse) {
        synchronized (this) {
            if (screen instanceof Alerts && screen != current && !isShowing(screen)) {
                ((Alerts) screen).behind = current;
            }
            Screen old = current;
            current = screen;
            for (Screen s = old; s != null; s = s instanceof Alerts ? ((Alerts) s).behind : null) {
                if (!isShowing(s)) {
                    Container.detachTree(s);
                }
            }
            for (Screen s = screen; s != null; s = s instanceof Alerts ? ((Alerts) s).behind : null) {
                Container.attachTree(s);
            }
            screen.relayout();
            screen.focusFirst();
        }
        repaint();
    }

    /**
     * Takes the dialog off display; the screen it was opened over comes back if the dialog was
     * the one on display.
     */
    void dismiss(Alerts dialog) {
        synchronized (this) {
            if (current == dialog) {
                if (dialog.behind != null) {
                    show(dialog.behind, true);
                } else {
                    Container.detachTree(dialog);
                    current = null;
                }
            }
        }
    }

    /**
     * Asks for a repaint; the paint thread (or flush) paints.
     */
    void repaint() {
        dirty = true;
    }

    /**
     * Paints now if a repaint is pending.
     */
    public void flush() {
        GameCanvas canvas = getCanvas();
        synchronized (this) {
            if (!dirty || current == null || host == null) {
                return;
            }
            dirty = false;
            if (graphics == null) {
                graphics = new GraphicsWrapper(((GameCanvasView) canvas).getGraphics());
            }
            int w = getWidth(), h = getHeight();
            graphics.setClip(0, 0, w, h);
            current.paintScreen(graphics, w, h);
        }
        // outside the lock: the flush waits for the input thread, which may want the lock
        canvas.flushGraphics();
    }

    GraphicsWrapper getGraphics() {
        return graphics;
    }

    private void animate() {
        try {
            Screen s = current;
            if (s instanceof Alerts && ((Alerts) s).isTimedOut()) {
                ((Alerts) s).dismiss();
            }
            for (s = current; s != null; s = s instanceof Alerts ? ((Alerts) s).behind : null) {
                if (s.tickAll()) {
                    repaint();
                }
            }
            flush();
        } catch (RuntimeException e) {
            // a tree changed by another thread while painting: paint again next round
            dirty = true;
        }
    }

    boolean isInputThread() {
        return Thread.currentThread() == inputThread;
    }

    void keyPressed(int keyCode) {
        inputThread = Thread.currentThread();
        Screen s = current;
        if (s != null) {
            synchronized (this) {
                s.keyPressed(keyCode);
            }
        }
    }

    void keyReleased(int keyCode) {
        inputThread = Thread.currentThread();
        Screen s = current;
        if (s != null) {
            synchronized (this) {
                s.keyReleased(keyCode);
            }
        }
    }

    void pointerEvent(int type, int x, int y) {
        inputThread = Thread.currentThread();
        Screen s = current;
        if (s != null) {
            synchronized (this) {
                if (type == 0) {
                    s.pointerPressed(x, y);
                } else if (type == 1) {
                    s.pointerReleased(x, y);
                } else {
                    s.pointerDragged(x, y);
                }
            }
        }
    }

    /**
     * After a size change the screen on display is laid out again.
     */
    void sizeChanged() {
        for (Screen s = current; s != null; s = s instanceof Alerts ? ((Alerts) s).behind : null) {
            s.relayout();
        }
        repaint();
    }

    /**
     * Opens the phone's text box to edit the item's text; OK hands the text to the item's
     * setText.
     */
    public void editText(Item item, String text, int maxSize, int constraints) {
        TextBox box = new TextBox("", text, maxSize, constraints);
        CanvasHost.confirmCommand = new Command("OK", Command.OK, 1);
        box.addCommand(CanvasHost.confirmCommand);
        box.addCommand(new Command("Cancel", Command.CANCEL, 2));
        box.setCommandListener((GameCanvasView) getCanvas());
        host.textBox = box;
        host.editedItem = item;
        CanvasHost.display.setCurrent(box);
    }

    static void editingComplete(Item item, String text) {
        item.setText(text);
        getInstance().repaint();
    }

    /**
     * Arabic text would need shaping; this display draws text as it is.
     */
    public boolean needsShaping() {
        return false;
    }

    public boolean requiresShaping(char c) {
        return c >= 0x600 && c <= 0x6ff;
    }

    public String shape(String text) {
        return text;
    }

    public ImageCache getImageCache() {
        if (imageCache == null) {
            imageCache = new ImageCache();
        }
        return imageCache;
    }

    /**
     * Paints the label's icon and text inside its padding, aligned and scrolled as the label
     * says.
     */
    void paintItem(GraphicsWrapper g, TextLabel label) {
        Style s = label.getStyle();
        Font f = s.getFont();
        Image icon = label.getIcon();
        String text = label.getText() == null ? "" : label.getText();
        int left = s.getPadding(label.isRTL(), 1), top = s.getPadding(false, 0);
        int innerW = label.getWidth() - left - s.getPadding(label.isRTL(), 3);
        int innerH = label.getHeight() - top - s.getPadding(false, 2);
        Dimension content = contentSize(label);
        int x = label.getX() + left;
        if (label.getAlignment() == 4) {
            x += (innerW - content.getWidth()) / 2;
        } else if (label.getAlignment() == 3) {
            x += innerW - content.getWidth();
        }
        int y = label.getY() + top + (innerH - content.getHeight()) / 2;
        int pos = label.getTextPosition();
        int iw = icon == null ? 0 : icon.getWidth(), ih = icon == null ? 0 : icon.getHeight();
        int gap = icon == null || text.length() == 0 ? 0 : label.getGap();
        int tx = x, ty = y, ix = x, iy = y;
        if (pos == 3) {
            tx += iw + gap;
            ty += (content.getHeight() - f.getHeight()) / 2;
            iy += (content.getHeight() - ih) / 2;
        } else if (pos == 1) {
            ix += f.stringWidth(text) + gap;
            ty += (content.getHeight() - f.getHeight()) / 2;
            iy += (content.getHeight() - ih) / 2;
        } else if (pos == 0) {
            iy += f.getHeight() + gap;
            ix += (content.getWidth() - iw) / 2;
            tx += (content.getWidth() - f.stringWidth(text)) / 2;
        } else {
            ty += ih + gap;
            ix += (content.getWidth() - iw) / 2;
            tx += (content.getWidth() - f.stringWidth(text)) / 2;
        }
        if (icon != null) {
            g.drawImage(icon, ix, iy);
        }
        if (label.isScrolling()) {
            // a ticker that ran out on one side comes back in on the other
            int tw = f.stringWidth(text);
            if (label.getScrollOffset() + tw < 0) {
                label.setScrollOffset(innerW);
            } else if (label.getScrollOffset() > innerW) {
                label.setScrollOffset(-tw);
            }
        }
        if (text.length() > 0) {
            g.setColor(s.getFgColor());
            g.drawString(text, f, tx + label.getScrollOffset(), ty);
        }
    }

    private static Dimension contentSize(TextLabel label) {
        Font f = label.getStyle().getFont();
        Image icon = label.getIcon();
        String text = label.getText() == null ? "" : label.getText();
        int tw = text.length() == 0 ? 0 : f.stringWidth(text);
        int th = text.length() == 0 && icon != null ? 0 : f.getHeight();
        if (icon == null) {
            return new Dimension(tw, th);
        }
        int gap = text.length() == 0 ? 0 : label.getGap();
        if (label.getTextPosition() == 1 || label.getTextPosition() == 3) {
            return new Dimension(tw + gap + icon.getWidth(), Math.max(th, icon.getHeight()));
        }
        return new Dimension(Math.max(tw, icon.getWidth()), th + gap + icon.getHeight());
    }

    /**
     * The label's preferred size: its content plus padding.
     */
    Dimension createView(TextLabel label) {
        Style s = label.getStyle();
        Dimension d = contentSize(label);
        return new Dimension(d.getWidth() + s.getPadding(false, 1) + s.getPadding(false, 3),
                d.getHeight() + s.getPadding(false, 0) + s.getPadding(false, 2));
    }
}
