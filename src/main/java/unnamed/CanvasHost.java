/*
 * Wraps a full-screen GameCanvasView and hands its key, pointer, resize and show callbacks to the
 * Display singleton, which does the handling. The canvas calls the static handle methods with its
 * host, and each one forwards the event straight away.
 */
package unnamed;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.TextBox;

/**
 * Owns the game canvas and passes its input and visibility callbacks to the Display.
 */
final class CanvasHost {

    static javax.microedition.lcdui.Display display;
    static Command confirmCommand;
    private static final Object canvasLock = new Object();

    TextBox textBox;
    Item editedItem;
    private final GameCanvasView canvas;

    CanvasHost() {
        canvas = new GameCanvasView(this);
        // Full-screen mode gives the canvas the whole display, with no platform title or soft-key
        // bar.
        canvas.setFullScreenMode(true);
    }

    /**
     * One lock object is shared by every host, because the field is static.
     */
    static Object getLock() {
        return canvasLock;
    }

    static Displayable getCanvas(CanvasHost host) {
        return host.canvas;
    }

    static void handleKeyPressed(CanvasHost host, int keyCode) {
        Display.getInstance().keyPressed(keyCode);
    }

    static void handleKeyReleased(CanvasHost host, int keyCode) {
        Display.getInstance().keyReleased(keyCode);
    }

    /**
     * Pointer actions are told apart by the first argument: 0 press, 1 release, 2 drag.
     */
    static void handlePointerPressed(CanvasHost host, int x, int y) {
        Display.getInstance().pointerEvent(0, x, y);
    }

    static void handlePointerReleased(CanvasHost host, int x, int y) {
        Display.getInstance().pointerEvent(1, x, y);
    }

    static void handlePointerDragged(CanvasHost host, int x, int y) {
        Display.getInstance().pointerEvent(2, x, y);
    }

    /**
     * The new width and height are not passed on; only the change is reported.
     */
    static void handleSizeChanged(CanvasHost host, int w, int h) {
        Display.getInstance().sizeChanged();
    }

    static void handleShowNotify(CanvasHost host) {
        Display.getInstance().repaint();
    }

    static void handleHideNotify(CanvasHost host) {
    }
}
