/*
 * Opens the URL over an HttpConnection on its own thread and acts on mode. Mode 1 hands the stream
 * to TeamListParser.parseTeams. Mode 2 only opens the stream. Mode 3 parses team details inline:
 * for each team element it collects the boss attribute and the text of known child elements, then
 * passes them to a new TeamsScreen through onResult. The loop ends at the F1 end tag, and then
 * listener.onStatus(true) is reported. The connection is closed in every mode, success or failure.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;

final class TeamLoadThread extends Thread {

	private final String url;
	private final int mode;
	private final TeamListParser owner;

	TeamLoadThread(TeamListParser owner, String url, int mode) {
		this.owner = owner;
		this.url = url;
		this.mode = mode;
	}

	public final void run() {
		HttpConnection c = null;

		try {
			System.out.println(" inside tp try");

			c = (HttpConnection) Connector.open(url);

			if (this.mode == 1) {
				TeamListParser.parseTeams(this.owner, c.openInputStream());
			} else if (this.mode == 2) {
				// Mode 2 makes no listener call, not even from the catch below.
				c.openInputStream();
			} else if (this.mode == 3) {
				boolean trucking = true;
				TeamListParser pr = this.owner;
				InputStream in = c.openInputStream();

				InputStream stream = in;

				XmlReader r = new XmlReader(new InputStreamReader(stream));

				System.out.println("inside team parse");

				while (trucking) {

					// These are reset on every outer pass, so a team gets values only from its own
					// children. A child that is absent stays null in onResult.
					String first_race = null;
					String base = null;
					String weight = null;
					String total_races = null;
					String wins = null;
					String podiums = null;
					String displcmnt = null;
					String tyre = null;
					String country = null;

					ParseEvent pe = r.next();

					// 64 marks an element start, 16 an element end
					if (pe.getType() == 64) {
						String tagName = pe.getValue();
						System.out.println("TagName = " + tagName);

						if (pe.getValue().equals("team")) {
							String boss = pe.findAttribute("boss").getValue();
							System.out.println("boss is " + boss);
							try {

								// Consumes events up to the matching team end tag. Each pass reads
								// the text between two tags, then the tag after it, whose name is
								// tested; a tag with no text before it is tested itself.
								while (pe.getType() != 16
										|| !pe.getValue().equals("team")) {
									System.out.println("i m in while ");
									pe = r.next();
									System.out.println("1 getName is :"
											+ pe.getValue());
									if (pe.getType() != 64 && pe.getType() != 16)
										pe = r.next();
									System.out.println("2 getName is :"
											+ pe.getValue());
									// For each known child, the next event holds its text and the
									// one after it, the child's end tag, is consumed. The loop
									// test then sees that end tag and carries on, because its name
									// is not team.
									if (pe.getValue().equals("base")
											&& pe.getType() == 64) {
										pe = r.next();
										base = pe.getText();
										System.out.println("base is " + base);
										pe = r.next();
									} else if (pe.getValue().equals("country")
											&& pe.getType() == 64) {
										pe = r.next();
										country = pe.getText();
										System.out.println("country is "
												+ country);
										pe = r.next();

									} else if (pe.getValue().equals(
											"first_race")
											&& pe.getType() == 64) {
										pe = r.next();
										first_race = pe.getText();
										System.out.println("first_race is "
												+ first_race);
										pe = r.next();
									} else if (pe.getValue().equals(
											"total_races")
											&& pe.getType() == 64) {
										pe = r.next();
										total_races = pe.getText();
										System.out.println("total_races is "
												+ total_races);
										pe = r.next();

									} else if (pe.getValue().equals("wins")
											&& pe.getType() == 64) {
										pe = r.next();
										wins = pe.getText();
										System.out.println("wins is " + wins);
										pe = r.next();

									} else if (pe.getValue().equals("podiums")
											&& pe.getType() == 64) {
										pe = r.next();
										podiums = pe.getText();
										System.out.println("podiums is "
												+ podiums);
										pe = r.next();

									} else if (pe.getValue().equals(
											"displacement")
											&& pe.getType() == 64) {
										pe = r.next();
										displcmnt = pe.getText();
										System.out.println("displcmnt  is "
												+ displcmnt);
										pe = r.next();

									} else if (pe.getValue().equals("weight")
											&& pe.getType() == 64) {
										pe = r.next();
										weight = pe.getText();
										System.out.println("weight  is "
												+ weight);
										pe = r.next();

									} else if (pe.getValue().equals("tyres")
											&& pe.getType() == 64) {
										pe = r.next();
										tyre = pe.getText();
										System.out.println("tyre  is " + tyre);
										pe = r.next();
									}

								}

							} catch (NullPointerException e) {

								e.printStackTrace();
							}
							// A fresh TeamsScreen receives each team's result.
							TeamsScreen t = new TeamsScreen();

							t.onResult(base, country, total_races, wins,
									podiums, first_race, boss, weight);

						}
					}
					if (pe.getType() == 16 && pe.getValue().equals("F1")) {
						trucking = false;
					}
					System.out.println("trucking is " + trucking);
				}

				// Reported in mode 3 after the F1 end tag; an error gives onStatus(false) in the
				// catch below.
				pr.listener.onStatus(true);
			}
		} catch (Exception ioe) {
			// A connection or read error (XmlReader throws the latter as a RuntimeException) ends
			// the load as the parse does: the list with what it has, the details with status
			// false.
			if (this.mode == 1)
				this.owner.listener.onComplete();
			else if (this.mode == 3)
				this.owner.listener.onStatus(false);
		} finally {
			// A failure while closing the connection is printed and not passed on.
			try {
				if (c != null)
					c.close();
			} catch (IOException ioe) {
				ioe.printStackTrace();
			}
		}
	}

}
