package unnamed;

import in.espn.midlet.Espn;
import in.espn.midlet.EspnUrls;
import in.espn.midlet.HeaderStyler;

/**
 * Photo albums of one sport, read with CatalogueParser (album id and title). A row opens that
 * album's photos in a TeamPhotosScreen.
 */
public final class PhotoAlbumsScreen extends Screen implements ActionHandler, ParseListener {
	RaceData playerList = new RaceData();
	private Screen parentScreen;
	private ListItem backCommand;
	private ItemList albumList;
	private String albumUrl;

	public PhotoAlbumsScreen(Screen parent, String key) {
		parentScreen = parent;
		String listUrl;
		// The keys NewsScreen knows; cricket follows the server base URL and any other key is F1.
		if (key.equals("cricket")) {
			listUrl = HomeScreen.serverUrl + "photos/CricketPhotos.xml";
			albumUrl = HomeScreen.serverUrl + "photos/";
		} else if (key.equals("tennis")) {
			listUrl = EspnUrls.tennisPhotosListUrl;
			albumUrl = EspnUrls.tennisPhotosUrl;
		} else if (key.equals("football")) {
			listUrl = EspnUrls.footballPhotosListUrl;
			albumUrl = EspnUrls.footballPhotosUrl;
		} else if (key.equals("golf")) {
			listUrl = EspnUrls.golfPhotosListUrl;
			albumUrl = EspnUrls.golfPhotosUrl;
		} else {
			listUrl = EspnUrls.f1PhotosListUrl;
			albumUrl = EspnUrls.f1PhotosUrl;
		}
		new HeaderStyler(this).applyStyle();
		add(Espn.setTitleProperties(new TextLabel(" Photos")));
		backCommand = new ListItem("Back");
		addCommand(backCommand);
		setCommandListener(this);
		show();
		CatalogueParser parser = new CatalogueParser();
		parser.setListener(this);
		parser.parseAsync(listUrl);
	}

	public final void onUpdate(String id, String title) {
		playerList.addDriver(title);
		playerList.addTeam(id);
	}

	public final void onParseDone() {
		albumList = new ItemList(new ListModelAdapter(this));
		albumList.setRenderer(new PlayerListRenderer(playerList));
		albumList.setWidth(Display.getInstance().getWidth());
		albumList.addListener(this);
		add(albumList);
		show();
	}

	/**
	 * The album file is the row's id under the sport's photo folder, e.g. 501 gives ".../501.xml".
	 */
	public final void actionPerformed(CommandEvent ev) {
		if (ev.getSource().equals(backCommand))
			parentScreen.show();
		else if (ev.getSource().equals(albumList))
			new TeamPhotosScreen(this, albumUrl + playerList.getTeam(albumList.getSelectedIndex()) + ".xml");
	}
}
