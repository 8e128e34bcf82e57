/*
 * Loads a match feed on its own thread: it opens an HTTP connection to url, hands the input stream
 * to MatchFeedLoader.parse, and closes the connection in finally. An IOException is swallowed
 * without calling the handler, so the waiting side gets no signal. Other exceptions leave run
 * uncaught.
 */
package unnamed;

import java.io.IOException;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;

final class StreamLoadThread extends Thread
{
    private final String url;
    private final MatchFeedLoader handler;

    StreamLoadThread(MatchFeedLoader parser, String url)
    {
        handler = parser;
        this.url = url;
    }

    public final void run()
    {
        HttpConnection conn = null;
        try
        {
            conn = (HttpConnection)Connector.open(url);
            MatchFeedLoader.parse(handler, conn.openInputStream());
        }
        catch(IOException e) { }
        finally
        {
            try {
                if(conn != null) {
                    conn.close();
                }
            }
            catch(IOException e) { }
        }
    }
}
