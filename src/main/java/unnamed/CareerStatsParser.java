/*
 * Reads an XML career-statistics feed one event at a time and turns each top-level element whose
 * name equals the static sectionName into one FormatStats object handed to the callback. Control
 * runs through nested loops. The outer loop walks the children of the root "content" element. A
 * middle loop walks the events inside a matching section. One inner loop per format block ("test",
 * "odi", "tt") copies the text of known child tags into a fresh FormatStats, which is then
 * attached to the section's object. Elements that do not match are skipped whole, and parsing ends
 * at the closing tag of "content".
 */
package unnamed;

import java.io.InputStream;
import java.io.InputStreamReader;

/**
 * Has no instance state: the static parse method is the entry point, and the static field below
 * decides which section it extracts.
 */
public final class CareerStatsParser {
	/**
	 * Must be set before parse is called. It is compared with String.equals against each top-level
	 * element name, so a null value never matches and every section is skipped without a callback.
	 * Being static, one value is shared by every parse in the process.
	 */
	public static String sectionName;

	/**
	 * Parses the stream and, for every element named by sectionName, collects
	 * the test, odi and tt statistics and passes them to the callback.
	 */

	public static void parse(InputStream stream, FeedListener callback) {
		// No charset is named, so the bytes are decoded with the platform default encoding.
		InputStreamReader in = new InputStreamReader(stream);

		// Used as a pull parser: each nextEvent call in this method moves on to the next event, so
		// the order of the calls below decides which element each event is attributed to.
		XmlReader reader = new XmlReader(in);
		// Set only when the closing tag of "content" arrives; until then the outer loop keeps
		// pulling events.
		boolean done = false;
		// Starts the document before the root check below. That check requires the root to be
		// named "content", the same name whose end tag stops the outer loop.
		reader.begin();
		// event type 64 marks an element start, 16 an element end
		reader.expect(64, null, "content");

		// Each pass handles one event directly under "content". A matched or skipped element is
		// consumed up to its own end tag within the pass, so the next pass starts at the following
		// sibling.
		while (!done) {
			// Events that are not element starts, such as text or end tags, fall through both
			// branches and reach only the end-of-content check.
			ParseEvent element = reader.nextEvent();
			if (element.getType() == 64) {
				String matchType = element.getValue();
				// Example: with sectionName "batting" and a feed
				// <content><batting><test><runs>500</runs></test></batting></content>, the start
				// of "batting" matches here and the "test" block sets runs to "500". The end of
				// "batting" then closes the middle loop, the callback receives one FormatStats,
				// and the end of "content" sets done.
				if (matchType.equals(sectionName)) {

					// One object is made per matched section, and each format block inside adds
					// its own FormatStats to it, so a section with two "test" blocks makes two
					// addTest calls.
					FormatStats matchDetails = new FormatStats();
					

					// Runs until the end tag named after the section. On entry, element is still
					// the section's start tag, so the first pass always runs.
					while ((element.getType() != 16) || (!(element.getValue().equals(matchType)))) {
						String name;
						// Takes the next event's name. Name is tested for null before each equals,
						// so events with a null value fall through all three format branches.
						element = reader.nextEvent();
						name = element.getValue();
						
						if (name != null&&name.equals("test")) {
							// This and the other console lines only trace progress; they do not
							// affect the parsed result.
							System.out.println("6----Test");
				
							
							// A fresh object per block, so values from one block never carry into
							// the next; a child tag missing from the block leaves that field as
							// FormatStats initialises it.
							FormatStats matchTest = new FormatStats();
							// Uses the same end-tag test as the section loop, keyed on the block
							// name. It stops on the block's end tag and leaves element there for
							// the section loop's condition.
							while ((element.getType() != 16) || (!(element.getValue().equals(name)))) {
								// Every event inside the block is pulled here; only start tags
								// with a recognised name trigger a further read, and everything
								// else is passed over.
								element = reader.nextEvent();
								
								// Every branch works the same way: on the start tag of a known
								// child it pulls one more event and takes that event's text as the
								// value. So the value must be the event right after the start tag,
								// and an element whose content starts with something else yields
								// that event's text instead.
								if (element.getType() == 64 && element.getValue().equals("matchesplayed")) {

									// Consumes the text event, so the next pass sees the child's
									// end tag, which matches no branch and is skipped.
									element = reader.nextEvent();
									String crown = element.getText();
									// Null text becomes an empty string, so the setters never
									// receive null.
									if (crown == null)
										crown = "";
									// Values are stored as raw text with no number parsing, so
									// inputs like "45.2" or "-" pass through unchanged.
									matchTest.setMatchesPlayed(crown);
									System.out.println(
											"Basic Market Parser ----" + crown);

								}

								else if (element.getType() == 64 && element.getValue().equals("runs")) {

									element = reader.nextEvent();
									String crown = element.getText();
									if (crown == null)
										crown = "";
									matchTest.setRuns(crown);
									System.out
									.println("Basic Market Parser ----" + crown);

								}
								else if (element.getType() == 64 && element.getValue().equals("hundreds")) {

									element = reader.nextEvent();
									String crown = element.getText();
									if (crown == null)
										crown = "";
									matchTest.setHundreds(crown);
									System.out
									.println("Basic Market Parser ----" + crown);

								}
								else if (element.getType() == 64 && element.getValue().equals("fifties")) {

									element = reader.nextEvent();
									String crown = element.getText();
									if (crown == null)
										crown = "";
									matchTest.setFifties(crown);
									System.out
									.println("Basic Market Parser ----" + crown);

								}
								else if (element.getType() == 64 && element.getValue().equals("average")) {

									element = reader.nextEvent();
									String crown = element.getText();
									if (crown == null)
										crown = "";
									matchTest.setAverage(crown);
									System.out.println(
											"Basic Market Parser ----" + crown);

								}
								
								else if (element.getType() == 64 && element.getValue().equals("highest")) {

									element = reader.nextEvent();
									String crown = element.getText();
									if (crown == null)
										crown = "";
									matchTest.setHighest(crown);
									System.out.println(
											"Basic Market Parser ----" + crown);

								}
								else if (element.getType() == 64 && element.getValue().equals("rank")) {

									element = reader.nextEvent();
									String crown = element.getText();
									if (crown == null)
										crown = "";
									matchTest.setRank(crown);
									System.out
									.println("Basic Market Parser ----" + crown);

								}
							   /* BOWL */
								else if (element.getType() == 64 && element.getValue().equals("overs")) {

									element = reader.nextEvent();
									String crown = element.getText();
									if (crown == null)
										crown = "";
									matchTest.setHundreds(crown);
									System.out
									.println("Basic Market Parser ----" + crown);

								}
								else if (element.getType() == 64 && element.getValue().equals("wickets")) {

									element = reader.nextEvent();
									String crown = element.getText();
									if (crown == null)
										crown = "";
									matchTest.setFifties(crown);
									
								}
								else if (element.getType() == 64 && element.getValue().equals("economy")) {

									element = reader.nextEvent();
									String crown = element.getText();
									if (crown == null)
										crown = "";
									matchTest.setAverage(crown);
									System.out
									.println("Basic Market Parser ----" + crown);

								}
								
								else if (element.getType() == 64 && element.getValue().equals("best")) {

									element = reader.nextEvent();
									String crown = element.getText();
									if (crown == null)
										crown = "";
									matchTest.setHighest(crown);
									System.out
									.println("Basic Market Parser ----" + crown);

								}
								/* FIELD */
								else if (element.getType() == 64 && element.getValue().equals("catches")) {

									element = reader.nextEvent();
									String crown = element.getText();
									if (crown == null)
										crown = "";
									matchTest.setRuns(crown);
									System.out
									.println("Basic Market Parser ----" + crown);

								}								
								else if (element.getType() == 64 && element.getValue().equals("runouts")) {

									element = reader.nextEvent();
									String crown = element.getText();
									if (crown == null)
										crown = "";
									matchTest.setHundreds(crown);
									System.out
									.println("Basic Market Parser ----" + crown);

								}
								
								else if (element.getType() == 64 && element.getValue().equals("stumpings")) {

									element = reader.nextEvent();
									String crown = element.getText();
									if (crown == null)
										crown = "";
									matchTest.setFifties(crown);
									System.out
									.println("Basic Market Parser ----" + crown);

								}
								
							}
							
							// Attached only after the whole block, up to its end tag, has been
							// read.
							matchDetails.addTest(matchTest);
							// Jumps back to the section loop's condition with element at the end
							// tag of "test". That tag ends the section only when sectionName is
							// itself "test".
							continue;
						} else if (name != null&&name.equals("odi")) {
							System.out.println("6----ODI");
							FormatStats matchOdi = new FormatStats();
							// Stops at the end tag named "odi", leaving element there for the
							// section loop's check.
							while ((element.getType() != 16) || (!(element.getValue().equals(name)))) {

								element = reader.nextEvent();
								if (element.getType() == 64 && element.getValue().equals("matchesplayed")) {

									element = reader.nextEvent();
									String crown = element.getText();
									if (crown == null)
										crown = "";
									matchOdi.setMatchesPlayed(crown);
									System.out.println(
											"Basic Market Parser ----" + crown);

								}

								else if (element.getType() == 64 && element.getValue().equals("runs")) {

									element = reader.nextEvent();
									String crown = element.getText();
									if (crown == null)
										crown = "";
									matchOdi.setRuns(crown);
									System.out
									.println("Basic Market Parser ----" + crown);

								}
								else if (element.getType() == 64 && element.getValue().equals("hundreds")) {

									element = reader.nextEvent();
									String crown = element.getText();
									if (crown == null)
										crown = "";
									matchOdi.setHundreds(crown);
									System.out
									.println("Basic Market Parser ----" + crown);

								}
								else if (element.getType() == 64 && element.getValue().equals("fifties")) {

									element = reader.nextEvent();
									String crown = element.getText();
									if (crown == null)
										crown = "";
									matchOdi.setFifties(crown);
									System.out
									.println("Basic Market Parser ----" + crown);

								}
								else if (element.getType() == 64 && element.getValue().equals("average")) {

									element = reader.nextEvent();
									String crown = element.getText();
									if (crown == null)
										crown = "";
									matchOdi.setAverage(crown);
									System.out.println(
											"Basic Market Parser ----" + crown);

								}
								
								else if (element.getType() == 64 && element.getValue().equals("highest")) {

									element = reader.nextEvent();
									String crown = element.getText();
									if (crown == null)
										crown = "";
									matchOdi.setHighest(crown);
									System.out.println(
											"Basic Market Parser ----" + crown);

								}
								else if (element.getType() == 64 && element.getValue().equals("rank")) {

									element = reader.nextEvent();
									String crown = element.getText();
									if (crown == null)
										crown = "";
									matchOdi.setRank(crown);
									System.out
									.println("Basic Market Parser ----" + crown);

								}
							   /* BOWL */
								else if (element.getType() == 64 && element.getValue().equals("overs")) {

									element = reader.nextEvent();
									String crown = element.getText();
									if (crown == null)
										crown = "";
									matchOdi.setHundreds(crown);
									System.out
									.println("Basic Market Parser ----" + crown);

								}
								else if (element.getType() == 64 && element.getValue().equals("wickets")) {

									element = reader.nextEvent();
									String crown = element.getText();
									if (crown == null)
										crown = "";
									matchOdi.setFifties(crown);
									
								}
								else if (element.getType() == 64 && element.getValue().equals("economy")) {

									element = reader.nextEvent();
									String crown = element.getText();
									if (crown == null)
										crown = "";
									matchOdi.setAverage(crown);
									System.out
									.println("Basic Market Parser ----" + crown);

								}
								
								else if (element.getType() == 64 && element.getValue().equals("best")) {

									element = reader.nextEvent();
									String crown = element.getText();
									if (crown == null)
										crown = "";
									matchOdi.setHighest(crown);
									System.out.println(
											"Basic Market Parser ----" + crown);

								}
								/* FIELD */
								else if (element.getType() == 64 && element.getValue().equals("catches")) {

									element = reader.nextEvent();
									String crown = element.getText();
									if (crown == null)
										crown = "";
									matchOdi.setRuns(crown);
									System.out
									.println("Basic Market Parser ----" + crown);

								}								
								else if (element.getType() == 64 && element.getValue().equals("runouts")) {

									element = reader.nextEvent();
									String crown = element.getText();
									if (crown == null)
										crown = "";
									matchOdi.setHundreds(crown);
									System.out
									.println("Basic Market Parser ----" + crown);

								}
								
								else if (element.getType() == 64 && element.getValue().equals("stumpings")) {

									element = reader.nextEvent();
									String crown = element.getText();
									if (crown == null)
										crown = "";
									matchOdi.setFifties(crown);
									System.out
									.println("Basic Market Parser ----" + crown);

								}

							}
							// Each "odi" block in the section adds one object.
							matchDetails.addOdi(matchOdi);
							continue;
						}

						else if (name != null && name.equals("tt")) {

							// The "tt" block is traced as T20 and stored with addT20. It needs no
							// continue, because nothing follows it in the loop body.
							System.out.println("6----T20");

							FormatStats matchT20 = new FormatStats();
							// Stops at the end tag named "tt"; the section loop then re-checks its
							// condition with that event.
							while ((element.getType() != 16) || (!(element.getValue().equals(name)))) {

								element = reader.nextEvent();
								if (element.getType() == 64 && element.getValue().equals("matchesplayed")) {

									element = reader.nextEvent();
									String crown = element.getText();
									if (crown == null)
										crown = "";
									matchT20.setMatchesPlayed(crown);
									System.out.println(
											"Basic Market Parser ----" + crown);

								}

								else if (element.getType() == 64 && element.getValue().equals("runs")) {

									element = reader.nextEvent();
									String crown = element.getText();
									if (crown == null)
										crown = "";
									matchT20.setRuns(crown);
									System.out
									.println("Basic Market Parser ----" + crown);

								}
								else if (element.getType() == 64 && element.getValue().equals("hundreds")) {

									element = reader.nextEvent();
									String crown = element.getText();
									if (crown == null)
										crown = "";
									matchT20.setHundreds(crown);
									System.out
									.println("Basic Market Parser ----" + crown);

								}
								else if (element.getType() == 64 && element.getValue().equals("fifties")) {

									element = reader.nextEvent();
									String crown = element.getText();
									if (crown == null)
										crown = "";
									matchT20.setFifties(crown);
									System.out
									.println("Basic Market Parser ----" + crown);

								}
								else if (element.getType() == 64 && element.getValue().equals("average")) {

									element = reader.nextEvent();
									String crown = element.getText();
									if (crown == null)
										crown = "";
									matchT20.setAverage(crown);
									System.out.println(
											"Basic Market Parser ----" + crown);

								}
								
								else if (element.getType() == 64 && element.getValue().equals("highest")) {

									element = reader.nextEvent();
									String crown = element.getText();
									if (crown == null)
										crown = "";
									matchT20.setHighest(crown);
									System.out.println(
											"Basic Market Parser ----" + crown);

								}
								else if (element.getType() == 64 && element.getValue().equals("rank")) {

									element = reader.nextEvent();
									String crown = element.getText();
									if (crown == null)
										crown = "";
									matchT20.setRank(crown);
									System.out
									.println("Basic Market Parser ----" + crown);

								}
							   /* BOWL */
								else if (element.getType() == 64 && element.getValue().equals("overs")) {

									element = reader.nextEvent();
									String crown = element.getText();
									if (crown == null)
										crown = "";
									matchT20.setHundreds(crown);
									System.out
									.println("Basic Market Parser ----" + crown);

								}
								else if (element.getType() == 64 && element.getValue().equals("wickets")) {

									element = reader.nextEvent();
									String crown = element.getText();
									if (crown == null)
										crown = "";
									matchT20.setFifties(crown);
									
								}
								else if (element.getType() == 64 && element.getValue().equals("economy")) {

									element = reader.nextEvent();
									String crown = element.getText();
									if (crown == null)
										crown = "";
									matchT20.setAverage(crown);
									System.out
									.println("Basic Market Parser ----" + crown);

								}
								
								else if (element.getType() == 64 && element.getValue().equals("best")) {

									element = reader.nextEvent();
									String crown = element.getText();
									if (crown == null)
										crown = "";
									matchT20.setHighest(crown);
									System.out.println(
											"Basic Market Parser ----" + crown);

								}
								/* FIELD */
								else if (element.getType() == 64 && element.getValue().equals("catches")) {

									element = reader.nextEvent();
									String crown = element.getText();
									if (crown == null)
										crown = "";
									matchT20.setRuns(crown);
									System.out
									.println("Basic Market Parser ----" + crown);

								}								
								else if (element.getType() == 64 && element.getValue().equals("runouts")) {

									element = reader.nextEvent();
									String crown = element.getText();
									if (crown == null)
										crown = "";
									matchT20.setHundreds(crown);
									System.out
									.println("Basic Market Parser ----" + crown);

								}
								
								else if (element.getType() == 64 && element.getValue().equals("stumpings")) {

									element = reader.nextEvent();
									String crown = element.getText();
									if (crown == null)
										crown = "";
									matchT20.setFifties(crown);
									System.out
									.println("Basic Market Parser ----" + crown);

								}

							}
							// Runs after the whole "tt" block has been read; a section may hold
							// any number of such blocks.
							matchDetails.addT20(matchT20);
						}
					}
					// Called once per matched section, after its end tag and before any later
					// section is read, on the thread that called parse.
					callback.onResult(matchDetails);
				} else {
					// Skips an element that does not match by pulling events until the end tag
					// with its name, so its children are never inspected.
					while ((element.getType() != 16)
							|| (!(element.getValue().equals(matchType))))
						element = reader.nextEvent();
				}
			}
			// Checked after either branch. Since each branch stops at its own element's end tag,
			// this fires on the real end of "content" or when a top-level element is itself named
			// "content".
			if (element.getType() == 16
					&& element.getValue().equals("content")) {
				// Ends the loop, and no events after this one are read.
				done = true;
			}
		}
	}
}
