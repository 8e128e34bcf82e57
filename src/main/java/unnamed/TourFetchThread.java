package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;

/**
 * Reads a tournaments feed on its own thread: each tournament goes to onEntry, the count
 * to onError, and onDone ends the load (also when the feed cannot be read).
 */
final class TourFetchThread extends Thread
{
	private final FeedLoader loader;
	private final String url;

	TourFetchThread(FeedLoader loader, String url)
	{
		this.loader = loader;
		this.url = url;
	}

	public final void run()
	{
		HttpConnection con = null;
		try
		{
			con = (HttpConnection)Connector.open(url);
			parseTournaments(loader.listener, con.openInputStream());
		}
		catch(IOException e) { }
		finally { try { if(con != null) con.close(); } catch(IOException e) { } }
		loader.listener.onDone();
	}

	// content > tournament > code, name, date, year; 64 is a start tag, 16 an end tag
	static void parseTournaments(ResultCallback listener, InputStream in)
	{
		XmlReader reader = new XmlReader(new InputStreamReader(in));
		reader.skip();
		reader.require(64, null, "content");
		int count = 0;
		Match tour = new Match();
		ParseEvent event = reader.nextEvent();
		while (!(event.getType() == 16 && event.getValue().equals("content")))
		{
			if (event.getType() == 64 && event.getValue().equals("tournament"))
				tour = new Match();
			else if (event.getType() == 16 && event.getValue().equals("tournament"))
			{
				count++;
				listener.onEntry(tour);
			}
			else if (event.getType() == 64)
			{
				String tag = event.getValue();
				String text = reader.nextEvent().getText();
				if (tag.equals("code"))
					tour.setCode(text);
				else if (tag.equals("name"))
					tour.setName(text);
				else if (tag.equals("date"))
					tour.setDate(text);
				else if (tag.equals("year"))
					tour.setYear(text);
			}
			event = reader.nextEvent();
		}
		listener.onError(Integer.toString(count));
	}
}
