package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.microemu.MIDletBridge;

/**
 * The cricket jobs C1 to C11 through the real screens: the MIDlet is started on the headless
 * device, the Cricket button opens the cricket home, and every feed comes from the stand-in.
 * Error paths: the home without its feed, a match without a commentary feed (C3) and no server
 * location (the program ends).
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class CricketJobsTest {
	static Screen menu, home;

	@BeforeClass
	public static void start() throws Exception {
		StandInServer.start();
		Host.startMidlet("in.espn.midlet.Espn");
		assertTrue(Host.waitFor("Cricket", 10000));
		menu = Host.current();
		Host.click("Cricket");
		assertTrue(rowsShow("AUS need 45 runs from 38 balls"));
		home = Host.current();
	}

	/** Back on the cricket home, as every Home command brings it back. */
	static void tab(String name) {
		home.show();
		Host.idle();
		Host.click(name);
	}

	static void collect(Item item, List<String> out) {
		String t = Host.textOf(item);
		if (t != null) {
			out.add(t);
		}
		if (item instanceof Container) {
			for (int i = 0; i < ((Container) item).getComponentCount(); i++) {
				collect(((Container) item).getComponentAt(i), out);
			}
		}
	}

	static void lists(Container c, List<ItemList> out) {
		for (int i = 0; i < c.getComponentCount(); i++) {
			Item item = c.getComponentAt(i);
			if (item instanceof ItemList) {
				out.add((ItemList) item);
			} else if (item instanceof Container) {
				lists((Container) item, out);
			}
		}
	}

	static Object field(Object o, String name) throws Exception {
		Field f = ItemList.class.getDeclaredField(name);
		f.setAccessible(true);
		return f.get(o);
	}

	/** The texts of the current screen with the texts its lists' renderers give every row. */
	static List<String> texts() throws Exception {
		List<String> out = new ArrayList<String>(Host.texts());
		List<ItemList> ls = new ArrayList<ItemList>();
		lists(Host.current(), ls);
		for (ItemList l : ls) {
			ListDataSource model = (ListDataSource) field(l, "model");
			for (int i = 0; i < model.getRowCount(); i++) {
				collect(((ListCellRenderer) field(l, "renderer")).getCellComponent(model.getItem(i), i, false), out);
			}
		}
		return out;
	}

	static boolean rowsShow(String text) throws Exception {
		for (int i = 0; i < 200; i++) {
			Host.idle();
			if (texts().contains(text)) {
				return true;
			}
			Thread.sleep(50);
		}
		return false;
	}

	static void showing(String... wanted) throws Exception {
		for (String w : wanted) {
			assertTrue(w + " in " + texts(), rowsShow(w));
		}
	}

	static Item find(Container c, String text) {
		for (int i = 0; i < c.getComponentCount(); i++) {
			Item item = c.getComponentAt(i);
			Item found = text.equals(Host.textOf(item)) ? item : item instanceof Container ? find((Container) item, text) : null;
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	/** The item with the text is laid out with room for its line. */
	static void laidOut(String text) {
		Item item = find(Host.current(), text);
		assertTrue(text, item.getHeight() >= item.getStyle().getFont().getHeight());
	}

	/** Moves the focus to the list, then its selection down to the row, and presses FIRE. */
	static void open(int list, int row) throws Exception {
		List<ItemList> ls = new ArrayList<ItemList>();
		lists(Host.current(), ls);
		for (int key : new int[] {Host.DOWN, Host.UP}) {
			for (int i = 0; i < 30 && Host.current().getFocusedItem() != ls.get(list); i++) {
				Host.press(key);
			}
		}
		for (int i = 0; i < row; i++) {
			Host.press(Host.DOWN);
		}
		Host.press(Host.FIRE);
	}

	@Test
	public void c01HomeShowsEachMatchWithTeamCodes() throws Exception {
		home.show();
		showing("India-Australia", "AUS need 45 runs from 38 balls", "England-Pakistan", "PAK won the toss and chose to bat",
				"Scotland-Ireland", "IRE won the toss and chose to field");
	}

	/** Without its feed the cricket home ends its wait and shows its tabs. */
	@Test
	public void c01HomeWithoutItsFeedShowsItsTabs() throws Exception {
		File feed = new File("stubs/feeds/cricket.example/feeds/schedule/HomePageJ2ME.xml"), moved = new File(feed + ".missing");
		assertTrue(feed.renameTo(moved));
		try {
			Host.show(menu);
			Host.click("Cricket");
			assertTrue(Host.texts().toString(), Host.waitFor("MATCHES", 5000));
		} finally {
			moved.renameTo(feed);
		}
	}

	/** A match not yet begun: its scorecard has no innings to show, and nothing throws. */
	@Test
	public void c02NotStartedMatchScorecard() throws Exception {
		final List<Throwable> thrown = new ArrayList<Throwable>();
		Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
		Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
			public void uncaughtException(Thread t, Throwable e) {
				thrown.add(e);
			}
		});
		try {
			home.show();
			open(2, 0);
			for (int i = 0; i < 100 && Host.current().getCommands().size() != 3; i++) {
				Thread.sleep(50);
			}
			Thread.sleep(500);
			assertEquals(3, Host.current().getCommands().size());
			assertEquals("[]", thrown.toString());
		} finally {
			Thread.setDefaultUncaughtExceptionHandler(before);
		}
	}

	@Test
	public void c02c03EachHomeMatchOpensItsScorecardAndCommentary_missingCommentaryFeed() throws Exception {
		home.show();
		open(0, 0);
		showing("India 1st innings", "V Sehwag", "c B Haddin b B Lee", "Bowling(Australia)", "B Lee-10-52-2");
		laidOut("c B Haddin b B Lee");
		Host.command("2nd Innings");
		showing("Australia 2nd innings", "Bowling(India)", "Harbhajan Singh-10-45-3");
		Host.command("Commentary");
		showing("44.6 : Lee to Dhoni, FOUR, driven through cover", "44.4 : Lee to Raina, 1 run to long on");
		laidOut("44.4 : Lee to Raina, 1 run to long on");
		home.show();
		open(1, 0);
		showing("Pakistan 1st innings", "M Hafeez", "c A Cook b G Swann", "Bowling(England)", "G Swann-10-52-2",
				"31/(4.3) - M Hafeez", "289/6");
		Host.command("Commentary");
		assertTrue(Host.waitFor("No Commentary now!", 5000));
		assertTrue(Host.waitFor("Pakistan 1st innings", 5000));
	}
	@Test
	public void c04LiveMatchOpensItsScorecard() throws Exception {
		tab("MATCHES");
		Host.click("Live Matches");
		showing("2nd ODI: AUS need 45 runs", "14 Feb", "Wankhede Stadium, Mumbai", "IND 289/6 \nAUS 245/4 ");
		Host.drawsWhole("2nd ODI: AUS need 45 runs", "245/4", "1st Test: PAK chose to bat", "ENG 0 ");
		open(0, 0);
		showing("India 1st innings", "V Sehwag");
		// a team without a code keeps its name; Downs past the fifth row leave it in view
		tab("MATCHES");
		Host.click("Live Matches");
		showing("Scotland 289/10 \nIRE 170/3 ");
		for (int i = 0; i < 12; i++) {
			Host.press(Host.DOWN);
		}
		Host.drawsWhole("2nd Test: WI lead by 61 runs", "Bridgetown");
	}

	@Test
	public void c05c03RecentMatchScorecardSecondInningsAndCommentary() throws Exception {
		tab("MATCHES");
		Host.click("Recent Matches");
		showing("1st ODI: AUS won by 44 runs", "Warm-up: PAK won by 44 runs", "10 Feb", "MCG, Melbourne");
		open(0, 0);
		showing("Australia 1st innings", "S Watson");
		Host.command("2nd Innings");
		showing("England 2nd innings", "A Strauss", "Bowling(Australia)");
		Host.command("Commentary");
		showing("Bowling: 1st Innings England", "49.6 : Anderson to Johnson, OUT, caught at deep midwicket",
				"49.5 : Anderson to Johnson, SIX over long off");
	}

	/** A four-innings match: each innings command shows that innings alone. */
	@Test
	public void c05FourInningsShownOneAtATime() throws Exception {
		tab("MATCHES");
		Host.click("Recent Matches");
		showing("Warm-up: PAK won by 44 runs");
		open(0, 1);
		showing("Pakistan 1st innings", "Z Khan-10-52-2");
		Host.command("2nd Innings");
		showing("India 2nd innings", "U Gul-8-40-1");
		assertTrue(!texts().contains("Z Khan-10-52-2"));
		Host.command("3rd Innings");
		showing("Pakistan 3rd innings", "Harbhajan Singh-12-41-2");
		Host.command("4th Innings");
		showing("India 4th innings", "S Ajmal-11-38-2");
		assertTrue(!texts().contains("U Gul-8-40-1") && !texts().contains("Harbhajan Singh-12-41-2"));
	}

	@Test
	public void c06UpcomingFixtures() throws Exception {
		tab("MATCHES");
		Host.click("Upcoming Matches");
		showing("3rd ODI 20 Feb 2011, 14:30", "IND vs AUS", "Eden Gardens, Kolkata", "2nd Test 24 Feb 2011, 10:00", "ENG vs PAK");
		// A team without a flag of its own (Scotland) still gets its row, under its name.
		showing("1st T20 2 Mar 2011, 18:00", "Scotland vs IRE", "Grange Cricket Club, Edinburgh");
		assertTrue(!texts().toString().contains("null"));
		// the fifth row lies past the screen's end: Down reaches it
		for (int i = 0; i < 8; i++) {
			Host.press(Host.DOWN);
		}
		Host.drawsWhole("WI vs BAN", "1st Test 10 Mar 2011, 09:30", "Kensington Oval, Bridgetown");
		tab("MATCHES");
		Host.click("All Fixtures");
		showing("3rd ODI 20 Feb 2011, 14:30", "Grange Cricket Club, Edinburgh");
	}

	/**
	 * Without their feeds the three match lists end their wait on an empty list, a scorecard with
	 * no innings, the standings on an empty table.
	 */
	@Test
	public void c04c05c06MatchListsAndScorecardWithoutTheirFeeds() throws Exception {
		String url = HomeScreen.serverUrl;
		HomeScreen.serverUrl = url + "missing/";
		try {
			for (String name : new String[] {"Upcoming Matches", "Live Matches", "Recent Matches"}) {
				tab("MATCHES");
				Host.click(name);
				List<ItemList> ls = new ArrayList<ItemList>();
				for (int i = 0; i < 100 && ls.isEmpty(); i++) {
					Thread.sleep(50);
					lists(Host.current(), ls);
				}
				assertEquals(name, 1, ls.size());
			}
			home.show();
			open(0, 0);
			for (int i = 0; i < 100 && Host.current().getCommands().size() != 3; i++) {
				Thread.sleep(50);
			}
			assertEquals(3, Host.current().getCommands().size());
			tab("STANDINGS");
			showing("PTS");
		} finally {
			HomeScreen.serverUrl = url;
		}
	}

	@Test
	public void c07c08TeamProfileSquadPlayerAndCareer() throws Exception {
		tab("PROFILES");
		showing("India", "Australia");
		open(0, 0);
		showing("India Profile", "COACH: Gary Kirsten", "MS Dhoni", "432");
		Host.click("Player Profiles >>");
		showing("Sachin Tendulkar", "Zaheer Khan", "7 October 1978");
		open(0, 1);
		showing("Zaheer Khan", "7 October 1978 Shrirampur", "Left-arm fast medium", "v Kenya, 1994", "v Bangladesh, 1993");
		Screen profile = Host.current();
		Host.click("Bowling");
		showing("Wickets", "Economy");
		// A picture that arrives after the user has left the profile leaves the career on screen.
		Screen career = Host.current();
		((PlayerProfileScreen) profile).onImageReady(null, "1");
		Host.idle();
		assertTrue(Host.current() == career);
		List<String> t = texts();
		assertEquals("[Overs, 49, 60, 71, Runs, 62, 73, 84]", t.subList(t.indexOf("Overs"), t.indexOf("Overs") + 8).toString());
		assertEquals("[Best, 3/32, 4/32, 5/32]", t.subList(t.indexOf("Best"), t.indexOf("Best") + 4).toString());
	}

	@Test
	public void c09GroupStandings() throws Exception {
		tab("STANDINGS");
		showing("Group A", "Group B", "MUM", "+1.041", "KOL", "-1.203");
		// DOWN scrolls through the tall tables, so Group B's rows come into view.
		Item kol = find(Host.current(), "KOL");
		boolean seen = false;
		for (int i = 0; i < 30 && !seen; i++) {
			Host.press(Host.DOWN);
			int y = kol.getAbsoluteY() - Host.current().getAbsoluteY();
			seen = y >= 0 && y + kol.getHeight() <= Host.current().getHeight();
		}
		assertTrue("Group B rows in view", seen);
	}

	/** An exception on the event thread stops the device, so a hang here is a failure. */
	@Test(timeout = 60000)
	public void c10TeamRankingsTestAndOdi() throws Exception {
		tab("RANKINGS");
		showing("India", "124", "Sri Lanka");
		Host.click("ODI");
		// All fourteen ODI teams, one more than the Test table's thirteen rows.
		showing("Australia", "131", "England", "109", "Scotland", "20");
		assertTrue(!texts().contains("Sri Lanka"));
		// ODI again shows one ODI table, and Test its own teams again.
		Host.click("ODI");
		assertEquals(1, Collections.frequency(texts(), "Australia"));
		Host.click("Test");
		showing("Sri Lanka", "124");
		assertTrue(!texts().contains("Australia"));
		Host.command("Home");
		assertTrue(Host.current() == home);
	}

	@Test
	public void c11WallpaperSavedToTheMemoryCard() throws Exception {
		File root = Files.createTempDirectory("fs").toFile();
		new File(root, "e:").mkdir();
		Map<String, String> params = new HashMap<String, String>();
		params.put("fsRoot", root.getPath());
		new org.microemu.cldc.file.FileSystem().registerImplementation(params);
		tab("WALLPAPER");
		// All three thumbnails first.
		for (int i = 0; i < 100 && !(Host.current().getComponentCount() > 3 && ((TabButton) Host.current().getComponentAt(2)).getIcon() != null); i++) {
			Thread.sleep(50);
		}
		for (int i = 0; i < 20 && !(Host.current().getFocusedItem() instanceof TabButton); i++) {
			Host.press(Host.DOWN);
		}
		Screen list = Host.current();
		Host.press(Host.FIRE);
		// a thumbnail that arrives late leaves the wallpaper on screen
		for (int i = 0; i < 100 && Host.current() == list; i++) Thread.sleep(50);
		Screen wallpaper = Host.current();
		((WallpaperGridScreen) list).onImageReady(null, "0");
		Host.idle();
		assertTrue(Host.current() == wallpaper);
		Host.command("Save");
		assertTrue(Host.waitFor("Image has been saved to your SD card", 5000));
		File[] saved = new File(root, "e:").listFiles();
		assertEquals(1, saved.length);
		assertArrayEquals(Files.readAllBytes(new File("stubs/feeds/203.0.113.10/app/mobile/wallpapers/wall_1.png").toPath()),
				Files.readAllBytes(saved[0].toPath()));
		Host.command("OK");
		Host.command("Back");
		Host.command("Home");
		assertTrue(Host.current() == home);
	}

	/** Without the server location the program says so and ends. */
	@Test
	public void c12NoServerLocationEndsTheProgram() throws Exception {
		Object midlet = MIDletBridge.getCurrentMIDlet();
		java.net.ServerSocket closed = new java.net.ServerSocket(0);
		System.setProperty("http.proxyPort", String.valueOf(closed.getLocalPort()));
		closed.close();
		Host.show(menu);
		assertEquals("Cricket", Host.textOf(menu.getFocusedItem()));
		// FIRE without waiting for a paint: the device stops painting when the program ends.
		new Thread() {
			public void run() {
				MIDletBridge.getMIDletAccess().getDisplayAccess().keyPressed(Host.FIRE);
				MIDletBridge.getMIDletAccess().getDisplayAccess().keyReleased(Host.FIRE);
			}
		}.start();
		long alertShown = 0, end = System.currentTimeMillis() + 8000;
		while (MIDletBridge.getCurrentMIDlet() == midlet && System.currentTimeMillis() < end) {
			if (alertShown == 0 && Host.current() instanceof Alerts && Host.texts().contains("Please Connect to Internet!")) {
				alertShown = System.currentTimeMillis();
			}
			Thread.sleep(20);
		}
		assertTrue(MIDletBridge.getCurrentMIDlet() != midlet);
		assertTrue("the alert stays its two seconds", alertShown > 0 && System.currentTimeMillis() - alertShown > 1500);
	}
}
