package unnamed;

import java.io.IOException;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;

final class HomeFeedFetchThread extends Thread
{

    private final String url;
    private final HomeFeedParser handler;

    HomeFeedFetchThread(HomeFeedParser parser, String s)
    {
        handler = parser;
        url = s;
    }

    /**
     * A connection or read error (XmlReader throws the latter as a RuntimeException) ends the feed
     * through the handler's listener as its end does (onFeedEnd). The connection is closed in every
     * case.
     */
    public final void run()
    {
        HttpConnection con = null;
        try
        {
            con = (HttpConnection)Connector.open(url);
            handler.parse(con.openInputStream());
        } catch(Exception e) { handler.listener.onFeedEnd(); }
        finally { try { if(con != null) con.close(); } catch(IOException iE) { } }
    }
}
