package unnamed;

/**
 * A dialog: a screen shown in a box over the screen it was opened on. A modal dialog blocks the
 * thread that shows it until it is dismissed; on the input thread, which must keep running, only
 * one with a timeout does, until its timeout.
 */
public class Alerts extends Screen {

    private int top, bottom, left, right;
    private boolean titleShown = true;
    private long timeout;
    private long shownAt;
    private int dialogType;
    private boolean dismissed;
    private boolean everShown;
    private boolean cancelled;
    /** The screen the dialog was opened over. */
    Screen behind;

    public Alerts() {
        setLabel("Alerts");
    }

    /**
     * Dismisses the dialog this many milliseconds after it is shown; 0 keeps it.
     */
    public void setTimeout(long timeout) {
        this.timeout = timeout;
    }

    public void setDialogType(int type) {
        dialogType = type;
    }

    public void setIndeterminate(boolean flag) {
        setScrollable(flag);
    }

    public void setFlag(boolean flag) {
        setScrollable(flag);
    }

    /**
     * Shows the dialog with the given margins from the display edges, with or without its title.
     */
    public void setBounds(int top, int bottom, int left, int right, boolean includeTitle, boolean modal) {
        this.top = top;
        this.bottom = bottom;
        this.left = left;
        this.right = right;
        this.titleShown = includeTitle;
        Display display = Display.getInstance();
        synchronized (display) {
            if (cancelled) {
                cancelled = false;
                return;
            }
            everShown = true;
            dismissed = false;
            shownAt = System.currentTimeMillis();
            display.show(this, false);
        }
        if (modal && !Display.getInstance().isInputThread()) {
            synchronized (Display.lock) {
                while (!dismissed) {
                    try {
                        Display.lock.wait(50L);
                    } catch (InterruptedException e) {
                        return;
                    }
                }
            }
        } else if (modal && timeout > 0) {
            // on the input thread the paint thread can neither draw nor time out the dialog: do both here
            display.flush();
            try {
                Thread.sleep(timeout);
            } catch (InterruptedException e) {
                // dismissed early
            }
            dismiss();
        }
    }

    public void showDialog(int top, int bottom, int left, int right, boolean includeTitle, boolean modal) {
        setBounds(top, bottom, left, right, includeTitle, modal);
    }

    /**
     * Shows the dialog centred, a fifth of the display from each edge, modal.
     */
    public void showDialog() {
        Display d = Display.getInstance();
        setBounds(d.getHeight() / 5, d.getHeight() / 5, d.getWidth() / 10, d.getWidth() / 10, true, true);
    }

    /**
     * Closes the dialog; if it is on display, the screen it was opened over comes back. A dialog
     * dismissed before it was ever shown (a reply faster than its loading dialog) is not shown.
     */
    public void dismiss() {
        Display display = Display.getInstance();
        synchronized (display) {
            cancelled = !everShown;
            dismissed = true;
            display.dismiss(this);
        }
        synchronized (Display.lock) {
            Display.lock.notifyAll();
        }
    }

    public void dispose() {
        dismiss();
    }

    public void hide() {
        dismiss();
    }

    boolean isDismissed() {
        return dismissed;
    }

    boolean isTimedOut() {
        return timeout > 0 && !dismissed && System.currentTimeMillis() - shownAt >= timeout;
    }

    /**
     * A message dialog with OK and Cancel commands; returns true when OK is chosen. Called on the
     * input thread it does not wait and returns false.
     */
    public static boolean show(String title, String text, String okText, String cancelText) {
        final Alerts dialog = new Alerts();
        dialog.setTitle(title);
        dialog.setLayout(new HorizontalLayout(2));
        dialog.add(new TextLabel(text, "AlertText"));
        final ListItem ok = new ListItem(okText);
        dialog.addCommand(ok);
        dialog.addCommand(new ListItem(cancelText));
        final boolean[] chosen = new boolean[1];
        dialog.setCommandListener(new ActionHandler() {
            public void actionPerformed(CommandEvent e) {
                chosen[0] = e.getSource() == ok;
                dialog.dismiss();
            }
        });
        Display d = Display.getInstance();
        dialog.setBounds(d.getHeight() / 4, d.getHeight() / 4, 10, 10, true, true);
        return chosen[0];
    }

    void layoutScreen(int width, int height) {
        frameX = left;
        frameY = top;
        frameWidth = Math.max(0, width - left - right);
        frameHeight = Math.max(0, height - top - bottom);
        placeContent(frameY + frameHeight);
    }

    boolean isTitleShown() {
        return titleShown && super.isTitleShown();
    }

    /**
     * The screen behind shows around the box.
     */
    void paintFrame(GraphicsWrapper g) {
        if (behind != null) {
            Display d = Display.getInstance();
            behind.paintScreen(g, d.getWidth(), d.getHeight());
            g.setClip(frameX, frameY, frameWidth, frameHeight);
        } else {
            super.paintFrame(g);
        }
    }
}
