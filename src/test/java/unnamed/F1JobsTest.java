package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

import in.espn.midlet.EspnUrls;

/** F1 jobs F1 to F6, from the F1 home as HomeMenu opens it, on the stand-in's feeds. */
public class F1JobsTest {
	static Screen homeMenu;

	@BeforeClass
	public static void start() throws Exception {
		StandInServer.start();
		Host.start();
		homeMenu = new Screen("home");
		Host.show(homeMenu);
	}

	/** The texts a renderer gives for one value: its items' texts joined by "|". */
	static String row(ListCellRenderer renderer, Object value) {
		StringBuffer b = new StringBuffer();
		collect(renderer.getCellComponent(value, 0, false), b);
		return b.toString();
	}

	private static void collect(Item item, StringBuffer b) {
		String t = Host.textOf(item);
		if (t != null && t.length() > 0) b.append(b.length() > 0 ? "|" : "").append(t);
		if (item instanceof Container) {
			for (int i = 0; i < ((Container) item).getComponentCount(); i++) collect(((Container) item).getComponentAt(i), b);
		}
	}

	static F1MenuScreen openHome() {
		F1MenuScreen home = new F1MenuScreen(null, homeMenu);
		assertTrue(Host.waitFor("RESULTS", 5000));
		// as on the phone, no button is pressed before the home feed's wait dialog has gone
		for (int i = 0; i < 100 && !(in.espn.midlet.Espn.waitDialog.isDismissed() && Host.current() == home); i++) Host.waitFor("\u0000", 50);
		return home;
	}

	/** Waits up to 5 s for a screen of that class on display. */
	static Screen screen(Class type) {
		for (int i = 0; i < 100 && !type.isInstance(Host.current()); i++) Host.waitFor("\u0000", 50);
		assertTrue(Host.current() + " is not a " + type, type.isInstance(Host.current()));
		return Host.current();
	}

	static List<String> open(String button, String expected) {
		Host.click(button);
		assertTrue(expected + " in " + Host.texts(), Host.waitFor(expected, 5000));
		return Host.texts();
	}

	@Test
	public void f1HomeListsTheHomeFeedRaces() {
		F1MenuScreen home = openHome();
		TabBar tabs = (TabBar) home.getComponentAt(0);
		assertEquals(2, tabs.races.getRowCount());
		assertEquals("Saudi Arabian Grand Prix|09 Mar 2024", row(new MatchInfoPanel(), tabs.races.getItem(0)));
		assertEquals("Australian Grand Prix|24 Mar 2024", row(new MatchInfoPanel(), tabs.races.getItem(1)));
	}

	@Test
	public void f2ResultsRaceQualifyingAndRaceClassification_raceWithoutResults() {
		openHome();
		Host.click("RESULTS");
		ResultsScreen results = (ResultsScreen) screen(ResultsScreen.class);
		assertEquals("Bahrain Grand Prix|02 Mar 2024", row(new MatchInfoPanel(), results.results.getItems().elementAt(0)));
		Host.press(Host.FIRE);
		List<String> t = open("Qualify", "Charles Leclerc");
		assertTrue(t.toString(), t.contains("Status:   Finished\nWeather:   Clear, 24c\nTrack:   Sakhir\nSession:   Q3"));
		assertTrue(t.toString(), t.containsAll(java.util.Arrays.asList("Bahrain Grand Prix", "Driver", "Time", "Max Verstappen", "1:29.179")));
		Host.command("Back");
		t = open("Race", "Carlos Sainz");
		assertTrue(t.toString(), t.containsAll(java.util.Arrays.asList("Gap", "+25.110s", "Status:   Finished\nWeather:   Sunny, 31c\nTrack:   Sakhir\nLaps:   57(57)")));
		Host.command("Back");
		Host.command("Back");
		Host.press(Host.DOWN);
		Host.press(Host.DOWN);
		Host.press(Host.FIRE);
		open("Race", "No Games Scheduled");
	}

	@Test
	public void f3UpcomingRacesOpenNothing() {
		openHome();
		Host.click("UPCOMING");
		ResultsScreen upcoming = (ResultsScreen) screen(ResultsScreen.class);
		assertEquals("Chinese Grand Prix|21 Apr 2024", row(new MatchInfoPanel(), upcoming.results.getItems().elementAt(1)));
		Host.press(Host.FIRE);
		assertEquals(upcoming, Host.current());
	}

	@Test
	public void f4TeamsThenTeamDetailAndBack() {
		openHome();
		open("TEAMS", "Red Bull Racing");
		List<String> t = open("Scuderia Ferrari", "Maranello");
		assertTrue(t.toString(), t.contains("Base : Maranello\nCountry: Italy\nBoss:  Frederic Vasseur\nFirst race: 1950 Monaco\nWins:  243\nPodiums: 801\nTotal races:  1079\nWeight: 796 kg"));
		Host.command("Back");
		assertTrue(Host.texts().contains("Red Bull Racing"));
	}

	@Test
	public void f5DriversThenDriverProfileAndBack() {
		openHome();
		open("DRIVERS", "Max Verstappen");
		List<String> t = open("Charles Leclerc", "Charles Marc Leclerc");
		assertTrue(t.toString(), t.contains("Country: Monaco\nTeam:  Scuderia Ferrari\nTotal races:  128\nPodiums: 33\nFirst_race: 2018 Australia"));
		assertTrue(t.toString(), t.contains("Two wins at Monza, born in Monte Carlo."));
		Host.command("Back");
		assertTrue(Host.current() instanceof PlayerScreen);
	}

	@Test
	public void f6TeamAndDriverStandingsUnderTheirTitles() {
		openHome();
		List<String> t = open("STANDINGS", "Mercedes");
		t.remove("");
		t.remove("");
		String teams = t.toString();
		assertTrue(teams, teams.contains("Pos,   Team, Points,  1, Red Bull, 860, (AUT),  2, Mercedes, 406, (GER)"));
		t = open("Driver", "Verstappen");
		t.remove("");
		t.remove("");
		assertTrue(t.toString(), t.toString().contains("Pos,   Driver, Points,  1, Verstappen, 575, (NED),  2, Perez, 285, (MEX)"));
	}

	@Test
	public void f1HomeAndF6StandingsWithoutTheirFeedsShowTheirScreens() {
		String home = EspnUrls.f1HomeUrl, standings = EspnUrls.f1StandingsUrl;
		EspnUrls.f1HomeUrl = home + ".missing";
		EspnUrls.f1StandingsUrl = standings + ".missing";
		try {
			F1MenuScreen menu = openHome();
			assertTrue(in.espn.midlet.Espn.waitDialog.isDismissed());
			assertSame(menu, Host.current());
			open("STANDINGS", "Driver");
			assertTrue(Host.texts().toString(), Host.texts().containsAll(java.util.Arrays.asList("Team", "Driver")) && !Host.texts().contains("Red Bull"));
		} finally {
			EspnUrls.f1HomeUrl = home;
			EspnUrls.f1StandingsUrl = standings;
		}
	}
}
