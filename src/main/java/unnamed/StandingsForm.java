/*
 * Shows a standings screen that fetches its rows through a StandingsParser and renders them as one
 * or two tables. The constructor builds the header and the scrollable container, shows the screen,
 * then starts the parser with this form as its ListView. The parser's calls drive the state:
 * setSelectedIndex picks the table for the next rows, setItems appends one row, and clear adds the
 * tables and shows the screen again.
 */
package unnamed;

import in.espn.midlet.Espn;

import java.util.Hashtable;

public final class StandingsForm extends Screen implements ActionHandler, ListView {
    private Screen parent;
    /**
     * Maps team names as they arrive in the feed to the short codes shown in the first column. A
     * name not in the map gives a null cell.
     */
    private Hashtable teamCodes;
    private ListItem homeButton;
    private Container standingsContainer;
    /**
     * Filled while options is 1, and shown as the second table, labelled Group B.
     */
    private String[][] table1;
    /**
     * Filled while options is 0 and always shown first. Its header reads Group A only when table1
     * is shown too.
     */
    private String[][] table2;
    /**
     * Next row to write in the current table. Only 20 rows fit, so a twenty-first setItems call on
     * one table throws ArrayIndexOutOfBoundsException.
     */
    private int tableRowIndex = 0;
    /**
     * Holds 0 or 1 as set by setSelectedIndex, and chooses both where setItems writes and how many
     * tables clear shows.
     */
    private int options = 0;

    public StandingsForm(Screen parent) {
        this.parent = parent;
        new in.espn.midlet.HeaderStyler(this).applyStyle();

        this.homeButton = new ListItem("Home");
        this.addItem(this.homeButton);
        this.setActionHandler(this);
        this.teamCodes = new Hashtable();

        this.teamCodes.put("Kenya", "KEN");
        this.teamCodes.put("Canada", "CAN");
        this.teamCodes.put("Zimbabwe", "ZIM");
        this.teamCodes.put("Sri Lanka", "SL");
        this.teamCodes.put("New Zealand", "NZ");
        this.teamCodes.put("Pakistan", "PAK");
        this.teamCodes.put("Australia", "AUS");
        this.teamCodes.put("India", "IND");
        this.teamCodes.put("South Africa", "SA");
        this.teamCodes.put("England", "ENG");
        this.teamCodes.put("West Indies", "WI");
        this.teamCodes.put("Bangladesh", "BAN");


        this.teamCodes.put("Ireland", "IRE");
        this.teamCodes.put("Netherlands", "NED");

        this.teamCodes.put("Chennai", "CHE");
        this.teamCodes.put("Kolkata", "KOL");
        this.teamCodes.put("Jaipur", "JAI");
        this.teamCodes.put("Hyderabad", "HYD");
        this.teamCodes.put("Kochi", "KOC");
        this.teamCodes.put("Bangalore", "BLR");
        this.teamCodes.put("Mumbai", "MUM");
        this.teamCodes.put("Delhi", "DEL");
        this.teamCodes.put("Pune", "PUN");
        this.teamCodes.put("Mohali", "MOH");


        this.setLayout(new HorizontalLayout(2));
        this.setTitleVisible(false);
        this.table1 = new String[20][10];
        this.table2 = new String[20][10];
        this.standingsContainer = new Container();
        this.standingsContainer.setLayout(new HorizontalLayout(2));
        this.standingsContainer.setScrollable(true);
        TextLabel lblInfo = new TextLabel("Standings");
        TextLabel lblTitle = Espn.setTitleProperties(lblInfo);
        this.standingsContainer.addComponent(lblTitle);
        TextLabel txtSeparator = new TextLabel("");
        txtSeparator.setFocusable(Display.getInstance().isTouchEnabled());
        txtSeparator.setVisible(true);
        txtSeparator.setSelectable(false);
        this.standingsContainer.addComponent(txtSeparator);
        this.addComponent(this.standingsContainer);
        // The screen is shown before the parser is started, and clear shows it again once rows
        // have been added.
        this.show();
        StandingsParser p = new StandingsParser();
        p.setListener(this);
        p.loadUrl(HomeScreen.serverUrl + "rankings/standings_ipl.xml");
        System.out.println("URL = " + HomeScreen.serverUrl + "rankings/standings_ipl.xml");
    }

    public final void actionPerformed(CommandEvent evt) {
        if (evt.getSource().equals(this.homeButton)) {
            this.parent.show();
        }
    }

