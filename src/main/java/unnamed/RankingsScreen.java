/*
 * A screen that shows team rankings in tables filled from a RankingsParser fetch. The constructor
 * builds the title, a row of two tab buttons and a standings table over blank rows, then starts
 * the fetch with this screen as the listener. onCount selects a group and resets rowCount. onItems
 * writes five-field rows straight into standingsTable for group 0, or buffers them in rowData for
 * group 1. onParseDone shows the standings. actionPerformed swaps which table sits in mainMenu:
 * Test shows the standings, and ODI builds a new group table from rowData.
 */
package unnamed;

import in.espn.midlet.Espn;
import in.espn.midlet.HeaderStyler;

public final class RankingsScreen
        extends Screen
        implements ActionHandler, DataListener {
    private TabButton testButton;
    private TabButton odiButton;
    private TableView standingsView;
    private TableView groupView;
    private TableData standingsTable;
    private TableData groupTable;
    private String[] headers;
    private Object[][] emptyRows;
    /**
     * Buffer for group 1 rows, 20 rows of five fields, indexed by rowCount.
     */
    private String[][] rowData;
    private Screen parent;
    private Container mainMenu;
    private Container subMenu;
    private Container rootMenu;
    /**
     * Index of the next row within the current group; onCount sets it back to 0.
     */
    private int rowCount = 0;
    private int group;
    /**
     * Counts group 1 rows received; onCount does not reset it.
     */
    private int teamCount = 0;
    private ListItem homeCommand;

    public void actionPerformed(CommandEvent event) {
        // Test puts the standings back in place of the group view; an exception from the swap is
        // printed and the screen is still refreshed.
        if (event.getSource().equals(this.testButton)) {
            try {
                this.mainMenu.remove(this.groupView);
                this.mainMenu.add(this.standingsView);
            } catch (Exception e) {
                e.printStackTrace();
            }
            this.refresh();
        } else if (event.getSource().equals(this.odiButton)) {
            // Both views are removed, so the group view built below is the only table added.
            this.mainMenu.remove(this.standingsView);
            this.mainMenu.remove(this.groupView);
            System.out.println("Team2data = " + this.teamCount);
            System.out.println("Curr Group B = " + this.group);
            // TableData keeps the array it is given, so this table gets blank rows of its own, as
            // many as emptyRows or one per team where there are more, and the standings keep theirs.
            Object[][] groupRows = new Object[Math.max(this.emptyRows.length, this.teamCount)][];
            for (int i = 0; i < groupRows.length; ++i) {
                groupRows[i] = new Object[]{" ", " ", " ", " ", " "};
            }
            this.groupTable = new TableData(this.headers, groupRows, false);
            this.groupView = new TableView(this.groupTable);
            this.groupView.setEditable(false);
            this.groupView.setResizable(false);
            this.groupView.setHeaderVisible(true);
            this.groupView.setShowGrid(false);
            this.groupView.setSelectable(true);
            this.groupView.setCellAlign(1);
            this.groupView.setWidth(Display.getInstance().getWidth());
            this.groupView.getStyle().setBackground(15856113);
            this.groupView.getStyle().setGradient(Gradient.defaultGradient());
            // Copies teamCount buffered rows; empty fields keep the blank placeholder, so with
            // teamCount 3 rows 0 to 2 are filled and the rest stay blank.
            for (int i = 0; i < this.teamCount; ++i) {
                for (int j = 0; j < 5; ++j) {
                    if (this.rowData[i][j].length() != 0) {
                        this.groupTable.setValueAt(i, j, this.rowData[i][j]);
                    }
                    System.out.println("Model = " + this.groupTable.getValueAt(i, j));
                }
            }
            this.groupView.setModel(this.groupTable);
            System.out.println("344444444444444444");
            this.mainMenu.add(this.groupView);
            System.out.println("31111111111111111");
            System.out.println("77777777777777777");
            this.refresh();
            this.refresh();
        } else if (event.getSource().equals(this.homeCommand)) {
            // Home refreshes the screen this one was opened from.
            this.parent.refresh();
        }
    }

    public void onParseDone() {
        // Shows the standings once the parse ends and enables the Test button.
        this.standingsView.setModel(this.standingsTable);
        this.mainMenu.add(this.standingsView);
        this.testButton.setEnabled(true);
        this.refresh();
    }

    public void onItems(String[] row) {
        // Each row needs at least five fields, and group 0 writes them straight into the displayed
        // standings rows.
        if (this.group == 0) {
            for (int i2 = 0; i2 < 5; ++i2) {
                System.out.println("RowCount A =  " + this.rowCount + "Arr = " + row[i2]);
                this.standingsTable.setValueAt(this.rowCount, i2, row[i2]);
            }
            ++this.rowCount;
        } else if (this.group == 1) {
            // The count rises before the copy, so it equals the number of group 1 rows stored.
            ++this.teamCount;
            for (int i = 0; i < 5; ++i) {
                System.out.println("RowCount B =  " + this.rowCount + "Arr = " + row[i]);
                this.rowData[this.rowCount][i] = row[i];
            }
            ++this.rowCount;
        }
    }

    /**
     * Gives a button its normal and selected looks and returns the same button, so callers can
     * reassign it.
     */
    private static TabButton styleButton(TabButton button) {
        button.getStyle().setBackgroundPainter(new FillPainter(16119287, 11250605, false));
        button.setAlignment(4);
        button.getSelectedStyle().setBackgroundPainter(new FillPainter(16579836, 0, false));
        button.getSelectedStyle().setGradient(Gradient.create(1, 16711680));
        button.getSelectedStyle().setForeground(16777215);
        return button;
    }

    /**
     * Starting each group at row 0 makes the rows of each group fill from the top.
     */
    public void onCount(int group) {
        this.group = group;
        this.rowCount = 0;
    }

    public RankingsScreen(Screen screen) {
        this.parent = screen;
        RankingsScreen standingsScreen = this;
        // Styles this screen's header before any content is added.
        HeaderStyler headerStyler = new HeaderStyler(this);
        headerStyler.applyStyle();
        standingsScreen.homeCommand = new ListItem("Home");
        standingsScreen.addItem(standingsScreen.homeCommand);
        // The screen handles its own commands, including Home.
        standingsScreen.addActionListener(standingsScreen);
        standingsScreen.setLayout(new HorizontalLayout(2));
        standingsScreen.rowData = new String[20][5];
        standingsScreen.headers = new String[]{"Rank", "Name", "MP", " Pts", "Rat"};
        standingsScreen.mainMenu = new Container();
        standingsScreen.mainMenu.setLayout(new HorizontalLayout(2));
        standingsScreen.subMenu = new Container();
        standingsScreen.subMenu.setLayout(new HorizontalLayout(2));
        standingsScreen.rootMenu = new Container(new HorizontalLayout(1));
        // Thirteen blank rows fix how many rows the standings table can show and hold.
        standingsScreen.emptyRows = new Object[][]{{" ", " ", " ", " ", " "}, {" ", " ", " ", " ", " "}, {" ", " ", " ", " ", " "}, {" ", " ", " ", " ", " "}, {" ", " ", " ", " ", " "}, {" ", " ", " ", " ", " "}, {" ", " ", " ", " ", " "}, {" ", " ", " ", " ", " "}, {" ", " ", " ", " ", " "}, {" ", " ", " ", " ", " "}, {" ", " ", " ", " ", " "}, {" ", " ", " ", " ", " "}, {" ", " ", " ", " ", " "}};
        standingsScreen.standingsTable = new TableData(standingsScreen.headers, standingsScreen.emptyRows, false);
        standingsScreen.standingsView = new TableView(standingsScreen.standingsTable);
        standingsScreen.standingsView.setModel(standingsScreen.standingsTable);
        standingsScreen.standingsView.setEditable(false);
        standingsScreen.standingsView.setResizable(false);
        standingsScreen.standingsView.setHeaderVisible(true);
        standingsScreen.standingsView.getStyle().setGradient(Gradient.defaultGradient());
        standingsScreen.standingsView.setScrollable(false);
        standingsScreen.standingsView.setShowGrid(false);
        standingsScreen.standingsView.getStyle().setBackground(15856113);
        standingsScreen.testButton = new TabButton("Test");
        // Each button takes half the display width minus 5, so the two fit side by side in
        // rootMenu.
        standingsScreen.testButton.setWidth(Display.getInstance().getWidth() / 2 - 5);
        standingsScreen.testButton.addListener(standingsScreen);
        standingsScreen.testButton = RankingsScreen.styleButton(standingsScreen.testButton);
        standingsScreen.rootMenu.add(standingsScreen.testButton);
        standingsScreen.odiButton = new TabButton("ODI");
        standingsScreen.odiButton.setWidth(Display.getInstance().getWidth() / 2 - 5);
        standingsScreen.odiButton.addListener(standingsScreen);
        standingsScreen.odiButton = RankingsScreen.styleButton(standingsScreen.odiButton);
        standingsScreen.rootMenu.add(standingsScreen.odiButton);
        // mainMenu holds the title, then the button row, and later whichever table is shown.
        TextLabel textLabel = Espn.setTitleProperties(new TextLabel("Rankings"));
        standingsScreen.mainMenu.add(textLabel);
        standingsScreen.mainMenu.add(standingsScreen.rootMenu);
        standingsScreen.add(standingsScreen.mainMenu);
        standingsScreen.refresh();
        // The fetch starts last, so the listener callbacks find standingsTable and the views
        // already built.
        RankingsParser rankingsParser = new RankingsParser();
        rankingsParser.setListener(this);
        System.out.println("Standings Url = " + HomeScreen.serverUrl + "rankings/teamrankings.xml");
        rankingsParser.startFetch(new StringBuffer().append(HomeScreen.serverUrl).append("rankings/teamrankings.xml").toString());
    }
}
