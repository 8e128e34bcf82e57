/*
 * Builds the home screen: a red menu row, a news panel that holds one list per match, and a grid
 * of eight tab buttons, each of which opens another screen. The constructor reads a server base
 * URL over HTTP on the calling thread, shows a loading dialog, and starts a HomeFeedParser on that
 * base plus a fixed feed path, with this screen as its listener. onMatch adds a styled ItemList to
 * the news panel for each match it receives. onFeedEnd disposes the loading dialog and shows the
 * screen. actionPerformed dispatches on the event source, and onImageReady sets icons on labels
 * looked up in teamImages.
 */
package unnamed;

import in.espn.midlet.Espn;
import in.espn.midlet.HeaderStyler;
import in.espn.midlet.HomeMenu;

import java.io.InputStream;
import java.util.Date;
import java.util.Hashtable;
import java.util.Timer;
import java.util.Vector;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;

public final class HomeScreen extends Screen
        implements ImageCallback, ActionHandler, EntryListener {

	/**
	 * actionPerformed compares each event source against this command and opens HomeMenu on a
	 * match.
	 */
	private ListItem backCommand;

    /**
     * contentPanel stacks the menu row, newsPanel and tabGrid vertically; newsPanel gains one
     * ItemList per onMatch call.
     */
    private Container contentPanel, newsPanel;
    private Container tabGrid;

    private TabButton newsTab, wallpaperTab,
                       profilesTab, photosTab, matchesTab,
                       standingsTab, rankingsTab, videosTab;

    private TextLabel homeTab;

    private ItemList teamList;
    /**
     * Maps a team key to the TextLabel whose icon onImageReady replaces.
     */
    private Hashtable teamImages;
    private Espn midlet;
    /**
     * Holds the id from the most recent onMatch call; each call overwrites it.
     */
    private String lastMatchId;
	/**
	 * Shown at the end of construction and disposed in onFeedEnd.
	 */
	private Alerts loadingDialog;
    /**
     * Static, so it is shared by all instances, and every construction overwrites it; feed paths
     * such as "schedule/HomePageJ2ME.xml" are appended with no separator, so the fetched text has
     * to end with one.
     */
    public static String serverUrl = "";

    public HomeScreen(final Espn midlet)
    {
        new Vector();
        this.midlet = midlet;
        new Vector();
        new Vector();
        new Vector();
        teamImages   = new Hashtable();
        new Hashtable();

		HeaderStyler header=new HeaderStyler(this);
		header.applyStyle();

        // Axis 2 makes HorizontalLayout stack the children top to bottom, each spanning the full
        // content width.
        setLayout(new HorizontalLayout(2));

        backCommand = new ListItem("Back");
        addCommand(backCommand);
        setCommandListener(this);

        // Blocks until the whole body has been read; on any exception fetchText shows an alert,
        // calls notifyDestroyed and returns null.
        serverUrl =
            fetchText("http://content.example/media/ServerLocation2.txt");

        Date date = new Date();
        String theDate = date.toString();
        String[] dateTokens = splitString(theDate, " ");

        homeTab = new TextLabel("Home");
        styleMenuItem(homeTab);

	 // With zero background opacity, the menu row's red fill shows through behind the label.
	 homeTab.getStyle().setBgTransparency(0);

       TextLabel cricket = new TextLabel("Cricket");
	 cricket.getStyle().setBgTransparency(0);

        styleMenuItem(cricket);

        // BorderLayoutManager pins Home to the left edge and Cricket to the right edge of one row.
        Container menuRow = new Container(new BorderLayoutManager());
        				menuRow.getStyle().setFont(Font.createFont(32, 1, 8));
                        menuRow.getStyle().setBgPainter(new FillPainter(
                                            0xFF0000,0,false));
// Matches the 20-pixel preferred height that styleMenuItem gives both labels.
menuRow.setPreferredHeight(20);
        menuRow.addConstrained("West", homeTab);
        menuRow.addConstrained("East", cricket);

        contentPanel = new Container(new HorizontalLayout(2));
        newsPanel = new Container();
        newsPanel.setLayout(new HorizontalLayout(2));

        contentPanel.addItem(menuRow);
        contentPanel.addItem(newsPanel);

        newsTab = new TabButton("NEWS");
        newsTab = styleTab(newsTab);

        wallpaperTab = new TabButton("WALLPAPER");
        wallpaperTab = styleTab(wallpaperTab);

        profilesTab = new TabButton("PROFILES");
        profilesTab = styleTab(profilesTab);

        photosTab = new TabButton("PHOTOS");
        photosTab = styleTab(photosTab);

        matchesTab = new TabButton("MATCHES");
        matchesTab = styleTab(matchesTab);

        standingsTab = new TabButton("STANDINGS");
        standingsTab = styleTab(standingsTab);

        rankingsTab = new TabButton("RANKINGS");
        rankingsTab = styleTab(rankingsTab);

        videosTab = new TabButton("VIDEOS");
        videosTab = styleTab(videosTab);

        newsTab.addListener(this);
        wallpaperTab.addListener(this);
        profilesTab.addListener(this);
        photosTab.addListener(this);
        matchesTab.addListener(this);
        standingsTab.addListener(this);
        rankingsTab.addListener(this);
        videosTab.addListener(this);

        // Four rows by two columns fits the eight tabs exactly, so GridLayout uses targetH / 4 for
        // each row; a ninth item would make it derive the row count from the item count instead.
        GridLayout gm = new GridLayout(4, 2);
        tabGrid = new Container(gm);
        // Cell i goes to column i % 2 and row i / 2, so Matches and Photos form the top row and
        // Wallpaper and Videos the bottom row.
        tabGrid.addItemAt(0,matchesTab);
        tabGrid.addItemAt(1,photosTab);
        tabGrid.addItemAt(2,newsTab);
        tabGrid.addItemAt(3,profilesTab);
        tabGrid.addItemAt(4,standingsTab);
        tabGrid.addItemAt(5,rankingsTab);
        tabGrid.addItemAt(6,wallpaperTab);
        tabGrid.addItemAt(7,videosTab);
        contentPanel.addItem(tabGrid);

        addItem(contentPanel);

	 loadingDialog=new Alerts();
	 loadingDialog.setScrollable(true);
	 loadingDialog.setLayout(new BorderLayoutManager());
	 loadingDialog.getStyle().setBgColor(0x8E8E8E);
	 Gradient bg=Gradient.create(0xDC2626,0xAB8989,0xAB8989,0xDC2626);
	 loadingDialog.getStyle().setGradient(bg);

	 TextLabel tl=new TextLabel("Please wait!");
        tl.getStyle().setBgColor(0xA8A8A8);

	 tl.setIcon(ImageResources.loadImage("loading"));

	 loadingDialog.addConstrained("Center",tl);

	 // The first two arguments are both half the display height minus 30; a 320-pixel-high display
	 // gives 130 for each.
	 loadingDialog.showDialog(Display.getInstance().getDisplayHeight()/2-30,Display.getInstance().getDisplayHeight()/2-30,10,10,true,true);

	 // The listener is set before load, so any callback fired during loading reaches this screen.
	 HomeFeedParser response=new HomeFeedParser() ;
	 response.setListener(this);
        response.load
                (serverUrl + "schedule/HomePageJ2ME.xml");
        System.out.println("URL = " +
                                           serverUrl + "schedule/HomePageJ2ME.xml");

        Timer timer = new Timer();

        StartupTask st=new StartupTask(this);
}

    /**
     * White text, with the same font and 20-pixel height as the menu row, so both labels fit the
     * red bar.
     */
    private static void styleMenuItem(TextLabel item)
    {
        item.getStyle().setFgColor(0xFFFFFF);
        item.getStyle().setFont(Font.createFont(32, 1, 8));
       item.setPreferredHeight(20);
    }

    /**
     * Opens an HTTP connection to the given URL and, when the response is HTTP_OK, reads the body
     * into a buffer.
     */
    private String fetchText(String m)
    {
        System.out.println("Url = " + m);
        HttpConnection theConn;
        InputStream theInputStream;
        boolean val = true;
        StringBuffer strBuffer;

        strBuffer = new StringBuffer();
        theInputStream = null;

        try {
            theConn = (HttpConnection) Connector.open(m);
            if (theConn.getResponseCode() == HttpConnection.HTTP_OK) {
                System.out.println("Http response obtained");
                theInputStream = theConn.openDataInputStream();

                int a;

                // Each byte is appended as a single char, so the result holds one char per byte of
                // the body.
                while ( (a = theInputStream.read()) != -1) {
                    strBuffer.append( (char) a);

                }

            }

            theConn.close();
            theInputStream.close();
        }
        catch (Exception e) {

            // Any exception, including failure to open the connection, marks the fetch as failed
            // and shows a two-second connection alert.
            val = false;
             Alerts a=new Alerts();
    		 a.setTimeout(2000L);
    		 a.setScrollable(true);
    		 a.setLayout(new BorderLayoutManager());
    		 a.getStyle().setBgColor(0x8E8E8E);
    		 Gradient bg=Gradient.create(0xDC2626,0xAB8989,0xAB8989,0xDC2626);
    		 a.getStyle().setGradient(bg);

    	 	TextLabel tl=new TextLabel("Please Connect to Internet!");
    		 tl.getStyle().setBgColor(0xA8A8A8);


			a.addConstrained("Center",tl);

    		 a.showDialog(Display.getInstance().getDisplayHeight()/2-30,Display.getInstance().getDisplayHeight()/2-30,10,10,true,true);  // present it with centered coordinates



        }

        // On failure the midlet is told it has been destroyed and the caller receives null instead
        // of text.
        if(val == false)
        {
            midlet.notifyDestroyed();
            return null;
        }
        System.out.println("StringBuffer = " + strBuffer.toString());
        return strBuffer.toString();
    }

	/**
	 * The loading dialog is disposed and the screen shown only here, so the screen appears once
	 * the feed signals its end.
	 */
	public void onFeedEnd(){
	        loadingDialog.dispose();
		System.out.println("Parse did fninfhs");
		show();
	}

	public void onLoadComplete(){
	}

    /**
     * Styles the given button in place and returns the same instance: a grey fill normally, a red
     * fill with white text when selected.
     */
    private static TabButton styleTab(TabButton item)
    {
        TabButton button = item;
        button.getStyle().setBgPainter(new FillPainter(0xF5F5F7,0xABABAD, false));
        button.setAlignment(4);
        button.getSelectedStyle().setBgPainter(new FillPainter(0xDF0101,0, false));
        button.getSelectedStyle().setFgColor(0xFFFFFF);
        return button;
    }

    /**
     * Each call creates a new ItemList and reassigns teamList, so teamList always refers to the
     * list from the latest match. The list is named after matchId, and actionPerformed later reads
     * that name.
     */
    public void onMatch(String status, String title, String matchId)
    {
		lastMatchId = matchId;
		System.out.println(lastMatchId);
     	teamList = new ItemList(new PlaceholderModel(this));
      	ListCellRenderer renderer = new MatchHeaderCell(status, title);
        teamList.setRenderer(renderer);
        teamList.setName(matchId);
        teamList.setSmoothScrolling(true);
        teamList.addListener(this);
        newsPanel.addItem(teamList);
		// The news panel is restyled on every call; the values are the same each time, so repeated
		// calls leave the same look.
		newsPanel.getStyle().setBgPainter( new FillPainter(0xFFFFFF, 0xE4E4E4, false));
		newsPanel.getSelectedStyle().setBgPainter( new FillPainter(0xFFFFFF, 0xE4E4E5, false));
		newsPanel.getSelectedStyle().setGradient( Gradient.createTwoColor(0x999999,0xFF0000));
		newsPanel.getSelectedStyle().setBgTransparency(100);
		newsPanel.getStyle().setBgTransparency(20);

    }

    /**
     * The tab checks form one else-if chain that uses equals on the source, and each branch
     * constructs its target screen with this screen passed in.
     */
    public void actionPerformed(CommandEvent c)
    {
        if (c.getSource().equals(backCommand)) {
			new HomeMenu(midlet);
        }

        else if (c.getSource().equals(newsTab)) {
                NewsScreen newsscreen = new NewsScreen(midlet, this);
        }

        else if (c.getSource().equals(wallpaperTab)) {
           WallpaperGridScreen wallpaperscreen;
	    wallpaperscreen = new WallpaperGridScreen(midlet, this);
        }

        else if (c.getSource().equals(profilesTab)) {
            TeamListScreen teamlistscreen;
            teamlistscreen = new TeamListScreen(this);
        }

        else if (c.getSource().equals(photosTab)) {
            new PhotoAlbumsScreen(this, "cricket");
        }

        else if (c.getSource().equals(matchesTab)) {
            FixturesMenu fixturesmenu;
            fixturesmenu = new FixturesMenu(this);
        }

        else if (c.getSource().equals(standingsTab)) {
            StandingsForm standingsform;
            standingsform = new StandingsForm(this);
        }

        else if (c.getSource().equals(rankingsTab)) {
            RankingsScreen rankingsscreen;
            rankingsscreen = new RankingsScreen(this);
        }
		else if (c.getSource().equals(videosTab))
		{
				VideoListScreen videoscreen;
			videoscreen = new VideoListScreen(this,"cricket");
		}

        // This check is a separate if, outside the tab chain: any ItemList source opens
        // ScoreCardScreen with that list's name, which onMatch set to the match id.
        if (c.getSource() instanceof ItemList)
        {
            int items = teamList.getSelectedIndex();
			new String("" + items);

            ScoreCardScreen scoreScreen = new ScoreCardScreen(this,this,((Item) c.getSource()).getName());
        }

    }

    /**
     * The string is re-sliced after each separator, so the search always starts at index 0. For
     * example, "a b " split on " " gives "a", then "b", then a trailing "", and a string with no
     * separator gives a one-element array holding the whole string.
     */
    private static String[] splitString(String str, String divStr)
    {
        Vector v = new Vector();

        int start = 0;
        String tmp = "";
        int tmpInt = str.indexOf(divStr, start);
        while (tmpInt >= 0) {
            tmp = str.substring(start, tmpInt);
            v.addElement(tmp);
            str = str.substring(tmpInt+divStr.length());
            tmpInt = str.indexOf(divStr, start);
        }

        v.addElement(str);

        String[] str1 = new String[v.size()];
        if (v.size() > 0) {
            for (int i = 0; i < v.size(); i++) {
                str1[i] = (String) v.elementAt(i);
            }
        }

        return str1;
    }


    /**
     * A null image gets the placeholder icon. A team key with no label gives a null item, whose
     * NullPointerException is caught and logged before show() still runs.
     */
    public void onImageReady(Image mm, String team)
    {
        try {
            System.out.println("Team list image downloaded...." + team);
            TextLabel item =(TextLabel) teamImages.get(team);
            if (mm != null)
            {
                item.setIcon(mm);
            } else
            {
                item.setIcon(ImageResources.loadImage("placeholder"));
            }

        }

        catch (NullPointerException npe) {
            System.out.println("Null Pointer --> " + npe);
        }

        show();
    }
}
