/*
 * Callbacks for contest results: one per home/away pair, then completion or failure.
 */
package unnamed;

public interface ResultListener
 { public void onResult(final String HomeTeamName, final String AwayTeamName, final String contestURL); 
public void onParseComplete(); 
public void onFailure();
 }
