/*
 * Runs each cricket parser on a feed file read from disk and records every listener callback as
 * one string in a Vector, then compares the joined record with a single expected string. The
 * expected strings fix both the values each callback gets and the order of calls, including the
 * closing call of each parser. The player and team tests share the static result field, which the
 * listener from keep() overwrites on every onResult, so their assertions read the last result
 * delivered.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.Vector;

import org.junit.Test;

/** The cricket parsers on the feed files the stand-in serves, read through their callbacks. */
public class CricketParsersTest {
	/**
	 * The path is relative to the working directory, so the tests must run from the project root
	 * or feed() throws FileNotFoundException.
	 */
	static final String S = "stubs/feeds/cricket.example/feeds/";

	static InputStream feed(String path) throws Exception {
		return new FileInputStream(S + path);
	}

	@Test
	public void homeFeedGivesStatusTitleAndScorecardIdPerMatchThenTheEnd() throws Exception {
		// Vector.toString gives the "[a, b, c]" form that the assertions compare against.
		final Vector calls = new Vector();
		HomeFeedParser h = new HomeFeedParser();
		h.setListener(new EntryListener() {
			// The three arguments are joined with "|" so that one element holds a whole call, in
			// status, title, id order.
			public void onMatch(String status, String title, String id) { calls.addElement(status + "|" + title + "|" + id); }
			public void onFeedEnd() { calls.addElement("end"); }
		});
		h.parse(feed("schedule/HomePageJ2ME.xml"));
		// Three matches and then a single "end" shows that onFeedEnd fires once, after the last
		// match.
		assertEquals("[Australia need 45 runs from 38 balls|India vs Australia|m101, "
				+ "Pakistan won the toss and chose to bat|England vs Pakistan|m102, "
				+ "Ireland won the toss and chose to field|Scotland vs Ireland|m103, end]", calls.toString());
	}

	@Test
	public void fixturesGiveTheScorecardIdFirstAndTheDateFourthOrTheUpcomingRecord() throws Exception {
		final Vector calls = new Vector();
		CricketMatchListener l = new CricketMatchListener() {
			public void addEntry(String a, String b, String c, String d, String e, String f, String g, String h) {
				calls.addElement(a + "|" + b + "|" + c + "|" + d + "|" + e + "|" + f + "|" + g + "|" + h);
			}
			public void addRecord(String a, String b, String c, String d, String e, String f) {
				calls.addElement(a + "|" + b + "|" + c + "|" + d + "|" + e + "|" + f);
			}
			public void reset() { calls.addElement("reset"); }
			public void finish() { calls.addElement("finish"); }
		};
		// The parser built with true reports through addEntry with eight values; the one built
		// with false reports through addRecord with six.
		CricketMatchListParser recent = new CricketMatchListParser(true);
		recent.setListener(l);
		recent.parse(feed("schedule/all_fixtures/recent.xml"));
		assertEquals("m091|1st ODI: Australia won by 44 runs|MCG, Melbourne|10 Feb 2011|Australia|England|289/6 (50 ov)|245/4 (50 ov)",
				calls.elementAt(0));
		// Only the first four characters of the second entry, its scorecard id, are checked.
		assertEquals("m092", ((String) calls.elementAt(1)).substring(0, 4));
		// The recent list ends with finish, while the upcoming list below ends with reset.
		assertEquals("finish", calls.elementAt(2));
		// The record is cleared so that the upcoming calls start at index 0, and the same listener
		// l is reused.
		calls.removeAllElements();
		CricketMatchListParser upcoming = new CricketMatchListParser(false);
		upcoming.setListener(l);
		upcoming.parse(feed("schedule/all_fixtures/upcoming.xml"));
		assertEquals("[3rd ODI|20 Feb 2011|14:30|Eden Gardens, Kolkata|India|Australia, "
				+ "2nd Test|24 Feb 2011|10:00|The Oval, London|England|Pakistan, "
				+ "1st T20|2 Mar 2011|18:00|Grange Cricket Club, Edinburgh|Scotland|Ireland, "
				+ "2nd T20|5 Mar 2011|19:00|R Premadasa Stadium, Colombo|Sri Lanka|New Zealand, "
				+ "1st Test|10 Mar 2011|09:30|Kensington Oval, Bridgetown|West Indies|Bangladesh, reset]", calls.toString());
	}

