package unnamed;

import java.io.IOException;
import java.util.Vector;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;

/**
 * Opens an HTTP connection to the given URL and hands the response stream to
 * a ScorecardParser.
 */
final class ScorecardFetchThread extends Thread {

	private final String url;

	private final ScorecardParser parser;

	ScorecardFetchThread(ScorecardParser parser, String url) {
		this.parser = parser;
		this.url = url;
	}

	public final void run() {

		HttpConnection httpconnection = null;
		try {
			// A connection or read error (XmlReader throws the latter as a RuntimeException) ends the
			// scorecard with no innings, as a match not yet begun has. The connection is still
			// closed in finally.
			httpconnection = (HttpConnection) Connector.open(url);

			parser.parseStream(httpconnection.openInputStream());

		} catch (Exception ignored) {
			Vector none = new Vector();
			parser.listener.onScorecardLoaded("", "", none, none, none, none, none, none, none, none, none, none,
					none, none, none, none, none, none, none, none, none, none, "", "", new String[10], new String[10]);
		} finally {
			// A failure while closing is ignored, so run never throws an IOException.
			try {
				if (null != httpconnection)
					httpconnection.close();

			} catch (IOException ioer) {
			}
		}
	}
}
