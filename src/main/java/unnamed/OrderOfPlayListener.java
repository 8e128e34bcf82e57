package unnamed;

/**
 * Receives per-match events, each tied to a Match, an index and a team name.
 */
public interface OrderOfPlayListener {
    void onFinish();
    void addGoal(Match match,int i,String team);
    void addBooking(Match match,int i,String team);
    void addSubstitution(Match match,int i,String team);
    void addOwnGoal(Match match, int i, String team);
    void addPenalty(Match match, int i, String team);
    void addTeamEntry(String team,String name,String time);

}
