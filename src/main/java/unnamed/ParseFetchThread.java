package unnamed;

import java.io.IOException;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;

final class ParseFetchThread extends Thread
{

    private final String url;
    private final ResponseParser responseHandler;

    ParseFetchThread(ResponseParser responseParser, String url)
    {
        responseHandler = responseParser;
        this.url = url;
    }

    /**
     * Hands the stream to the static ResponseParser.parse. A failure in open or read (XmlReader throws
     * the latter as a RuntimeException) goes to the screen's onError; a failure in close is printed.
     */
    public final void run()
    {
        HttpConnection con = null;
        try
        {
            System.out.println(" inside sp try");
            con = (HttpConnection)Connector.open(url);
            ResponseParser.parse(responseHandler, con.openInputStream());
        }catch(Exception ioE) { responseHandler.parent.onError(ioE.getMessage()); }
        finally { try { if(con != null) con.close(); } catch(IOException iE) {iE.printStackTrace(); } }
    }
}
