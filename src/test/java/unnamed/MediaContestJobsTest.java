/*
 * Drives the news, photo, video and contest screens end to end on the headless device through
 * Host. Each test builds a screen, moves the focus and presses keys as a user would, then checks
 * the shown texts, the downloaded images, what is drawn inside its clip, or the addresses sent to
 * platformRequest. The @BeforeClass method must run first: it starts StandInServer and the
 * emulator, builds the Espn object the screens call back into, shows a home screen holding a
 * Contest button, reads HomeScreen.serverUrl and wraps the emulator. Each test takes
 * Host.current() as its home and presses Back until that home is current again, because all tests
 * share one display.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import in.espn.midlet.Espn;
import in.espn.midlet.EspnUrls;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Vector;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.BeforeClass;
import org.junit.Test;
import org.microemu.MIDletBridge;
import org.microemu.MicroEmulator;
import org.microemu.device.DeviceFactory;
import org.microemu.device.impl.Rectangle;
import org.microemu.device.j2se.J2SEDeviceDisplay;

/**
 * News, photos, videos (M1-M4) and the contest (K1-K3) through the real screens on the headless
 * device, each opened with the arguments the sport menus and HomeMenu pass, with the stand-in
 * server answering; platformRequest is recorded instead of reaching the device.
 */
public class MediaContestJobsTest {

    /**
     * Set once in start() and passed to every screen that needs the MIDlet.
     */
    static Espn midlet;
    /** The addresses the MIDlet asked the device to open (platformRequest). */
    static final Vector<String> requests = new Vector<String>();
    /**
     * SPORTS and TITLES are parallel arrays: index s pairs a sport key with the title its screens
     * show, so index 2 pairs "formula1" with "F1".
     */
    static final String[] SPORTS = {"cricket", "tennis", "formula1", "football", "golf"};
    static final String[] TITLES = {"Cricket", "Tennis", "F1", "Football", "Golf"};

    @BeforeClass
    public static void start() throws Exception {
        StandInServer.start();
        Host.start();
        // The screens only call platformRequest on the MIDlet object, so it is made without the
        // constructor (which pings the login server and sets the theme for every later test).
        midlet = (Espn) sun.reflect.ReflectionFactory.getReflectionFactory()
                .newConstructorForSerialization(Espn.class, Object.class.getDeclaredConstructor()).newInstance();
        // No Espn constructor has run, so its static display width is copied from the headless
        // display, which is 240 wide as Host starts it.
        Espn.dispW = Display.getInstance().getDisplayWidth();
        // the home menu's Contest button, as HomeMenu wires it
        final Screen home = new Screen("home");
        TabButton contest = new TabButton("Contest");
        contest.addListener(new ActionHandler() {
            public void actionPerformed(CommandEvent e) {
                // Building the screen with home as its parent shows it; Back on it returns to
                // home, which openContest and the contest tests depend on.
                new ContestScreen(midlet, home);
            }
        });
        home.add(contest);
        Host.show(home);
        // the cricket base URL, read the way the cricket home reads it
        HomeScreen.serverUrl = HttpFetcher.fetchText("http://content.example/media/ServerLocation2.txt");
        // The real emulator is kept so that the proxy can forward every call except
        // platformRequest to it.
        final MicroEmulator device = MIDletBridge.getMicroEmulator();
        MIDletBridge.setMicroEmulator((MicroEmulator) Proxy.newProxyInstance(MicroEmulator.class.getClassLoader(),
                new Class[] {MicroEmulator.class}, new InvocationHandler() {
                    public Object invoke(Object p, Method m, Object[] a) throws Throwable {
                        if (!m.getName().equals("platformRequest"))
                            return m.invoke(device, a);
                        // Only the first argument, the address, is kept; tests clear the vector
                        // before an action and compare its whole toString, so both the count and
                        // the order of addresses are checked.
                        requests.add((String) a[0]);
                        // In MIDP, false tells the MIDlet it need not exit for the request to be
                        // served, so the screens keep running.
                        return Boolean.FALSE;
                    }
                }));
    }

