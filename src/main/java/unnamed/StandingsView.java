/*
 * Contract for a standings display: set a Match, refresh, and add team or driver rows.
 */
package unnamed;

public interface StandingsView {

  void setStandings(Match race);

  void refresh();

  void addTeamRow(String team, String ends1, String ends2, String timeouts);

  void addDriverRow(String pos,String drivername, String car,String fastlap, String catchdis, String carprobs, String laps);

}
