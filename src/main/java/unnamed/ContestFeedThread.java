package unnamed;

import java.io.IOException;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;

/**
 * Fetches the URL on its own thread and hands the stream to the parser. On IOException the
 * parser's listener still gets onFeedEnd.
 */
final class ContestFeedThread extends Thread {
	private final String url;
	private final ContestFeedParser parser;

	ContestFeedThread(ContestFeedParser parser, String url) {
		this.parser = parser;
		this.url = url;
	}

	public final void run() {
		HttpConnection connection = null;
		try {
			connection = (HttpConnection) Connector.open(url);
			parser.parse(connection.openInputStream());

		} catch (IOException e) {
			parser.listener.onFeedEnd();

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
