/*
 * Shows one player's basic profile. The constructor sets up the Back and Home items and the title,
 * then requests the player's basic XML with this screen as the listener. onResult builds the page
 * from the returned PlayerStats, shows it and starts the picture download. The picture comes back
 * through onImageReady, which finds its target label in imageItems by key. actionPerformed sends
 * the three tabs to a PlayerCareerScreen, and Back and Home to the screens given at construction.
 */
package unnamed;

import in.espn.midlet.Espn;
import in.espn.midlet.HeaderStyler;

import java.util.Hashtable;

public final class PlayerProfileScreen extends Screen implements ImageCallback, ActionHandler,FeedListener
{
	private String playerName;
	private String birthPlace;
	private TabButton battingTab;
	private TabButton bowlingTab;
	private TabButton fieldingTab;
	private ListItem backButton;
	private ListItem homeButton;
	/**
	 * Shown when Back is pressed.
	 */
	private PlayerListScreen navigator;
	/**
	 * Replaced by the constructor argument; the empty default only holds before that.
	 */
	private String playerId = "";
	/**
	 * Maps a download key to the label that receives the picture; onResult registers the empty
	 * picture label under "1".
	 */
	private Hashtable imageItems;
	/**
	 * Shown by Home, and handed on to every career screen opened from the tabs.
	 */
	private Screen parentScreen;

	public PlayerProfileScreen(String playerName, String birthPlace, String playerId, PlayerListScreen navigator, Screen parentScreen)
	{
		this.playerName = playerName;
		this.navigator = navigator;
		this.parentScreen = parentScreen;
		System.out.println("PLayer profile");
		this.birthPlace = birthPlace;
		this.playerId = playerId;
		this.backButton = new ListItem("Back");
		this.homeButton = new ListItem("Home");
		setActionHandler(this);
		addItem(this.backButton);
		addItem(this.homeButton);
		HeaderStyler localHeaderStyler = new HeaderStyler(this);
		localHeaderStyler.applyStyle();
		this.imageItems = new Hashtable();
		TextLabel playerNameLabel = new TextLabel(playerName + "'s Profile");
		setTitleLabel(Espn.setTitleProperties(playerNameLabel));

		TeamPlayerFetcher xmlmanager = Espn.HttpCommonConnection();
		// For playerId "123" the request goes to serverUrl +
		// "profile/players/basic/123_basic.xml", and this screen is passed as the FeedListener for
		// the parsed result.
		String url=HomeScreen.serverUrl+"profile/players/basic/"+playerId+"_basic.xml";
		xmlmanager.parse(url, this);
	}

	/**
	 * Gives each tab the same painters, text position, gradient and text color, and makes it
	 * unfocusable; it returns the same button so the call can be assigned back.
	 */
	private static TabButton styleTab(TabButton paramTabButton)
	{
		paramTabButton.getStyle().setBgPainter(new FillPainter(16119287, 11250605, false));
		paramTabButton.setTextPosition(1);
		paramTabButton.setFocusable(false);
		paramTabButton.getTextStyle().setGradient(Gradient.create(1, 16711680));
		paramTabButton.getTextStyle().setBgPainter(new FillPainter(16579836, 0, false));
		paramTabButton.getTextStyle().setTextColor(16777215);
		return paramTabButton;
	}

