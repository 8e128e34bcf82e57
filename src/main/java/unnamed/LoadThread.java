package unnamed;

import java.io.IOException;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;

/**
 * Fetch thread of RaceFeedParser: opens the URL and hands the stream to parseStream. An
 * IOException is reported to the parser's listener as onError.
 */
final class LoadThread extends Thread {
	private final String url;
	private final RaceFeedParser parser;

	LoadThread(RaceFeedParser parser, String url) {
		this.parser = parser;
		this.url = url;
	}

	public final void run() {
		HttpConnection conn = null;
		try {
			conn = (HttpConnection) Connector.open(url);
			RaceFeedParser.parseStream(parser, conn.openInputStream());
		} catch (IOException e) {
			parser.listener.onError();
		} finally {
			try {
				if (conn != null) conn.close();
			} catch (IOException e) {
			}
		}
	}
}
