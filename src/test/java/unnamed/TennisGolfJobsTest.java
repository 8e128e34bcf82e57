package unnamed;

import static org.junit.Assert.*;

import in.espn.midlet.EspnUrls;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

/** Tennis jobs T1 to T5 from the tennis home, golf jobs G1 to G3 from the golf menu, as HomeMenu opens them. */
public class TennisGolfJobsTest {
	static Screen homeMenu;

	@BeforeClass
	public static void start() throws Exception {
		StandInServer.start();
		Host.start();
		homeMenu = new Screen("home");
		Host.show(homeMenu);
	}

	/** The texts of an item and its children, joined by "|". */
	static String texts(Item item) {
		String t = Host.textOf(item);
		String out = t != null && t.length() > 0 ? t : "";
		for (int i = 0; item instanceof Container && i < ((Container) item).getComponentCount(); i++) {
			String c = texts(((Container) item).getComponentAt(i));
			out += out.length() > 0 && c.length() > 0 ? "|" + c : c;
		}
		return out;
	}

	/** The rows of the first list on the current screen, as its renderer draws them. */
	static List<String> rows() throws Exception {
		ItemList list = find(Host.current());
		List<String> out = new ArrayList<String>();
		ListDataSource model = (ListDataSource) field(list, "model");
		for (int i = 0; i < model.getRowCount(); i++) {
			out.add(texts(((ListCellRenderer) field(list, "renderer")).getCellComponent(model.getItem(i), i, false)));
		}
		return out;
	}

	static Object field(Object o, String name) throws Exception {
		Field f = ItemList.class.getDeclaredField(name);
		f.setAccessible(true);
		return f.get(o);
	}

	static ItemList find(Container c) {
		for (int i = 0; i < c.getComponentCount(); i++) {
			Item item = c.getComponentAt(i);
			ItemList l = item instanceof ItemList ? (ItemList) item : item instanceof Container ? find((Container) item) : null;
			if (l != null) return l;
		}
		return null;
	}

	/** Waits up to 5 s for a screen of that class showing a text that contains part. */
	static Screen screen(Class type, String part) {
		for (int i = 0; i < 100 && !type.isInstance(Host.current()); i++) Host.waitFor("\u0000", 50);
		assertTrue(Host.current() + " is not a " + type, type.isInstance(Host.current()));
		assertTrue(part + " in " + Host.texts(), Host.waitFor(part, 5000));
		return Host.current();
	}

	static void tennisHome() {
		new TennisHomeForm(null, homeMenu);
		screen(TennisHomeForm.class, "Tournaments");
	}

	@Test
	public void t1TennisHomeListsTheCurrentTournamentsAndOpensItsSections() throws Exception {
		tennisHome();
		assertEquals("[Harbour City Open, 14 Jan - 27 Jan, Lakeside Indoor Cup, 21 Jan - 27 Jan]", rows().toString());
		assertTrue(Host.texts().containsAll(Arrays.asList("Tournaments", "Rankings", "News", "Photos", "Videos")));
		Host.click("News");
		screen(NewsScreen.class, "");
		for (int i = 0; i < 100 && find(Host.current()) == null; i++) Host.waitFor("\u0000", 50);
		ItemList news = find(Host.current());
		int[] px = Host.pixels();
		int behindRow2 = px[(news.getAbsoluteY() + news.getHeight() * 3 / 4) * Display.getInstance().getWidth() + news.getAbsoluteX() + 4];
		assertTrue("two headlines on two readable rows", news.getHeight() < 80 && (behindRow2 & 0xffffff) != 0x00000a);
		Host.command("Back");
		screen(TennisHomeForm.class, "Tournaments");
		Host.command("Back");
		assertSame(homeMenu, Host.current());
	}

	@Test
	public void t2CurrentTournamentOrderOfPlayByDayAndCategory_previousDayWithoutFeed() throws Exception {
		tennisHome();
		Host.click("Tournaments");
		Host.click("Live ");
		screen(GameListScreen.class, "");
		assertEquals("[Harbour City Open, 14 Jan - 27 Jan, Lakeside Indoor Cup, 21 Jan - 27 Jan]", rows().toString());
		Host.press(Host.FIRE);
		screen(ScheduleScreen.class, "14-01-2013");
		assertTrue(Host.texts().containsAll(Arrays.asList("Mens Singles", "Womens Singles", "Mens Doubles")));
		Host.click("Mens Singles");
		screen(Screen.class, "Mens Singles,  14-01-2013");
		assertEquals("[R1:|Arno Kessler\n|6 4 7   |Luis Ortega\n|3 6 5   |Completed, R1:|Tomas Brandt\n|6 2    |Ivo Marek\n|4 1    |In Progress]", rows().toString());
		Host.drawsWhole("Arno Kessler", "Luis Ortega", "Completed", "Tomas Brandt", "Ivo Marek", "In Progress");
		Host.command("Back");
		Host.click(">");
		// the date label is set before the day's buttons are added: wait for the last button
		screen(ScheduleScreen.class, "Mixed Doubles");
		assertTrue(Host.texts().containsAll(Arrays.asList("15-01-2013", "Womens Singles")));
		assertFalse(Host.texts().contains("Mens Singles"));
		Host.click("<");
		screen(ScheduleScreen.class, "Mens Doubles");
		Host.click("<");
		assertFalse(Host.waitFor("13-01-2013", 1000));
		assertTrue(Host.texts().contains("14-01-2013"));
		assertFalse(Host.texts().toString(), Host.texts().contains("Mens Singles"));
	}

