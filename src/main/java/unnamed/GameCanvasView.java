/*
 * Wraps a MIDP GameCanvas for one CanvasHost and passes its input, size and visibility callbacks
 * straight to CanvasHost's static handlers, together with the host. It also closes the host's
 * text-entry box. When that box issues a command, the canvas is shown again and confirmed text
 * goes to Display.editingComplete. setRunning(true) then wakes any thread blocked in run on the
 * shared CanvasHost lock.
 */
package unnamed;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.GameCanvas;

final class GameCanvasView extends GameCanvas implements Runnable, CommandListener {

    private boolean running;

    private Graphics graphics;
    
    private final CanvasHost host;

    /**
     * Blocks the calling thread until setRunning(true); the 50 ms timed wait re-checks the flag
     * even if a notify is missed.
     */
    public final void run() {
        // waits on the shared lock until the flag is set
        while (!running) {
            synchronized (CanvasHost.getLock()) {
                try {
                    CanvasHost.getLock().wait(50L);
                }
                catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public final void setRunning(boolean running) {
        this.running = running;
        synchronized (CanvasHost.getLock()) {
            // Wakes one thread waiting on the lock so that run sees the new flag.
            CanvasHost.getLock().notify();
        }
    }
    
    public final void commandAction(Command command, Displayable displayable) {
        if (displayable == host.textBox) {
            CanvasHost.display.setCurrent(CanvasHost.getCanvas(host));
            if (command == CanvasHost.confirmCommand) {
                String string = host.textBox.getString();
                Display.editingComplete(host.editedItem, string);
            }
            // Cleared after confirm and cancel alike; commands from any other displayable fall
            // through and do nothing.
            host.textBox = null;
            ((GameCanvasView) CanvasHost.getCanvas(host)).setRunning(true);
            return;
        }
    }
    
    GameCanvasView(CanvasHost host) {
        // Passing false leaves key events delivered to keyPressed and keyReleased rather than
        // suppressed.
        super(false);
        this.host = host;
    }

    public final Graphics getGraphics() {
        // Fetched from super once and reused on every later call.
        if (this.graphics == null) {
            this.graphics = super.getGraphics();
        }
        return this.graphics;
    }

    protected final void keyPressed(int keycode) {
        CanvasHost.handleKeyPressed(host, keycode);
    }

    protected final void keyReleased(int keycode) {
        CanvasHost.handleKeyReleased(host, keycode);
    }

    protected final void pointerDragged(int x, int y) {
        CanvasHost.handlePointerDragged(host, x, y);
    }

    protected final void pointerPressed(int x, int y) {
        CanvasHost.handlePointerPressed(host, x, y);
    }

    protected final void pointerReleased(int x, int y) {
        CanvasHost.handlePointerReleased(host, x, y);
    }

    protected final void sizeChanged(int w, int h) {
        CanvasHost.handleSizeChanged(host, w, h);
    }

    protected final void hideNotify() {
        CanvasHost.handleHideNotify(host);
    }

    protected final void showNotify() {
        CanvasHost.handleShowNotify(host);
    }

}
