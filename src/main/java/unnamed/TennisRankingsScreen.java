package unnamed;

import in.espn.midlet.Espn;
import in.espn.midlet.EspnUrls;
import in.espn.midlet.HeaderStyler;

/**
 * Shows men's and women's standings as two tables in one content panel with a tab for each.
 * Entries arrive through onMenEntry and onWomenEntry and are written into the tables in onEnd.
 */
public final class TennisRankingsScreen extends Screen implements ActionHandler,
        RankingsListener {

    // incoming entries
    private Match menEntries = new Match();
    private Match womenEntries = new Match();
    private TableData menTableModel;
    private TableData womenTableModel;
    private RankingsTableView menTable;
    private RankingsTableView womenTable;
    private int menRowCount = 0;
    private int womenRowCount = 0;
    private Container tabPanel;
    private Container contentPanel;

    /**
     * Scratch row reused for every entry. Only the first three slots are used, one per column
     * name.
     */
    private String[] rowCells = new String[5];
    private String[] columnNames = { "Rank", "Name", "Pts" };
    private TabButton menTab;
    private TabButton womenTab;
    private boolean menSelected = true;
    /**
     * Twenty blank rows of three cells for the men's table model; onEnd gives the women's model
     * twenty of its own. onEnd writes rows 0 to 19 as far as each list goes; the rest stay blank.
     */
    private Object[][] emptyRows = { { " ", " ", " " }, { " ", " ", " " },
            { " ", " ", " " }, { " ", " ", " " }, { " ", " ", " " },
            { " ", " ", " " }, { " ", " ", " " }, { " ", " ", " " },
            { " ", " ", " " }, { " ", " ", " " }, { " ", " ", " " },
            { " ", " ", " " }, { " ", " ", " " }, { " ", " ", " " },
            { " ", " ", " " }, { " ", " ", " " }, { " ", " ", " " },
            { " ", " ", " " }, { " ", " ", " " }, { " ", " ", " " }, };

    public TennisRankingsScreen(Screen parent) {
        new BackExitListener(this, parent);
        // apply the header from title bar
        HeaderStyler styler = new HeaderStyler(this);
        styler.applyStyle();
        setLayout(new HorizontalLayout(2));

        TennisRankingsScreen self = this;
        contentPanel = new Container(new HorizontalLayout(2));
        self.tabPanel = new Container(new GridLayout(1, 2));
        self.menTab = new TabButton("Men");
        self.menTab.addActionListener(self);
        self.tabPanel.addItem(self.menTab);

        self.womenTab = new TabButton("Women");
        self.womenTab.addActionListener(self);
        self.tabPanel.addItem(self.womenTab);

        self.addItem(self.tabPanel);
        self.menTableModel = new TableData(self.columnNames, self.emptyRows,
                false);
        self.menTable = new RankingsTableView(self.menTableModel);
        self.menTable.setModel(self.menTableModel);
        self.menTable.setFocusable(false);
        self.menTable.setScrollable(true);
        self.menTable.getStyle().setBorder(Gradient.createEmptyBorder());
        self.menTable.setBorderVisible(false);
        self.menTable.setShowGrid(false);
        self.menTable.getStyle().setBgColor(0xf1f1f1);
        // The men's table is put on screen only in onEnd, after the feed has loaded.
        self.menTable.setCellRenderer(false);

        // Loading starts only after the men's table exists. The wait dialog opened next is
        // dismissed at the end of onEnd.
        RankingsLoader loader = new RankingsLoader();
        loader.setListener(this);
        loader.load(EspnUrls.tennisStandingsUrl);
        Espn.callDialog();
    }

    /**
     * onMenEntry feeds the men's list and onWomenEntry the women's list. Order of arrival becomes row
     * order.
     */
    public final void onMenEntry(Match entry) {
        menEntries.addItem(entry);
    }

    public final void onWomenEntry(Match entry) {
        womenEntries.addItem(entry);
    }

    /**
     * Copies the first 20 entries of each list, or all of a shorter list, into the tables.
     */
    public final void onEnd() {
        // add the entries to the menTable
        for (int i = 0; i < 20 && i < menEntries.getEntries().size(); i++) {
            rowCells[0] = ((Match) menEntries.getEntries().elementAt(i)).getRank();
            rowCells[1] = ((Match) menEntries.getEntries().elementAt(i)).getName();
            rowCells[2] = ((Match) menEntries.getEntries().elementAt(i)).getPoints();
            for (int j = 0; j < 3; j++) {
                menTableModel.setValueAt(menRowCount, j, rowCells[j]);
            }
            menRowCount++;
        }
        // The men's table is shown first, matching menSelected starting as true.
        menTable.setModel(menTableModel);
        contentPanel.addItem(menTable);
        this.addItem(contentPanel);
        // add the entries to the womenTable
        TennisRankingsScreen self = this;
        // The women's table is built here but is put on screen only when its tab is chosen.
        // It gets blank rows of its own: the men's rows written above must not show past its end.
        self.emptyRows = new Object[20][];
        for (int i = 0; i < 20; i++) {
            self.emptyRows[i] = new Object[] { " ", " ", " " };
        }
        self.womenTableModel = new TableData(self.columnNames, self.emptyRows,
                false);
        self.womenTable = new RankingsTableView(self.womenTableModel);
        self.womenTable.setFocusable(false);
        self.womenTable.setScrollable(true);
        self.womenTable.getStyle().setBorder(Gradient.createEmptyBorder());
        self.womenTable.setBorderVisible(false);
        self.womenTable.setShowGrid(false);
        self.womenTable.getStyle().setBgColor(0xf1f1f1);
        self.womenTable.setCellRenderer(false);

        for (int i = 0; i < 20 && i < womenEntries.getEntries().size(); i++) {
            self.rowCells[0] = ((Match) womenEntries.getEntries()
                    .elementAt(i)).getRank();
            self.rowCells[1] = ((Match) womenEntries
                    .getEntries().elementAt(i)).getName();
            self.rowCells[2] = ((Match) womenEntries.getEntries()
                    .elementAt(i)).getPoints();
            for (int j = 0; j < 3; j++) {
                self.womenTableModel.setValueAt(self.womenRowCount, j,
                        self.rowCells[j]);
            }
            self.womenRowCount++;
        }
        self.womenTable.setModel(self.womenTableModel);
        this.setCyclicFocus(false);
        Espn.waitDialog.dispose();
        this.contentPanel.setScrollableX(true);
        this.contentPanel.setScrollableY(true);
        this.refresh();

    }

    /**
     * Removing the other table first and adding only when the selection changes keeps exactly one
     * table in contentPanel, even when the same tab is chosen twice.
     */
    public final void actionPerformed(CommandEvent e) {
        if (e.getSource().equals(menTab)) {
            contentPanel.removeItem(womenTable);
            if (!menSelected) {
                contentPanel.addItem(menTable);
                menSelected = true;
            }
            this.refresh();
        } else if (e.getSource().equals(womenTab)) {
            contentPanel.removeItem(menTable);
            if (menSelected) {
                contentPanel.addItem(womenTable);
                menSelected = false;
            }
            this.refresh();
        }
    }
}
