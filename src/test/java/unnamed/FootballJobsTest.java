/*
 * Drives the football section on the emulated device. openLeague builds the football menu over
 * F1JobsTest.homeMenu and opens a league, openList opens one of its match lists, and each test
 * presses keys and reads the texts shown. The tests reuse F1JobsTest's setup and its click,
 * screen-wait and row-rendering helpers, so F1JobsTest.start has to run before them, which this
 * class's setup does.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

/** Football jobs B1 to B5, from FootballMenuScreen as HomeMenu opens it, on the stand-in's feeds. */
public class FootballJobsTest {

	@BeforeClass
	public static void start() throws Exception {
		F1JobsTest.start();
	}

	static void openLeague(String league) {
		// Nothing here shows the new screen; the next line waits up to 5 s for its "La Liga"
		// button to appear.
		new FootballMenuScreen(null, F1JobsTest.homeMenu);
		assertTrue(Host.waitFor("La Liga", 5000));
		assertTrue(Host.texts().containsAll(Arrays.asList("Premier League", "News", "Photos", "Videos")));
		// "Standings" is awaited as the sign that the league screen is on display.
		F1JobsTest.open(league, "Standings");
	}

	static FootballMatchesScreen openList(String button) {
		Host.click(button);
		return (FootballMatchesScreen) F1JobsTest.screen(FootballMatchesScreen.class);
	}

	@Test
	public void b1b2RecentResultsThenMatchDetail() {
		openLeague("Premier League");
		FootballMatchesScreen recent = openList("Recent Matches");
		// Item 1 is the second match. TeamScorePanel renders it as home team, home goals, away
		// team, away goals.
		assertEquals("Liverpool|0|Everton|0", F1JobsTest.row(new TeamScorePanel(), recent.items.getItems().elementAt(1)));
		Host.drawsWhole("Arsenal", "2", "Chelsea", "1", "Liverpool", "0", "Everton");
		// FIRE opens the first row, the Arsenal match, whose detail feed is then loaded.
		Host.press(Host.FIRE);
		F1JobsTest.screen(MatchDetailScreen.class);
		assertTrue(Host.waitFor("Emirates Stadium", 5000));
		List<String> t = Host.texts();
		assertTrue(t.toString(), t.containsAll(Arrays.asList("Arsenal\n        v/s        \nChelsea", "Full Time", "10 Mar 2024 , 17:30")));
		String s = t.toString();
		assertTrue(s, s.contains("Goals: , Arsenal, 2, Chelsea, 1"));
		assertTrue(s, s.contains("YellowCard: , Declan Rice, Arsenal, (34), Enzo Fernandez, Chelsea, (61), RedCard: , Moises Caicedo, Chelsea, (78)"));
		assertTrue(s, s.contains("Substitutions: , Off: Kai Havertz, Arsenal, In: Leandro Trossard, (70)"));
	}

	/** FIRE on the empty list does nothing (an exception there stops the emulator's event thread, so the test times out). */
	@Test(timeout = 30000)
	public void b3LiveMatchDetail_leagueWithoutLiveMatches() {
		openLeague("Premier League");
		FootballMatchesScreen live = openList("Live  Matches");
		assertEquals("Brighton|0|Wolves|2", F1JobsTest.row(new TeamScorePanel(), live.items.getItems().elementAt(1)));
		Host.drawsWhole("Tottenham", "1", "Fulham", "Brighton", "0", "Wolves", "2");
		Host.press(Host.FIRE);
		F1JobsTest.screen(MatchDetailScreen.class);
		assertTrue(Host.waitFor("Second Half", 5000));
		assertTrue(Host.texts().contains("Tottenham Stadium"));
		// The La Liga live list is empty and shows "No Games Scheduled"; FIRE there must leave the
		// same screen on display.
		openLeague("La Liga");
		FootballMatchesScreen none = openList("Live  Matches");
		assertTrue(Host.waitFor("No Games Scheduled", 5000));
		Host.press(Host.FIRE);
		assertEquals(none, Host.current());
	}

	@Test
	public void b4UpcomingMatchesOpenNothing() {
		openLeague("La Liga");
		FootballMatchesScreen upcoming = openList("Upcoming  Matches");
		// Upcoming rows render only the two team names, with no scores.
		assertEquals("Real Madrid|Getafe", F1JobsTest.row(new TeamScorePanel(), upcoming.items.getItems().elementAt(0)));
		Host.drawsWhole("Real Madrid", "Getafe", "Betis", "Osasuna");
		Host.press(Host.FIRE);
		assertEquals(upcoming, Host.current());
	}

	@Test
	public void b5LeagueStandings() {
		openLeague("Premier League");
		Host.click("Standings");
		F1JobsTest.screen(StandingsScreen.class);
		assertTrue(Host.waitFor("Manchester City", 5000));
		String s = Host.texts().toString();
		assertTrue(s, s.contains("Team, P, W, D, L, Pts, Liverpool, 28, 20, 4, 4, 64, Arsenal, 28, 20, 4, 4, 64, Manchester City, 28, 19, 6, 3, 63"));
	}
}
