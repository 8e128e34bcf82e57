/*
 * Opens the url on its own thread and hands the response stream to StandingsLoader.parseStandings
 * for the owner. An IOException is reported through the owner listener's onError, and other
 * exceptions leave run uncaught. The connection is closed in either case.
 */
package unnamed;

import java.io.IOException;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;

final class StreamFetchThread extends Thread {
    private final String url;
    private final StandingsLoader owner;

    StreamFetchThread(StandingsLoader owner, String url) {
        this.owner = owner;
        this.url = url;
    }

    public final void run() {
        HttpConnection c = null;
        try {
            c = (HttpConnection) Connector.open(this.url);
            StandingsLoader.parseStandings(this.owner, c.openInputStream());
        } catch (IOException err) {
            this.owner.listener.onError();
        } finally {
            try {
                if (c != null) {
                    c.close();
                }
            } catch (IOException err2) {}
        }
    }
}
