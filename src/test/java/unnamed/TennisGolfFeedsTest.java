/*
 * The tennis and golf parsers are called through their static parse methods on XML built in
 * memory, and two loaders fetch over HTTP from the server that StandInServer starts. Log
 * implements every listener these parsers use and turns each callback into a line of text in one
 * Vector, so a test can compare the order of calls. Day extends it for the order-of-play listener.
 * The HTTP tests take the listener's monitor before starting a load and wait on it; onDone and
 * onFinish are synchronized and call notifyAll, so they wake the test.
 */
package unnamed;

import static org.junit.Assert.*;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.Vector;
import org.junit.Test;

/** The tennis and golf parsers read what the test writes and report it under the names the screens read. */
public class TennisGolfFeedsTest {

	private static InputStream xml(String s) throws Exception {
		// A declaration is put in front, and each "><" is split onto two lines, so "<a><b>"
		// becomes "<a>\n<b>". Text between tags, such as ">6<", is left as it is.
		return new ByteArrayInputStream(("<?xml version=\"1.0\"?>\n" + s.replace("><", ">\n<")).getBytes("ISO-8859-1"));
	}

	/** Collects what a ResultCallback or RankingsListener or ContentListener is told, as text. */
	static class Log implements ResultCallback, RankingsListener, ContentListener {
		/**
		 * Filled from callback threads and read by the test after it wakes, so the thread-safe
		 * Vector is used.
		 */
		final Vector got = new Vector();
		public void onEntry(Match m) { got.addElement(m.getCode() + "|" + m.getName() + "|" + m.getDate() + "|" + m.getYear()); }
		/**
		 * This method is synchronized, so it cannot run until the waiting test releases the
		 * monitor in wait(). That means the notifyAll cannot be lost before the wait starts.
		 */
		public synchronized void onDone() { got.addElement("back"); notifyAll(); }
		/**
		 * The tournament parser reports its count through this method, as "count 2" in the first
		 * test shows.
		 */
		public void onError(String count) { got.addElement("count " + count); }
		public void onMenEntry(Match m) { got.addElement("men " + m.getRank() + "|" + m.getName() + "|" + m.getPoints()); }
		public void onWomenEntry(Match m) { got.addElement("women " + m.getRank() + "|" + m.getName() + "|" + m.getPoints()); }
		public void onEnd() { got.addElement("refresh"); }
		public void onItem(Match m) {
			// The expected strings show that the getters give "" for fields the feed did not fill.
			// For example, a side with only p1 prints "Kim/ " and an unplayed third set adds
			// nothing.
			got.addElement(m.getPlayer1() + "/" + m.getPlayer2() + " " + m.getSet1() + m.getSet2() + m.getSet3() + " v " + m.getSecondPlayer1() + "/" + m.getSecondPlayer2() + " "
					+ m.getSecondSet1() + m.getSecondSet2() + m.getSecondSet3() + " w " + m.getWinner() + " " + m.getName() + " " + m.getScore() + m.getSubscore1() + m.getSubscore2() + m.getSubscore3());
		}
		/**
		 * Only the field name is recorded; the value is ignored.
		 */
		public void onField(String name, String value) { got.addElement(name); }
		public void onFinished() { got.addElement("finished"); }
		public void onError() { got.addElement("error"); }
	}

	@Test
	public void tournamentsAreReportedOneByOneThenTheirCount() throws Exception {
		Log log = new Log();
		// The second tournament gives name before code and has a year instead of a date, so the
		// parser does not depend on element order.
		TourFetchThread.parseTournaments(log, xml("<content><tournament><code>580</code><name>Harbour Open</name><date>14 Jan</date></tournament>"
				+ "<tournament><name>Valley Cup</name><code>570</code><year>2013</year></tournament></content>"));
		// The absent year prints as an empty field after the last "|".
		assertEquals("580|Harbour Open|14 Jan|", log.got.elementAt(0));
		assertEquals("570|Valley Cup||2013", log.got.elementAt(1));
		assertEquals("count 2", log.got.elementAt(2));
		assertEquals(3, log.got.size());
	}

