package unnamed;

import java.io.InputStream;
import java.io.InputStreamReader;

/**
 * Loads the driver list on a background thread and reports each driver to the listener.
 */
public final class DriverListLoader {

	F1DataListener listener;

	public final void setListener(F1DataListener listener) {
		System.out.println(" inside constrctr of sp listner");

		this.listener = listener;

	}

	public final void loadDrivers(String url, int mode) {
		new DriverFetchThread(this, url, mode).start();
	}

	/**
	 * Reads until the drivers end tag and then calls onComplete. The listener must be set before
	 * loadDrivers is called.
	 */
	static void parseDrivers(DriverListLoader owner, InputStream in) {
		boolean trucking = true;
		InputStream stream = in;
		DriverListLoader loader = owner;

		XmlReader r = new XmlReader(new InputStreamReader(stream));

		while (trucking) {

			ParseEvent pe = r.next();

			// 64 marks an element start, 16 an element end
			if (pe.getType() == 64) {
				String tagName = pe.getValue();
				System.out.println("TagName = " + tagName);

				if (pe.getValue().equals("drivers")) {

					while (pe.getType() != 16
							|| !pe.getValue().equals("drivers")) {

						pe = r.next();
						System.out.println("1 getname s :" + pe.getValue());
						// Each pass reads the text between two tags, then the tag after it, whose
						// name is tested for driver. A tag with no text before it is tested itself.
						if (pe.getType() != 64 && pe.getType() != 16)
							pe = r.next();
						System.out.println(" getname s :" + pe.getValue());
						if (pe.getValue().equals("driver")) {

							// The id attribute is read before advancing; the following event's
							// text becomes the first argument to onPlayer.
							String id = pe.findAttribute("id").getValue();

							pe = r.next();
							String fbid = pe.getText();
							System.out.println("getName is :" + pe.getValue());
							pe = r.next();
							System.out.println("getName is :" + pe.getValue());

							loader.listener.onPlayer(fbid, id);
						}

					}

				}

			}

			if (pe.getType() == 16 && pe.getValue().equals("drivers")) {
				trucking = false;
			}

		}

		loader.listener.onComplete();
	}

}
