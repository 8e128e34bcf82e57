package unnamed;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import java.awt.Graphics2D;

import javax.microedition.lcdui.Graphics;
import javax.microedition.midlet.MIDlet;

import org.microemu.MIDletAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Common;
import org.microemu.app.Headless;
import org.microemu.app.util.DeviceEntry;
import org.microemu.device.j2se.J2SEDevice;
import org.microemu.device.j2se.J2SEDisplayGraphics;
import org.microemu.device.j2se.J2SEMutableImage;

/**
 * Test helper: runs the toolkit on MicroEmulator's headless device (240x320) inside the test JVM.
 *
 * Host.start() starts the device once per JVM with a tiny MIDlet that only calls Display.init;
 * Host.startMidlet("in.espn.midlet.Espn") starts (or replaces) a real MIDlet. Then:
 * show(screen); press(Host.DOWN) etc. send key codes through the emulator as the phone does;
 * command("Back") runs a screen command with the soft keys (and the menu); click("Cricket")
 * moves the focus with DOWN/UP to the item with that text and presses FIRE; texts() lists the
 * texts of the current screen's items (getText() of each item, in tree order, title first);
 * waitFor(text, ms) waits until a text shows; pixels() paints the current screen into an image.
 */
public final class Host {

    public static final int UP = -1, DOWN = -2, LEFT = -3, RIGHT = -4, FIRE = -5, SOFT_LEFT = -6, SOFT_RIGHT = -7;

    private static Common emulator;

    /** The MIDlet that only puts the toolkit on the display. */
    public static final class App extends MIDlet {
        public App() {
            Display.init(this);
        }

        protected void startApp() {
        }

        protected void pauseApp() {
        }

        protected void destroyApp(boolean unconditional) {
        }
    }

    private Host() {
    }

    public static synchronized void start() {
        if (emulator == null) {
            startMidlet(App.class.getName());
        }
    }

