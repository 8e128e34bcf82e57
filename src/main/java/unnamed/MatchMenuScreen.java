/*
 * Offers a league's four sections as tab buttons and opens the matching screen on a press. Each
 * button reports to this screen's actionPerformed. Each target screen gets this screen as its
 * parent and the stored league id, so its own Back returns here.
 */
package unnamed;

import in.espn.midlet.HeaderStyler;

public final class MatchMenuScreen extends Screen
    implements ActionHandler
{

	public MatchMenuScreen(Screen parentScreen, String leagueId)
	{
		this.leagueId = leagueId;
		BackExitListener backExitListener = new BackExitListener(this, parentScreen);
		HeaderStyler headerStyler = new HeaderStyler(this);
		headerStyler.applyStyle();
		setLayout(new HorizontalLayout(2));
		recentButton = new TabButton("Recent Matches");
		recentButton.setActionHandler(this);
		liveButton = new TabButton("Live  Matches");
		liveButton.setActionHandler(this);
		upcomingButton = new TabButton("Upcoming  Matches");
		upcomingButton.setActionHandler(this);
		standingsButton = new TabButton("Standings");
		standingsButton.setActionHandler(this);
		add(recentButton);
		add(liveButton);
		add(upcomingButton);
		add(standingsButton);
		// The screen is shown only after all four buttons are added.
		show();
	}

	public final void actionPerformed(CommandEvent ae)
	{
		// The checks are separate ifs, not an else chain; since the source equals only one button,
		// only one screen is built per event.
		if(ae.getSource().equals(recentButton))
		{
			// The list kind is chosen by the strings "recent", "live" and "upcoming", passed with
			// the league id.
			FootballMatchesScreen recentMatches = new FootballMatchesScreen(this, leagueId, "recent");
		}
		if(ae.getSource().equals(liveButton))
		{
			FootballMatchesScreen liveMatches = new FootballMatchesScreen(this, leagueId, "live");
		}
		if(ae.getSource().equals(upcomingButton))
		{
			FootballMatchesScreen upcomingMatches = new FootballMatchesScreen(this, leagueId, "upcoming");
		}
		// Standings take only the league id, with no kind string.
		if(ae.getSource().equals(standingsButton))
			new StandingsScreen(this, leagueId);
	}

	private String leagueId;
	private TabButton recentButton;
	private TabButton liveButton;
	private TabButton upcomingButton;
	private TabButton standingsButton;
}
