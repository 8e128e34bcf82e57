package unnamed;

import java.io.IOException;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;

/**
 * Fetches url on its own thread and passes the response stream to the parser. A connection or read
 * error (XmlReader throws the latter as a RuntimeException) ends the rankings as their end does
 * (onParseDone, with no teams), and the connection is closed whenever it was opened.
 */
final class RankingsFetchThread extends Thread {
    private final String url;
    private final RankingsParser parser;

    RankingsFetchThread(RankingsParser parser, String url) {
        this.parser = parser;
        this.url = url;
    }

    public final void run() {
        HttpConnection c=null;
        try {
            c = (HttpConnection)Connector.open(url);

            parser.parseCatalogue(c.openInputStream());
        }
        catch(Exception ex) {
            parser.listener.onParseDone();
        }finally {
            try {
                if(c!=null)
                    c.close();
            }
            catch(IOException cexx) {

            }
        }
    }

}
