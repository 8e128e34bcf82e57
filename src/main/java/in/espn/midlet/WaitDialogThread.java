package in.espn.midlet;

import unnamed.Alerts;
import unnamed.BorderLayoutManager;
import unnamed.Display;
import unnamed.Gradient;
import unnamed.ImageResources;
import unnamed.TextLabel;

/**
 * Builds the shared wait dialog, then shows it on its own thread. Its results go into Espn's
 * static fields before the thread starts, so a fast reply dismisses this dialog and no older one.
 */
final class WaitDialogThread extends Thread {
    private final Alerts dialog;

    WaitDialogThread() {

        Espn.waitDialog = new Alerts();
        Espn.waitDialog.setScrollable(true);
        Espn.waitDialog.setLayout(new BorderLayoutManager());

        Espn.waitDialog.getStyle().setBgColor(0x8e8e8e);
        Gradient gradient = Gradient.create(0xdc2626, 0xab8989, 0xab8989, 0xdc2626);
        Espn.waitDialog.getStyle().setBorder(gradient);
        Espn.waitMsg = new TextLabel("Please wait!");
        Espn.waitMsg.getStyle().setBgColor(0xa8a8a8);
        Espn.waitMsg.setIcon(ImageResources.loadImage("loading"));
        Espn.waitDialog.add("Center", Espn.waitMsg);
        dialog = Espn.waitDialog;
    }

    public final void run() {

        // Both coordinates come from the height value: at 320 each is 320/2 - 30 = 130.
        // This thread's own dialog: by now Espn.waitDialog may be a later one.
        dialog.setBounds((Display.getInstance().getDisplayHeight() / 2) - 30, (Display.getInstance().getDisplayHeight() / 2) - 30, 10, 10, true, true);
    }
}
