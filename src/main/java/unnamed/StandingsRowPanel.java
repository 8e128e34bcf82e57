/*
 * Shows one standings row as two labels in a border layout: the getDriver value in the top label
 * and the getTeam value in the centre label, both read from the RaceData given to the constructor.
 * Selected rows use their own rounded border and background colour. getContent returns a separate
 * header label that is styled once here.
 */
package unnamed;

/**
 * One instance is reused to draw every row: getCellComponent refills both labels for the requested row
 * and returns this same container.
 */
final class StandingsRowPanel extends Container implements ListCellRenderer {

    private TextLabel header = new TextLabel("");
    private RaceData data = new RaceData();
    private TextLabel topPanel;
    private TextLabel centerPanel;
    private int rowIndex;

    public StandingsRowPanel(RaceData rd) {
        super();
        data = rd;
        Container panel = this;
        panel.setLayout(new BorderLayoutManager());
        panel.setCellRenderer(true);

        // create top info panel item
        topPanel = new TextLabel();
        topPanel.getStyle().setBgTransparency(0);

        // create center info panel item
        centerPanel = new TextLabel();
        centerPanel.getStyle().setFont(Font.createSystemFont(32, 0, 8));
        centerPanel.getStyle().setBgTransparency(0);
        centerPanel.getStyle().setFgColor(2252722);
        centerPanel.getSelectedStyle().setFont(Font.createSystemFont(32, 0, 8));

        // adding items to panel
        panel.addItem("North", topPanel);
        panel.addItem("Center", centerPanel);

        // setting colors
        panel.getSelectedStyle().setBorder(Gradient.createRoundBorder(10, 5));
        panel.getStyle().setBorder(Gradient.createRoundBorder(10, 5));
        panel.getSelectedStyle().setBgColor(0xc2c6cb);
        if (rowIndex % 2 == 0) {
            panel.getStyle().setBgColor(0xf1f1f1);
        } else {
            panel.getStyle().setBgColor(0xcccccc);
        }
        header.getStyle().setBgColor(0xff000000);
        header.getStyle().setBgTransparency(100);

    }

    public final Item getCellComponent(Object state, int row, boolean highlighted) {
        topPanel.setText(data.getDriver(row));
        centerPanel.setText(data.getTeam(row));
        this.rowIndex = row;
        // Focus and transparency are set on both branches because this one instance serves every
        // row; otherwise a highlight would persist into the next row painted.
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

}
