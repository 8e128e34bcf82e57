/*
 * Fetches match results over HTTP on a background thread and turns the XML reply into Match
 * objects for a listener. load starts an HttpLoadThread built from this loader and the URL, then
 * returns at once. parseMatch reads the stream one event at a time and builds one Match from the
 * winner, s1 and s2 children of each Mat element. It passes each Match to callback.onItem and
 * calls onFinished at the end, so the loader must have its callback set before parsing uses it.
 */
package unnamed;

import java.io.InputStream;
import java.io.InputStreamReader;

public final class MatchLoader
{
	/**
	 * Package-private so that the static parseMatch can reach it through the loader passed in.
	 */
	ContentListener callback;

	public final void setCallback(ContentListener c)
	{
		this.callback = c;
	}

	public final void load(String url)
	{
		new HttpLoadThread(this, url).start();
	}

	// Event types: 64 = start tag, 16 = end tag
	static void parseMatch(MatchLoader d, InputStream stream) {
		Match mt = null;

		ParseEvent pe;
		XmlReader parser = new XmlReader(new InputStreamReader(stream));
		String nodeName = "";
		// Counts the Mat elements seen; it is only printed.
		int nr = 0;

		System.out.println("");
		parser.skip();
		// The reply must open with a content start tag and then a Group start tag before any Mat
		// is read.
		parser.require(64, null, "content"); // <content>
		parser.skip();
		parser.require(64, null, "Group"); // <Group>

		// Despite its name, quit stays true while parsing goes on and is set false to stop.
		boolean quit = true;
		// <Mat>
		while (quit) {
			pe = parser.read();
			System.out.println(" pe = " + pe.getName());

			// Only start tags are examined; any other event goes straight to the end check below.
			if (pe.getType() == 64) {
				nodeName = pe.getName();
				System.out.println("Node Name  = " + nodeName);
				if (nodeName.equals("Mat")) // <Mat>
				{
					nr++;
					System.out.println(" count of match = " + nr);
					mt = new Match();

					// Nodename is still "Mat" here, so this loop reads until </Mat> or the end of
					// the document. The first test sees the <Mat> start tag itself, so the loop
					// runs at least once.
					while (pe.getType() != 8 && !(pe.getType() == 16 && pe.getName().equals(nodeName))) {
						pe = parser.read();
						if ((pe.getType() == 64)
								&& (pe.getName().equals("winner"))) // <winner>
						{
							// Takes the event right after the start tag as the element's text.
							pe = parser.read();// text
							String text = pe.getText();
							System.out.println("winner = " + text);
							mt.setWinner(text);
						} else {
							// This test and the s2 test are separate ifs, not else-if. After the
							// s1 loop, pe is the </s1> end tag, so the s2 test simply fails.
							if ((pe.getType() == 64)
									&& (pe.getName().equals("s1"))) // <s1>
							{
								while (pe.getType() != 8 && !(pe.getType() == 16 && pe.getName()
										.equals("s1"))) {
									pe = parser.read();
									if ((pe.getType() == 64)
											&& (pe.getName()
													.equals("p1"))) // <p1>
									{
										pe = parser.read();// text
										String text = pe.getText();
										System.out.println("p1 = " + text);
										mt.setPlayer1(text);
									}
									else if ((pe.getType() == 64)
											&& (pe.getName()
													.equals("p2"))) // <p2>
									{
										pe = parser.read();// text
										String text = pe.getText();
										System.out.println("p2 = " + text);
										mt.setPlayer2(text);

									}

									else if ((pe.getType() == 64)
											&& (pe.getName().equals("set"))) // <set>
									{
										// The "no" attribute picks the setter. For example, <set
										// no="3">6-4</set> calls setSet3("6-4"), and a number
										// outside 1 to 5 drops the text.
										String set_number = pe.findAttribute(
										"no").getValue();

										pe = parser.read();// text
										String text = pe.getText();
										System.out.println("set = "
												+ text);

										if (set_number.equals("1")) {
											mt.setSet1(text);
										}

										if (set_number.equals("2")) {
											mt.setSet2(text);
										}

										if (set_number.equals("3")) {
											mt.setSet3(text);
										}
										if (set_number.equals("4")) {
											mt.setSet4(text);
										}
										if (set_number.equals("5")) {
											mt.setSet5(text);
										}
									}
								}
							}

							if ((pe.getType() == 64)
									&& (pe.getName().equals("s2"))) // <s2>
							{
								// Mirrors the s1 loop but fills the second-series setters.
								while (pe.getType() != 8 && !(pe.getType() == 16 && pe.getName()
										.equals("s2"))) {
									pe = parser.read();
									if ((pe.getType() == 64)
											&& (pe.getName().equals("p1")))// <p1>
									{
										pe = parser.read();// text
										String text = pe.getText();
										System.out.println("p1 = " + text);
										mt.setSecondPlayer1(text);
									}
									else if ((pe.getType() == 64)
											&& (pe.getName().equals("p2")))// <p2>
									{
										pe = parser.read();// text
										String text = pe.getText();
										System.out.println("p2 = " + text);
										mt.setSecondPlayer2(text);
									}
									else if ((pe.getType() == 64)
											&& (pe.getName().equals("set")))// <set>
									{
										String set_number = pe.findAttribute(
										"no").getValue();

										pe = parser.read();// text
										String text = pe.getText();
										System.out.println("set2 = "
												+ text);

										if (set_number.equals("1")) {
											mt.setSecondSet1(text);
										}

										if (set_number.equals("2")) {
											mt.setSecondSet2(text);
										}
										if (set_number.equals("3")) {
											mt.setSecondSet3(text);
										}
										if (set_number.equals("4")) {
											mt.setSecondSet4(text);
										}
										if (set_number.equals("5")) {
											mt.setSecondSet5(text);
										}

									}

								}
							}

						}

					}

					// Called once for each Mat, after its end tag or at the end of the document.
					d.callback.onItem(mt);

				}

				else {
					// skip an element that is not a match
					while (pe.getType() != 8 && !(pe.getType() == 16 && pe.getName().equals(nodeName))) {
						// Stops at the first end tag with the same name, so a nested element of
						// that name ends the skip early.
						pe = parser.read();
					}

				}
			}

			// </content> ends the outer loop, or the end of a document cut short before it.
			if (((pe.getType() == 16) && (pe.getName().equals("content"))) || (pe.getType() == 8)) // </content>
			{
				quit = false; // loop out

			}
		}
		// Runs once after the loop, even if no Mat was found.
		d.callback.onFinished();
	}

}