	@Test
	public void rankingsGiveOneGroupPerRankingWithFiveValuesPerTeam() throws Exception {
		final Vector calls = new Vector();
		RankingsParser p = new RankingsParser();
		p.setListener(new DataListener() {
			public void onItems(String[] r) { calls.addElement(r[0] + " " + r[1] + " " + r[2] + " " + r[3] + " " + r[4]); }
			public void onParseDone() { calls.addElement("done"); }
			public void onCount(int group) { calls.addElement("group " + group); }
		});
		// Each ranking element starts a group, numbered from 0 and reported through onCount before
		// its teams. Each team's five attributes arrive as one array in rank, name, matches,
		// points, rating order.
		p.parseCatalogue(new ByteArrayInputStream(("<content>\n<ranking type=\"test\">\n"
				+ "<team rank=\"1\" name=\"India\" matches=\"38\" points=\"4729\" rating=\"124\"/>\n</ranking>\n"
				+ "<ranking type=\"odi\">\n<team rank=\"1\" name=\"Australia\" matches=\"45\" points=\"5893\" rating=\"131\"/>\n"
				+ "<team rank=\"2\" name=\"India\" matches=\"42\" points=\"4968\" rating=\"118\"/>\n</ranking>\n</content>").getBytes()));
		// The test ranking gives group 0 with one team, the odi ranking gives group 1 with two
		// teams, and onParseDone comes once, after both.
		assertEquals("[group 0, 1 India 38 4729 124, group 1, 1 Australia 45 5893 131, 2 India 42 4968 118, done]", calls.toString());
	}

	@Test
	public void wallpapersGiveThumbnailAsNameAndImageAsValueThenTheEnd() throws Exception {
		final Vector calls = new Vector();
		// Only the file name after the last '/' of each name and value is compared, so the host
		// part of the image URLs plays no part in the assertion.
		new WallpaperParser().parse(new FileInputStream("stubs/feeds/203.0.113.10/app/mobile/wallpapers/wallpapers.xml"),
				new ScoreCallback() {
					public void onResult(TreeItem t) { calls.addElement(t.getName().substring(t.getName().lastIndexOf('/') + 1) + ">" + t.getValue().substring(t.getValue().lastIndexOf('/') + 1)); }
					// Here onFailure marks the end of the feed: the expected record has "end"
					// after the third wallpaper, not an error.
					public void onFailure() { calls.addElement("end"); }
				});
		assertEquals("[thumb_1.png>wall_1.png, thumb_2.png>wall_2.png, thumb_3.png>wall_3.png, end]", calls.toString());
	}

	/**
	 * This static field is shared by the last two tests. keep()'s listener sets it, and a test
	 * reads it right after its parse call returns.
	 */
	static PlayerStats result;

	static FeedListener keep() {
		return new FeedListener() {
			public void onResult(PlayerStats s) { result = s; }
			public void onFinished() { }
		};
	}

	@Test
	public void playerProfileAndCareerValuesReachTheGettersTheScreensRead() throws Exception {
		PlayerProfileParser.parse(feed("profile/players/basic/11_basic.xml"), keep());
		assertEquals("v New Zealand, 1991 | v Pakistan, 1990 | v South Africa, 2006 | v England, 1992 | Mumbai | Right-arm medium",
				result.getOdiDebut() + " | " + result.getTestDebut() + " | " + result.getT20Debut() + " | "
						+ result.getWorldCupDebut() + " | " + result.getBirthDetails() + " | " + result.getBowlingStyle());
		assertEquals("http://cricket.example/feeds/images/player_11.png", result.getImageUrl());
		// sectionName is a static setting, so it stays "bowling" for any later CareerStatsParser
		// use in the same JVM.
		CareerStatsParser.sectionName = "bowling";
		CareerStatsParser.parse(feed("profile/players/bowling/11_bowling.xml"), keep());
		// The result is cast to FormatStats, which holds a separate object for each format, each
		// read through its own getter.
		FormatStats odi = ((FormatStats) result).getOdiStats();
		// The getters are read in the order second, first, third count, so the expected 56 is
		// getSecondCount and 68 is getFirstCount.
		assertEquals("44 56 68 80 5.11 4/31 116", odi.getMatches() + " " + odi.getSecondCount() + " " + odi.getFirstCount() + " "
				+ odi.getThirdCount() + " " + odi.getAverage() + " " + odi.getBest() + " " + odi.getFourthValue());
		assertEquals("33", ((FormatStats) result).getTestStats().getMatches());
		assertEquals("55", ((FormatStats) result).getT20Stats().getMatches());
	}

	@Test
	public void teamProfileKeepsCoachAndTestOdiT20Rows() throws Exception {
		TeamParser.parseTeam(feed("profile/teams/team_1_profile.xml"), keep());
		// The team result is read as a ListItemModel: country, second value and coach come from
		// the model itself, and each of the three side items is checked by its fourth and sixth
		// values.
		ListItemModel team = (ListItemModel) result;
		assertEquals("India 1 Gary Kirsten", team.getFirstValue() + " " + team.getSecondValue() + " " + team.getValue());
		assertEquals("1 MS Dhoni 432", team.getRightItem().getFourthValue() + " " + team.getRightItem().getFifthValue() + " " + team.getRightItem().getSixthValue());
		assertEquals("2 768", team.getLeftItem().getFourthValue() + " " + team.getLeftItem().getSixthValue());
		assertEquals("3 28", team.getCenterItem().getFourthValue() + " " + team.getCenterItem().getSixthValue());
	}
}
