/*
 * Draws one list row per call to getCellComponent: a name in the centre and a flag image to its
 * west, both refilled from the shared RaceData for the requested row. The constructor builds the
 * layout, the styles and a table from display names to short codes once. getCellComponent then
 * looks up the row's driver name in that table to pick a bundled flag by code, or else loads an
 * image from that row's time field. The same container is returned for every row, so only its
 * current contents and highlight state matter when it is painted.
 */
package unnamed;

import java.util.Hashtable;

final class CountryPanel extends Container implements ListCellRenderer {

    private TextLabel header = new TextLabel("");
    private RaceData data = new RaceData();
    private Command2 centerView;
    private TextLabel westLabel;

    /**
     * Keys must match the getDriver values exactly, since lookups are case-sensitive, and a name
     * not listed falls through to the downloaded image. Each value is the name passed to
     * ImageResources.loadImage.
     */
    private Hashtable countryCodes = new Hashtable();

    public CountryPanel(RaceData rd) {
        super();
        data = rd;
        Container panel = this;
        panel.setLayout(new BorderLayoutManager());
        panel.setCellRenderer(true);
        // getCellComponent overrides this base transparency of 80 with 100 for a highlighted row and 0
        // otherwise.
        getStyle().setBgTransparency(80);
        getSelectedStyle().setBgColor(0x96969b);
        getSelectedStyle().setBorder(Gradient.createRoundBorder(10, 10, 0xff0000));
        getSelectedStyle().setBgTransparency(90);

        CountryPanel self = this;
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

        // Display-only view whose text is replaced for each row in getCellComponent.
        self.centerView = new Command2();
        self.centerView.getStyle().setFont(Font.createSystemFont(0, 0, 8));
        self.centerView.setPreferredHeight(40);
        self.centerView.setEditable(false);
        self.centerView.setCellRenderer(false);

        // created flag panel
        westLabel = new TextLabel();
        westLabel.getStyle().setBorder(Gradient.createEmptyBorder());

        westLabel.getStyle().setBgTransparency(0);

        // adding internal items to panel
        panel.addItem("Center", centerView);
        panel.addItem("West", westLabel);

        panel.getStyle().setBorder(Gradient.createRoundBorder(10, 5));

        header.getStyle().setBgColor(0xff000000);
        header.getStyle().setBgTransparency(100);
    }

    public final Item getCellComponent(Object state, int row, boolean highlighted) {
        centerView.setText(data.getDriver(row));
        // bundled flag when the name is known, otherwise a downloaded image
        if (countryCodes.get(data.getDriver(row)) != null) {
            Image cflag = ImageResources
                    .loadImage((String) countryCodes
                            .get(data.getDriver(row)));
            westLabel.setIcon(cflag);
        } else {

            // Here the row's getTime value, not its name, is what is passed to ImageDownloader as
            // the image source.
            westLabel.setIcon(ImageDownloader.loadImage(data
                    .getTime(row)));
        }

        // Focus and transparency are set on both branches because this one container serves every
        // row; without the else branch the previous row's highlight would carry over.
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
