/*
 * Tennis home screen. The constructor builds five buttons and starts loading the schedule feed.
 * The feed's tournaments collect in matchData through onEntry, and onDone then puts the schedule
 * list and the buttons on screen and shows the form. Each button press opens its own screen with
 * this form as parent.
 */
package unnamed;

import in.espn.midlet.Espn;
import in.espn.midlet.EspnUrls;
import in.espn.midlet.HeaderStyler;

/**
 * Tennis home: the current tournaments from the schedule feed above buttons for tournaments,
 * rankings, news, photos and videos.
 */
public final class TennisHomeForm extends Screen implements ActionHandler, ResultCallback
{
	Match matchData = new Match();
	private Espn midlet;
	private TabButton tournamentsItem, rankingsItem, newsItem, photosItem, videosItem;

	public TennisHomeForm(Espn midlet, Screen parent)
	{
		this.midlet = midlet;
		// Opens the wait dialog that onDone hides once the schedule has loaded.
		Espn.callDialog();
		new BackExitListener(this, parent);
		new HeaderStyler(this).applyStyle();
		setLayout(new HorizontalLayout(2));

		tournamentsItem = new TabButton("Tournaments");
		rankingsItem = new TabButton("Rankings");
		newsItem = new TabButton("News");
		photosItem = new TabButton("Photos");
		videosItem = new TabButton("Videos");
		tournamentsItem.addListener(this);
		rankingsItem.addListener(this);
		newsItem.addListener(this);
		photosItem.addListener(this);
		videosItem.addListener(this);

		// The buttons are only created above; they are added in onDone after the list, so the list
		// sits above them.
		FeedLoader loader = new FeedLoader();
		loader.setListener(this);
		loader.load(EspnUrls.tennisScheduleUrl);
	}

	public final void onEntry(Match m)
	{
		matchData.addItem(m);
	}

	/**
	 * The value passed here is not used.
	 */
	public final void onError(String count)
	{
	}

	/**
	 * The schedule feed has been read: the list of current tournaments goes above the buttons.
	 */
	public final void onDone()
	{
		// Built only in onDone, after all entries have reached matchData.
		ItemList scheduleList = new ItemList(new MatchDataSource(this));
		scheduleList.setRenderer(new TournamentRowView(true));
		scheduleList.setPreferredWidth(Espn.dispW - 20);
		addComponent(scheduleList);
		addComponent(tournamentsItem);
		addComponent(rankingsItem);
		addComponent(newsItem);
		addComponent(photosItem);
		addComponent(videosItem);
		Espn.waitDialog.hide();
		show();
	}

	public final void actionPerformed(CommandEvent ev)
	{
		if (ev.getSource().equals(tournamentsItem))
			new TournamentsScreen(this);
		if (ev.getSource().equals(rankingsItem))
			new TennisRankingsScreen(this);
		if (ev.getSource().equals(newsItem))
			new NewsScreen(midlet, this, "tennis");
		if (ev.getSource().equals(photosItem))
			new PhotoAlbumsScreen(this, "tennis");
		if (ev.getSource().equals(videosItem))
			new VideoListScreen(this, "tennis");
	}
}