    /**
     * Starts the MIDlet of that class on the device, ending the one that runs; returns it.
     */
    public static synchronized MIDlet startMidlet(String className) {
        try {
            if (emulator == null) {
                Headless headless = new Headless();
                Field f = Headless.class.getDeclaredField("emulator");
                f.setAccessible(true);
                emulator = (Common) f.get(headless);
                List<String> params = new ArrayList<String>(Arrays.asList("--usesystemclassloader", "--rms", "memory",
                        "--resizableDevice", "240", "320", className));
                emulator.initParams(params, new DeviceEntry("Default device", null, "org/microemu/device/default/device.xml", true, false), J2SEDevice.class);
                emulator.initMIDlet(true);
            } else {
                Method m = Common.class.getDeclaredMethod("startMidlet", Class.class, MIDletAccess.class);
                m.setAccessible(true);
                m.invoke(emulator, Class.forName(className), MIDletBridge.getMIDletAccess());
            }
            idle();
            return MIDletBridge.getCurrentMIDlet();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Waits until the emulator has handled the events sent so far, then paints.
     */
    public static void idle() {
        final Object done = new Object();
        final boolean[] ran = new boolean[1];
        synchronized (done) {
            CanvasHost.display.callSerially(new Runnable() {
                public void run() {
                    synchronized (done) {
                        ran[0] = true;
                        done.notifyAll();
                    }
                }
            });
            long end = System.currentTimeMillis() + 5000;
            while (!ran[0] && System.currentTimeMillis() < end) {
                try {
                    done.wait(100);
                } catch (InterruptedException e) {
                    break;
                }
            }
        }
        Display.getInstance().repaint();
        Display.getInstance().flush();
    }

    public static void show(Screen screen) {
        start();
        screen.show();
        idle();
    }

    public static Screen current() {
        return Display.getInstance().getCurrent();
    }

    /**
     * Presses and releases the key on the device.
     */
    public static void press(int keyCode) {
        MIDletBridge.getMIDletAccess().getDisplayAccess().keyPressed(keyCode);
        MIDletBridge.getMIDletAccess().getDisplayAccess().keyReleased(keyCode);
        idle();
    }

    /**
     * Runs the command with that label: the left soft key for the first, the right one for the
     * second, the menu for the others.
     */
    public static void command(String label) {
        Screen s = current();
        int i = 0;
        while (i < s.getCommands().size() && !((ListItem) s.getCommands().elementAt(i)).getLabel().equals(label)) {
            i++;
        }
        if (i == s.getCommands().size()) {
            throw new AssertionError("no command " + label + " on " + s);
        }
        if (i == 0 || s.getCommands().size() <= 2) {
            press(i == 0 ? SOFT_LEFT : SOFT_RIGHT);
        } else {
            press(SOFT_RIGHT);
            click(label);
        }
    }

    /**
     * Moves the focus down (then up) through the screen until an item with that text has it,
     * and presses FIRE.
     */
    public static void click(String text) {
        for (int key : new int[] {DOWN, UP}) {
            for (int i = 0; i < 60 && !text.equals(textOf(current().getFocusedItem())); i++) {
                press(key);
            }
        }
        if (!text.equals(textOf(current().getFocusedItem()))) {
            throw new AssertionError("cannot focus " + text + " in " + texts());
        }
        press(FIRE);
    }

    /**
     * The text of an item that has a getText() method, else null.
     */
    public static String textOf(Item item) {
        if (item == null) {
            return null;
        }
        try {
            Object t = item.getClass().getMethod("getText").invoke(item);
            return t instanceof String ? (String) t : null;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * The texts of the current screen: its title, then its items in tree order.
     */
    public static List<String> texts() {
        List<String> out = new ArrayList<String>();
        Screen s = current();
        if (s != null) {
            out.add(s.getTitleLabel().getText());
            collect(s, out);
        }
        return out;
    }

    private static void collect(Container c, List<String> out) {
        for (int i = 0; i < c.getComponentCount(); i++) {
            Item item = c.getComponentAt(i);
            String t = textOf(item);
            if (t != null) {
                out.add(t);
            }
            if (item instanceof Container) {
                collect((Container) item, out);
            }
        }
    }

    /**
     * Waits up to ms milliseconds for a text of the current screen that contains part.
     */
    public static boolean waitFor(String part, long ms) {
        long end = System.currentTimeMillis() + ms;
        do {
            idle();
            for (String t : texts()) {
                if (t != null && t.contains(part)) {
                    return true;
                }
            }
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                return false;
            }
        } while (System.currentTimeMillis() < end);
        return false;
    }

    /**
     * Paints the current screen and fails unless it draws each line whole: inside the clip of the
     * item that draws it and of the rows, list and screen around that.
     */
    public static void drawsWhole(String... lines) {
        Display d = Display.getInstance();
        J2SEMutableImage img = new J2SEMutableImage(d.getWidth(), d.getHeight());
        Graphics2D awt = (Graphics2D) img.getImage().getGraphics();
        awt.setClip(0, 0, d.getWidth(), d.getHeight());
        final List<String> whole = new ArrayList<String>();
        Graphics g = new J2SEDisplayGraphics(awt, img) {
            public void drawString(String s, int x, int y, int anchor) {
                if (x >= getClipX() && y >= getClipY() && x + getFont().stringWidth(s) <= getClipX() + getClipWidth()
                        && y + getFont().getHeight() <= getClipY() + getClipHeight()) {
                    whole.add(s);
                }
            }
        };
        synchronized (d) {
            current().paintScreen(new GraphicsWrapper(g), d.getWidth(), d.getHeight());
        }
        if (!whole.containsAll(Arrays.asList(lines))) {
            throw new AssertionError(Arrays.asList(lines) + " not all drawn whole in " + whole);
        }
    }

    /**
     * Paints the current screen into an image of the display's size; ARGB, row by row.
     */
    public static int[] pixels() {
        Display d = Display.getInstance();
        int w = d.getWidth(), h = d.getHeight();
        javax.microedition.lcdui.Image img = javax.microedition.lcdui.Image.createImage(w, h);
        Graphics g = img.getGraphics();
        synchronized (d) {
            current().paintScreen(new GraphicsWrapper(g), w, h);
        }
        int[] rgb = new int[w * h];
        img.getRGB(rgb, 0, w, 0, 0, w, h);
        return rgb;
    }
}