    /** Waits until that screen is on display. */
    private static void await(Screen screen) throws InterruptedException {
        // Up to 100 polls of 50 ms, about 5 s; if the screen never becomes current, assertSame
        // fails naming the screen that is shown instead.
        for (int i = 0; i < 100 && Host.current() != screen; i++)
            Thread.sleep(50);
        assertSame(screen, Host.current());
    }

    /** Waits until n labels of the screen show a downloaded image (screens show themselves again on each). */
    private static void awaitImages(Container c, int n) throws InterruptedException {
        // Same 5 s budget; the final check needs exactly n, so a screen showing more images than
        // expected fails too.
        for (int i = 0; i < 100 && images(c) < n; i++)
            Thread.sleep(50);
        assertEquals("images shown", n, images(c));
    }

    private static int images(Container c) {
        int n = 0;
        for (int i = 0; i < c.getComponentCount(); i++) {
            Item item = c.getComponentAt(i);
            // Only a TextLabel with an icon counts, at any depth, since nested containers are
            // searched through the recursion below.
            if (item instanceof TextLabel && ((TextLabel) item).getIcon() != null)
                n++;
            if (item instanceof Container)
                n += images((Container) item);
        }
        return n;
    }

    /** Moves the focus to the list, then its selection down to the row, and presses FIRE. */
    private static void openRow(int row) {
        // At most five DOWN presses are spent reaching the list before its height is checked.
        for (int i = 0; i < 5 && !(Host.current().getFocusedItem() instanceof ItemList); i++)
            Host.press(Host.DOWN);
        // the rows, the selected one too, stay the height of a line or two
        Item list = Host.current().getFocusedItem();
        // On the 320-high display the bound is 160 pixels.
        assertTrue("list height " + list.getPreferredHeight(), list.getPreferredHeight() < Display.getInstance().getHeight() / 2);
        // The count starts at the row selected when the list takes the focus, the first one here,
        // so openRow(1) opens the second row.
        for (int i = 0; i < row; i++)
            Host.press(Host.DOWN);
        Host.press(Host.FIRE);
    }

    @Test
    public void newsListAndArticleForEverySport() throws Exception {
        for (int s = 0; s < SPORTS.length; s++) {
            Screen home = Host.current();
            // The cricket list is opened through the two-argument constructor; the others pass
            // their sport key.
            NewsScreen news = s == 0 ? new NewsScreen(midlet, home) : new NewsScreen(midlet, home, SPORTS[s]);
            // Every sport's list has two rows except golf (s == 4), which has three, so one is
            // taken off before comparing.
            assertEquals(2, news.newsData.getCount(0) - (s == 4 ? 1 : 0));
            openRow(1);
            assertTrue(TITLES[s], Host.waitFor(s == 0 ? "Five wickets in the final session" : TITLES[s] + " article", 5000));
            // The opened article must show the driver text of row 1, tying the selected row to the
            // article that opens.
            assertTrue(Host.texts().toString(), Host.texts().contains(news.newsData.getDriver(1)));
            Screen article = Host.current();
            awaitImages(article, 1);
            if (s == 1) {
                // the tennis story runs longer than the screen: DOWN reads it to its end, UP back to its top
                for (int i = 0; i < 20; i++)
                    Host.press(Host.DOWN);
                Host.drawsWhole("Play resumes at ten.");
                Host.press(Host.UP);
                Host.drawsWhole("rankings.");
                for (int i = 0; i < 20; i++)
                    Host.press(Host.UP);
                Host.drawsWhole(" News", "Tennis story 2: final round review");
                // and a drag up over the story reads it to its end too
                for (int i = 0; i < 3; i++) {
                    // Each drag moves the pointer 240 pixels up, from y 280 to y 40; three of them
                    // pass the end of the story.
                    MIDletBridge.getMIDletAccess().getDisplayAccess().pointerPressed(120, 280);
                    MIDletBridge.getMIDletAccess().getDisplayAccess().pointerDragged(120, 40);
                    MIDletBridge.getMIDletAccess().getDisplayAccess().pointerReleased(120, 40);
                }
                Host.idle();
                Host.drawsWhole("Play resumes at ten.");
            }
            Host.command("Back");
            await(news);
            // an image that arrives after Back leaves the list on screen
            ((NewsDetailScreen) article).onImageReady(null, "1");
            // idle lets any work queued by the late callback run before the current screen is
            // checked.
            Host.idle();
            assertSame(news, Host.current());
            Host.command("Back");
            await(home);
        }
    }

