/*
 * Feeds the F1 and football parsers XML written inline and records every listener callback as a
 * tagged string in the calls Vector, then compares the joined record with one expected string. One
 * race listener serves RaceParser, DriverListLoader, TeamListParser and F1StandingsLoader, so the
 * tag shows which callback fired and in what order. The loads started through loadDrivers and
 * startLoading finish on another thread, so awaited() polls until a closing call arrives and then
 * clears the record. RaceParser.parse, ResponseParser.parse and MatchFeedLoader.parse are read
 * right after they return.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.Vector;

import org.junit.Test;

/** The F1 and football parsers, on feeds written here, through the callbacks their screens read. */
public class F1FootballParsersTest {
	/**
	 * This is an instance field, and JUnit makes a new instance for each test method, so each test
	 * starts with an empty record. Vector is synchronized, so loader threads can append while the
	 * test thread reads.
	 */
	final Vector calls = new Vector();

	static InputStream feed(String xml) {
		return new ByteArrayInputStream(xml.getBytes());
	}

	/**
	 * The prefix on each callback ("row", "player", "race", "status", "complete") keeps calls from
	 * different parsers apart in one record.
	 */
	final F1DataListener race = new F1DataListener() {
		public void onHeader(String driver, String session, String time) { calls.addElement("row " + driver + "|" + session + "|" + time); }
		public void onPlayer(String s, String s1) { calls.addElement("player " + s + "|" + s1); }
		public void onStatus(boolean isRace) { calls.addElement("status " + isRace); }
		public void onComplete() { calls.addElement("complete"); }
		public void onResult(String t, String w, String st, String laps, String track, String name) {
			calls.addElement("race " + t + "|" + w + "|" + st + "|" + laps + "|" + track + "|" + name);
		}
	};

	@Test
	public void raceClassificationRowsThenRaceThenStatus_noRowsGivesComplete() {
		RaceParser p = new RaceParser();
		p.setListener(race);
		// Each result element gives one onHeader in document order, before the race summary.
		// onResult takes temperature, weather, status, laps, track and name in that order, and a
		// race with rows closes with onStatus(false).
		RaceParser.parse(p, feed("<content>\n<race id=\"1\">\n<name>Bahrain</name>\n<track>Sakhir</track>\n"
				+ "<status>Finished</status>\n<weather>Sunny</weather>\n<temperature>31</temperature>\n<laps>57</laps>\n"
				+ "<result>\n<driver>Max</driver>\n<session>57</session>\n<time>1:31:44</time>\n</result>\n"
				+ "<result>\n<driver>Sergio</driver>\n<session>56</session>\n<time>+1 lap</time>\n</result>\n</race>\n</content>"));
		assertEquals("[row Max|57|1:31:44, row Sergio|56|+1 lap, race 31|Sunny|Finished|57|Sakhir|Bahrain, status false]", calls.toString());
		calls.removeAllElements();
		// A race with only a name passes empty strings, not null, for the other fields. With no
		// result rows it closes with onComplete instead of onStatus.
		RaceParser.parse(p, feed("<content>\n<race id=\"9\">\n<name>Suzuka</name>\n</race>\n</content>"));
		assertEquals("[race |||||Suzuka, complete]", calls.toString());
	}

	/** The calls of a load on its own thread, up to its last, onStatus or onComplete (10 s at most); then clears them. */
	String awaited() throws InterruptedException {
		// The wait is 200 tries of 50 ms, at most 10 s. It ends once the last element starts with
		// "status" or is exactly "complete"; on timeout it still returns what arrived, so the
		// assertion shows the partial record.
		for (int i = 0; i < 200 && (calls.isEmpty() || !String.valueOf(calls.lastElement()).matches("status.*|complete")); i++) Thread.sleep(50);
		String got = calls.toString();
		calls.removeAllElements();
		return got;
	}

	@Test
	public void driverTeamAndStandingsFeedsWithoutWhitespaceBetweenTags() throws Exception {
		DriverListLoader drivers = new DriverListLoader();
		drivers.setListener(race);
		// The tags have no whitespace between them. Each driver gives a player call with name then
		// id, and the list closes with complete.
		DriverListLoader.parseDrivers(drivers, feed("<drivers><driver id=\"21\">Max</driver><driver id=\"22\">Charles</driver></drivers>"));
		TeamListParser teams = new TeamListParser();
		teams.setListener(race);
		TeamListParser.parseTeams(teams, feed("<teams><team id=\"11\">Red Bull</team><team id=\"12\">Ferrari</team></teams>"));
		// awaited() checks only the last element, so the drivers' complete in the middle does not
		// end the wait early.
		assertEquals("[player Max|21, player Charles|22, complete, player Red Bull|11, player Ferrari|12, complete]", awaited());
		// In mode 2, loadDrivers reads one driver profile: onResult gets full name, country, a
		// null, podiums, a null and profile text. It then sends a row with the team and blank
		// fields, and status true.
		drivers.loadDrivers(StandInServer.serve("driver_21.xml", "<F1><driver id=\"21\"><name_full>Max V</name_full><country>NL</country>"
				+ "<playing_for>Red Bull</playing_for><podiums>98</podiums><profile>Champion</profile></driver></F1>"), 2);
		// The nulls here contrast with the empty strings RaceParser gives for absent fields.
		assertEquals("[race Max V|NL|null|98|null|Champion, row Red Bull| | , status true]", awaited());
		F1StandingsLoader standings = new F1StandingsLoader();
		standings.setListener(race);
		standings.startLoading(StandInServer.serve("Standings.xml", "<Standings><TeamStandings><team><pos>1</pos><Points>860</Points><country>AUT</country>"
				+ "<name_short>Red Bull</name_short></team></TeamStandings><DriverStandings><Driver><position>1</position><country>NED</country>"
				+ "<name_short>Max</name_short><Points>575</Points></Driver></DriverStandings></Standings>"));
		// Team standings arrive as a row with points, country and name, then a player call. The
		// driver standing arrives as a race call with points, name, country and position.
		assertEquals("[row 860|AUT|Red Bull, player 1|, race 575|Max|NED|1||, status true]", awaited());
	}

