package unnamed;

import java.io.IOException;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;

final class MatchFetchThread extends Thread {
    private final String url;
    private final CricketMatchListParser owner;

    MatchFetchThread(CricketMatchListParser owner, String url) {
        this.owner = owner;
        this.url = url;
    }

    /**
     * Hands the response stream to the owner's parser. A connection or read error (XmlReader
     * throws the latter as a RuntimeException) ends the list as the parse's end does (finish or
     * reset by the owner's mode, with no matches). The connection is always closed.
     */
    public final void run() {
        HttpConnection c = null;
        try {
            c = (HttpConnection) Connector.open(this.url);
            this.owner.parse(c.openInputStream());
        } catch (Exception err) {
            if (this.owner.withInnings) {
                this.owner.listener.finish();
            } else {
                this.owner.listener.reset();
            }
        } finally {
            try {
                if (c != null) {
                    c.close();
                }
            } catch (IOException err2) {}
        }
    }
}
