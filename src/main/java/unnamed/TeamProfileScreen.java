/*
 * Shows a cricket team's profile on a screen that is its own action handler and feed listener. The
 * constructor adds Back and Home commands, styles the header and asks the shared HTTP connection
 * to parse the team's profile XML, with this screen as the listener. onResult casts the result,
 * builds the title, a three-row table for Test, ODI and T20, a coach label and a "Player Profiles
 * >>" button row, then shows the screen. actionPerformed sends the button to a PlayerListScreen
 * for the same team, Back to the parent screen and Home to the home screen.
 */
package unnamed;

import in.espn.midlet.Espn;
import in.espn.midlet.HeaderStyler;

import java.util.Hashtable;

public final class TeamProfileScreen extends Screen
implements ActionHandler, FeedListener
{
  /**
   * Maps a full player name to a short display form; the constructor puts in one entry.
   */
  private Hashtable shortNames;
  private TabButton profileLink;
  private Screen parentScreen;
  private ListItem backCommand;
  private ListItem homeCommand;
  private String teamName;
  /**
   * Replaced by the constructor's id, which builds the profile URL and is passed on to
   * PlayerListScreen.
   */
  private String teamId = "";
  private Screen homeScreen;
  
  public TeamProfileScreen(Screen parent, Screen home, String name, String id)
  {
    TeamProfileScreen prositeteam = this;
    this.teamName = name;
    this.homeScreen = home;
    backCommand = new ListItem("Back");
    homeCommand = new ListItem("Home");
    // Making this screen its own handler sends the Back and Home commands to actionPerformed.
    prositeteam.setActionHandler(prositeteam);
    this.addCommand(backCommand);
    this.addCommand(homeCommand);
    this.shortNames = new Hashtable();
    this.teamId = id;
    System.out.println("Team Id = " + id);
    parentScreen = parent;
    HeaderStyler headerStyler;
    (headerStyler = new HeaderStyler(this)).applyStyle();
    // Short display form of a player name
    shortNames.put("Shakib Al Hasan", "SA.Hasan");
    // The id goes into the file name, so id "7" requests serverUrl +
    // "profile/teams/team_7_profile.xml" with a fixed query string; the parsed data comes back to
    // onResult and onFinished.
    Espn.HttpCommonConnection().parse(HomeScreen.serverUrl + "profile/teams/team_" + teamId + "_profile.xml?timestamp=1296219239981", prositeteam);
  }
  
  /**
   * The result must be a ListItemModel or the cast throws. Test rows read the right item, ODI
   * the left and T20 the center.
   */
  public final void onResult(PlayerStats list1) {		
	  ListItemModel item = (ListItemModel)list1;
	  TeamProfileScreen prositeteam = this;
	    Container container = new Container(new HorizontalLayout(2));
	    Container borderContainer = new Container(new BorderLayoutManager());
	    
	    TextLabel textlabel = Espn.setTitleProperties(new TextLabel(prositeteam.teamName + " Profile"));
	    TextLabel textlabel1 = new TextLabel("COACH: ");
	    // The label's starting text "COACH: " is replaced by this one, which appends the parsed
	    // value.
	    String ok = "COACH: " + item.getValue();
	    textlabel1.getStyle().setPainter(Gradient.createDefault());
	    textlabel1.getStyle().setForeground(0);
	    textlabel1.setAlignment(4);
	    textlabel1.getStyle().setFont(Font.createSystemFont(32, 0, 8));
	    textlabel1.getStyle().setPadding(100);
	    // This later setFont call replaces the earlier one, so only this font applies.
	    textlabel1.getStyle().setFont(Font.createSystemFont(32, 1, 8));
	    textlabel1.setText(ok);
	    textlabel1.setWidth(Display.getInstance().getWidth());
	    borderContainer.addLayoutComponent("West", textlabel1);
	    container.addItem(borderContainer);
	    TextLabel textlabel2 = new TextLabel("");
	    TextLabel textlabel3 = new TextLabel("");
	    container.addItem(textlabel2);
	    container.addItem(textlabel3);
	    // The header row is hidden below, but these four entries still set the table to four
	    // columns: blank, captain, matches and rank.
	    String blankHeader = "";
	    String captainHeader = " CAPTAIN";
	    String matchesHeader = " MP ";
	    String rankHeader = "RANK";
	    String headers[] = {
	      blankHeader, captainHeader, matchesHeader, rankHeader
	    };
	    // By header position, the fifth value fills the captain column, the sixth the matches
	    // column and the fourth the rank column; only the Test and T20 captain values are trimmed.
	    String rows[][] = {
	      {
	    	  "Test ", item.getRightItem().getFifthValue().trim(), item.getRightItem().getSixthValue(), item.getRightItem().getFourthValue()
	      }, {
	        "ODI", item.getLeftItem().getFifthValue(), item.getLeftItem().getSixthValue(), item.getLeftItem().getFourthValue()
	      }, {
	        "T20", item.getCenterItem().getFifthValue().trim(), item.getCenterItem().getSixthValue(), item.getCenterItem().getFourthValue()
	      }
	    };
	    TableData tabledata;
	    TableCellFactory tabledata1;
	    tabledata1 = new TableCellFactory(prositeteam, (tabledata = new TableData(headers, rows, false)));
	    tabledata1.setHeaderVisible(false);
	    tabledata1.setBorderVisible(false);
	    tabledata1.setFocusable(true);
	    tabledata1.getStyle().setPainter(Gradient.createDefault());
	    tabledata1.setScrollable(false);
	    tabledata1.setShowGrid(false);
	    tabledata1.getStyle().setBackground(15856113);
	    tabledata1.setWidth(Display.getInstance().getWidth());
	    (profileLink = new TabButton("Player Profiles >>")).getStyle().setPainter(new FillPainter(16119287, 11250605, false));
	    profileLink.setAlignment(1);
	    profileLink.setFocusable(true);
	    profileLink.getBorderStyle().setPainter(Gradient.create(1, 0xff0000));
	    // This setPainter replaces the gradient set on the line above, so only the FillPainter
	    // draws the border.
	    profileLink.getBorderStyle().setPainter(new FillPainter(0xfcfcfc, 0x000000, false));
	    profileLink.getBorderStyle().setForeground(0xffffff);
	    profileLink.setActionHandler(prositeteam);
	    // Two disabled, non-selectable boxes sit on either side of the link in the button row.
	    Command2 leftBox = new Command2();
	    Command2 rightBox = new Command2();
	    leftBox = styleBox(leftBox);
	    rightBox = styleBox(rightBox);
	    Container buttonRow = new Container(new HorizontalLayout(1));
	    buttonRow.addItem(leftBox);
	    buttonRow.addItem(profileLink);
	    buttonRow.addItem(rightBox);
	    // Items are added in display order: title, table, coach row, then the button row.
	    prositeteam.addItem(textlabel);
	    prositeteam.addItem(tabledata1);
	    prositeteam.addItem(container);
	    prositeteam.addItem(buttonRow);
	    prositeteam.show();
	        
	  }

  /**
   * Shows the screen as it stands, whether or not onResult has added content.
   */
  public final void onFinished() {
    show();
  }
  
  /**
   * Styles the given box in place and returns the same instance.
   */
  private static Command2 styleBox(Command2 box)
  {
    box.setSelectable(false);
    box.setVisible(true);
    box.setEditable(false);
    box.setEnabled(false);
    box.getStyle().setPainter(Gradient.createDefault());
    box.getStyle().setFont(Font.createSystemFont(32, 0, 8));
    return box;
  }
  
  public final void actionPerformed(CommandEvent event)
  {
    if (event.getSource().equals(profileLink)) {
    	// The new screen is given this screen as its parent and the same home screen, team name
    	// and id; no reference to it is kept.
    	new PlayerListScreen(this, this.homeScreen, teamName, teamId);
    }
    else if(event.getSource().equals(backCommand)){
    	parentScreen.show();
    }
    else if(event.getSource().equals(homeCommand))
    	homeScreen.show();
  }
}
