package unnamed;

import java.io.InputStream;
import java.io.InputStreamReader;

/**
 * Wallpaper list parser. Each wallpaper yields one onResult with the thumbnail URL as the node
 * name and the full image URL as its value; onFailure marks the end of the list.
 */
public final class WallpaperParser
{
	public final void parse(InputStream in, ScoreCallback listener)
	{
		XmlReader x = new XmlReader(new InputStreamReader(in));
		ParseEvent event = x.nextEvent();
		// 64: start tag, 16: end tag; the event after a start tag is its text
		while (!(event.getType() == 16 && event.getValue().equals("wallpapers")))
		{
			event = x.nextEvent();
			if (event.getType() == 64 && event.getValue().equals("wallpaper"))
			{
				TreeItem item = new TreeItem();
				while (!(event.getType() == 16 && event.getValue().equals("wallpaper")))
				{
					event = x.nextEvent();
					if (event.getType() == 64 && event.getValue().equals("thumb"))
						item.setName((event = x.nextEvent()).getText());
					else if (event.getType() == 64 && event.getValue().equals("image"))
						item.setValue((event = x.nextEvent()).getText());
				}
				listener.onResult(item);
			}
		}
		listener.onFailure();
	}
}
