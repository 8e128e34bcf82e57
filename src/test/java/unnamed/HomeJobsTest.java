package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import in.espn.midlet.Espn;
import in.espn.midlet.HomeMenu;

import javax.microedition.midlet.MIDlet;

import com.sun.net.httpserver.HttpServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.microemu.MIDletBridge;
import org.microemu.app.ui.Message;
import org.microemu.app.ui.MessageListener;

/**
 * Start and home jobs H1-H7: each starts the real MIDlet on the headless device, the stand-in
 * server answering its login ping, and presses the keys a user would.
 */
public class HomeJobsTest {

    /** What the device was asked to open by platformRequest (the headless device reports it). */
    private static final List<String> requests = new ArrayList<String>();

    @BeforeClass
    public static void server() throws Exception {
        StandInServer.start();
        Message.addListener(new MessageListener() {
            public void showMessage(int level, String title, String text, Throwable t) {
                synchronized (requests) {
                    requests.add(text);
                }
            }
        });
    }

    /** The MIDlet set its theme; the other tests draw with none. */
    @AfterClass
    public static void noTheme() {
        Platform.getInstance().setTheme(null);
    }

    /** Starts the MIDlet with that IMEI. */
    private static MIDlet start(String imei) {
        System.setProperty("com.nokia.mid.imei", imei);
        return Host.startMidlet(Espn.class.getName());
    }

    private static HomeMenu home() {
        start("356938035643809");
        assertSplashThenHome();
        return (HomeMenu) Host.current();
    }

    /** The splash screen (a background image, no items) comes first, then the home menu. */
    private static void assertSplashThenHome() {
        long end = System.currentTimeMillis() + 2000;
        while (Host.current() == null || Host.current().getStyle().getImage() == null) {
            assertTrue("splash", System.currentTimeMillis() < end);
            Host.idle();
        }
        assertEquals(0, Host.current().getComponentCount());
        assertTrue(Host.waitFor("Cricket", 10000));
        assertTrue(Host.current() instanceof HomeMenu);
    }

    /** Waits until that screen has stayed on display for half a second (a section shows itself again once its feed is read). */
    private static void waitForScreen(Class<?> type) {
        long end = System.currentTimeMillis() + 10000, since = 0;
        while ((since == 0 || System.currentTimeMillis() - since < 500) && System.currentTimeMillis() < end) {
            Host.idle();
            since = !type.isInstance(Host.current()) ? 0 : since == 0 ? System.currentTimeMillis() : since;
        }
        assertTrue(type.getName() + " shows", type.isInstance(Host.current()));
    }

    private static String commands() {
        return Host.current().getCommands().toString();
    }

    /** H1: the ping is answered "success", so the first splash shows, then the home menu. */
    @Test
    public void startPingsThenSplashThenHome() {
        start("356938035643809");
        assertSplashThenHome();
    }

    /**
     * H2: a ping reply other than success is shown with Continue, which goes on to the splash and
     * the home menu. The '#' in the IMEI ends the URL, so the stand-in gets no type and version.
     */
    @Test
    public void otherPingReplyShowsItsTextAndContinue() {
        start("35693803#");
        assertTrue(Host.texts().toString(), Host.texts().contains("Please download the latest version of the application"));
        Host.click("Continue");
        assertSplashThenHome();
    }

