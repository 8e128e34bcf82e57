/*
 * Starts the application: the constructor sets up the display and theme, then makes a blocking
 * request that sends the device IMEI to a login script and reads one status value from the XML
 * reply. A reply of "success" starts a repeating SplashTimerTask at once. Any other reply, or a
 * failed request, shows a screen with the reply text and a Continue button, and pressing it starts
 * the same task through actionPerformed. Static fields hold the display size, the wait dialog and
 * parser and fetcher objects that the static getters create on first use and then return again.
 */
package in.espn.midlet;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Timer;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;
import javax.microedition.midlet.MIDlet;

import unnamed.ActionHandler;
import unnamed.Alerts;
import unnamed.Command2;
import unnamed.CommandEvent;
import unnamed.Container;
import unnamed.TeamPlayerFetcher;
import unnamed.Display;
import unnamed.FeedParser;
import unnamed.FillPainter;
import unnamed.Gradient;
import unnamed.HorizontalLayout;
import unnamed.ImageResources;
import unnamed.TabButton;
import unnamed.CareerStatsParser;
import unnamed.PlayerProfileParser;
import unnamed.ParseEvent;
import unnamed.ParserLauncher;
import unnamed.Platform;
import unnamed.ResourceFile;
import unnamed.Screen;
import unnamed.SplashTimerTask;
import unnamed.TeamParser;
import unnamed.TextLabel;
import unnamed.WallpaperParser;
import unnamed.XmlReader;

public class Espn extends MIDlet implements ActionHandler {

    public static FeedParser basicParser;
    public static TeamPlayerFetcher conn;
    public static ParserLauncher conn2;
    public static TeamParser tpParser;
    public static PlayerProfileParser ppParser;
    public static CareerStatsParser pSpecParser;
    public static WallpaperParser wallParser;
    /**
     * Read once in the constructor, after Display.init, and not refreshed later.
     */
    public static int dispH;
    public static int dispW;
    /**
     * Both are replaced each time callDialog builds a new WaitDialogThread.
     */
    public static Alerts waitDialog;
    public static TextLabel waitMsg;
    public static String imei = "";
    /**
     * A separate field from basicParser, so getParser and getBasicParser hand out two different
     * FeedParser objects.
     */
    public static FeedParser parser;

    public String loginUrl = "http://203.0.113.10/cgi-bin/sports/scripts_allsports/Sports_Login.php?";
    /**
     * Kept when requestStatus throws: "   " trims to "", fails the success test, and the fallback
     * screen then shows a three-space label.
     */
    public String pingName = "   ";
    private TabButton continueButton;


