package unnamed;

import java.util.TimerTask;

/**
 * Shows the cricket home screen when its timer fires.
 */
final class StartupTask extends TimerTask {
    private final HomeScreen screen;

    StartupTask(HomeScreen screen) {
        this.screen = screen;
    }

    public final void run() {
        screen.show();
    }
}
