/*
 * Screen that lists matches loaded from a feed whose address is built from code and tag. The
 * constructor opens the wait dialog, styles the header, adds a title bar and starts a MatchLoader
 * whose callbacks come back to this screen. Each onItem appends a Match to entries. The list's
 * model is built from this screen. onFinished closes the wait dialog and repaints.
 */
package unnamed;

import in.espn.midlet.Espn;
import in.espn.midlet.EspnUrls;
import in.espn.midlet.HeaderStyler;

public final class MatchListScreen extends Screen implements ActionHandler,
        ContentListener {
    Match entries = new Match();
    private ItemList list;

    public MatchListScreen(Screen parent, String code, String tag, String title) {
        Espn.callDialog();
        new BackExitListener(this, parent);
        // apply the header from title bar
        HeaderStyler styler = new HeaderStyler(this);
        styler.applyStyle();

        setLayout(new HorizontalLayout(2));
        setScrollable(false);

        TextLabel title1 = new TextLabel("" + title);
        title1.getStyle().setFgColor(0xFFFFFF);
        title1.getStyle().setFont(Font.createSystemFont(32, 1, 8));
        title1.getStyle().setBgPainter(new FillPainter(0, 0xFF0000, true));
        this.addItem(title1);

        System.out.println(" url = " + EspnUrls.tennisPastMatchesUrl + code + "_"
                + tag + ".xml");

        // connecting the match feed
        MatchLoader loader = new MatchLoader();
        loader.setCallback(this);
        // For example, code "abc" and tag "def" load tennisPastMatchesUrl + "abc_def.xml".
        loader.load(EspnUrls.tennisPastMatchesUrl + code + "_" + tag
                + ".xml");
        System.out.println(" url = " + EspnUrls.tennisPastMatchesUrl + code + "_"
                + tag + ".xml");
        // creates a listbox to hold the matches
        MatchListScreen self = this;
        self.list = new ItemList(new MatchListModel(self));
        // creates a renderer to draw the match items with
        self.list.setRenderer(new MatchRowView(false, ""));
        // configure the listbox
        self.list.setFixedSelection(0);
        self.list.setSmoothScrolling(true);
        self.list.getStyle().setBgColor(0xFFAA00);
        self.list.getSelectedStyle().setBgColor(0xFFAA00);
        self.list.setItemGap(0);
        // Width is the display width minus 20.
        self.list.setWidth(Espn.dispW - 20);
        self.list.setHeight(20);

        self.list.addActionListener(self);
        self.addItem(self.list);

    }

    public final void onItem(Match item) {
        entries.addItem(item);
    }

    /**
     * Dismisses the wait dialog that Espn.callDialog showed in the constructor, then redraws the
     * screen with the entries collected so far.
     */
    public final void onFinished() {
        Espn.waitDialog.dispose();
        this.refresh();

    }

    public final void actionPerformed(CommandEvent e) {
    }

    public final void onError() {
    }

    public final void onField(String name, String value) {
    }

}
