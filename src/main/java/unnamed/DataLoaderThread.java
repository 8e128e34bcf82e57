package unnamed;

import java.io.IOException;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;

/**
 * Fetches the URL on its own thread for parseMatch. A connection or read error (XmlReader throws
 * the latter as a RuntimeException) ends the list as the parse's end does (finish or reset by the
 * parser's mode, with no matches).
 */
final class DataLoaderThread extends Thread {
	private final String url;
	private final CricketMatchListParser listener;

	DataLoaderThread(CricketMatchListParser listener, String url) {
		this.listener = listener;
		this.url = url;
	}

	public final void run() {
		HttpConnection connection = null;
		try {
			connection = (HttpConnection) Connector.open(url);
			listener.parse(connection.openInputStream());

		} catch (Exception e) {
			if (listener.withInnings)
				listener.listener.finish();
			else
				listener.listener.reset();

		} finally {
			// The connection is closed whether parsing succeeded or failed.
			try {
				if (connection != null)
					connection.close();
			} catch (IOException e) {
				// cant do anything here
			}
		}
	}
}
