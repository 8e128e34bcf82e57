/*
 * Builds a football league table screen: the constructor opens the wait dialog, adds the header
 * row and starts StandingsLoader with this screen as its listener. Each team it reports becomes
 * one row, and the screen is shown once loading ends, whether or not it failed.
 */
package unnamed;

import in.espn.midlet.Espn;
import in.espn.midlet.EspnUrls;
import in.espn.midlet.HeaderStyler;

/**
 * A football league table from StandingsLoader: one row per team with played, won, drawn, lost
 * and points.
 */
public final class StandingsScreen extends Screen implements ContentListener {

	public StandingsScreen(Screen parent, String leagueId) {
		Espn.callDialog();
		new BackExitListener(this, parent);
		new HeaderStyler(this).applyStyle();
		setLayout(new HorizontalLayout(2));
		addComponent(row("Team", "P", "W", "D", "L", "Pts"));
		StandingsLoader loader = new StandingsLoader();
		loader.setListener(this);
		loader.loadStandings(EspnUrls.footballStandingsUrl + leagueId + ".xml");
	}

	/**
	 * The five number columns each take an eighth of the display width and the team name takes the
	 * rest; with dispW 240 each cell is 30 and the name is 240 - 150 = 90.
	 */
	private static Container row(String team, String p, String w, String d, String l, String pts) {
		Container row = new Container(new HorizontalLayout(1));
		TextLabel name = new TextLabel(team);
		name.setWidth(Espn.dispW - 5 * (Espn.dispW / 8));
		row.addComponent(name);
		String[] cells = { p, w, d, l, pts };
		for (int i = 0; i < cells.length; i++) {
			TextLabel cell = new TextLabel(cells[i]);
			cell.setWidth(Espn.dispW / 8);
			cell.setAlignment(4);
			row.addComponent(cell);
		}
		return row;
	}

	public final void onItem(Match team) {
		addComponent(row(team.getTeamName(), team.getPlayed(), team.getWins(), team.getDraws(), team.getLosses(), team.getPoints()));
	}

	public final void onField(String field, String value) {
	}

	public final void onFinished() {
		Espn.waitDialog.dismiss();
		show();
	}

	/**
	 * The same ending as onFinished, so any rows added before the error still show.
	 */
	public final void onError() {
		Espn.waitDialog.dismiss();
		show();
	}
}
