/*
 * Lists live matches. The constructor builds a header with Back and Home commands, shows the
 * screen, then starts an asynchronous fetch with a CricketMatchListParser that reports to this
 * form. Each match is stored column by column in matchStore through addEntry. finish then builds
 * the list over that store through LiveMatchesModel and MatchRowRenderer. Commands and the list's
 * action arrive at actionPerformed.
 */
package unnamed;

import in.espn.midlet.Espn;
import in.espn.midlet.HeaderStyler;

/**
 * Live matches, listed like RecentMatchesScreen lists recent ones. withInnings is handed to
 * CricketMatchListParser, so the rows arrive through addEntry; a row opens the scorecard of that match.
 */
public final class LiveMatchesForm extends Screen implements ActionHandler, CricketMatchListener {
	private Screen backScreen;
	private Screen homeScreen;
	private ListItem backCommand;
	private ListItem homeCommand;
	private ItemList matchList;
	/**
	 * Written by addEntry and read by LiveMatchesModel through getMatchStore. matchList stays null
	 * until finish creates it.
	 */
	private RaceData matchStore = new RaceData();

	public LiveMatchesForm(Screen backScreen, Screen homeScreen, String url, boolean withInnings) {
		this.backScreen = backScreen;
		this.homeScreen = homeScreen;
		new HeaderStyler(this).applyStyle();
		Container container = new Container();
		container.setLayout(new HorizontalLayout(2));
		container.add(Espn.setTitleProperties(new TextLabel("Live matches")));
		backCommand = new ListItem("Back");
		homeCommand = new ListItem("Home");
		setCommandListener(this);
		addCommand(backCommand);
		addCommand(homeCommand);
		add(container);
		show();
		CricketMatchListParser parser = new CricketMatchListParser(withInnings);
		parser.setListener(this);
		parser.fetchAsync(url);
	}

	static RaceData getMatchStore(LiveMatchesForm form) {
		return form.matchStore;
	}

	public final void actionPerformed(CommandEvent event) {
		Object source = event.getSource();
		if (source.equals(backCommand)) {
			backScreen.show();
		} else if (source.equals(homeCommand)) {
			homeScreen.show();
		} else if (source.equals(matchList)) {
			// The selected index is whatever the list stored through the model's setIndex; the
			// weather column holds the scorecard id that addEntry stored.
			new ScoreCardScreen(this, homeScreen, matchStore.getWeather(matchList.getSelectedIndex()));
		}
	}

	/**
	 * Stored in the columns MatchRowRenderer reads, as RecentMatchesScreen stores them: the scorecard
	 * id goes to weather.
	 */
	public final void addEntry(String id, String result, String venue, String date, String teamA, String teamB, String firstInnings, String secondInnings) {
		matchStore.addDriver(result);
		matchStore.addTeam(date);
		matchStore.addTime(venue);
		matchStore.addGap(teamA);
		matchStore.addPosition(teamB);
		matchStore.addLap(firstInnings);
		matchStore.addTrack(secondInnings);
		matchStore.addWeather(id);
	}

	public final void addRecord(String s, String n, String c, String p, String r, String t) {
	}

	public final void reset() {
	}

	public final void finish() {
		matchList = new ItemList(new LiveMatchesModel(this));
		matchList.setRenderer(new MatchRowRenderer(matchStore));
		// A changed width makes the list measure its rows again at that width.
		matchList.setWidth(Display.getInstance().getWidth() - 10);
		matchList.addListener(this);
		add(matchList);
		show();
	}
}
