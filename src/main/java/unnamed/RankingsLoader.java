package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;

/**
 * Loads the rankings feed on its own thread: each men's entry goes to onMenEntry, each women's
 * entry to onWomenEntry, then onEnd; a feed that cannot be fetched or read gets onEnd alone.
 */
public final class RankingsLoader implements Runnable
{
	private RankingsListener listener;
	private String url;

	public final void setListener(RankingsListener listener)
	{
		this.listener = listener;
	}

	public final void load(String url)
	{
		this.url = url;
		new Thread(this).start();
	}

	public final void run()
	{
		HttpConnection con = null;
		try
		{
			con = (HttpConnection)Connector.open(url);
			parseRankings(listener, con.openInputStream());
		}
		catch(Exception e) { listener.onEnd(); }
		finally { try { if(con != null) con.close(); } catch(IOException e) { } }
	}

	// content > men|women > player > rank, name, points; 64 is a start tag, 16 an end tag
	static void parseRankings(RankingsListener listener, InputStream in)
	{
		XmlReader reader = new XmlReader(new InputStreamReader(in));
		reader.skip();
		reader.require(64, null, "content");
		boolean men = true;
		Match entry = new Match();
		ParseEvent event = reader.nextEvent();
		while (!(event.getType() == 16 && event.getValue().equals("content")))
		{
			if (event.getType() == 64 && event.getValue().equals("men"))
				men = true;
			else if (event.getType() == 64 && event.getValue().equals("women"))
				men = false;
			else if (event.getType() == 64 && event.getValue().equals("player"))
				entry = new Match();
			else if (event.getType() == 16 && event.getValue().equals("player"))
			{
				if (men)
					listener.onMenEntry(entry);
				else
					listener.onWomenEntry(entry);
			}
			else if (event.getType() == 64)
			{
				String tag = event.getValue();
				String text = reader.nextEvent().getText();
				if (tag.equals("rank"))
					entry.setRank(text);
				else if (tag.equals("name"))
					entry.setName(text);
				else if (tag.equals("points"))
					entry.setPoints(text);
			}
			event = reader.nextEvent();
		}
		listener.onEnd();
	}
}
