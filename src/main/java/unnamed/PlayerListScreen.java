/*
 * Shows a team's squad. The constructor builds the title and a "Please wait!" alert, then starts
 * TeamPlayerFetcher on the squad URL with this screen as FeedListener. Each onResult appends one
 * player's values to the parallel lists in players. onFinished dismisses the alert, builds the
 * list with StandingsRowPanel as renderer, and shows the screen, so the screen first appears only
 * when the feed ends. Picking a row opens a PlayerProfileScreen built from that row's stored
 * values.
 */
package unnamed;

import in.espn.midlet.Espn;
import in.espn.midlet.HeaderStyler;

public final class PlayerListScreen extends Screen
    implements ActionHandler, FeedListener
{

	private TeamProfileScreen parentMenu;
    private Alerts waitDialog;
    private ListItem backCommand;
    private ListItem homeCommand;
    private ItemList playerListView;
    private String teamId = "";
    private Screen homeScreen;
    private int topOffset;
    /**
     * Five parallel lists, one entry per onResult call, so one index selects the same player in
     * each of them.
     */
    RaceData players = new RaceData();

    public PlayerListScreen(TeamProfileScreen parentScreen, Screen homeScreen, String teamName, String teamId)
    {
        backCommand = new ListItem("Back");
        homeCommand = new ListItem("Home");
        setActionHandler(this);
        addCommand(backCommand);
        addCommand(homeCommand);
        parentMenu = parentScreen;
        this.homeScreen = homeScreen;
        this.teamId = teamId;
        HeaderStyler headerStyler = new HeaderStyler(this);
        headerStyler.applyStyle();
        TextLabel pageTitle = new TextLabel((new StringBuffer()).append(teamName).append(" Players").toString());
        TextLabel styledTitle = Espn.setTitleProperties(pageTitle);
        add(styledTitle);
        TeamPlayerFetcher connector = Espn.HttpCommonConnection();
        // For teamId "42" this gives serverUrl + "profile/teams/team_42_squad.xml".
        String dataUrl = (new StringBuffer()).append(HomeScreen.serverUrl).append("profile/teams/team_").append(teamId).append("_squad.xml").toString();
        Alerts loadingDialog = new Alerts();
        waitDialog = loadingDialog;
        loadingDialog.setFlag(true);
        loadingDialog.setLayout(new BorderLayoutManager());
        loadingDialog.getStyle().setBackground(0x8e8e8e);
        Gradient gradientBg = Gradient.create(0xdc2626, 0xab8989, 0xab8989, 0xdc2626);
        loadingDialog.getStyle().setBackground(gradientBg);
        TextLabel loadingText = new TextLabel("Please wait!");
        loadingText.getStyle().setBackground(0xa8a8a8);
        loadingText.setIcon(ImageResources.loadImage("loading"));
        loadingDialog.add("Center", loadingText);
        loadingDialog.setBounds(Display.instance().getHeight() / 2 - 30, Display.instance().getHeight() / 2 - 30, 10, 10, true, true);
        // The fetch starts last, after waitDialog is assigned, because onFinished dismisses it.
        connector.parse(dataUrl, this);
    }

    public final void onResult(PlayerStats playerStats)
    {
        // Values go in by position: driver holds the first value, team the seventh, time the
        // second, gap the third and position the tenth. actionPerformed reads them back under the
        // same names.
        players.addDriver(playerStats.getFirstValue());
        players.addTeam(playerStats.getSeventhValue());
        players.addTime(playerStats.getSecondValue());
        players.addGap(playerStats.getThirdValue());
        players.addPosition(playerStats.getTenthValue());
    }

    public final void onFinished()
    {
        waitDialog.dismiss();
        // The list is built only here, so playerListView is null until the feed finishes, and
        // comparisons with it before then never match.
        playerListView = new ItemList(new PlayerListModel(this));
        playerListView.setRenderer(new StandingsRowPanel(players));
        playerListView.setPreferredWidth(Display.instance().getWidth() - 10);
        playerListView.setY(topOffset);
        // The list has a fixed height of 600 and starts at topOffset.
        playerListView.setHeight(600);
        playerListView.setActionHandler(this);
        add(playerListView);
        show();
    }

    public final void actionPerformed(CommandEvent actionEvent)
    {
        if(actionEvent.getSource().equals(backCommand))
            parentMenu.show();
        else
        if(actionEvent.getSource().equals(homeCommand))
            homeScreen.show();
        // This check stands apart from the Back/Home chain; it runs for every event and matches
        // only list selections.
        if(actionEvent.getSource().equals(playerListView))
        {
            int selectedIndex = playerListView.getSelectedIndex();
            System.out.println((new StringBuffer()).append("Click handled---Player List---").append(selectedIndex).toString());
            String playerName = players.getDriver(selectedIndex);
            String playerType = players.getTeam(selectedIndex);
            // The gap entry holds the third feed value and is passed on as the player's image URL.
            String playerImg = players.getGap(selectedIndex);
            PlayerImage.setUrl(playerImg);
            // The time entry, the second feed value, is passed as the profile's third argument.
            PlayerProfileScreen playerProfileScreen = new PlayerProfileScreen(playerName, playerType, players.getTime(selectedIndex), this, homeScreen);
            playerProfileScreen.show();
        }
    }
}
