package unnamed;

import java.io.IOException;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;

final class ParseFetchThread extends Thread
{

    private final String url;
    private final ResponseParser responseHandler;

    ParseFetchThread(ResponseParser responseParser, String s)
    {
        responseHandler = responseParser;
        url = s;
    }

    /**
     * Hands the stream to the static ResponseParser.parse. An IOException in open or read ends the
     * load as the end of the feed does (onBack), so the screen stops waiting; only a failure in
     * close is printed.
     */
    public final void run()
    {
        javax.microedition.io.HttpConnection con = null;
        try
        {
            System.out.println(" inside sp try");
            con = (HttpConnection)Connector.open(url);
            ResponseParser.parse(responseHandler, con.openInputStream());
        }catch(IOException ioE) { responseHandler.parent.onBack(); }
        finally { try { if(con != null) con.close(); } catch(IOException iE) {iE.printStackTrace(); } }
    }
}
