package unnamed;

import java.io.IOException;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;

/**
 * Loads standings on its own thread. A connection or read error (XmlReader throws the latter as a
 * RuntimeException) ends the standings as their end does (clear, with no rows).
 */
final class DataLoadThread extends Thread
{

	DataLoadThread(StandingsParser parser, String url)
	{
		this.parser = parser;
		this.url = url;
	}

	public final void run()
	{
		HttpConnection conn = null;
		try
		{
			conn = (HttpConnection)Connector.open(url);
			parser.parseStandings(conn.openInputStream());
		}
		catch(Exception e) { parser.listener.clear(); }
		finally
		{
			try
			{
				// Closes the connection whether or not parsing succeeded.
				if(conn != null)
					conn.close();
			}
			catch(IOException e) { }
		}
	}

	private final String url;
	private final StandingsParser parser;
}
