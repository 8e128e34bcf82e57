package unnamed;

import java.io.IOException;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;

final class AlbumCatalogFetchThread extends Thread {
    private final String url;
    private final AlbumCatalogParser consumer;

    AlbumCatalogFetchThread(AlbumCatalogParser parser, String url) {
        consumer = parser;
        this.url = url;
    }
	@Override
    public final void run() {
		// A connection or read error (XmlReader throws the latter as a RuntimeException) ends the
		// catalogue as its end does (onFinished, with no albums).
		// The connection is always closed afterwards.
		HttpConnection conn = null;
        try {
        	conn = (HttpConnection) Connector.open(url);
        	consumer.parse(conn.openInputStream());
		} catch (Exception e) {
			consumer.listener.onFinished();
		} finally {
			try {
				if(conn != null) conn.close();
			} catch (IOException e) {
			}
		}
    }
}