	/**
	 * Everything that builds the page sits in one try. If any step throws, the exception is
	 * printed and the page is not shown, yet the picture download below still starts.
	 */
	public final void onResult(PlayerStats playerstats)
	{
		System.out.println(">>>>"+playerstats.getOdiDebut()); System.out.println("" + playerstats.getTestDebut()); System.out.println("" + playerstats.getT20Debut()); System.out.println(">>>." + playerstats.getWorldCupDebut());
		try
		{
			System.out.println("Player Profile >> Update UI");
			Container container = new Container(new HorizontalLayout(1));
			Container container1 = new Container(new HorizontalLayout(2));
			Container container2 = new Container(new HorizontalLayout(1));
			TextLabel textlabel1 = new TextLabel();
			textlabel1.setAlignment(4);
			// This empty label is the picture slot; registering it before the download starts lets
			// onImageReady find it.
			imageItems.put("1", textlabel1);
			Container container3 = new Container(new HorizontalLayout(2));
			TextLabel textlabel = new TextLabel(playerName);
			textlabel.getStyle().setTextColor(0);
			textlabel.setAlignment(4);
			textlabel.getStyle().setBorderThickness(0);
			container3.add(textlabel);
			battingTab = new TabButton("Batting");
			battingTab = styleTab(battingTab);
			battingTab.addListener(this);
			bowlingTab = new TabButton("Bowling");
			// addListener may come before or after styleTab, since styleTab returns the same
			// button.
			bowlingTab.addListener(this);
			bowlingTab = styleTab(bowlingTab);
			fieldingTab = new TabButton("Fielding");
			fieldingTab.addListener(this);
			fieldingTab = styleTab(fieldingTab);
			container2.add(battingTab);
			container2.add(bowlingTab);
			container2.add(fieldingTab);
			container1.add(container2);
			container1.add(textlabel1);
			container1.add(container3);
			container1.setScrollableX(false);
			container1.setScrollableY(false);
			setCyclicFocus(true);
			container1.add(container);
			// Each detail row pairs a bold caption with a value styled by styleLabel, and the row
			// backgrounds alternate between two colors.
			Container container4 = new Container(new HorizontalLayout(1));
			TextLabel textlabel2 = new TextLabel("Born in:");
			textlabel2.getStyle().setBorderThickness(0);
			textlabel2.getStyle().setFont(Font.getFont(32, 1, 8));
			// The birthplace given to the constructor and the birth details from the feed are
			// joined with one space, e.g. "A" and "B" give "A B".
			Command2 command2 = new Command2(birthPlace + " " + playerstats.getBirthDetails());
			styleLabel(command2);
			container4.add(textlabel2);
			container4.add(command2);
			container4.getStyle().setBackgroundColor(15856113);
			container1.add(container4);

			Container container5 = new Container(new HorizontalLayout(1));
			TextLabel textlabel3 = new TextLabel("Bowling:");
			textlabel3.getStyle().setBorderThickness(0);
			textlabel3.getStyle().setFont(Font.getFont(32, 1, 8));
			Command2 command2_1 = new Command2(playerstats.getBowlingStyle());
			styleLabel(command2_1);
			container5.add(textlabel3);
			container5.add(command2_1);
			container5.getStyle().setBackgroundColor(13421772);
			container1.add(container5);

			Container container6 = new Container(new HorizontalLayout(1));
			TextLabel textlabel4 = new TextLabel("ODI Dbt:");
			textlabel4.getStyle().setBorderThickness(0);
			textlabel4.getStyle().setFont(Font.getFont(32, 1, 8));
			Command2 command2_2 = new Command2(playerstats.getOdiDebut());
			styleLabel(command2_2);
			container6.add(textlabel4);
			container6.add(command2_2);
			container6.getStyle().setBackgroundColor(15856113);
			container1.add(container6);

			Container container7 = new Container(new HorizontalLayout(1));
			TextLabel textlabel5 = new TextLabel("Test Dbt:");
			textlabel5.getStyle().setBorderThickness(0);
			textlabel5.getStyle().setFont(Font.getFont(32, 1, 8));
			Command2 command2_3 = new Command2(playerstats.getTestDebut());
			styleLabel(command2_3);
			container7.add(textlabel5);
			container7.add(command2_3);
			container7.getStyle().setBackgroundColor(13421772);
			container1.add(container7);

			Container container8 = new Container(new HorizontalLayout(1));
			TextLabel textlabel6 = new TextLabel("T20 Dbt:");
			textlabel6.getStyle().setBorderThickness(0);
			textlabel6.getStyle().setFont(Font.getFont(32, 1, 8));
			Command2 command2_4 = new Command2(playerstats.getT20Debut());
			styleLabel(command2_4);
			container8.add(textlabel6);
			container8.add(command2_4);
			container8.getStyle().setBackgroundColor(15856113);
			container1.add(container8);

			Container container9 = new Container(new HorizontalLayout(1));
			TextLabel textlabel7 = new TextLabel("WC Debut");
			textlabel7.getStyle().setBorderThickness(0);
			textlabel7.getStyle().setFont(Font.getFont(32, 1, 8));
			Command2 command2_5 = new Command2(playerstats.getWorldCupDebut());
			styleLabel(command2_5);
			container9.add(textlabel7);
			container9.add(command2_5);
			container9.getStyle().setBackgroundColor(13421772);
			container1.add(container9);

			setFocusable(false);
			getStyle().setBackgroundColor(16777215);
			getTitleLabel().setIcon(ImageResources.loadImage("espnLogo"));
			setTitle(" ");
			// The page goes into the screen only after every row is built, and show() then
			// displays it.
			add(container1);
			show();
		}
		catch (Exception exception)
		{
			System.out.println("Player Profile >> " + exception);
		}
		// the player picture is delivered to onImageReady under the key "1"
		HttpFetcher httpfetcher;
		httpfetcher = new HttpFetcher(playerstats.getImageUrl(), "1");
		httpfetcher.setListener(this);
	}

