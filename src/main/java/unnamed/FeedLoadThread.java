/*
 * Background thread that opens one HTTP connection, hands its input stream to a NewsStoryParser,
 * and routes any IOException to that parser's listener through onError. The connection is closed
 * afterwards in every case.
 */
package unnamed;

import java.io.IOException;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;

final class FeedLoadThread extends Thread {
    private final String url;
    private final NewsStoryParser parser;
    
    FeedLoadThread(NewsStoryParser aParser, String aUrl) {
        parser = aParser;
        url = aUrl;
    }
    
    public final void run() {
        HttpConnection connection = null;
        
        try {
            connection = (HttpConnection) Connector.open(url);
            parser.parseStream(connection.openInputStream());
        } catch (IOException e) {
            parser.listener.onError(e);
        } finally {
            // Close failures are swallowed, so a finished parse or an onError report already made
            // stands.
            try {
                if (connection != null) {
                    connection.close();
                }
            } catch (IOException e) {
            }
        }
    }
}
