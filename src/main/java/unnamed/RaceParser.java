package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Hashtable;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;

/**
 * Reads one race's qualifying or race classification on its own thread. Each result row goes to
 * onHeader(driver, session, time), the race to onResult(temperature, weather, status, laps, track,
 * name), then onStatus(isRace); a feed without rows, or one that cannot be read, gives onComplete.
 */
public final class RaceParser implements Runnable {
	F1DataListener listener;
	private String url;
	private boolean isRace;

	public final void setListener(F1DataListener listener) {
		this.listener = listener;
	}

	public final void fetchUrl(String url, boolean isRace) {
		this.url = url;
		this.isRace = isRace;
		new Thread(this).start();
	}

	public final void run() {
		HttpConnection conn = null;
		try {
			conn = (HttpConnection) Connector.open(url);
			parse(this, conn.openInputStream());
		} catch (IOException e) {
			listener.onComplete();
		} finally {
			try {
				if (conn != null) conn.close();
			} catch (IOException e) {
			}
		}
	}

	/**
	 * The text after each start tag is kept under the tag's name; the end of a result element
	 * reports the row, the end of content the race.
	 */
	static void parse(RaceParser p, InputStream input) {
		XmlReader reader = new XmlReader(new InputStreamReader(input));
		Hashtable values = new Hashtable();
		String tag = null;
		int rows = 0;
		ParseEvent pe = reader.nextEvent();
		while (pe.getType() != 16 || !pe.getValue().equals("content")) {
			if (pe.getType() == 64) {
				tag = pe.getValue();
			} else if (pe.getType() == 16) {
				tag = null;
				if (pe.getValue().equals("result")) {
					rows++;
					p.listener.onHeader(text(values, "driver"), text(values, "session"), text(values, "time"));
				}
			} else if (tag != null && pe.getText() != null) {
				values.put(tag, pe.getText());
			}
			pe = reader.nextEvent();
		}
		p.listener.onResult(text(values, "temperature"), text(values, "weather"), text(values, "status"),
				text(values, "laps"), text(values, "track"), text(values, "name"));
		if (rows == 0) {
			p.listener.onComplete();
		} else {
			p.listener.onStatus(p.isRace);
		}
	}

	private static String text(Hashtable values, String tag) {
		Object value = values.get(tag);
		return value == null ? "" : value.toString();
	}
}
