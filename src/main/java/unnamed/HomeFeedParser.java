package unnamed;

import java.io.InputStream;
import java.io.InputStreamReader;

/**
 * Home page feed parser. Each match yields one onMatch(status, title, matchfile), then onFeedEnd
 * marks the end of the feed.
 */
public final class HomeFeedParser
{
	protected EntryListener listener;

	public final void setListener(EntryListener listener)
	{
		this.listener = listener;
	}

	/**
	 * Returns at once; the work runs on a new HomeFeedFetchThread.
	 */
	public final void load(String url)
	{
		new HomeFeedFetchThread(this, url).start();
	}

	public final void parse(InputStream in)
	{
		XmlReader x = new XmlReader(new InputStreamReader(in));
		ParseEvent event = x.nextEvent();
		// 64: start tag, 16: end tag
		while (!(event.getType() == 16 && event.getValue().equals("content")))
		{
			event = x.nextEvent();
			if (event.getType() == 64 && event.getValue().equals("match"))
			{
				String status = "", title = "", matchfile = "";
				while (!(event.getType() == 16 && event.getValue().equals("match")))
				{
					event = x.nextEvent();
					if (event.getType() == 64 && event.getValue().equals("status"))
						status = (event = x.nextEvent()).getText();
					else if (event.getType() == 64 && event.getValue().equals("title"))
						title = (event = x.nextEvent()).getText();
					else if (event.getType() == 64 && event.getValue().equals("matchfile"))
						matchfile = (event = x.nextEvent()).getText();
				}
				listener.onMatch(status, title, matchfile);
			}
		}
		listener.onFeedEnd();
	}
}
