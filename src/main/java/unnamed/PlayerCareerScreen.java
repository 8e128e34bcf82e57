/*
 * Shows one player's career statistics for a single category as a table with Test, ODI and T20
 * columns. The constructor builds the header and the Back and Home commands, picks the feed URL
 * from the category number, shows a loading overlay and starts the fetch with this screen as the
 * listener. The fetch's onResult callback then dismisses that overlay, fills the table from the
 * per-format stats and shows the screen. Back returns to the profile screen given at construction,
 * and Home returns to the home screen.
 */
package unnamed;

import in.espn.midlet.Espn;
import in.espn.midlet.HeaderStyler;

public final class PlayerCareerScreen extends Screen implements ActionHandler,
		FeedListener {

	private ListItem backCommand;

	private ListItem homeCommand;

	/**
	 * Profile screen that the Back command returns to.
	 */
	private PlayerProfileScreen navigator;

	/**
	 * Display name of the category ("Batting", "Bowling" or "Fielding"); its lower-case form is
	 * also passed to the shared connection through setUrl.
	 */
	private String statType;

	/**
	 * Raw category number from the constructor; onResult uses it to pick the table rows: 1 for
	 * batting, 2 for bowling, 3 for fielding.
	 */
	private int statCategory;

	/**
	 * Loading dialog shown while the feed loads; onResult disposes it before building the table.
	 */
	private Alerts loadingOverlay;

	private Screen homeScreen;

	/**
	 * statType selects the category and id the player, and both go into the feed URL; homscreen is
	 * kept only for the Home command.
	 */
	public PlayerCareerScreen(int statType, String playerName,
			PlayerProfileScreen navigator, String id, Screen homscreen) {

		String format[] = { "Test", "ODI", "T20" };
		this.homeScreen = homscreen;
		this.navigator = navigator;
		backCommand = new ListItem("Back");
		homeCommand = new ListItem("Home");
		addCommand(backCommand);
		addCommand(homeCommand);
		setCommandListener(this);
		HeaderStyler headerStyler = new HeaderStyler(this);
		headerStyler.applyStyle();

		TextLabel titleLabel = Espn
				.setTitleProperties(new TextLabel(playerName + "'s Career"));
		addComponent(titleLabel);
		setScrollableY(false);

		System.out.println("PLayer specns");
		String url = "";
		this.statCategory = statType;
		// Each category yields a URL of the form serverUrl +
		// "profile/players/<category>/<id>_<category>.xml"; for example, category 2 and id "123"
		// give serverUrl + "profile/players/bowling/123_bowling.xml".
		switch (statType) {
		case 1:
			this.statType = "Batting";
			url = HomeScreen.serverUrl + "profile/" + "players/" + "batting"
					+ "/" + id + "_" + "batting" + ".xml";
			break;
		case 2:
			this.statType = "Bowling";
			url = HomeScreen.serverUrl + "profile/" + "players/" + "bowling"
					+ "/" + id + "_" + "bowling" + ".xml";
			break;
		case 3:
			this.statType = "Fielding";
			url = HomeScreen.serverUrl + "profile/" + "players/" + "fielding"
					+ "/" + id + "_" + "fielding" + ".xml";
			break;
		}
		// The lower-case category name, such as "batting", is stored on the shared connection
		// before parse is called below.
		Espn.HttpCommonConnection().setUrl(this.statType.toLowerCase());
		loadingOverlay = new Alerts();
		loadingOverlay.setScrollableY(true);
		BorderLayoutManager borderLayoutManager = new BorderLayoutManager();
		loadingOverlay.setLayout(borderLayoutManager);
		loadingOverlay.getStyle().setBgColor(9342606);
		Gradient gradient = Gradient
				.create(0xdc2626, 0xab8989, 0xab8989, 0xdc2626);
		loadingOverlay.getStyle().setBorder(gradient);
		TextLabel loadingTextLabel = new TextLabel("Please wait!");
		loadingTextLabel.getStyle().setBgColor(11053224);
		loadingTextLabel.setIcon(ImageResources.loadImage("loading"));
		loadingOverlay.addConstrained("Center", loadingTextLabel);
		// The overlay appears before the fetch starts and is dismissed in onResult.
		loadingOverlay.setBounds((Display.getInstance().getDisplayHeight() / 2) - 30,
				(Display.getInstance().getDisplayHeight() / 2) - 30, 10, 10,
				true, true);
		// The fetch starts only after the overlay is set up, so the overlay exists by the time
		// onResult disposes it.
		Espn.HttpCommonConnection().parse(url, this);
	}

	public final void onFinished() {

	}

	/**
	 * The parsed object must be a FormatStats, or the cast below throws a ClassCastException.
	 */
	public final void onResult(PlayerStats profileInfo) {
		FormatStats stats = (FormatStats) profileInfo;
		PlayerCareerScreen playerCareerScreen = this;
		playerCareerScreen.setTitle(playerCareerScreen.statType);
		loadingOverlay.dispose();
		// formatStats1 holds ODI, formatStats2 Test and formatStats3 T20; each row lists them in
		// Test, ODI, T20 order to match the headers.
		FormatStats formatStats1 = stats.getOdiStats();
		FormatStats formatStats2 = stats.getTestStats();
		FormatStats formatStats3 = stats.getT20Stats();
		TableData data = null;
		// Rows reuse the generic count getters with a meaning that depends on the category; the
		// Rank row comes from getFourthValue in every category that shows it.
		if (playerCareerScreen.statCategory == 1) {
			String heads[] = { "", " TEST ", " ODI ", "T20 " };
			String columns[][] = {
					{ "MP  ", formatStats2.getMatches(), formatStats1.getMatches(),
							formatStats3.getMatches() },
					{ "Runs  ", formatStats2.getFirstCount(), formatStats1.getFirstCount(),
							formatStats3.getFirstCount() },
					{ "100s", formatStats2.getSecondCount(), formatStats1.getSecondCount(),
							formatStats3.getSecondCount() },
					{ "50s ", formatStats2.getThirdCount(), formatStats1.getThirdCount(),
							formatStats3.getThirdCount() },
					{ "Avg ", formatStats2.getAverage(), formatStats1.getAverage(),
							formatStats3.getAverage() },
					{ "Rank", formatStats2.getFourthValue(), formatStats1.getFourthValue(),
							formatStats3.getFourthValue() } };

			data = new TableData(heads, columns, false);
		} else if (playerCareerScreen.statCategory == 2) {
			String heads[] = { "", " TEST ", " ODI ", "T20 " };
			// For bowling, Overs reads getSecondCount and Runs reads getFirstCount, the reverse of
			// the order these getters have in the batting rows.
			String columns[][] = {

					{ "MP  ", formatStats2.getMatches(), formatStats1.getMatches(),
							formatStats3.getMatches() },
					{ "Overs", formatStats2.getSecondCount(), formatStats1.getSecondCount(),
							formatStats3.getSecondCount() },
					{ "Runs", formatStats2.getFirstCount(), formatStats1.getFirstCount(),
							formatStats3.getFirstCount() },
					{ "Wickets", formatStats2.getThirdCount(), formatStats1.getThirdCount(),
							formatStats3.getThirdCount() },
					{ "Economy", formatStats2.getAverage(), formatStats1.getAverage(),
							formatStats3.getAverage() },
					{ "Best", formatStats2.getBest(), formatStats1.getBest(),
							formatStats3.getBest() },
					{ "Rank", formatStats2.getFourthValue(), formatStats1.getFourthValue(),
							formatStats3.getFourthValue() } };

			data = new TableData(heads, columns, false);
		} else if (playerCareerScreen.statCategory == 3) {
			String heads[] = { "", " TEST ", "ODI ", "T20 " };

			// Fielding has only four rows: matches, catches, run-outs and stumpings, with no
			// average or rank.
			String columns[][] = {

					{ "MP  ", formatStats2.getMatches(), formatStats1.getMatches(),
							formatStats3.getMatches() },
					{ "Catches", formatStats2.getFirstCount(), formatStats1.getFirstCount(),
							formatStats3.getFirstCount() },
					{ "Runout", formatStats2.getSecondCount(), formatStats1.getSecondCount(),
							formatStats3.getSecondCount() },
					{ "Stumpings", formatStats2.getThirdCount(), formatStats1.getThirdCount(),
							formatStats3.getThirdCount() } };
			data = new TableData(heads, columns, false);
		}
		StatsTableView scoreTable = new StatsTableView(playerCareerScreen, data);
		// The table scrolls only vertically; horizontal scrolling is left to the wrapping
		// container built below.
		scoreTable.setScrollableX(false);
		scoreTable.setScrollVisible(false);
		scoreTable.setScrollableY(true);
		scoreTable.setSmoothScrolling(false);
		scoreTable.setShowGrid(false);
		scoreTable.getStyle().setBgColor(15856113);
		scoreTable.setPreferredWidth(Display.getInstance().getDisplayWidth());
		Gradient gradient = Gradient.createEmpty();
		scoreTable.getStyle().setBorder(gradient);
		playerCareerScreen.getStyle().setBgColor(16777215);
		playerCareerScreen.getTitleLabel().setIcon(ImageResources.loadImage("espnLogo"));
		// This replaces the category title set at the start of onResult, so the header shows the
		// logo icon with a blank title.
		playerCareerScreen.setTitle(" ");
		Container container = new Container(new HorizontalLayout(2));
		container.addComponent(scoreTable);
		container.setScrollableX(true);
		container.setScrollVisible(false);
		container.setScrollable(true);
		playerCareerScreen.addComponent(container);
		playerCareerScreen.show();

	}

	/**
	 * Compares the event source with the two commands; any other source is ignored.
	 */
	public final void actionPerformed(CommandEvent commandevent) {
		if (commandevent.getSource().equals(backCommand))
			navigator.show();
		else if (commandevent.getSource().equals(homeCommand))
			homeScreen.show();
	}

}
