package unnamed;

import static org.junit.Assert.*;

import in.espn.midlet.EspnUrls;
import java.util.Vector;
import org.junit.Test;

/** The video feed parser reads the feed file of stubs/feeds, fetched over HTTP from the stand-in. */
public class VideoFeedParserTest {

	@Test
	public void everyVideoOfTheFeedReachesTheListenerThenFinished() throws Exception {
		StandInServer.start();
		final Vector got = new Vector();
		VideoFeedParser parser = new VideoFeedParser();
		parser.setListener(new TripleListener() {
			public void onTriple(String headline, String thumbnail, String video) {
				got.addElement(headline + " | " + thumbnail + " | " + video);
			}

			public synchronized void onFinished() {
				got.addElement("finished");
				notifyAll();
			}
		});
		String base = "http://sportsfeed.example/downloadedXML/allsports/tennis/videos/";
		synchronized (parser.listener) {
			parser.fetch(EspnUrls.tennisVideosUrl);
			parser.listener.wait(10000);
		}
		assertEquals(4, got.size());
		assertEquals("Five-set thriller on the centre court | " + base + "thumb_101.png | " + base + "101.3gp", got.elementAt(0));
		assertEquals("Top seed out in the second round | " + base + "thumb_102.png | " + base + "102.3gp", got.elementAt(1));
		assertEquals("Doubles final: match point | " + base + "thumb_103.png | " + base + "103.3gp", got.elementAt(2));
		assertEquals("finished", got.elementAt(3));
	}
}