	@Test
	public void aTournamentsFeedThatIsMissingEndsTheLoadWithoutACount() throws Exception {
		// This sets the JVM proxy to the local server, so a URL with any host name is answered
		// from the stub feeds.
		StandInServer.start();
		Log log = new Log();
		FeedLoader loader = new FeedLoader();
		loader.setListener(log);
		// The monitor is taken before load starts, so onDone, which is synchronized on the same
		// object, cannot finish before wait() is entered.
		synchronized (log) {
			loader.load("http://sportsfeed.example/downloadedXML/allsports/tennis/schedule/none.xml");
			// Waits up to ten seconds. If onDone never came, the record stays empty and the
			// assertion fails.
			log.wait(10000);
		}
		// The URL has no feed behind it on the stubs, so the load ends with onDone alone: no
		// entries and no count.
		assertEquals("[back]", log.got.toString());
	}

	@Test
	public void rankingsGoToMenThenWomenThenRefresh() throws Exception {
		Log log = new Log();
		// The second man gives points first, and the women's section follows the men's; the order
		// of the callbacks follows the sections, and refresh comes last.
		RankingsLoader.parseRankings(log, xml("<content><men><player><rank>1</rank><name>A B</name><points>900</points></player>"
				+ "<player><points>800</points><rank>2</rank><name>C D</name></player></men>"
				+ "<women><player><rank>1</rank><name>E F</name><points>700</points></player></women></content>"));
		assertEquals("[men 1|A B|900, men 2|C D|800, women 1|E F|700, refresh]", log.got.toString());
	}

	@Test
	public void pastResultsGiveEachSidesPlayersSetsAndTheWinner() throws Exception {
		MatchLoader loader = new MatchLoader();
		Log log = new Log();
		loader.setCallback(log);
		// The "no" attribute of each set picks the set field it fills. In the first match, s1's
		// sets 1 and 2 give "67" and s2's give "45".
		MatchLoader.parseMatch(loader, xml("<content><Group><Mat><winner>Kim</winner><s1><p1>Kim</p1><set no=\"1\">6</set><set no=\"2\">7</set></s1>"
				+ "<s2><p1>Lee</p1><p2>Ray</p2><set no=\"1\">4</set><set no=\"2\">5</set></s2></Mat>"
				+ "<Mat><winner>Ola</winner><s1><p1>Bo</p1><set no=\"3\">1</set></s1><s2><p1>Ola</p1><set no=\"3\">6</set></s2></Mat></Group></content>"));
		assertEquals("Kim/ 67 v Lee/Ray 45 w Kim  ", log.got.elementAt(0));
		// Only set 3 is filled in the second match, so "1" and "6" print alone, because the empty
		// first two sets add nothing.
		assertEquals("Bo/ 1 v Ola/ 6 w Ola  ", log.got.elementAt(1));
		assertEquals("finished", log.got.elementAt(2));
	}

	@Test
	public void pastResultsCutShortStillFinishWithWhatCame() throws Exception {
		MatchLoader loader = new MatchLoader();
		Log log = new Log();
		loader.setCallback(log);
		// This feed lacks its closing content tag, and the next one stops inside a set value. Both
		// parses still report the match read so far and then finished. In the second parse, s1's
		// set 1 gives "6" and s2 is empty.
		MatchLoader.parseMatch(loader, xml("<content><Group><Mat><winner>Kim</winner><s1><p1>Kim</p1></s1><s2><p1>Lee</p1></s2></Mat></Group>"));
		MatchLoader.parseMatch(loader, xml("<content><Group><Mat><winner>Ola</winner><s1><p1>Bo</p1><set no=\"1\">6"));
		assertEquals("[Kim/  v Lee/  w Kim  , finished, Bo/ 6 v /  w Ola  , finished]", log.got.toString());
	}