    public Espn() {


        // Must run before the Display.getInstance calls just below.
        Display.init(this);
        dispH = Display.getInstance().getDisplayHeight();
        dispW = Display.getInstance().getDisplayWidth();
        EspnUrls urls = new EspnUrls();
        // Empty when the device does not define this property.
        imei = System.getProperty("com.nokia.mid.imei");
        if (imei == null) imei = "";
        try {
            // A missing resource file or a failed theme read is caught here, and startup goes on
            // without the theme.
            ResourceFile f = ResourceFile.open("/CricketNext.res");
            Platform p = Platform.getInstance();
            p.setTheme(f.getTheme("CricketNextTheme"));
        } catch (IOException iox) {
            System.out.println("Unable to get Theme " + iox.getMessage());
        }
        System.out.println("im in before Ping if ");
        try {
            // Runs on the thread building the MIDlet, so the constructor waits for the reply. The
            // IMEI is joined in as is, so with no property the query reads
            // "IMEI=&type=J2ME&version=2.2".
            pingName = requestStatus(loginUrl + "IMEI=" + imei + "&type=J2ME&version=2.2");
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        // Compared after trim and lower-casing, so a reply of " Success " also counts as success.
        if (pingName.trim().toLowerCase().equals("success")) {
            System.out.println("im in Ping if ");
            // With delay 0 and period 3000, the task runs at once and then every 3000 ms until it
            // or its timer is cancelled.
            new Timer().schedule(new SplashTimerTask(this), 0, 3000);
        } else {
            System.out.println("im in Ping else ");
            Screen removeAdScreen = new Screen();
            removeAdScreen.setLayout(new HorizontalLayout(2));
            new HeaderStyler(removeAdScreen).applyStyle();
            // Shows the server's reply text as it was read, or an empty label when requestStatus
            // found no status text.
            Command2 headLabel = new Command2("" + pingName);

            headLabel.setScrollable(false);
            headLabel.setSelectable(false);
            headLabel.setFocusable(false);
            headLabel.getStyle().setBorder(Gradient.createEmpty());
            removeAdScreen.add(headLabel);


            // Kept in a field so that actionPerformed can recognise this button as the event
            // source.
            continueButton = new TabButton("Continue");
            continueButton.addListener(this);
            // Half the display width, for example 120 on a 240-wide screen.
            continueButton.setPreferredWidth(dispW / 2);
            Container container = new Container(new HorizontalLayout(1));

            container.add(continueButton);
            removeAdScreen.add(container);
            removeAdScreen.show();

            System.out.println("im in Ping else ");

        }

    }


    protected void destroyApp(boolean b) {
        // Calls notifyDestroyed whatever the value of b.
        notifyDestroyed();
    }

    protected void pauseApp() {

    }

    /**
     * Fetches the URL and reads it as XML. Returns the text of the event right after the opening
     * status tag, or an empty string when no status element or no status text appears before the
     * closing content tag.
     */
    private static String requestStatus(String url) throws IOException {

        System.out.println("Runnable Url = " + url);
        StringBuffer buffer = new StringBuffer();
        InputStream is = null;
        HttpConnection connection = null;
        String homeStatus = null;
        try {
            connection = (HttpConnection) Connector.open(url);
            is = connection.openInputStream();
        } catch (IOException ioe) {
            ioe.printStackTrace();
            // The exception is rethrown after logging, so the caller sees the failure and keeps
            // its default status text.
            throw ioe;
        } finally {
            try {
                // An open stream is read first: the host's close ends it.
                if (is == null && connection != null)
                    connection.close();
            } catch (IOException e) {
            }
        }

        boolean status = true;
        String nodeName = "";
        // No charset is given, so the reply is decoded with the platform default encoding.
        InputStreamReader isr = new InputStreamReader(is);
        XmlReader xmlParser = new XmlReader(isr);
        xmlParser.skip();
        // Moves past the opening content element; the loop below stops at the closing tag of that
        // element.
        xmlParser.expect(64, null, "content");
        // event type 64 opens an element, 16 closes one
        while (status) {
            ParseEvent pe = xmlParser.nextEvent();
            System.out.println(" pe = " + pe.getValue());
            if (pe.getType() == 64) {
                nodeName = pe.getValue();
                System.out.println("Node Name  = " + nodeName);

                // The inner loop breaks on its first pass, so it takes the text of exactly one
                // event: for <status>success</status> that is "success". Later events are still
                // read up to the closing content tag.
                if (nodeName.equals("status")) {
                    while (true) {
                        pe = xmlParser.nextEvent();
                        homeStatus = pe.getText();
                        break;
                    }
                } else {
                    // Skips each other element up to its own closing tag, so its children are
                    // never taken for the status element.
                    do {
                        pe = xmlParser.nextEvent();
                        if ((pe.getType() == 16) && (pe.getValue().equals(nodeName))) {
                            break;
                        }
                    } while (true);
                }
            }
            // Tested after every event, including the ones the inner loops just consumed.
            if ((pe.getType() == 16) && (pe.getValue().equals("content"))) {
                status = false;
            }
        }

        connection.close();
        // A null result becomes "", so the caller can call trim without a null check.
        return homeStatus == null ? "" : homeStatus;
    }


    /**
     * Shares the conn field with HttpCommonConnection, so both methods return the same TeamPlayerFetcher.
     */
    public static TeamPlayerFetcher getHttpConnection() {
        if (conn == null) {
            conn = new TeamPlayerFetcher();
        }
        return conn;

    }

    public static FeedParser getParser() {
        if (parser == null) {
            parser = new FeedParser();
        }
        return parser;
    }

    public void firstSplash() {

        Screen splash = new Screen();
        // This default covers widths other than 240 and 320: a 176-wide screen keeps splash240.
        splash.getStyle().setImage(ImageResources.loadImage("splash240"), false);

        if (Display.getInstance().getDisplayWidth() == 240) {
            splash.getStyle().setImage(ImageResources.loadImage("splash240"), false);
        } else if (Display.getInstance().getDisplayWidth() == 320) {
            splash.getStyle().setImage(ImageResources.loadImage("splash320"), false);
        }

        splash.show();
    }

    public void secSplash() {

        Screen splash = new Screen();
        splash.getStyle().setImage(ImageResources.loadImage("Splash1"), false);
        splash.show();
    }


    /**
     * The WaitDialogThread constructor runs on the calling thread, so Espn.waitDialog and waitMsg
     * are replaced before this method returns. Only run() executes on the new thread.
     */
    public static void callDialog() {
        WaitDialogThread wd = new WaitDialogThread();
        wd.start();
    }

    public void showHome() {
        // HomeMenu shows itself in its constructor, so no reference is kept here.
        new HomeMenu(this);
    }

    protected void startApp() {

    }

    /**
     * Styles the label passed in and returns the same object for chaining: full display width,
     * fixed 22 px height, padding 40.
     */
    public static TextLabel setTitleProperties(TextLabel headerBar) {
        headerBar.getStyle().setPadding(40);
        headerBar.getStyle().setFgColor(0xfaac58);
        headerBar.getStyle().setBgPainter(new FillPainter(0x4e0211, 0, true));
        headerBar.setPreferredWidth(Display.getInstance().getDisplayWidth());
        headerBar.setPreferredHeight(22);
        return headerBar;
    }

    /**
     * The same pattern as setTitleProperties, with a different foreground and fill colour.
     */
    public static Container setContProperties(Container container) {
        container.getStyle().setPadding(40);
        container.getStyle().setFgColor(0xffffff);
        container.getStyle().setBgPainter(new FillPainter(0xff0000, 0, true));
        container.setPreferredWidth(Display.getInstance().getDisplayWidth());
        container.setPreferredHeight(22);
        return container;
    }

    /**
     * Only the Continue button is handled. Each press creates a new Timer and task, so two presses
     * leave two repeating tasks running.
     */
    public void actionPerformed(CommandEvent e) {
        if (e.getSource().equals(continueButton)) {
            new Timer().schedule(new SplashTimerTask(this), 0, 3000);
        }
    }


    public static FeedParser getBasicParser() {
        if (basicParser == null) {
            basicParser = new FeedParser();

        }
        return basicParser;
    }

    public static TeamPlayerFetcher HttpCommonConnection() {
        if (conn == null) {
            conn = new TeamPlayerFetcher();
        }
        return conn;
    }

    /**
     * Uses its own field, conn2, holding a ParserLauncher; it is not shared with conn.
     */
    public static ParserLauncher HttpCommonConnection2() {
        if (conn2 == null) {
            conn2 = new ParserLauncher();
        }
        return conn2;
    }

    public static TeamParser getTPParser() {
        if (tpParser == null) {
            tpParser = new TeamParser();

        }
        return tpParser;
    }

    public static PlayerProfileParser getPPParser() {
        if (ppParser == null) {
            ppParser = new PlayerProfileParser();

        }
        return ppParser;
    }

    public static CareerStatsParser getPSpecParser() {
        if (pSpecParser == null) {
            pSpecParser = new CareerStatsParser();

        }
        return pSpecParser;
    }

    /**
     * Like the other getters, it creates the object on the first call and returns that same object
     * afterwards.
     */
    public static WallpaperParser getWallpaperParser() {
        if (wallParser == null) {
            wallParser = new WallpaperParser();

        }
        return wallParser;
    }


}
