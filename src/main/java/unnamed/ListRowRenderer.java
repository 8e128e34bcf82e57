/*
 * A list cell renderer that reuses one container for every row, with nameLabel on the left showing
 * teamSource's time for the row index and a 50x50 arrow button on the right. getCellComponent
 * restyles and returns this same instance on each call, alternating the background grey by index
 * parity and giving the selected row focus and partial opacity.
 */
package unnamed;

final class ListRowRenderer extends Container implements ListCellRenderer {
    private TextLabel title = new TextLabel("");
    private TabButton arrowIcon;
    private Command2 nameLabel;
    private RaceData teamSource;

    public ListRowRenderer(RaceData teamSource) {
        this.teamSource = teamSource;
        setLayout(new BorderLayoutManager());

        nameLabel = new Command2();
        nameLabel.setEditable(false);
        // Leaves 70 pixels of the display width, enough for the 50-wide arrow on the right side.
        nameLabel.setPreferredWidth(Display.getInstance().getDisplayWidth() - 70);
        nameLabel.setGrowByContent(false);
        nameLabel.setScrollable(false);
        nameLabel.setMode(1);
        addConstrained("West", nameLabel);

        arrowIcon = new TabButton();

	 arrowIcon.setAlignment(4);
	 arrowIcon.setPreferredHeight(50);
	 arrowIcon.setPreferredWidth(50);
	 arrowIcon.getStyle().setGradient(Gradient.createEmpty());
        addConstrained("East", arrowIcon);

        setPreferredWidth(Display.getInstance().getDisplayWidth());
        getSelectedStyle().setGradient(Gradient.createRoundBorder(10,5,0x666600));
        title.getStyle().setBgTransparency(200);
        title.getStyle().setBgColor(0x9999FF);
    }

    /**
     * Returns this shared instance, so each call overwrites the state set by the previous one.
     */
    public Item getCellComponent(Object value, int index, boolean selected) {
        nameLabel.setText(teamSource.getTime(index));
        arrowIcon.setIcon(ImageResources.loadImage("RedArrow"));

        if (index % 2 == 0) {
            getStyle().setBgColor(0xF1F1F1);
        } else {
            getStyle().setBgColor(0xCCCCCC);
        }

        if (selected) {
            setFocus(true);
            getStyle().setBgTransparency(100);
        } else {
            setFocus(false);
            getStyle().setBgTransparency(0);
        }
        return this;
    }

    public Item getContent() {
        return title;
    }
}
