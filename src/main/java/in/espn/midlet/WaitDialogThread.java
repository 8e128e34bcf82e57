package in.espn.midlet;

import unnamed.Alerts;
import unnamed.BorderLayoutManager;
import unnamed.Display;
import unnamed.Gradient;
import unnamed.ImageResources;
import unnamed.TextLabel;

/**
 * Builds the shared wait dialog on its own thread. Its results go into Espn's static fields.
 */
final class WaitDialogThread extends Thread {
    public final void run() {

        Espn.waitDialog = new Alerts();
        Espn.waitDialog.d(true);
        Espn.waitDialog.a(new BorderLayoutManager());

        Espn.waitDialog.a_9().a(0x8e8e8e);
        Gradient gradient = Gradient.b(0xdc2626, 0xab8989, 0xab8989, 0xdc2626);
        Espn.waitDialog.a_9().a(gradient);
        Espn.waitMsg = new TextLabel("Please wait!");
        Espn.waitMsg.a_9().a(0xa8a8a8);
        Espn.waitMsg.a(ImageResources.a("loading"));
        Espn.waitDialog.a((Object) "Center", Espn.waitMsg);

        // Both coordinates come from the height value: at 320 each is 320/2 - 30 = 130.
        Espn.waitDialog.a((Display.a().c_3() / 2) - 30, (Display.a().c_3() / 2) - 30, 10, 10, true, true);
    }
}