    /** Without its feed the cricket news list ends its wait: the loading dialog goes, Back leaves. */
    @Test(timeout = 20000)
    public void missingCricketNewsListEndsTheWait() throws Exception {
        Screen home = Host.current();
        String url = HomeScreen.serverUrl;
        // Appending "missing/" sends the feed request to an absent path; the finally block
        // restores the base so later tests read the real feeds even if await fails.
        HomeScreen.serverUrl = url + "missing/";
        try {
            await(new NewsScreen(midlet, home));
        } finally {
            HomeScreen.serverUrl = url;
        }
        Host.command("Back");
        await(home);
    }

    @Test
    public void missingArticleShowsTheFetchError() throws Exception {
        Screen home = Host.current();
        ByteArrayOutputStream err = new ByteArrayOutputStream();
        PrintStream old = System.err;
        // The fetch error reaches only System.err here, so it is captured; autoflush makes each
        // println land in the buffer at once.
        System.setErr(new PrintStream(err, true));
        try {
            new NewsScreen(midlet, home, "golf");
            openRow(2);
            // Polls up to 5 s for the file name to appear; System.err is restored in finally
            // whether or not it does.
            for (int i = 0; i < 100 && err.toString().indexOf("6103.xml") < 0; i++)
                Thread.sleep(50);
        } finally {
            System.setErr(old);
        }
        assertTrue(err.toString(), err.toString().indexOf("java.io.FileNotFoundException: "
                + "http://sportsfeed.example/downloadedXML/allsports/golf/news/6103.xml") >= 0);
        // The failed article still opens as a NewsDetailScreen, so two Backs are needed: one to
        // the list, one to home.
        assertTrue(Host.current() instanceof NewsDetailScreen);
        Host.command("Back");
        Host.command("Back");
        await(home);
    }

    @Test
    public void articleSharedOnFacebookAndTwitter() throws Exception {
        Screen home = Host.current();
        new NewsScreen(midlet, home, "tennis");
        openRow(0);
        assertTrue(Host.waitFor("Tennis article 3101 body", 5000));
        awaitImages(Host.current(), 1);
        Screen article = Host.current();
        Host.command("Share");
        // Share opens another screen; the loop waits until the article is no longer current before
        // the keys are sent.
        for (int i = 0; i < 100 && Host.current() == article; i++)
            Thread.sleep(50);
        requests.clear();
        // FIRE picks the first share option, RIGHT and FIRE the second; each adds one address.
        Host.press(Host.FIRE);
        Host.press(Host.RIGHT);
        Host.press(Host.FIRE);
        // The story address is percent-encoded with lowercase hex, and the dot and underscore are
        // encoded too: "." becomes %2e, "_" becomes %5f and ":" becomes %3a.
        assertEquals("[http://m.facebook.com/sharer.php?u=http%3a%2f%2fsportsfeed%2eexample%2fdownloadedXML%2fallsports"
                + "%2ftennis%2fnews%2fstory%5f3101%2ehtml&t=Tennis%20story%201%3a%20opening%20day%20report, "
                + "http://www.twitter.com/home?status=http%3a%2f%2fsportsfeed%2eexample%2fdownloadedXML%2fallsports"
                + "%2ftennis%2fnews%2fstory%5f3101%2ehtml]", requests.toString());
        // A further RIGHT and FIRE leaves the share screen and returns to the article.
        Host.press(Host.RIGHT);
        Host.press(Host.FIRE);
        await(article);
        Host.command("Back");
        Host.command("Back");
    }

