/*
 * Renders rows of a player list from a RaceData held by reference. The list calls getCellComponent
 * for each visible index; the row text is the driver entry at that index, with a fixed arrow icon,
 * and focus and padding follow the selection state. getContent returns a separate styled label,
 * not the row container.
 */
package unnamed;

/**
 * One container reused for every row. getCellComponent changes and returns this same object, so a
 * returned row is only valid until the next call.
 */
final class PlayerListRenderer extends Container
    implements ListCellRenderer
{

    public PlayerListRenderer(RaceData racedata)
    {
        titleLabel = new TextLabel("");
        players = new RaceData();
        // The empty RaceData made on the line above is replaced at once. The renderer reads the
        // caller's object, so players added to it later appear without a new renderer.
        players = racedata;
        setLayout(new BorderLayoutManager());
        setFocusable(true);
        nameLabel = new Command2();
        nameLabel.getStyle().setFont(Font.create(0, 0, 8));
        nameLabel.setWidth(45);
        nameLabel.setWrapText(false);
        nameLabel.setFocusable(false);
        statusLabel = new TextLabel();
        statusLabel.getStyle().setBackground(Gradient.create());
        statusLabel.getStyle().setPadding(0);
        add("Center", nameLabel);
        add("East", statusLabel);
        getStyle().setMargin(1, 1, 1, 1);
        getStyle().setBackground(Gradient.createRoundBorder(10, 10));
        titleLabel.getStyle().setPadding(200);
        titleLabel.getStyle().setBackground(0x9999ff);
        titleLabel.getStyle().setBackground(Gradient.createRoundBorder(10, 10));
    }

    public final Item getCellComponent(Object obj, int listIndex, boolean isSelected)
    {
        // The row text comes from the index alone; the obj argument from the model is not read.
        nameLabel.setText(players.getDriver(listIndex));
        // The icon is loaded again on every row call instead of once in the constructor.
        statusLabel.setIcon(ImageResources.loadImage("RedArrow"));
        // The selected row gets background transparency 100 and all others 0.
        if(isSelected)
        {
            setFocus(true);
            // The selected row gets focus and padding 100; every other row loses focus and gets
            // padding 0.
            getStyle().setPadding(100);
        } else
        {
            setFocus(false);
            getStyle().setPadding(0);
        }
        return this;
    }

    public final Item getContent()
    {
        // Returns the title label built in the constructor, with padding 200 and a round border.
        // It is not part of any row.
        return titleLabel;
    }

    private TextLabel titleLabel;
    private RaceData players;
    private Command2 nameLabel;
    private TextLabel statusLabel;
}
