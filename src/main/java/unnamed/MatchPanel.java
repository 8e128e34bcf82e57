/*
 * Builds a reusable list-row container from three parts added in order: a border-layout strip with
 * a flag on each side of the versus line, then the summary line and the detail line. The
 * constructor fills a table from display names to short codes and sets fixed sizes and styles
 * once. getCellComponent then reads six RaceData fields for the requested row, resolves the two
 * team names through the table to flag images and codes, and resets focus and background
 * transparency. Every row is painted with this one instance, so each call must overwrite every
 * label.
 */
package unnamed;

import java.util.Hashtable;

/**
 * Row renderer for a match: a summary line, team codes between two flags, and a detail line, all
 * refilled per row by getCellComponent.
 */
final class MatchPanel extends Container implements ListCellRenderer {

  /**
   * Keys must match the getPosition and getLap values exactly. Each value serves as the resource
   * name passed to ImageResources.loadImage and as the short code shown in the versus line.
   */
  private Hashtable countryCodes = new Hashtable();
  private TextLabel header = new TextLabel("");
  private Command2 summaryView;
  private Command2 matchView;
  private Command2 detailView;
  private RaceData data;
  private String homeCode;
  private String awayCode;
  private TextLabel homeFlag;
  private TextLabel awayFlag;


  public MatchPanel(UpcomingMatchesScreen match, RaceData racedata) {
    super();

    MatchPanel self = this;
    self.countryCodes = new Hashtable();
    self.countryCodes.put("South Africa", "SA");
    self.countryCodes.put("India", "IND");
    self.countryCodes.put("Australia", "AUS");
    self.countryCodes.put("Pakistan", "PAK");
    self.countryCodes.put("West Indies", "WI");
    self.countryCodes.put("New Zealand", "NZ");
    self.countryCodes.put("Kenya", "KEN");
    self.countryCodes.put("Zimbabwe", "ZIM");
    self.countryCodes.put("Sri Lanka", "SL");
    self.countryCodes.put("Bangladesh", "BAN");
    self.countryCodes.put("Canada", "CAN");
    self.countryCodes.put("Netherlands", "NED");
    self.countryCodes.put("Ireland", "IRE");
    self.countryCodes.put("England", "ENG");
    self.countryCodes.put("Chennai", "CHE");
    self.countryCodes.put("Kolkata", "KOL");
    self.countryCodes.put("Jaipur", "JAI");
    self.countryCodes.put("Hyderabad", "HYD");
    self.countryCodes.put("Kochi", "KOC");
    self.countryCodes.put("Bangalore", "BLR");
    self.countryCodes.put("Mumbai", "MUM");
    self.countryCodes.put("Delhi", "DEL");
    self.countryCodes.put("Pune", "PUN");
    self.countryCodes.put("Mohali", "MOH");
    
    this.data = racedata;
    setLayout(new HorizontalLayout(2));
    summaryView = new Command2();
    matchView = new Command2();
    detailView = new Command2();
    styleView(summaryView);
    styleView(matchView);
    styleView(detailView);
    // The summary and detail lines are capped at the display width.
    summaryView.setMaxWidth(Display.getInstance().getDisplayWidth());
    detailView.setMaxWidth(Display.getInstance().getDisplayWidth());

    System.out.println("inside cnt rend");

    Container centerPanel = new Container(new BorderLayoutManager());

    centerPanel.getStyle().setBorder(Gradient.createEmptyBorder());

    homeFlag = new TextLabel();
    homeFlag.setAlignment(3);
    homeFlag.getStyle().setBgTransparency(0);
    
    // One Dimension is shared by both flags, giving each 30 by 20, the size getCellComponent scales the
    // icons to.
    Dimension bounds = new Dimension(30, 20);
    homeFlag.setPreferredSize(bounds);

    awayFlag = new TextLabel();
    awayFlag.setPreferredSize(bounds);
    awayFlag.setAlignment(1);
    awayFlag.getStyle().setBgTransparency(0);

    matchView.getStyle().setFgColor(0x746A5);
    matchView.setAlignment(4);

    centerPanel.addItem("West", homeFlag);
    centerPanel.addItem("Center", matchView);
    centerPanel.addItem("East", awayFlag);

    getSelectedStyle().setBgColor(0x9999FF);
    getSelectedStyle().setBgTransparency(30);

    getStyle().setBgTransparency(20);

    setCellRenderer(true);
    setFocusable(true);

    setPreferredHeight(0x55);
    getSelectedStyle().setBorder(Gradient.createRoundBorder(10, 5, 0x666600));
    addItem(centerPanel);
    addItem(summaryView);
    addItem(detailView);

    header.getStyle().setBgTransparency(100);

  }

  public final Item getCellComponent(Object state, int row, boolean highlighted) {
    // For example, driver "A", team "B" and time "C" give the summary "A B, C".
    summaryView.setText(data.getDriver(row) + " "
        + data.getTeam(row) + ", " + data.getTime(row));
     // getPosition and getLap hold the home and away names. Each is mapped through countryCodes to
     // both the flag resource and the code shown in the "X vs Y" line; a name not in the table
     // gets no flag and shows as written.
     homeCode = (String) this.countryCodes.get(data.getPosition(row));
     awayCode = (String) this.countryCodes.get(data.getLap(row));
     // Icon and text are both reset on every call; a row with no code sets the icon to null, so
     // the previous row's flag does not remain.
     homeFlag.setIcon(homeCode == null ? null : ImageResources.loadImage(homeCode).scale(30, 20));
     awayFlag.setIcon(awayCode == null ? null : ImageResources.loadImage(awayCode).scale(30, 20));
    // For example, "India" against "Kenya" becomes "IND vs KEN", while "Italy" against "India"
    // becomes "Italy vs IND".
    matchView.setText((homeCode == null ? data.getPosition(row) : homeCode) + " vs "
        + (awayCode == null ? data.getLap(row) : awayCode));
    detailView.setText(data.getGap(row));

    // Highlighted rows get background transparency 100 and the rest 0, replacing the constructor's
    // base value of 20 for as long as the row is drawn.
    if (highlighted) {
      setFocus(true);
      getStyle().setBgTransparency(100);
    } else {
      setFocus(false);
      getStyle().setBgTransparency(0);
    }
    return this;
  }

  public final Item getContent() {
    return header;
  }

  /**
   * Applied to all three text views so that they share the same height, alignment and font.
   */
  private static void styleView(Command2 view) {
    view.setPreferredHeight(22);
    view.setAlignment(1);
    view.getStyle().setFont(Font.createSystemFont(32, 0, 8));
  }

}
