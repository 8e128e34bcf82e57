/*
 * Lists drivers and shows one driver's details on demand. The constructor opens the wait dialog
 * and asks a DriverListLoader, with this screen as listener, for the driver list. onPlayer
 * collects each name and id, and onComplete turns them into focusable buttons with icons and shows
 * the list. Pressing a button starts a second load for that driver's file. onHeader and onResult
 * store the details in static fields, and onStatus builds and shows a new detail screen from them.
 * The statics are shared by every PlayerScreen, so the most recent result wins.
 */
package unnamed;

import in.espn.midlet.Espn;
import in.espn.midlet.EspnUrls;
import in.espn.midlet.HeaderStyler;

import java.util.Vector;

public final class PlayerScreen extends Screen implements ActionHandler, F1DataListener {
    private Vector player = new Vector();
    private Vector playerid = new Vector();
    private int playerCount = 0;
    private TabButton[] buttonList;
    private Screen detailScreen;
    private String tabType = "";
    private static String driverName = new String();
    private static String driverTeam = new String();
    private static String driverCountry = new String();
    private static String driverRaces = new String();
    private static String driverPodiums = new String();
    private static String driverFirstRace = new String();
    private static String driverProfile = new String();
    private Image prof;

    public PlayerScreen(Screen parent) {
        new Vector();
        new Vector();
        new Vector();
        new Vector();
        new Vector();
        new Vector();
        new Vector();
        this.tabType = "";
        Espn.callDialog();
        // onStatus builds the detail screen only while tabType is "player", which is set here and
        // not changed afterwards.
        this.tabType = "player";
        DriverListLoader loader = new DriverListLoader();
        loader.setListener(this);
        // The list request passes 1; the detail requests in actionPerformed pass 2 with a
        // per-driver URL.
        loader.loadDrivers(EspnUrls.f1DriverListUrl, 1);
        new HeaderStyler(this).applyStyle();
        setLayout(new HorizontalLayout(2));
        new BackExitListener(this, parent);
    }

    public final void onHeader(String body, String subject, String from) {
        // Only body is kept, as the driver's team; subject and from are ignored.
        driverTeam = body;
    }

    public final void onPlayer(String name, String id) {
        // player and playerid grow together with playerCount, so index i names and identifies the
        // same driver, which actionPerformed depends on.
        this.playerCount++;
        this.player.addElement(name);
        this.playerid.addElement(id);
    }

    /**
     * A driver's details, in the order DriverFetchThread reads them.
     */
    public final void onResult(String name, String country, String totalRaces, String podiums, String firstRace, String profile) {
        System.out.println("i m in did finish 6: ");
        // Writes static fields, so a later result from any instance overwrites these before
        // onStatus reads them; the println calls only log to standard output.
        driverName = name;
        driverCountry = country;
        driverRaces = totalRaces;
        driverPodiums = podiums;
        driverFirstRace = firstRace;
        driverProfile = profile;
        System.out.println(" name_full s : " + name);
        System.out.println(" country s : " + country);
        System.out.println(" total_races s : " + totalRaces);
        System.out.println(" first_race s : " + firstRace);
    }

