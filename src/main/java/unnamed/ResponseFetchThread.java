package unnamed;

import java.io.IOException;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;

final class ResponseFetchThread extends Thread {

	private final String url;
	private final AlbumCatalogParser consumer;

	ResponseFetchThread(AlbumCatalogParser consumer, String url) {
		this.consumer = consumer;
		this.url = url;
	}

	/**
	 * Opens the URL and passes the stream to the parser on this thread. A connection or read error
	 * (XmlReader throws the latter as a RuntimeException) ends the catalogue as its end does
	 * (onFinished, with no albums), and the connection is closed either way.
	 */
	public final void run() {
		HttpConnection c = null;
		try {
			c = (HttpConnection) Connector.open(this.url);
			this.consumer.parse(c.openInputStream());
		} catch (Exception ioe) {
			this.consumer.listener.onFinished();
		} finally {
			try {
				if (c != null)
					c.close();
			} catch (IOException ioe) {
			}
		}
	}
}
