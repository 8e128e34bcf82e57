/*
 * Container that keeps its owning screen and ignores key presses.
 */
package unnamed;

final class ScoreCardPanel extends Container {
	private ScoreCardScreen owner;

	public ScoreCardPanel(ScoreCardScreen owner) {
		this.owner = owner;
	}

	public final void onKeyPressed(int code) {
	}
}