    @Test
    public void albumsAlbumAndPhotosLeftRightForEverySport() throws Exception {
        // The album screens take "f1" where the other screens take "formula1"; the other keys
        // match SPORTS.
        String[] keys = {"cricket", "tennis", "f1", "football", "golf"};
        for (int s = 0; s < keys.length; s++) {
            Screen home = Host.current();
            PhotoAlbumsScreen albums = new PhotoAlbumsScreen(home, keys[s]);
            // The list appears only after the catalogue is fetched, so each try sleeps before
            // pressing DOWN, for up to 100 tries.
            for (int i = 0; i < 100 && !(albums.getFocusedItem() instanceof ItemList); i++) {
                Thread.sleep(50);
                Host.press(Host.DOWN);
            }
            assertEquals(TITLES[s] + " album 2", albums.playerList.getDriver(1));
            openRow(1);
            for (int i = 0; i < 100 && !(Host.current() instanceof TeamPhotosScreen); i++)
                Thread.sleep(50);
            Screen grid = Host.current();
            awaitImages(grid, 2);
            // Moves the focus to the first thumbnail button, whose FIRE opens the photo viewer on
            // photo 1 of 2.
            for (int i = 0; i < 5 && !(Host.current().getFocusedItem() instanceof TabButton); i++)
                Host.press(Host.DOWN);
            Host.press(Host.FIRE);
            assertTrue(Host.waitFor(" photo 1 (1 of 2)", 5000));
            // The first text after the title is the photo caption; cutting from " photo" keeps the
            // album name, so "F1 album 52 photo 1 (1 of 2)" gives "F1 album 52".
            String album = Host.texts().get(1).replaceAll(" photo.*", "");
            // The pattern needs at least one digit before the final 2, so "F1 album 52" passes and
            // "F1 album 2" fails.
            assertTrue(album, album.matches(TITLES[s] + " album [0-9]+2"));
            Screen viewer = Host.current();
            awaitImages(viewer, 1);
            // a thumbnail that arrives late leaves the photo on screen, and a late photo the album
            ((TeamPhotosScreen) grid).onImageReady(null, "0");
            Host.idle();
            assertSame(viewer, Host.current());
            // photo 1 is 60x45: it fills the width and keeps its shape
            Image photo = ((TextLabel) Host.current().getFocusedItem()).getIcon();
            // The width of 237 scales the height by 45/60 in integer arithmetic: 237 * 45 = 10665,
            // and 10665 / 60 = 177, so "237x177" is expected.
            assertEquals("237x" + 237 * 45 / 60, photo.getWidth() + "x" + photo.getHeight());
            // RIGHT moves to photo 2 and LEFT back to photo 1; the counter in each caption shows
            // the move took place.
            Host.press(Host.RIGHT);
            assertTrue(Host.waitFor(album + " photo 2 (2 of 2)", 5000));
            Host.press(Host.LEFT);
            assertTrue(Host.waitFor(album + " photo 1 (1 of 2)", 5000));
            Host.command("Back");
            await(grid);
            ((PhotoScreen) viewer).onImageReady(null, "0");
            Host.idle();
            assertSame(grid, Host.current());
            // The first Back goes from the grid to the album list, the second from the list to
            // home.
            for (int i = 0; i < 2; i++)
                Host.command("Back");
            await(home);
        }
    }

    @Test(timeout = 20000)
    public void albumWithoutItsCatalogueShowsItsEmptyGrid() throws Exception {
        Screen home = Host.current();
        // the wait dialog is modal: the screen is made once the failed fetch has dismissed it; a
        // catalogue cut short is a read error, which ends the same way
        for (String url : new String[] {EspnUrls.tennisPhotosUrl + "missing.xml", StandInServer.serve("cut.xml", "<catalogue><album><size1>a")}) {
            // await passes once the screen is current, after the failed fetch has dismissed the
            // dialog.
            await(new TeamPhotosScreen(home, url));
            // the fetch thread shows the grid again just after it has dismissed the dialog
            Thread.sleep(200);
            Host.command("Back");
            await(home);
        }
    }

    /** Gives the device's display that size, as resizing the emulator's window does. */
    private static void resize(int w, int h) {
        J2SEDeviceDisplay display = (J2SEDeviceDisplay) DeviceFactory.getDevice().getDeviceDisplay();
        // Both the display area and the paintable area get the same rectangle, and sizeChanged
        // lets the MIDlet lay its screens out again.
        display.setDisplayRectangle(new Rectangle(0, 0, w, h));
        display.setDisplayPaintable(new Rectangle(0, 0, w, h));
        MIDletBridge.getMIDletAccess().getDisplayAccess().sizeChanged();
    }

