/*
 * Runs a two-step splash: the first run calls firstSplash, and the second calls showHome and
 * cancels this task.
 */
package unnamed;

import in.espn.midlet.Espn;

import java.util.TimerTask;

public final class SplashTimerTask extends TimerTask {
	
	private Espn espn;
	private int step = 1;
	
	public SplashTimerTask(Espn espn) {
		this.espn = espn;
	}
	
	public final void run() {

		if (step == 1) {
			espn.firstSplash();
			step++;
		} else if (step == 2) {
			espn.showHome();
			cancel();
		}
	}

}