    /**
     * Builds a fresh detail screen from the static driver fields once a driver's details are read
     * (fixed true); when they could not be read (false), only the wait dialog goes and the list stays.
     */
    public final void onStatus(boolean fixed) {
        if (!fixed) {
            Espn.waitDialog.dismiss();
        } else if (this.tabType.equals("player")) {
            System.out.println("called by Player");
            // Each successful load builds a new Screen whose back listener returns to this list.
            this.detailScreen = new Screen();
            new HeaderStyler(this.detailScreen).applyStyle();
            new BackExitListener(this.detailScreen, this);
            this.detailScreen.setLayout(new HorizontalLayout(2));
            TextLabel nameLabel = new TextLabel("" + driverName);
            nameLabel.getStyle().setBackground(new FillPainter(14614785, 0, false));
            nameLabel.getStyle().setForeground(16777215);
            this.detailScreen.addComponent(nameLabel);
            nameLabel.setHeight(23);
            Container detailContainer = new Container(new HorizontalLayout(2));
            // One multi-line text joins country, team, races, podiums and first race, each on its
            // own line after a caption.
            Command2 dateLabel = new Command2("Country: " + driverCountry + "\nTeam:  " + driverTeam + "\nTotal races:  " + driverRaces + "\nPodiums: " + driverPodiums + "\nFirst_race: " + driverFirstRace);
            dateLabel.getStyle().setBorder(Gradient.createEmpty());
            dateLabel.setScrollable(false);
            dateLabel.setSelectable(false);
            dateLabel.getStyle().setColor(16250357);
            dateLabel.getStyle().setAlignment(0);
            detailContainer.addComponent(dateLabel);
            TextLabel bioHeader = new TextLabel("Profile :");
            bioHeader.getStyle().setBackground(new FillPainter(14614785, 0, false));
            bioHeader.getStyle().setForeground(16777215);
            bioHeader.setHeight(23);
            detailContainer.addComponent(bioHeader);
            Command2 bioText = new Command2("" + driverProfile);
            bioText.getStyle().setBorder(Gradient.createEmpty());
            bioText.setScrollable(false);
            bioText.setSelectable(false);
            bioText.getStyle().setColor(16250357);
            bioText.getStyle().setAlignment(0);
            detailContainer.setSelectable(false);
            detailContainer.addComponent(bioText);
            TextLabel spacer = new TextLabel();
            spacer.getStyle().setBorder(Gradient.createEmpty());
            spacer.setSelectable(true);
            spacer.getStyle().setAlignment(0);
            // The wait dialog is closed before the detail screen is filled and shown.
            Espn.waitDialog.dismiss();
            this.detailScreen.addComponent(detailContainer);
            this.detailScreen.addComponent(spacer);
            this.detailScreen.setBackEnabled(false);
            this.detailScreen.show();
        }
    }

    public final void onComplete() {
        // The button array is sized to the number of collected drivers; button i shows player i
        // with the icon from ImageResources.loadImage("h" + i), such as "h0" for the first.
        this.buttonList = new TabButton[this.playerCount];
        int count = 0;
        try {
            for (; count < this.playerCount; count++) {
                this.prof = ImageResources.loadImage("h" + count);
                String name = this.player.elementAt(count).toString();
                this.buttonList[count] = new TabButton(name);
                this.buttonList[count].getStyle().setBackground(new FillPainter(16119287, 11250605, false));
                this.buttonList[count].getStyle().setForeground(0);
                this.buttonList[count].setSelectable(true);
                this.buttonList[count].setIcon(this.prof);
                this.buttonList[count].setTextPosition(1);
                this.buttonList[count].getFocusStyle().setBackground(new FillPainter(14614785, 0, false));
                this.buttonList[count].getFocusStyle().setForeground(16777215);
                this.buttonList[count].getPressedStyle().setBackground(new FillPainter(14614785, 0, false));
                this.buttonList[count].getPressedStyle().setForeground(16777215);
                this.buttonList[count].addListener(this);
                addComponent(this.buttonList[count]);
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        Espn.waitDialog.dismiss();
        show();
    }

    public final void actionPerformed(CommandEvent command) {
        // Finds the pressed button by comparing the event source with each button, then requests
        // that driver's details from f1DriverUrl plus the driver's id plus ".xml"; for example, id
        // 7 gives the base followed by "7.xml".
        for (int i = 0; i < this.playerCount; i++) {
            DriverListLoader d = new DriverListLoader();
            if (command.getSource().equals(this.buttonList[i])) {
                d.setListener(this);
                d.loadDrivers(EspnUrls.f1DriverUrl + this.playerid.elementAt(i).toString() + ".xml", 2);
                // The wait dialog opens after the request starts, and onStatus dismisses it.
                Espn.callDialog();
            }
        }
    }
}