    @Test
    public void albumThumbnailsShowOnADisplayOfAnotherWidth() throws Exception {
        Screen home = Host.current();
        // a display neither 240 nor 320 wide
        resize(176, 220);
        try {
            new TeamPhotosScreen(home, EspnUrls.f1PhotosUrl + "602.xml");
            awaitImages(Host.current(), 2);
        } finally {
            // Restored in finally to the 240x320 size the other tests expect, such as the 237-wide
            // photo.
            resize(240, 320);
        }
        Host.command("Back");
        await(home);
    }

    /** M3: an image that cannot be read reaches the screen once, as null, before the load ends. */
    @Test
    public void unreadableImageIsReportedOnce() throws Exception {
        final Vector<String> calls = new Vector<String>();
        // The listener is set after the fetcher is built, yet the test expects both events: one
        // null image with key "1", then completion, in that order.
        new HttpFetcher("http://sportsfeed.example/images/absent.png", "1").setListener(new ImageCallback() {
            public void onImageReady(Image i, String key) {
                calls.add(i + " " + key);
            }

            public void onLoadComplete() {
                calls.add("done");
            }
        });
        // Polls up to 5 s for completion; the assertion then also catches a second null report.
        for (int i = 0; i < 100 && !calls.contains("done"); i++)
            Thread.sleep(50);
        assertEquals("[null 1, done]", calls.toString());
    }

    @Test
    public void videoListsOpenTheChosenVideo() throws Exception {
        // The expected address for each sport index; tennis (s == 1) uses its own address and
        // video title instead.
        String[] hosts = {"cricket.example/video/cricket_2.3gp", "sportsfeed.example/video/tennis_2.3gp",
                "sportsfeed.example/video/f1_2.3gp", "sportsfeed.example/video/football_2.3gp",
                "sportsfeed.example/video/golf_2.3gp"};
        for (int s = 0; s < SPORTS.length; s++) {
            Screen home = Host.current();
            new VideoListScreen(home, SPORTS[s]);
            // For example, s = 3 gives "Football video 2: interview"; cricket adds "captain"
            // before "interview".
            String second = TITLES[s] + " video 2: " + (s == 0 ? "captain interview" : "interview");
            if (s == 1)
                second = "Top seed out in the second round";
            assertTrue(Host.waitFor(second, 5000));
            requests.clear();
            Host.click(second);
            assertEquals("[http://" + (s == 1 ? "sportsfeed.example/downloadedXML/allsports/tennis/videos/102.3gp" : hosts[s]) + "]",
                    requests.toString());
            Host.command("Back");
            await(home);
        }
    }

    /** The item that follows the label with that text in the screen's tree. */
    private static Command2 fieldAfter(Container c, String label) {
        // The search goes depth-first in tree order and returns the component right after the
        // first label whose text matches; null means no match at any depth.
        for (int i = 0; i < c.getComponentCount(); i++) {
            if (label.equals(Host.textOf(c.getComponentAt(i))))
                return (Command2) c.getComponentAt(i + 1);
            if (c.getComponentAt(i) instanceof Container) {
                Command2 f = fieldAfter((Container) c.getComponentAt(i), label);
                if (f != null)
                    return f;
            }
        }
        return null;
    }

    private static Screen openContest() throws Exception {
        Screen home = Host.current();
        // This relies on the Contest button that start() put on the home screen.
        Host.click("Contest");
        assertTrue(Host.waitFor("Submit", 5000));
        // Only a 10 ms budget: the winner line must already be shown once Submit is.
        assertTrue(Host.waitFor("Last Winner: Meera Iyer, Pune", 10));
        return home;
    }