	/** Collects what MatchFetcher tells its display: the dates, each match with its number and kind, the finish. */
	static class Day extends Log implements OrderOfPlayListener {
		/**
		 * This has the same synchronized-notifyAll pairing as onDone, for the order-of-play
		 * loader's end call.
		 */
		public synchronized void onFinish() { got.addElement("finish"); notifyAll(); }
		/**
		 * Each category callback records the match as onItem does, then its number and comptype.
		 */
		void add(Match m, int i, String kind) { onItem(m); got.addElement(i + " " + kind); }
		public void addMensSingles(Match m, int i, String kind) { add(m, i, kind); }
		public void addWomensSingles(Match m, int i, String kind) { add(m, i, kind); }
		public void addMensDoubles(Match m, int i, String kind) { add(m, i, kind); }
		public void addWomensDoubles(Match m, int i, String kind) { add(m, i, kind); }
		public void addMixedDoubles(Match m, int i, String kind) { add(m, i, kind); }
		/**
		 * The dates are recorded in the order pre, date, next, which the first expected entry
		 * "13-01 14-01 15-01" follows.
		 */
		public void setDates(String pre, String date, String next) { got.addElement(pre + " " + date + " " + next); }
	}

	@Test
	public void aDayWithoutWhitespaceGivesEveryMatch_aDayThatCannotBeReadStillFinishes() throws Exception {
		Day day = new Day();
		OrderOfPlayLoader loader = new OrderOfPlayLoader();
		loader.setTarget(day);
		synchronized (day) {
			loader.startLoad(StandInServer.serve("day.xml", "<content><OOP date=\"14-01\" pre=\"13-01\" next=\"15-01\"><Mat round=\"R1\" comptype=\"Mens Singles\">"
					+ "<status>Done</status><s1><p1>Kim</p1><set no=\"1\">6</set></s1><s2><p1>Lee</p1><set no=\"1\">4</set></s2></Mat>"
					+ "<Mat round=\"R2\" comptype=\"Womens Singles\"><s1><p1>Ola</p1></s1><s2><p1>Bo</p1></s2></Mat></OOP></content>"));
			day.wait(10000);
		}
		// Both matches report number 1. The status "Done" lands where onItem prints getWinner(),
		// and the second match, which has no status, leaves that place empty.
		assertEquals("[13-01 14-01 15-01, Kim/ 6 v Lee/ 4 w Done  , 1 Mens Singles, Ola/  v Bo/  w   , 1 Womens Singles, finish]", day.got.toString());
		day.got.removeAllElements();
		// Called only now, because the next URL uses a host name that must go through the proxy to
		// the stub server.
		StandInServer.start();
		synchronized (day) {
			// A day that cannot be read gives onFinish alone: no dates and no matches.
			loader.startLoad("http://sportsfeed.example/downloadedXML/allsports/tennis/matches/current/none.xml");
			day.wait(10000);
		}
		assertEquals("[finish]", day.got.toString());
	}

	@Test
	public void everyPlayerOfALeaderboardIsKeptTheFirstToo() throws Exception {
		// The listener is set through the field rather than a setter.
		PlayerParser parser = new PlayerParser();
		Log log = new Log();
		parser.listener = log;
		PlayerParser.parsePlayers(parser, xml("<content><Player><name>Dale</name><score>-9</score><subscore1>66</subscore1><subscore2>69</subscore2><subscore3>72</subscore3></Player>"
				+ "<Player><name>Sam</name><score>-7</score><subscore1>68</subscore1></Player></content>"));
		// The score and the subscores are concatenated: "-9" + "66" + "69" + "72" gives
		// "-9666972", while Sam, with only subscore1, gives "-768".
		assertEquals("[/  v /  w  Dale -9666972, /  v /  w  Sam -768, finished]", log.got.toString());
		// Elements beside the players are stepped over, the first player and the end still come.
		parser.listener = log = new Log();
		// The round and updated elements sit beside the players; the expected list shows that
		// neither the first player nor the end is lost.
		PlayerParser.parsePlayers(parser, xml("<content><round>3</round><Player><name>Dale</name><score>-9</score></Player>"
				+ "<Player><name>Sam</name><score>-7</score></Player><updated>14:05</updated></content>"));
		assertEquals("[/  v /  w  Dale -9, /  v /  w  Sam -7, finished]", log.got.toString());
	}
}
