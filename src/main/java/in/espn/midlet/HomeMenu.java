/*
 * Builds and shows the main menu. The sport and contest buttons go straight onto the screen,
 * followed by two spacers around a filled divider and a row holding the two share buttons. Every
 * button and the About command report to actionPerformed. It first passes the event to a
 * BackExitListener, then opens the screen or share link that matches the source. Share links are
 * built with urlEncode and handed to the device through the MIDlet's platformRequest.
 */
package in.espn.midlet;

import javax.microedition.io.ConnectionNotFoundException;

import unnamed.ActionHandler;
import unnamed.BackExitListener;
import unnamed.CommandEvent;
import unnamed.Container;
import unnamed.ContestScreen;
import unnamed.FillPainter;
import unnamed.FootballMenuScreen;
import unnamed.GolfMenuScreen;
import unnamed.GridLayout;
import unnamed.Gradient;
import unnamed.HomeScreen;
import unnamed.AboutScreen;
import unnamed.HorizontalLayout;
import unnamed.ListItem;
import unnamed.F1MenuScreen;
import unnamed.TabButton;
import unnamed.Screen;
import unnamed.TennisHomeForm;
import unnamed.TextLabel;

public final class HomeMenu extends Screen implements ActionHandler {
    private TabButton cricketButton;
    private TabButton tennisButton;
    private TabButton contestButton;
    private TabButton f1Button;
    private TabButton twitterButton;
    private TabButton facebookButton;
    private TabButton footballButton;
    private TabButton golfButton;
    private TextLabel divider = new TextLabel();
    private Espn midlet;
    private Container shareMenu;
    private TextLabel topSpacer = new TextLabel();
    private TextLabel bottomSpacer = new TextLabel();
    private ListItem aboutItem;
    private Container menuPanel;
    private BackExitListener backExitListener;


    /**
     * The MIDlet is kept so actionPerformed can pass it to the screens it opens and call
     * platformRequest on it.
     */
    public HomeMenu(Espn midlet) {
        this.midlet = midlet;
        this.setLayout(new HorizontalLayout(2));

        aboutItem = new ListItem("About");
        addCommand(aboutItem);
        // Built with the MIDlet and this screen. The next line keeps this class as the command
        // listener, and this class forwards each event to the BackExitListener.
        backExitListener = new BackExitListener(midlet, this);
        setCommandListener(this);
        new HeaderStyler(this).applyStyle();

        menuPanel = new Container();
        menuPanel.setLayout(new GridLayout(1, 2));
        tennisButton = new TabButton("Tennis");
        cricketButton = new TabButton("Cricket");
        f1Button = new TabButton("F1");
        footballButton = new TabButton("Football");
        golfButton = new TabButton("Golf");
        contestButton = new TabButton("Contest");
        cricketButton.addListener(this);
        tennisButton.addListener(this);
        f1Button.addListener(this);
        golfButton.addListener(this);
        contestButton.addListener(this);
        footballButton.addListener(this);
        // The buttons are added in this order: cricket, tennis, contest, F1, football, golf.
        add(cricketButton);
        add(tennisButton);
        add(contestButton);
        add(f1Button);
        add(footballButton);
        add(golfButton);

        shareMenu = new Container();
        shareMenu.setLayout(new GridLayout(1, 2));
        shareMenu.setScrollable(false);

        twitterButton = new TabButton("Twitter");
        facebookButton = new TabButton("Facebook");
        twitterButton.addListener(this);
        facebookButton.addListener(this);

        // Facebook goes at index 0 and Twitter at index 1, the reverse of the order in which the
        // buttons were created.
        shareMenu.addItemAt(0, facebookButton);
        shareMenu.addItemAt(1, twitterButton);

        topSpacer.getStyle().setBorder(Gradient.createEmpty());
        topSpacer.setPreferredHeight(3);
        topSpacer.disableFocus(false);
        add(topSpacer);

        divider.getStyle().setBgPainter(new FillPainter(0xdf0101, 0, false));
        divider.getStyle().setBorder(Gradient.createEmpty());
        divider.setPreferredHeight(3);
        divider.disableFocus(false);
        add(divider);

        bottomSpacer.getStyle().setBorder(Gradient.createEmpty());
        bottomSpacer.setPreferredHeight(3);
        bottomSpacer.disableFocus(false);
        add(bottomSpacer);

        add(shareMenu);
        // Called last, after every component is added, so a caller only needs to construct this
        // object.
        show();

    }

    // Percent-encodes everything except ASCII letters and digits; the loop ends when charAt runs past the end.
    private static String urlEncode(String unencoded) {
        // Null input gives null. An empty string gives an empty string, because the first charAt
        // throws at once.
        if (unencoded != null) {
            StringBuffer out = new StringBuffer();
            char c;
            int i = 0;
            try {
                while (true) {
                    c = unencoded.charAt(i++);
                    // Example: "a:b" keeps a, turns ':' (0x3a) into %3a and keeps b, giving
                    // "a%3ab". Hex digits come out lower-case from Integer.toHexString.
                    if ((c < '0' || c > '9') && (c < 'A' || c > 'Z') && (c < 'a' || c > 'z')) {
                        out.append('%');

                        // Pads a single hex digit to two: a tab, 0x9, becomes %09 rather than %9.
                        if (c <= 0x000F) {
                            out.append("0");
                        }
                        out.append(Integer.toHexString(c));

                    } else {
                        out.append(c);
                    }
                }
            } catch (Exception e) {
                return out.toString();
            }
        } else {
            return null;
        }
    }


    public final void actionPerformed(CommandEvent e) {
        // Exit goes on to the listener that added it.
        backExitListener.actionPerformed(e);

        // These are separate ifs rather than else-ifs, but each compares against a different
        // object, so one event opens at most one screen.
        if (e.getSource().equals(cricketButton)) {

            new HomeScreen(midlet);
        }
        if (e.getSource().equals(tennisButton)) {

            new TennisHomeForm(midlet, this);
        }
        if (e.getSource().equals(this.twitterButton)) {
            // The store link is encoded so its ':' and '/' become %3a and %2f inside the status
            // parameter.
            String url = "http://www.twitter.com/home?status=" + urlEncode("http://store.ovi.com/content/104476?");
            try {
                // If the device cannot handle the request, ConnectionNotFoundException is caught
                // and only logged.
                midlet.platformRequest(url);
            } catch (ConnectionNotFoundException ex) {
                System.out.println("news details(action listner twitter):" + ex.getMessage());
            }

        }
        if (e.getSource().equals(contestButton)) {
            new ContestScreen(midlet, this);
        }
        if (e.getSource().equals(aboutItem)) {
            new AboutScreen(this);
        }
        if (e.getSource().equals(f1Button)) {
            new F1MenuScreen(midlet, this);
        }
        if (e.getSource().equals(facebookButton)) {
            try {
                System.out.println("in FB");
                // Both the link and the title are encoded; DownloadMobileSports is all letters, so
                // it passes through unchanged.
                String url = "http://m.facebook.com/sharer.php?u=" + urlEncode("http://store.ovi.com/content/104476") + "&t=" + urlEncode("DownloadMobileSports");
                System.out.println("FB url = " + url);
                midlet.platformRequest(url);
            } catch (ConnectionNotFoundException ex) {
                ex.printStackTrace();
            }
        }

        if (e.getSource().equals(footballButton)) {
            new FootballMenuScreen(midlet, this);
        }

        if (e.getSource().equals(golfButton)) {
            // Like the other menu screens, it receives the MIDlet and this menu.
            new GolfMenuScreen(midlet, this);
        }
    }
}
