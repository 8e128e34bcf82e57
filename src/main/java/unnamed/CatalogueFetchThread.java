package unnamed;

import java.io.IOException;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;

final class CatalogueFetchThread extends Thread {
    private final String url;
    private final CatalogueParser consumer;

    CatalogueFetchThread(CatalogueParser parser, String url) {
        consumer = parser;
        this.url = url;
    }

    /**
     * Opens the URL and parses on this thread. A connection or read error (XmlReader throws the
     * latter as a RuntimeException) ends the catalogue as its end does (onParseDone, with no
     * items), and the connection is always closed afterwards.
     */
    public final void run() {
        HttpConnection conn = null;
        try {
            conn = (HttpConnection) Connector.open(url);
            consumer.parse(conn.openInputStream());
        } catch (Exception e) {
            consumer.listener.onParseDone();
        } finally {
            try {
                if (conn != null) conn.close();
            } catch (IOException e) {
            }
        }
    }
}
