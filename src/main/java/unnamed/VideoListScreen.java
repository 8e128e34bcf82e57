package unnamed;

import in.espn.midlet.Espn;
import in.espn.midlet.EspnUrls;
import in.espn.midlet.HeaderStyler;

import java.util.Vector;

import javax.microedition.io.ConnectionNotFoundException;

/**
 * Videos of one sport, read with VideoFeedParser: one button per video with its headline and
 * thumbnail. Pressing a button hands the video address to the device.
 */
public final class VideoListScreen extends Screen implements ActionHandler, VideoListener, ImageCallback {
	private Screen parentScreen;
	private ListItem backCommand;
	private Container videoPanel;
	private Vector headlines = new Vector();
	private Vector thumbnails = new Vector();
	private Vector videoUrls = new Vector();
	private Vector imageKeys = new Vector();
	private TabButton[] videoButtons = new TabButton[0];

	public VideoListScreen(Screen parent, String key) {
		parentScreen = parent;
		String url;
		// The keys NewsScreen knows; cricket follows the server base URL and any other key is F1.
		if (key.equals("cricket"))
			url = HomeScreen.serverUrl + "videos/videos.xml";
		else if (key.equals("tennis"))
			url = EspnUrls.tennisVideosUrl;
		else if (key.equals("football"))
			url = EspnUrls.footballVideosUrl;
		else if (key.equals("golf"))
			url = EspnUrls.golfVideosUrl;
		else
			url = EspnUrls.f1VideosUrl;
		new HeaderStyler(this).applyStyle();
		videoPanel = new Container(new HorizontalLayout(2));
		videoPanel.setScrollable(true);
		videoPanel.add(Espn.setTitleProperties(new TextLabel(" Videos")));
		add(videoPanel);
		backCommand = new ListItem("Back");
		addCommand(backCommand);
		setCommandListener(this);
		show();
		VideoFeedParser parser = new VideoFeedParser();
		parser.setListener(this);
		parser.fetch(url);
	}

	public final void onVideo(String headline, String thumbnail, String video) {
		imageKeys.addElement(headlines.size() + "");
		headlines.addElement(headline);
		thumbnails.addElement(thumbnail);
		videoUrls.addElement(video);
	}

	/**
	 * Builds one button per video, then fetches the thumbnails under the keys "0", "1" and so on.
	 */
	public final void onFinished() {
		videoButtons = new TabButton[headlines.size()];
		for (int i = 0; i < videoButtons.length; i++) {
			videoButtons[i] = new TabButton((String) headlines.elementAt(i));
			videoButtons[i].addListener(this);
			videoPanel.add(videoButtons[i]);
		}
		show();
		new HttpFetcher(thumbnails, imageKeys).setListener(this);
	}

	public final void onImageReady(Image image, String key) {
		if (image != null)
			videoButtons[Integer.parseInt(key)].setIcon(image);
		repaint();
	}

	public final void onLoadComplete() {
	}

	public final void actionPerformed(CommandEvent ev) {
		if (ev.getSource().equals(backCommand))
			parentScreen.show();
		for (int i = 0; i < videoButtons.length; i++) {
			if (ev.getSource().equals(videoButtons[i])) {
				try {
					// The device opens the address itself. If it cannot, the exception is only logged.
					Display.getInstance().getMidlet().platformRequest((String) videoUrls.elementAt(i));
				} catch (ConnectionNotFoundException e) {
					System.out.println("video list: " + e.getMessage());
				}
			}
		}
	}
}
