/*
 * Builds the football menu from the league feed. The constructor shows the wait dialog and starts
 * CategoryParser. Each onField adds a league button and stores its link, and onFinished appends
 * the news, photos and videos buttons, dismisses the dialog and shows the screen. actionPerformed
 * maps a pressed button back to its link, or opens one of the three fixed screens.
 */
package unnamed;

import in.espn.midlet.Espn;
import in.espn.midlet.EspnUrls;
import in.espn.midlet.HeaderStyler;

import java.util.Vector;

/**
 * Football home: one button per league of the league feed (CategoryParser: the name, and the link
 * that MatchMenuScreen appends to the football feed prefixes), then news, photos and videos.
 */
public final class FootballMenuScreen extends Screen implements ActionHandler, ContentListener {
	private Espn midlet;
	/**
	 * leagueButtons and leagueIds are parallel: onField appends to both together, so button i
	 * belongs to link i.
	 */
	private Vector leagueButtons = new Vector();
	private Vector leagueIds = new Vector();
	private TabButton newsItem, photosItem, videosItem;

	public FootballMenuScreen(Espn midlet, Screen parent) {
		Espn.callDialog();
		this.midlet = midlet;
		new BackExitListener(this, parent);
		new HeaderStyler(this).applyStyle();
		setLayout(new HorizontalLayout(2));
		CategoryParser parser = new CategoryParser();
		parser.setListener(this);
		parser.startLoading(EspnUrls.footballLeaguesUrl);
	}

	public final void onField(String league, String link) {
		TabButton button = new TabButton(league);
		button.addListener(this);
		leagueButtons.addElement(button);
		leagueIds.addElement(link);
		addComponent(button);
	}

	public final void onFinished() {
		newsItem = new TabButton("News");
		photosItem = new TabButton("Photos");
		videosItem = new TabButton("Videos");
		newsItem.addListener(this);
		photosItem.addListener(this);
		videosItem.addListener(this);
		addComponent(newsItem);
		addComponent(photosItem);
		addComponent(videosItem);
		Espn.waitDialog.dismiss();
		show();
	}

	/**
	 * Match items are ignored; only the league name and link pairs build this menu.
	 */
	public final void onItem(Match match) {
	}

	public final void onError() {
	}

	public final void actionPerformed(CommandEvent ev) {
		// indexOf gives -1 for any source that is not a league button, such as the three fixed
		// buttons.
		int i = leagueButtons.indexOf(ev.getSource());
		if (i >= 0)
			new MatchMenuScreen(this, (String) leagueIds.elementAt(i));
		// The fixed buttons stay null until onFinished, and equals against null is false, so no
		// event matches them before then.
		if (ev.getSource().equals(newsItem))
			new NewsScreen(midlet, this, "football");
		if (ev.getSource().equals(photosItem))
			new PhotoAlbumsScreen(this, "football");
		if (ev.getSource().equals(videosItem))
			new VideoListScreen(this, "football");
	}
}
