/*
 * Reads a standings XML stream and pushes its group and team data into a ListView listener.
 * loadUrl starts a DataLoadThread given this parser and the url. Inside the stage1 element, each
 * groups tag sets the listener's selected index to the next group number, counting from 0, and
 * each team tag sends its nine attributes. Other elements under standings are skipped, and
 * listener.clear() runs at the end.
 */
package unnamed;

import java.io.InputStream;
import java.io.InputStreamReader;

public final class StandingsParser {
	protected ListView listener;

	public final void setListener(ListView listener) {
		this.listener = listener;
	}

	public final void loadUrl(String url) {
		DataLoadThread thread = new DataLoadThread(this, url);
		thread.start();
	}

	/**
	 * listener is used on every path, so setListener must be called before parsing.
	 */
	public final void parseStandings(final InputStream stream) {

		final InputStreamReader reader = new InputStreamReader(stream);
		final XmlReader parser = new XmlReader(reader);

		System.out.println("");
		parser.skip();
		// skip to the <standings> tag
		parser.read(64, null, "standings");

		ParseEvent event;
		boolean looping = true;
		while (looping) {
			event = parser.read();

			if (event.getType() != 64) {
				// skip other events until the first tag is reached
			}
			else {
				int groupIndex = 0;
				String name = event.getValue();
				System.out.println("Node Name  = " + name);
				if (name.equals("stage1")) {
					while (!(event.getType() == 16 && event.getValue().equals(name))) {

						event = parser.read();
						if (event.getType() == 64
								&& event.getValue().equals("groups")) {
							listener.setSelectedIndex(groupIndex);
							groupIndex++;
						}
						if (event.getType() == 64
								&& event.getValue().equals("team")) {
							// A new array for each team, filled in the order position, name, p, w,
							// l, t, nr, nrr, pts.
							String[] rows = new String[9];
							rows[0] = event.findAttribute("position").getValue();
							rows[1] = event.findAttribute("name").getValue();
							rows[2] = event.findAttribute("p").getValue();
							rows[3] = event.findAttribute("w").getValue();
							rows[4] = event.findAttribute("l").getValue();
							rows[5] = event.findAttribute("t").getValue();
							rows[6] = event.findAttribute("nr").getValue();
							rows[7] = event.findAttribute("nrr").getValue();
							rows[8] = event.findAttribute("pts").getValue();

							listener.setItems(rows);
						}

					}
				} else {
					while (!(event.getType() == 16 && event.getValue().equals(name))) {
						event = parser.read();
					}
				}
			}

			// end of standing tag
			if (event.getType() == 16 && event.getValue().equals("standings")) {
				looping = false;
			}
		}
		listener.clear();
	}
}
