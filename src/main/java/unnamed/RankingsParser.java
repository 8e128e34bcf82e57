package unnamed;

import java.io.InputStream;
import java.io.InputStreamReader;

/**
 * Team rankings parser. Each ranking element starts a group (onCount with 0 for the first, 1 for
 * the second), each team in it gives onItems(rank, name, matches, points, rating), and
 * onParseDone follows the closing content tag.
 */
public final class RankingsParser
{
	protected DataListener listener;

	public final void setListener(DataListener listener)
	{
		this.listener = listener;
	}

	/**
	 * Returns at once; the work runs on a new RankingsFetchThread.
	 */
	public final void startFetch(String url)
	{
		new RankingsFetchThread(this, url).start();
	}

	public final void parseCatalogue(InputStream in)
	{
		XmlReader x = new XmlReader(new InputStreamReader(in));
		ParseEvent event = x.nextEvent();
		int group = 0;
		// 64: start tag, 16: end tag
		while (!(event.getType() == 16 && event.getValue().equals("content")))
		{
			event = x.nextEvent();
			if (event.getType() == 64 && event.getValue().equals("ranking"))
				listener.onCount(group++);
			if (event.getType() == 64 && event.getValue().equals("team"))
			{
				String[] row = new String[5];
				row[0] = event.findAttribute("rank").getValue();
				row[1] = event.findAttribute("name").getValue();
				row[2] = event.findAttribute("matches").getValue();
				row[3] = event.findAttribute("points").getValue();
				row[4] = event.findAttribute("rating").getValue();
				listener.onItems(row);
			}
		}
		listener.onParseDone();
	}
}
