/*
 * Thread that opens an HTTP connection to its URL and hands the stream to MatchParser.parseMatches
 * with the stored parser. Only an IOException is reported, through that parser's listener's
 * onError. The connection is closed whenever it was opened.
 */
package unnamed;

import java.io.IOException;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;

final class MatchListFetchThread extends Thread
{

    private final String url;
    private final MatchParser loader;

    MatchListFetchThread(MatchParser parser, String s)
    {
        loader = parser;
        url = s;
    }

    public final void run()
    {
        HttpConnection con = null;
        try
        {
            con = (HttpConnection)Connector.open(url);
            MatchParser.parseMatches(loader, con.openInputStream());
        }
        catch(IOException ioException) { loader.listener.onError(); }
        finally { try { if(con != null) con.close(); } catch(IOException e) { } }
    }
}
