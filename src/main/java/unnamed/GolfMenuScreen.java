/*
 * Golf section menu in which six tab buttons share one handler. Choosing a button opens the
 * matching news, photo, video or match-list screen, with this menu as parent and a golf feed key.
 * The constructor sets up back handling, styles the header, lays out the buttons and refreshes
 * once they are all added.
 */
package unnamed;

import in.espn.midlet.Espn;
import in.espn.midlet.HeaderStyler;

public final class GolfMenuScreen extends Screen implements ActionHandler {
    private Espn midlet;
    private TabButton newsItem;
    private TabButton photosItem;
    private TabButton videosItem;
    private TabButton liveMatchesItem;
    private TabButton recentMatchesItem;
    private TabButton upcomingMatchesItem;
    
    public GolfMenuScreen(Espn midlet, Screen parent) {
        this.midlet = midlet;
        new BackExitListener(this, parent);
        
        new HeaderStyler(this).applyStyle();
        
        // HorizontalLayout with 2; the six buttons fill it in the addItem order below, not the
        // order in which they are created.
        setLayout(new HorizontalLayout(2));
        
        newsItem = new TabButton("News");
        videosItem = new TabButton("Videos");
        newsItem.addListener(this);
        videosItem.addListener(this);
        photosItem = new TabButton("Photos");
        photosItem.addListener(this);
        
        recentMatchesItem = new TabButton("Recent Matches");
        recentMatchesItem.addListener(this);
        
        liveMatchesItem = new TabButton("Live  Matches");
        liveMatchesItem.addListener(this);
        
        upcomingMatchesItem = new TabButton("Upcoming Matches");
        upcomingMatchesItem.addListener(this);
        
        // The display order is recent, live, upcoming, news, photos, videos.
        addItem(recentMatchesItem);
        addItem(liveMatchesItem);
        addItem(upcomingMatchesItem);
        addItem(newsItem);
        addItem(photosItem);
        addItem(videosItem);
        
        
        // Runs only after all six items have been added.
        refresh();
    }
    
    /**
     * Each check is independent and compares the event source by equals against the stored
     * buttons. A source that matches none of them opens nothing.
     */
    public final void actionPerformed(CommandEvent cmd) {
        if (cmd.getSource().equals(newsItem))
            new NewsScreen(midlet, this,"golf");
        if(cmd.getSource().equals(videosItem))
            new VideoListScreen(this,"golf");
        if(cmd.getSource().equals(liveMatchesItem))
            new GameListScreen(this,"golfLive");
        if(cmd.getSource().equals(recentMatchesItem))
            new GameListScreen(this,"golfRecent");
        if(cmd.getSource().equals(upcomingMatchesItem))
            new GameListScreen(this,"golfUpcoming");
        // Photos reuse PhotoAlbumsScreen, passing the golf key.
        if(cmd.getSource().equals(photosItem))
            new PhotoAlbumsScreen(this,"golf");
    }
}