    @Test
    public void contestShowsQuestionsWithTheirOptionsAndLastWinner() throws Exception {
        Screen home = openContest();
        String texts = Host.texts().toString();
        // The option texts begin with a space, so they are matched with it.
        for (String t : new String[] {"Contest No: 27", "Which team won the first one-day international?",
                " Australia", " England", " India", " West Indies", "How many balls make an over?", " Eight",
                "Where is the home of cricket?", " Lord's", " The Gabba"})
            assertTrue(t + " in " + texts, Host.texts().contains(t));
        // The label text begins with five spaces; its scroll offset must change within about 300
        // ms, which shows the line scrolls by itself.
        TextLabel winner = (TextLabel) CricketJobsTest.find(Host.current(), "     Last Winner: Meera Iyer, Pune");
        int offset = winner.getScrollOffset();
        Thread.sleep(300);
        Host.idle();
        assertTrue("the last winner scrolls", winner.getScrollOffset() != offset);
        Host.command("Back");
        await(home);
    }

    @Test
    public void contestAnswersSubmittedAfterTheEmailIsMended() throws Exception {
        Screen home = openContest();
        Screen contest = Host.current();
        Host.click(" West Indies");
        fieldAfter(contest, "Name:").setText("Asha");
        // An email without "@" is entered first, so that Confirm rejects it.
        fieldAfter(contest, "Email ID:").setText("asha.example.com");
        fieldAfter(contest, "Mobile No.:").setText("9876543210");
        Host.click("Submit");
        // The confirmation screen repeats the entered email, with two spaces before the colon.
        assertTrue(Host.texts().toString(), Host.texts().contains("Email  : asha.example.com"));
        Host.click("Confirm");
        assertTrue(Host.waitFor("Please enter a proper/valid email address", 5000));
        // OK closes the error message and Cancel leaves the confirmation, returning to the form
        // with its entries kept.
        Host.click("OK");
        Host.click("Cancel");
        await(contest);
        fieldAfter(contest, "Email ID:").setText("asha@example.com");
        Host.click("Submit");
        // a contest server that answers only when the test lets it (or after 10 s)
        final ServerSocket server = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"));
        final String[] request = new String[1];
        final CountDownLatch release = new CountDownLatch(1), answered = new CountDownLatch(1);
        new Thread() {
            public void run() {
                try {
                    Socket s = server.accept();
                    BufferedReader r = new BufferedReader(new InputStreamReader(s.getInputStream(), "ISO-8859-1"));
                    // Keeps the request line and skips the headers up to the blank line that ends
                    // them.
                    request[0] = r.readLine();
                    while (r.readLine().length() > 0)
                        ;
                    // Waits for the test to release it, or 10 s, and counts answered down before
                    // writing the reply.
                    release.await(10, TimeUnit.SECONDS);
                    answered.countDown();
                    s.getOutputStream().write("HTTP/1.0 200 OK\r\n\r\n<content><status>success</status></content>".getBytes());
                    s.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.start();
        String proxyPort = System.getProperty("http.proxyPort");
        // The server's port is made the HTTP proxy port, so the request line it receives holds the
        // whole address, in proxy form.
        System.setProperty("http.proxyPort", String.valueOf(server.getLocalPort()));
        try {
            Host.click("Confirm");
            // A count still at 1 shows that Confirm returned while the server had not yet
            // answered.
            assertEquals("Confirm returns before the server answers", 1, answered.getCount());
            release.countDown();
            assertTrue(Host.waitFor("Thank you for participating", 5000));
        } finally {
            System.setProperty("http.proxyPort", proxyPort);
            server.close();
        }
        // one-based answers, one for each of the four questions, sent once
        assertTrue(request[0], request[0].startsWith("GET http://feeds.example/contest/submit.php?ContestId=27"
                + "&answer_1=4&answer_2=1&answer_3=1&answer_4=1&contestent_name=Asha&"));
        Host.command("Back");
        await(home);
    }

    @Test
    public void contestSharedOnFacebook() throws Exception {
        Screen home = openContest();
        requests.clear();
        Host.click("Share");
        // One press of Share sends one address, with the app address and title encoded as in the
        // article share.
        assertEquals("[http://m.facebook.com/sharer.php?u=http%3a%2f%2fstore%2eovi%2ecom%2fcontent%2fAPP%5fID"
                + "&t=DownloadMobileSportline]", requests.toString());
        Host.command("Back");
        await(home);
    }
}