	@Test
	public void aFeedThatCannotBeReadEndsEachF1LoadThroughItsListener() throws Exception {
		// The server is started because the failing loads below go through it. A feed it does not
		// serve ends mode 1 with complete and the other modes with status false.
		StandInServer.start();
		String missing = "http://sportsfeed.example/downloadedXML/allsports/f1/none.xml";
		DriverListLoader drivers = new DriverListLoader();
		drivers.setListener(race);
		drivers.loadDrivers(missing, 1);
		assertEquals("[complete]", awaited());
		drivers.loadDrivers(missing, 2);
		assertEquals("[status false]", awaited());
		TeamListParser teams = new TeamListParser();
		teams.setListener(race);
		teams.startLoading(missing, 1, 0);
		assertEquals("[complete]", awaited());
		teams.startLoading(missing, 3, 0);
		assertEquals("[status false]", awaited());
		F1StandingsLoader standings = new F1StandingsLoader();
		standings.setListener(race);
		standings.startLoading(missing);
		assertEquals("[status false]", awaited());
	}

	@Test
	public void homeFeedHandsEachRaceThenBack() {
		ResponseParser sp = new ResponseParser();
		// parent is assigned directly as a field, not through a setter.
		sp.parent = new ResultCallback() {
			public void onEntry(Match m) { calls.addElement(m.getId() + " " + m.getTeam1() + " " + m.getTeam1Score()); }
			public void onDone() { calls.addElement("back"); }
			public void onError(String message) { calls.addElement("error"); }
		};
		ResponseParser.parse(sp, feed("<content>\n<race id=\"2\">\n<name>Jeddah</name>\n<race_date>09 Mar</race_date>\n</race>\n"
				+ "<race id=\"3\">\n<name>Melbourne</name>\n<race_date>24 Mar</race_date>\n</race>\n</content>"));
		// Each race becomes a Match with the race id as id, the name as team1 and race_date as
		// team1Score. onDone fires once, after the last race.
		assertEquals("[2 Jeddah 09 Mar, 3 Melbourne 24 Mar, back]", calls.toString());
	}

	@Test
	public void matchFeedGivesCardsAndSubstitutionsInTheOrderTheDetailScreenReads() {
		MatchFeedLoader loader = new MatchFeedLoader();
		loader.setListener(new StandingsView() {
			public void setStandings(Match m) { calls.addElement("match " + m.getWinner() + " " + m.getName() + " " + m.getDay() + " " + m.getMonth()); }
			public void refresh() { calls.addElement("refresh"); }
			public void addTeamRow(String minute, String team, String in, String off) { calls.addElement("sub " + minute + "|" + team + "|" + in + "|" + off); }
			// The arguments come in this order: the red card's fields, then the kind, then the
			// yellow card's fields, with the minute last.
			public void addDriverRow(String redMinute, String redTeam, String redName, String kind, String yTeam, String yName, String yMinute) {
				calls.addElement(kind + " " + redMinute + redName + redTeam + "|" + yMinute + yName + yTeam);
			}
		});
		MatchFeedLoader.parse(loader, feed("<content>\n<catalogue>\n<match>\n<hometeam name=\"Arsenal\">\n<goals>2</goals>\n</hometeam>\n"
				+ "<awayteam name=\"Chelsea\">\n<goals>1</goals>\n</awayteam>\n<yellowcards>\n<booking time=\"34\" player=\"Rice\" team=\"Arsenal\"/>\n</yellowcards>\n"
				+ "<redcards>\n<booking time=\"78\" player=\"Caicedo\" team=\"Chelsea\"/>\n</redcards>\n<substitutions>\n"
				+ "<substitution time=\"70\" playeroff=\"Havertz\" playerin=\"Trossard\" team=\"Arsenal\"/>\n</substitutions>\n</match>\n</catalogue>\n</content>"));
		// The yellow booking call gets empty red fields and the red booking call gets empty yellow
		// fields. Cards come before substitutions, then the match summary (home team, home goals,
		// away team, away goals), and refresh comes last.
		assertEquals("[yellow |34RiceArsenal, red 78CaicedoChelsea|, sub 70|Arsenal|Trossard|Havertz, match Arsenal 2 Chelsea 1, refresh]", calls.toString());
	}
}