    /**
     * Copies elems[1] to elems[8] into columns 0 to 7 of the current row, so elems needs at least
     * nine entries and elems[0] is ignored. Column 0 gets the team code for elems[1] instead of
     * the name. For example, {x, India, 14, 9, 5, ...} becomes the row {IND, 14, 9, 5, ...}. Any
     * other options value stores nothing.
     */
    public final void setItems(String[] elems) {
        if (this.options == 0) {
            int j = 0;
            for (int i = 1; i < 9; ++i) {
                if (i == 1) {
                    String code = (String) this.teamCodes.get(elems[1]);
                    this.table2[this.tableRowIndex][j] = code;
                } else {
                    this.table2[this.tableRowIndex][j] = elems[i];
                }
                ++j;
            }
            ++this.tableRowIndex;
        } else if (this.options == 1) {
            int j = 0;
            String code = null;
            for (int i = 1; i < 9; ++i) {
                if (i == 1) {
                    code = (String) this.teamCodes.get(elems[1]);
                    this.table1[this.tableRowIndex][j] = code;
                } else {
                    this.table1[this.tableRowIndex][j] = elems[i];
                }
                ++j;
            }
            ++this.tableRowIndex;
        }
    }

    public final void clear() {
        TextLabel txtA = new TextLabel("");
        txtA.setVisible(true);
        txtA.setSelectable(false);
        txtA.getStyle().setBackground(Gradient.createDefault());
        txtA.getStyle().setPadding(100);
        txtA.getStyle().setBackground(new FillPainter(0x9999, 0xffffff, true));

        // options is never below zero, so this first table from table2 is always added. Its header
        // label stays blank unless the block below renames it.
        if (this.options >= 0) {
            this.standingsContainer.addComponent(txtA);
            String[] titles1 = {" T", "P", "W", "L", "T", "NR", "NRR", "PTS"};
            String[][] elements1 = this.table2;
            // The eight titles line up with the eight columns that setItems writes. The table
            // receives all 20 rows of the array, whether filled or not.
            TableData tableData1 = new TableData(titles1, elements1,
                    false);
            final TableCellFactory tableCellFactory = new TableCellFactory(tableData1);
            tableCellFactory.setVisible(false);
            tableCellFactory.setSelectable(false);
            tableCellFactory.setScrollable(true);
            tableCellFactory.getStyle().setBackground(Gradient.createDefault());
            tableCellFactory.setBorderVisible(false);
            tableCellFactory.setShowGrid(false);
            tableCellFactory.getStyle().setBackgroundColor(0xf1f1f1);
            this.standingsContainer.addComponent(tableCellFactory);
            this.standingsContainer.addComponent(new TextLabel(""));
        }
        // Only after setSelectedIndex(1) does the form show the second table, from table1, under a
        // Group B label.
        if (this.options > 0) {
            TextLabel label = new TextLabel("Group B");
            label.setVisible(true);
            label.setSelectable(false);
            label.getStyle().setBackground(Gradient.createDefault());
            label.getStyle().setPadding(100);
            label.getStyle().setBackground(new FillPainter(0x9999, 0xffffff, true));
            txtA.setText("Group A");
            this.standingsContainer.addComponent(label);
            String[] titles = {" T", "P", "W", "L", "T", "NR", "NRR", "PTS"};
            String[][] elements = this.table1;
            TableData tableData = new TableData(titles, elements, false);
            final TableCellFactory tableCellFactory = new TableCellFactory(tableData);
            tableCellFactory.setVisible(false);
            tableCellFactory.setSelectable(false);
            tableCellFactory.setScrollable(true);
            tableCellFactory.getStyle().setBackground(Gradient.createDefault());
            tableCellFactory.setBorderVisible(false);
            tableCellFactory.setShowGrid(false);
            tableCellFactory.getStyle().setBackgroundColor(0xf1f1f1);
            this.standingsContainer.addComponent(tableCellFactory);
            TextLabel label1 = new TextLabel("");
            label1.setVisible(true);

            label1.setSelectable(false);
            this.standingsContainer.addComponent(label1);
            this.standingsContainer.addComponent(new TextLabel(""));
        }

        this.show();
    }

    /**
     * Index 1 also rewinds tableRowIndex so that table1 fills from row 0. Index 0 leaves the row
     * index as it is, and any other index changes nothing.
     */
    public final void setSelectedIndex(int index) {
        if  (index == 0) {
            System.out.println("Curr Group A = " + index);
            this.options = index;
        } else if (index == 1) {
            this.options = index;
            this.tableRowIndex = 0;
        }
    }
}
