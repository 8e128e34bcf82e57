package unnamed;

import java.util.Vector;

/**
 * Callback of ScorecardParser with the whole scorecard: teams, batting rows of every innings, bowling
 * rows per innings, the two totals and the fall of wickets of the first two innings.
 */
public interface ScorecardListener {
    void onScorecardLoaded(String battingTeam, String bowlingTeam, Vector names, Vector dismissals,
            Vector runs, Vector balls, Vector overs1, Vector runs1, Vector wickets1, Vector names1,
            Vector overs2, Vector runs2, Vector wickets2, Vector names2, Vector overs3, Vector runs3,
            Vector wickets3, Vector names3, Vector overs4, Vector runs4, Vector wickets4,
            Vector names4, String firstTotal, String secondTotal, String[] firstFow,
            String[] secondFow);
}
