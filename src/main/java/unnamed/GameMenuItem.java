/*
 * Menu entry that acts on its code: 1 resets the screen's start time and its paused and over
 * flags, then starts the game; 2 shows the menu.
 */
package unnamed;

final class GameMenuItem extends ListItem {

	private final GameScreen screen;

	GameMenuItem(GameScreen screen, String name, int code) {
		super(name, code);
		this.screen = screen;
	}

	public final void actionPerformed(CommandEvent event) {
		event.markConsumed();
		switch (getCode()) {
		case 1:
			GameScreen.setStartTime(this.screen, System.currentTimeMillis());
			GameScreen.setPaused(this.screen, false);
			GameScreen.setOver(this.screen, false);
			this.screen.startGame();
			break;
		case 2:
			event.markConsumed();
			this.screen.showMenu();
			break;
		default:
			break;
		}
	}
}
