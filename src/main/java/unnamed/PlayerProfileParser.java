package unnamed;

import java.io.InputStream;
import java.io.InputStreamReader;

/**
 * Basic player profile parser: reads the profile tags inside content and hands one PlayerStats to
 * the listener, whose debut, birth, bowling style and image getters then hold the values.
 */
public final class PlayerProfileParser {

	public static void parse(InputStream in, FeedListener listener) {
		XmlReader x = new XmlReader(new InputStreamReader(in));
		PlayerStats ps = new PlayerStats();
		ParseEvent event = x.nextEvent();
		// 64: start tag, 16: end tag; the event after a start tag is its text
		while (!(event.getType() == 16 && event.getValue().equals("content"))) {
			event = x.nextEvent();
			if (event.getType() != 64)
				continue;
			String tag = event.getValue();
			if (tag.equals("odidebut"))
				ps.setEighthValue((event = x.nextEvent()).getText());
			else if (tag.equals("testdebut"))
				ps.setNinthValue((event = x.nextEvent()).getText());
			else if (tag.equals("t20debut"))
				ps.setEleventhValue((event = x.nextEvent()).getText());
			else if (tag.equals("wcdebut"))
				ps.setTwelfthValue((event = x.nextEvent()).getText());
			else if (tag.equals("born"))
				ps.setThirteenthValue((event = x.nextEvent()).getText());
			else if (tag.equals("image"))
				ps.setFourteenthValue((event = x.nextEvent()).getText());
			else if (tag.equals("bowlingstyle"))
				ps.setFifteenthValue((event = x.nextEvent()).getText());
		}
		listener.onResult(ps);
	}
}
