package unnamed;

import in.espn.midlet.Espn;
import in.espn.midlet.EspnUrls;
import in.espn.midlet.HeaderStyler;

/**
 * The F1 menu screen. It starts the home feed load and lays out a tab bar above a grid of eight
 * menu buttons.
 */
public final class F1MenuScreen extends Screen implements ActionHandler,
		ResultCallback 
		{
	private TabButton teamsButton, driversButton, standingsButton,
			upcomingButton, resultsButton, newsButton, videosButton,
			photosButton;
	private Container menu;
	private TabBar tabs;
	Match races = new Match();
	private Espn midlet;

	public F1MenuScreen(Espn midlet, Screen parent) {
		Espn.callDialog();
		this.midlet = midlet;
		new BackExitListener(this, parent);
		new HeaderStyler(this).applyStyle();
		setLayout(new HorizontalLayout(2));
		Shortcuts.register(this, "F1");

		// The holder hands this screen to the loader. The loader is started before the tabs and
		// menu are created.
		ResponseParser homeParser = new ResponseParser();
		homeParser.parent = this;
		System.out.println(" inside constrctr of sp listner");
		ParseFetchThread loader = new ParseFetchThread(homeParser, EspnUrls.f1HomeUrl);
		loader.start();

		// create the Tab bar
		tabs = new TabBar(new ListAdapter(this));
		// add a listener to the Tab Bar
		tabs.addItemListener(new TabListener());
		// select the first Item
		tabs.setSelectedIndex(0);
		tabs.setEvenLayout(true);
		// set the background of the tab bar
		tabs.getBar().setBackground(11189196);
		// also the background of the item container
		tabs.getItemContainer().setBackground(11189196);
		// position and size of the tab bar
		tabs.setX(0);
		// The bar is 20 pixels narrower than the display and starts 20 pixels from the top.
		tabs.setWidth(Espn.dispW - 20);
		tabs.setY(20);

		tabs.addListener(this);
		// add the tab bar to the screen
		addChild(tabs);

		// the menu container, holding the buttons in a grid
		menu = new Container();
		// 4 × 2 = 8 cells, one for each button. The scrolling flag is off, so the buttons must fit
		// within these cells.
		menu.setLayout(new GridLayout(4, 2));
		menu.setScrollable(false);
		// create the buttons for the F1 menu
		teamsButton = new TabButton("TEAMS");
		driversButton = new TabButton("DRIVERS");
		standingsButton = new TabButton("STANDINGS");
		upcomingButton = new TabButton("UPCOMING");
		resultsButton = new TabButton("RESULTS");
		newsButton = new TabButton("NEWS");
		videosButton = new TabButton("VIDEOS");
		photosButton = new TabButton("PHOTOS");

		// add a listener to the buttons
		standingsButton.addListener(this);
		upcomingButton.addListener(this);
		resultsButton.addListener(this);
		newsButton.addListener(this);
		videosButton.addListener(this);
		photosButton.addListener(this);
		teamsButton.addListener(this);
		driversButton.addListener(this);

		// add the tab buttons into the container
		menu.addChild(resultsButton);
		menu.addChild(upcomingButton);
		menu.addChild(teamsButton);
		menu.addChild(driversButton);
		menu.addChild(standingsButton);
		menu.addChild(newsButton);
		menu.addChild(videosButton);
		menu.addChild(photosButton);
		addChild(menu);

	}

	/**
	 * Opens the screen of the button that is the source.
	 */
	public final void actionPerformed(CommandEvent e) {
		// check, which button was clicked and create the corresponding
		// screen...
		if (e.getSource().equals(resultsButton)) {

			new ResultsScreen(this,
					"results");

		}

		if (e.getSource().equals(upcomingButton)) {

			new ResultsScreen(this,
					"upcoming");
		}
		if (e.getSource().equals(teamsButton)) {

			new TeamsScreen(this);
		}
		if (e.getSource().equals(driversButton)) {

			new PlayerScreen(this);
		}
		if (e.getSource().equals(standingsButton)) {

			new F1StandingsScreen(this);
		}
		if (e.getSource().equals(photosButton)) {

			new PhotoAlbumsScreen(this,"f1");
		}
		if (e.getSource().equals(newsButton)) {
			
			new NewsScreen(midlet,this,"formula1");
		}
		if (e.getSource().equals(videosButton)) {
			
			new VideoListScreen(this,"formula1");
		}
		
	}

	// implementation of the interface ResultCallback
	public final void onError(String message) {
		Espn.waitDialog.dismiss();
		show();
	}

	public final void onDone() {
		Espn.waitDialog.dismiss();
		System.out.println(" i m in did finish");
		show();
	}

	/**
	 * Adds the race to the existing races holder, so anything holding that object sees it
	 * without being handed a new reference.
	 */
	public final void onEntry(Match race) {

		System.out.println(" i m in itm parse");
		races.addItem(race);

	}
}