	/**
	 * Sets the same plain font and default gradient on both the item style and its text style.
	 */
	private static void styleLabel(Command2 paramCommand2)
	{
		paramCommand2.getStyle().setFont(Font.getFont(32, 0,8));
		paramCommand2.getTextStyle().setFont(Font.getFont(32, 0,8));
		paramCommand2.getStyle().setGradient(Gradient.createDefault());
		paramCommand2.getTextStyle().setGradient(Gradient.createDefault());
	}

	/**
	 * Left empty; this screen acts only on onResult and image deliveries.
	 */
	public final void onLoadComplete()
	{
	}

	/**
	 * Sources are compared with equals in this order. The three tabs open a PlayerCareerScreen
	 * with 1, 2 or 3 for batting, bowling or fielding, passing this screen and parentScreen on. An
	 * unmatched source is ignored.
	 */
	public final void actionPerformed(CommandEvent paramCommandEvent)
	{
		if (paramCommandEvent.getSource().equals(this.battingTab))
			new PlayerCareerScreen(1, this.playerName, this, this.playerId, this.parentScreen);
		else if (paramCommandEvent.getSource().equals(this.bowlingTab))
			new PlayerCareerScreen(2, this.playerName, this, this.playerId, this.parentScreen);
		else if (paramCommandEvent.getSource().equals(this.fieldingTab))
			new PlayerCareerScreen(3, this.playerName, this, this.playerId, this.parentScreen);
		else if (paramCommandEvent.getSource().equals(this.backButton))
			this.navigator.show();
		else if (paramCommandEvent.getSource().equals(this.homeButton))
			this.parentScreen.show();
	}

	/**
	 * Looks up the label by the delivered key and gives it the picture, or the placeholder image
	 * when the download yielded null. An unknown key makes the label null, and the
	 * NullPointerException is caught.
	 */
	public final void onImageReady(Image paramImage, String paramString)
	{
		try
		{
			System.out.println("Team list image downloaded...." + paramString);
			TextLabel textlabel = (TextLabel)this.imageItems.get(paramString);
			if (paramImage != null)
				textlabel.setIcon(paramImage);
			else
				textlabel.setIcon(ImageResources.loadImage("placeholder"));
		}
		catch (NullPointerException nullpointerexception)
		{
		}
		// Runs for every delivery while this screen is shown, including ones whose key matched no
		// label; a late picture does not bring the profile back over the screen the user went to.
		if (isShown())
			show();
	}

	public final void onFinished()
	{
	}
}
