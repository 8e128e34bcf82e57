package unnamed;

import in.espn.midlet.Espn;
import in.espn.midlet.EspnUrls;
import in.espn.midlet.HeaderStyler;

/**
 * A league's recent, live or upcoming matches, read by MatchParser and drawn by TeamScorePanel. A
 * recent or live row opens MatchDetailScreen; upcoming rows open nothing.
 */
public final class FootballMatchesScreen extends Screen implements ActionHandler, ContentListener {
	Match items = new Match();
	private ItemList matchList;
	private String kind;

	public FootballMatchesScreen(Screen parent, String leagueId, String kind) {
		Espn.callDialog();
		this.kind = kind;
		new BackExitListener(this, parent);
		new HeaderStyler(this).applyStyle();
		setLayout(new HorizontalLayout(2));
		matchList = new ItemList(new ItemListAdapter(this));
		matchList.setRenderer(new TeamScorePanel());
		matchList.addListener(this);
		addComponent(matchList);
		MatchParser parser = new MatchParser();
		parser.setListener(this);
		if (kind.equals("recent"))
			parser.startParsing(EspnUrls.footballResultsUrl + leagueId + ".xml");
		else if (kind.equals("live"))
			parser.startParsing(EspnUrls.footballLiveMatchesUrl + leagueId + ".xml");
		else
			parser.startParsing(EspnUrls.footballUpcomingMatchesUrl + leagueId + ".xml");
	}

	public final void onItem(Match match) {
		items.addItem(match);
	}

	/**
	 * MatchParser sends the match count here; none gives the "No Games Scheduled" line.
	 */
	public final void onField(String count, String value) {
		if (count.equals("0")) {
			TextLabel none = new TextLabel("No Games Scheduled");
			none.setAlignment(4);
			addComponent(none);
		}
	}

	public final void onFinished() {
		Espn.waitDialog.dismiss();
		show();
	}

	public final void onError() {
		Espn.waitDialog.dismiss();
		show();
	}

	public final void actionPerformed(CommandEvent ev) {
		if (ev.getSource().equals(matchList) && !kind.equals("upcoming") && items.getItems().size() > 0) {
			new MatchDetailScreen(kind, this, (Match) items.getItems().elementAt(matchList.getSelectedIndex()));
		}
	}
}