    /**
     * H1, H2: the ping sends the IMEI (empty where the device has none), type and version as three
     * parameters; a reply without status, or no server at all, shows Continue, which goes on to the
     * splash and the home menu.
     */
    @Test
    public void pingSendsThreeParametersAndNoStatusOrNoServerOffersContinue() throws Exception {
        final List<String> queries = new Vector<String>();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", ex -> {
            queries.add(ex.getRequestURI().getRawQuery());
            byte[] body = "<content></content>".getBytes("ISO-8859-1");
            ex.sendResponseHeaders(200, body.length);
            ex.getResponseBody().write(body);
            ex.close();
        });
        server.start();
        ServerSocket closed = new ServerSocket(0);
        closed.close();
        try {
            System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
            start("356938035643809");
            System.clearProperty("com.nokia.mid.imei");
            Host.startMidlet(Espn.class.getName());
            assertEquals("[IMEI=356938035643809&type=J2ME&version=2.2, IMEI=&type=J2ME&version=2.2]", queries.toString());
            Host.click("Continue");
            assertSplashThenHome();
            System.setProperty("http.proxyPort", String.valueOf(closed.getLocalPort()));
            start("356938035643809");
            Host.click("Continue");
            assertSplashThenHome();
        } finally {
            server.stop(0);
            System.setProperty("http.proxyPort", String.valueOf(StandInServer.start()));
        }
    }

    /** H3: six sport buttons, the share row, About and Exit; each button opens its section. */
    @Test
    public void homeMenuOffersSixSportsShareAboutAndExit() {
        HomeMenu home = home();
        assertTrue(Host.texts().containsAll(java.util.Arrays.asList("Cricket", "Tennis", "Contest", "F1", "Football",
                "Golf", "Facebook", "Twitter")));
        assertEquals("[About, Exit]", commands());
        String[] buttons = {"Tennis", "Contest", "F1", "Football", "Golf", "Cricket"};
        Class<?>[] screens = {TennisHomeForm.class, ContestScreen.class, F1MenuScreen.class, FootballMenuScreen.class,
                GolfMenuScreen.class, HomeScreen.class};
        for (int i = 0; i < buttons.length; i++) {
            Host.show(home);
            Host.click(buttons[i]);
            waitForScreen(screens[i]);
        }
    }

    /** H4: About opens the About screen; Back returns to the same home menu. */
    @Test
    public void aboutAndBack() {
        HomeMenu home = home();
        Host.command("About");
        assertTrue(Host.waitFor("Version 2.2", 2000));
        assertTrue(Host.current() instanceof AboutScreen);
        Host.command("Back");
        assertSame(home, Host.current());
    }

    /** H5, H6: the share row asks the device to open Twitter or Facebook with the encoded link. */
    @Test
    public void shareOnTwitterAndFacebook() {
        home();
        assertOpened("Twitter", "http://www.twitter.com/home?status=http%3a%2f%2fstore%2eovi%2ecom%2fcontent%2f104476%3f");
        assertOpened("Facebook", "http://m.facebook.com/sharer.php?u=http%3a%2f%2fstore%2eovi%2ecom%2fcontent%2f104476"
                + "&t=DownloadMobileSports");
    }

    private static void assertOpened(String button, String url) {
        synchronized (requests) {
            requests.clear();
        }
        Host.click(button);
        long end = System.currentTimeMillis() + 2000;
        while (System.currentTimeMillis() < end) {
            synchronized (requests) {
                if (!requests.isEmpty()) {
                    assertTrue(requests.toString(), requests.get(0).endsWith(": " + url));
                    return;
                }
            }
            Host.idle();
        }
        throw new AssertionError("no platformRequest for " + button);
    }

    /** H7: Back from a section returns home; Exit from home and from the contest ends the MIDlet. */
    @Test
    public void backReturnsAndExitEnds() throws InterruptedException {
        HomeMenu home = home();
        Host.click("F1");
        waitForScreen(F1MenuScreen.class);
        Host.command("Back");
        assertSame(home, Host.current());
        exit();

        home();
        Host.click("Contest");
        waitForScreen(ContestScreen.class);
        exit();
    }

    /** Exit is the right soft key; the device then ends the MIDlet and shows its launcher. */
    private static void exit() throws InterruptedException {
        assertEquals("Exit", ((ListItem) Host.current().getCommands().lastElement()).getLabel());
        MIDlet midlet = MIDletBridge.getCurrentMIDlet();
        MIDletBridge.getMIDletAccess().getDisplayAccess().keyPressed(Host.SOFT_RIGHT);
        long end = System.currentTimeMillis() + 5000;
        while (MIDletBridge.getCurrentMIDlet() == midlet && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        assertNotSame(midlet, MIDletBridge.getCurrentMIDlet());
    }
}
