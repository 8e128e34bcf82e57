/*
 * Parses a race feed. load starts a LoadThread for a url. parseStream walks the "content" root,
 * turns each "race" element into a Match passed to the listener, and finally reports onFinished.
 */
package unnamed;

import java.io.InputStream;
import java.io.InputStreamReader;

public final class RaceFeedParser {

	/**
	 * Must be set before parsing, since parseStream calls it without a null check.
	 */
	ContentListener listener;

	/**
	 * Set a listener to get the events of this parser. Only one single
	 * listener, or none can be applied.
	 */
	public final void setListener(ContentListener listener) {

		this.listener = listener;
	}

	/**
	 * load race's from the given url, in a separated thread
	 */

	public final void load(String url) {
		// Starts the thread and returns without waiting for it.
		LoadThread t = new LoadThread(this, url);
		t.start();
	}

	static void parseStream(RaceFeedParser p, InputStream input) {
		InputStreamReader in = new InputStreamReader(input);
		XmlReader reader = new XmlReader(in);
		boolean done = false;
		System.out.println("i m in parser");

		reader.begin();
		// event type 64 marks an element start, 16 an element end
		reader.expect(64, null, "content");

		Match race;

		while (!done) {
			ParseEvent element = reader.nextEvent();

			if (element.getType() == 64) {
				String name = element.getValue();
				System.out.println("Node Name  = " + name);
				if (name.equals("race")) {
					XmlAttribute att = element.findAttribute("id");
					String tmp = att.getValue();
					race = new Match();
					race.setId(tmp);

					while ((element.getType() != 16)
							|| (!(element.getValue().equals(name)))) {
						element = reader.nextEvent();

						if (element.getType() == 64
								&& element.getValue().equals("name")) {

							element = reader.nextEvent();

							// The race name goes into Match through setTeam1, and below, the race
							// date through setTeam1Score.
							String tempName=element.getText();

							race.setTeam1(tempName);

							System.out.println(" name : " + tempName);
						  
						}
						else 
							if (element.getType() == 64
							&& element.getValue().equals("race_date")) {

						element = reader.nextEvent();

						String rd = element.getText();

						race.setTeam1Score(rd);

						System.out.println(" name : " + rd);
					
				}
				

					}
					// One call per race element, made after its end tag.
					p.listener.onItem(race);

				}

				else {
					while ((element.getType() != 16)
							|| (!(element.getValue().equals(name))))
						element = reader.nextEvent();

				}

			}
			if (element.getType() == 16
					&& element.getValue().equals("content")) {
				done = true;
			}

		}
		// Called once, after the end of "content".
		p.listener.onFinished();
	}
}