	@Test
	public void t3UpcomingTournamentsAreListedAndOpenNothing() throws Exception {
		tennisHome();
		Host.click("Tournaments");
		Host.click("Upcoming");
		Screen list = screen(GameListScreen.class, "");
		assertEquals("[Desert Hardcourt Classic, 04 Feb - 10 Feb, Riverside Clay Trophy, 11 Feb - 17 Feb]", rows().toString());
		ItemList l = find(list);
		ListCellRenderer r = (ListCellRenderer) field(l, "renderer");
		Object tour = ((ListDataSource) field(l, "model")).getItem(0);
		assertNotSame("the selected row is drawn apart", r.getCellComponent(tour, 0, true).getStyle(), r.getCellComponent(tour, 0, false).getStyle());
		Host.press(Host.FIRE);
		assertSame(list, Host.current());
	}

	@Test
	public void t4PastTournamentResultsShowEachSideAndTheWinner() throws Exception {
		tennisHome();
		Host.click("Tournaments");
		Host.click("Recent");
		screen(GameListScreen.class, "");
		Host.press(Host.DOWN);
		Host.press(Host.FIRE);
		screen(MatchListScreen.class, "Mountain Valley Open");
		assertEquals("[Tomas Brandt\n|4 6 3   |Luis Ortega\n|6 3 6   |Winner: Luis Ortega, Jan Holm\nPiet Vos|6 6    |Omar Saleh\nRavi Nair|4 3    |Winner: Jan Holm / Piet Vos]", rows().toString());
		Host.drawsWhole("Tomas Brandt", "Luis Ortega", "Winner: Luis Ortega", "Jan Holm", "Piet Vos", "Omar Saleh", "Ravi Nair", "Winner: Jan Holm / Piet Vos");
	}

	@Test
	public void t5RankingsMenThenWomen() {
		tennisHome();
		Host.click("Rankings");
		List<String> t = screen(TennisRankingsScreen.class, "Arno Kessler") == null ? null : Host.texts();
		assertTrue(t.toString(), t.containsAll(Arrays.asList("Rank", "Name", "Pts", "1", "12000", "20", "Emil Weber")));
		Host.click("Women");
		// the women's list holds 15 players, fewer than the table's 20 rows
		assertTrue(Host.waitFor("Nadia Kessler", 5000) && Host.texts().contains("Elin Lund"));
		// rows 16 to 20 stay blank, without the men's rows 16 to 20
		assertFalse(Host.texts().toString(), Host.texts().contains("Arno Kessler") || Host.texts().contains("Pavel Holm"));
	}

	@Test
	public void t5RankingsWithoutTheirFeedShowEmptyTables() {
		String url = EspnUrls.tennisStandingsUrl;
		EspnUrls.tennisStandingsUrl = url + ".missing";
		try {
			tennisHome();
			Host.click("Rankings");
			screen(TennisRankingsScreen.class, "Pts");
			List<String> t = Host.texts();
			assertTrue(t.toString(), t.containsAll(Arrays.asList("Rank", "Name", "Men", "Women")) && !t.contains("Arno Kessler"));
		} finally {
			EspnUrls.tennisStandingsUrl = url;
		}
	}

	static void golfMenu(String button) {
		new GolfMenuScreen(null, homeMenu);
		screen(GolfMenuScreen.class, "Live");
		Host.click(button);
		screen(GameListScreen.class, "");
	}

	@Test
	public void g1LiveTournamentLeaderboard_missingLeaderboard() throws Exception {
		golfMenu("Live  Matches");
		assertEquals(3, rows().size());
		Host.press(Host.FIRE);
		List<String> t = screen(GameDetailScreen.class, "Dale Porter") == null ? null : Host.texts();
		assertTrue(t.toString(), t.containsAll(Arrays.asList("Player", "Score", "R1", "R2", "R3", "-9", "66", "69", "72", "Sam Whitaker", "Jun Tanaka")));
		Host.command("Back");
		Host.press(Host.DOWN);
		Host.press(Host.DOWN);
		Host.press(Host.FIRE);
		t = screen(GameDetailScreen.class, "R3") == null ? null : Host.texts();
		assertFalse(t.toString(), t.contains("Dale Porter"));
	}

	@Test
	public void g2PastTournamentResult() throws Exception {
		golfMenu("Recent Matches");
		assertEquals("[Highland Heath Classic, 10 Jan - 13 Jan, Bay Harbour Open, 03 Jan - 06 Jan]", rows().toString());
		Host.press(Host.FIRE);
		List<String> t = screen(GameDetailScreen.class, "Ben Carver") == null ? null : Host.texts();
		assertTrue(t.toString(), t.containsAll(Arrays.asList("-14", "Lars Eklund", "Tim Doyle")));
		Host.command("Back");
		Host.press(Host.DOWN);
		Host.press(Host.FIRE);
		t = screen(GameDetailScreen.class, "Owen Reyes") == null ? null : Host.texts();
		assertTrue(t.toString(), t.containsAll(Arrays.asList("-11", "Kai Lindqvist")) && !t.contains("Ben Carver"));
	}

	@Test
	public void g3UpcomingTournamentsAreListedAndOpenNothing() throws Exception {
		golfMenu("Upcoming Matches");
		Screen list = Host.current();
		assertEquals("[Cedar Hills Championship, 24 Jan - 27 Jan, Silver Lake Classic, 31 Jan - 03 Feb]", rows().toString());
		Host.press(Host.FIRE);
		assertSame(list, Host.current());
	}
}
