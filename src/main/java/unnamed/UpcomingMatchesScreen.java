package unnamed;

import in.espn.midlet.Espn;
import in.espn.midlet.HeaderStyler;

/**
 * Upcoming fixtures, listed like RecentMatchesScreen lists recent ones. CricketMatchListParser hands each
 * match to addRecord and calls reset at the end, when the list is built.
 */
public final class UpcomingMatchesScreen extends Screen implements ActionHandler, CricketMatchListener {
	private Screen backScreen;
	private Screen homeScreen;
	private ListItem backCommand;
	private ListItem homeCommand;
	RaceData entries = new RaceData();

	public UpcomingMatchesScreen(Screen backScreen, Screen homeScreen, String url) {
		this.backScreen = backScreen;
		this.homeScreen = homeScreen;
		new HeaderStyler(this).applyStyle();
		Container container = new Container();
		container.setLayout(new HorizontalLayout(2));
		container.add(Espn.setTitleProperties(new TextLabel("Upcoming matches")));
		backCommand = new ListItem("Back");
		homeCommand = new ListItem("Home");
		setCommandListener(this);
		addCommand(backCommand);
		addCommand(homeCommand);
		add(container);
		show();
		CricketMatchListParser parser = new CricketMatchListParser(false);
		parser.setListener(this);
		parser.fetchAsync(url);
	}

	public final void actionPerformed(CommandEvent event) {
		if (event.getSource().equals(backCommand)) {
			backScreen.show();
		} else if (event.getSource().equals(homeCommand)) {
			homeScreen.show();
		}
	}

	/**
	 * Stored in the columns MatchPanel reads: type, date and time for the summary, venue for the
	 * detail line, the two teams for the flags.
	 */
	public final void addRecord(String type, String date, String time, String venue, String teamA, String teamB) {
		entries.addDriver(type);
		entries.addTeam(date);
		entries.addTime(time);
		entries.addGap(venue);
		entries.addPosition(teamA);
		entries.addLap(teamB);
	}

	public final void addEntry(String a, String b, String c, String d, String e, String f, String g, String h) {
	}

	public final void finish() {
	}

	public final void reset() {
		ItemList matchList = new ItemList(new UpcomingMatchesModel(this));
		matchList.setRenderer(new MatchPanel(this, entries));
		matchList.setWidth(Display.getInstance().getWidth() - 10);
		add(matchList);
		show();
	}
}
