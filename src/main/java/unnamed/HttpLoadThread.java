package unnamed;

import java.io.IOException;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;

/**
 * Loads one match on its own thread. On an IOException it calls callback.onFinished() so the caller
 * stops waiting.
 */
final class HttpLoadThread extends Thread
{

	HttpLoadThread(MatchLoader parser, String url)
	{
		xmlParser = parser;
		this.url = url;
	}

	public final void run()
	{
		HttpConnection conn = null;
		try
		{
			conn = (HttpConnection)Connector.open(url);
			MatchLoader.parseMatch(xmlParser, conn.openInputStream());
		}
		catch(IOException e)
		{
			xmlParser.callback.onFinished();
		}
		finally
		{
			try
			{
				if(conn != null)
					conn.close();
			}
			catch(IOException e) { }
		}
	}

	private final String url;
	private final MatchLoader xmlParser;
}
