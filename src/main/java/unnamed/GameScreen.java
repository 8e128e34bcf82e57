package unnamed;

/**
 * A screen that runs a game. GameMenuItem resets its clock and flags, then starts it or opens its
 * menu.
 */
public abstract class GameScreen extends Screen {

	private long startTime;
	private boolean paused;
	private boolean over;

	static void setStartTime(GameScreen screen, long time) {
		screen.startTime = time;
	}

	static void setPaused(GameScreen screen, boolean paused) {
		screen.paused = paused;
	}

	static void setOver(GameScreen screen, boolean over) {
		screen.over = over;
	}

	abstract void startGame();

	abstract void showMenu();
}
