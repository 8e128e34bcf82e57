/*
 * Loads standings XML on a StreamFetchThread, which hands the stream to parseStandings. Each team
 * element inside groups becomes a Match and goes to listener.onItem. onFinished follows once the
 * content end tag or an exception inside the loop ends parsing.
 */
package unnamed;

import java.io.InputStream;
import java.io.InputStreamReader;

public final class StandingsLoader {

	ContentListener listener;

	public final void setListener(ContentListener listener) {
		this.listener = listener;
	}

	public final void loadStandings(String url) {
		new StreamFetchThread(this, url).start();
	}

	static void parseStandings(StandingsLoader owner, InputStream in) {
		boolean trucking = true;
		InputStream stream = in;
		StandingsLoader loader = owner;
		XmlReader r = new XmlReader(new InputStreamReader(stream));
		// 64 marks an element start, 16 an element end
		r.skip();
		r.expect(64, null, "content");
		r.skip();
		r.expect(64, null, "standings");
		try {
			while (trucking) {

				ParseEvent pe = r.next();

				if (pe.getType() == 64) {
					String tagName = pe.getValue();
					System.out.println("Node Name  = " + pe.getValue());
					if (tagName.equals("groups")) {
						while (pe.getType() != 16
								|| !pe.getValue().equals("groups")) {
							System.out.println("2 Node Name  = "
									+ pe.getValue());
							pe = r.next();

							System.out.println("2 Node Name  = "
									+ pe.getValue());
							// The team's attributes carry played, wins, draws, losses and points.
							// The event after the team tag supplies the team name as its text.
							if (pe.getType() == 64
									&& pe.getValue().equals("team")) {
								Match match = new Match();

								String var_P = pe.findAttribute("P").getValue()
										.toString();
								String var_W = pe.findAttribute("W").getValue()
										.toString();
								String var_D = pe.findAttribute("D").getValue()
										.toString();
								String var_L = pe.findAttribute("L").getValue()
										.toString();
								String var_pts = pe.findAttribute("pts")
										.getValue().toString();
								pe = r.next();
								String teamname = pe.getText();
								match.setTeamName(teamname);
								match.setDraws(var_D);
								match.setPlayed(var_P);
								match.setLosses(var_L);
								match.setWins(var_W);
								match.setPoints(var_pts);

								System.out.println(" won = " + var_W);
								System.out.println(" points = " + var_pts);

								loader.listener.onItem(match);

							}
						}
					} else {

						// Any element other than groups is skipped up to the first end tag with
						// its name, so a nested element of the same name ends the skip early.
						while (pe.getType() != 16
								|| !pe.getValue().equals(tagName)) {
							pe = r.next();

						}

					}
				}

				if (pe.getType() == 16
						&& pe.getValue().equals("content")) {
					trucking = false;
				}
			}
		} catch (Exception e) {

			// The exception is swallowed, and listener.onFinished below still runs with whatever
			// items were already delivered.
			e.getMessage();

		}

		loader.listener.onFinished();

	}

}
