package unnamed;

import java.util.Vector;

/**
 * One entry of a feed (a race, a tennis or football match, a standings row) and, when used as a
 * holder, a list of such entries. Values are plain strings that start as "" and are stored as the
 * parsers give them. A slot may carry another value in another sport: the football detail feed
 * fills winner, day, name and month with the home team, the away team and their goals, year with
 * the venue, hour with the status, minute and stage with the date and the time.
 */
public class Match {

	private final Vector items = new Vector();

	private String id = "", name = "", code = "", rank = "", points = "", round = "", winner = "";

	private String player1 = "", player2 = "", secondPlayer1 = "", secondPlayer2 = "";

	private String set1 = "", set2 = "", set3 = "", set4 = "", set5 = "";

	private String secondSet1 = "", secondSet2 = "", secondSet3 = "", secondSet4 = "", secondSet5 = "";

	private String day = "", month = "", year = "", hour = "", minute = "", stage = "";

	private String team1 = "", team1Score = "", team2 = "", team2Score = "";

	private String teamName = "", played = "", wins = "", draws = "", losses = "";

	private String score = "", subscore1 = "", subscore2 = "", subscore3 = "";

	private String date = "";

	/**
	 * Appends the entry to this holder's list; the entry itself is kept, not copied.
	 */
	public void addItem(Match entry) { items.addElement(entry); }

	/**
	 * Returns the list itself, so changes by callers alter this holder.
	 */
	public Vector getItems() { return items; }

	public Vector getEntries() { return items; }

	public Vector getMatches() { return items; }

	public void setId(String s) { id = s; }
	public String getId() { return id; }
	public void setName(String s) { name = s; }
	public String getName() { return name; }
	public String getCode() { return code; }
	public String getRank() { return rank; }
	public void setPoints(String s) { points = s; }
	public String getPoints() { return points; }
	public void setRound(String s) { round = s; }
	public String getRound() { return round; }
	public void setWinner(String s) { winner = s; }
	public String getWinner() { return winner; }
	public void setCode(String s) { code = s; }
	public void setRank(String s) { rank = s; }
	public void setDate(String s) { date = s; }
	public String getDate() { return date; }
	public String getScore() { return score; }
	public String getSubscore1() { return subscore1; }
	public String getSubscore2() { return subscore2; }
	public String getSubscore3() { return subscore3; }

	public void setPlayer1(String s) { player1 = s; }
	public String getPlayer1() { return player1; }
	public void setPlayer2(String s) { player2 = s; }
	public String getPlayer2() { return player2; }
	public void setSecondPlayer1(String s) { secondPlayer1 = s; }
	public String getSecondPlayer1() { return secondPlayer1; }
	public void setSecondPlayer2(String s) { secondPlayer2 = s; }
	public String getSecondPlayer2() { return secondPlayer2; }
	public void setSet1(String s) { set1 = s; }
	public String getSet1() { return set1; }
	public void setSet2(String s) { set2 = s; }
	public String getSet2() { return set2; }
	public void setSet3(String s) { set3 = s; }
	public String getSet3() { return set3; }
	public void setSet4(String s) { set4 = s; }
	public String getSet4() { return set4; }
	public void setSet5(String s) { set5 = s; }
	public String getSet5() { return set5; }
	public void setSecondSet1(String s) { secondSet1 = s; }
	public String getSecondSet1() { return secondSet1; }
	public void setSecondSet2(String s) { secondSet2 = s; }
	public String getSecondSet2() { return secondSet2; }
	public void setSecondSet3(String s) { secondSet3 = s; }
	public String getSecondSet3() { return secondSet3; }
	public void setSecondSet4(String s) { secondSet4 = s; }
	public String getSecondSet4() { return secondSet4; }
	public void setSecondSet5(String s) { secondSet5 = s; }
	public String getSecondSet5() { return secondSet5; }

	public void setDay(String s) { day = s; }
	public String getDay() { return day; }
	public void setMonth(String s) { month = s; }
	public String getMonth() { return month; }
	public void setYear(String s) { year = s; }
	public String getYear() { return year; }
	public void setHour(String s) { hour = s; }
	public String getHour() { return hour; }
	public void setMinute(String s) { minute = s; }
	public String getMinute() { return minute; }
	public void setStage(String s) { stage = s; }
	public String getStage() { return stage; }

	public void setTeam1(String s) { team1 = s; }
	public String getTeam1() { return team1; }
	public void setTeam1Score(String s) { team1Score = s; }
	public String getTeam1Score() { return team1Score; }
	public void setTeam2(String s) { team2 = s; }
	public String getTeam2() { return team2; }
	public void setTeam2Score(String s) { team2Score = s; }
	public String getTeam2Score() { return team2Score; }

	public void setTeamName(String s) { teamName = s; }
	public void setPlayed(String s) { played = s; }
	public void setWins(String s) { wins = s; }
	public void setDraws(String s) { draws = s; }
	public void setLosses(String s) { losses = s; }
	public String getTeamName() { return teamName; }
	public String getPlayed() { return played; }
	public String getWins() { return wins; }
	public String getDraws() { return draws; }
	public String getLosses() { return losses; }
	public void setScore(String s) { score = s; }
	public void setSubscore1(String s) { subscore1 = s; }
	public void setSubscore2(String s) { subscore2 = s; }
	public void setSubscore3(String s) { subscore3 = s; }
}
