/*
 * The toolkit is checked on the headless device that Host runs: layouts by the bounds they give
 * items in a container of fixed size, painting by reading the screen's pixels, and then focus
 * keys, soft keys, modal dialogs, the task queue, motion curves, a bitmap font and the painter.
 * The device starts once for the class, and each test that shows a screen replaces the screen
 * shown before it.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The toolkit on the headless device: layouts, painting, focus, commands and dialogs.
 */
public class ToolkitTest {

    @BeforeClass
    public static void device() {
        Host.start();
    }

    /** An item of a fixed preferred size; margins stay at the default 1. */
    private static Item box(int w, int h) {
        // The bounds expected below count the default margin of 1 on every side: an item sits 1 in
        // from its cell, and neighbours are 2 apart.
        Item i = new Item();
        i.setPreferredWidth(w);
        i.setPreferredHeight(h);
        return i;
    }

    /**
     * A null constraints array adds every item with a null constraint. Width and height are set
     * before doLayout, since the layout works within them.
     */
    private static Container laidOut(Layout layout, int w, int h, Object[] constraints, Item... items) {
        Container c = new Container(layout);
        for (int i = 0; i < items.length; i++) {
            c.add(constraints == null ? null : constraints[i], items[i]);
        }
        c.setWidth(w);
        c.setHeight(h);
        c.doLayout();
        return c;
    }

    private static void assertBounds(Item i, int x, int y, int w, int h) {
        assertEquals("x", x, i.getX());
        assertEquals("y", y, i.getY());
        assertEquals("width", w, i.getWidth());
        assertEquals("height", h, i.getHeight());
    }

    @Test
    public void boxLayoutsStackOrLineUp() {
        Item a = box(40, 10), b = box(60, 20);
        // With 2, HorizontalLayout stacks the items downward across the full width: 100 minus two
        // margins is 98, and b starts at 1 + 10 + 1 + 1 = 13.
        laidOut(new HorizontalLayout(2), 100, 200, null, a, b);
        assertBounds(a, 1, 1, 98, 10);
        assertBounds(b, 1, 13, 98, 20);
        // With 1, it lines the items up across the full height: b starts at x = 1 + 40 + 1 + 1 =
        // 43, and both are 98 high.
        laidOut(new HorizontalLayout(1), 200, 100, null, a, b);
        assertBounds(a, 1, 1, 40, 98);
        assertBounds(b, 43, 1, 60, 98);
        // The preferred size is 40 + 2 + 60 + 2 = 104 wide and the taller item's 20 + 2 = 22 high.
        assertEquals(new Dimension(104, 22), new Container(new HorizontalLayout(1)) {
            { add(box(40, 10)); add(box(60, 20)); }
        }.calcPreferredSize());
    }

    /** An item that changes while its column is being measured (a fetched picture) has the column measured again. */
    @Test
    public void aColumnMeasuredWhileAnItemChangesIsMeasuredAgain() {
        final Item picture = box(10, 10);
        Item probe = new Item() {
            // Measuring the probe makes the picture taller in the middle of the column's
            // measurement.
            protected Dimension createView() {
                picture.setPreferredHeight(50);
                return new Dimension(10, 10);
            }
        };
        Container column = new Container(new HorizontalLayout(2));
        column.add(picture);
        column.add(probe);
        // This first measurement runs createView and so changes the picture. The next call must
        // show 50 + 10 for the items plus 2 + 2 for their margins, which is 64.
        column.getPreferredHeight();
        assertEquals(50 + 10 + 4, column.getPreferredHeight());
    }

    @Test
    public void flowLayoutWrapsAndGridSharesCells() {
        Item a = box(40, 10), b = box(40, 10), c = box(40, 10);
        // a and b fit in a row of 100, but c would end at 43 + 40 + 1 + 1 + 40 = 125, so it wraps
        // to y = 1 + 10 + 1 + 1 = 13.
        laidOut(new FlowLayout(), 100, 100, null, a, b, c);
        assertBounds(a, 1, 1, 40, 10);
        assertBounds(b, 43, 1, 40, 10);
        assertBounds(c, 1, 13, 40, 10);
        Item d = box(5, 5);
        // A 2 by 2 grid in 100 by 100 gives 50 by 50 cells, so each item is 48 after its margins;
        // b starts at x 51 and c at y 51, whatever their preferred sizes.
        laidOut(new GridLayout(2, 2), 100, 100, null, a, b, c, d);
        assertBounds(b, 51, 1, 48, 48);
        assertBounds(c, 1, 51, 48, 48);
    }

    @Test
    public void borderLayoutPlacesRegions() {
        Item n = box(10, 10), s = box(10, 20), w = box(30, 5), ctr = box(5, 5);
        // North and South take the full width of 198. South sits at 100 - 20 - 1 = 79. West and
        // Center fill the space between, from y 13 with height 64; Center starts at 1 + 30 + 1 + 1
        // = 33 and is 200 - 33 - 1 = 166 wide.
        laidOut(new BorderLayoutManager(), 200, 100, new Object[] {"North", "South", "West", "Center"}, n, s, w, ctr);
        assertBounds(n, 1, 1, 198, 10);
        assertBounds(s, 1, 79, 198, 20);
        assertBounds(w, 1, 13, 30, 64);
        assertBounds(ctr, 33, 13, 166, 64);
    }

    @Test
    public void screenPaintsLabelsWithTheirColors() {
        Screen screen = new Screen();
        screen.setLayout(new HorizontalLayout(2));
        TextLabel label = new TextLabel("Score 245/3");
        label.disableFocus(false);
        label.getStyle().setBgColor(0x0000ff);
        label.getStyle().setBgTransparency(255);
        label.getStyle().setFgColor(0xff0000);
        // Screens call it on boxes that show data (bowler rows, standings tables): still painted.
        label.setVisible(false);
        screen.add(label);
        TextLabel faint = new TextLabel("Overs 50");
        faint.disableFocus(false);
        faint.getStyle().setBgColor(0x0000ff);
        faint.getStyle().setBgTransparency(128);
        screen.add(faint);
        Host.show(screen);
        assertEquals("[, Score 245/3, Overs 50]", Host.texts().toString());
        int[] px = Host.pixels();
        int w = Display.getInstance().getWidth();
        int lx = label.getAbsoluteX(), ly = label.getAbsoluteY();
        // The pixel just inside the label's corner shows its opaque blue background.
        assertEquals(0x0000ff, px[(ly + 1) * w + lx + 1] & 0xffffff);
        // A pixel near the bottom left of the display, away from both labels, is still white.
        assertEquals(0xffffff, px[(Display.getInstance().getHeight() - 2) * w + 5] & 0xffffff);
        boolean red = false;
        for (int y = ly; y < ly + label.getHeight(); y++) {
            for (int x = lx; x < lx + label.getWidth(); x++) {
                // Every pixel of the label is checked, because the exact position of the glyphs is
                // not fixed.
                red |= (px[y * w + x] & 0xffffff) == 0xff0000;
            }
        }
        assertTrue("text drawn in the foreground color", red);
        // a translucent background is blended over the white where its label is
        int half = px[(faint.getAbsoluteY() + 1) * w + faint.getAbsoluteX() + 1];
        // Blue at transparency 128 over white keeps the blue channel at ff and brings red down to
        // about 0x80, with a tolerance of 8.
        assertTrue(Integer.toHexString(half), (half & 0xff) == 0xff && Math.abs((half >> 16 & 0xff) - 0x80) < 8);
    }

    @Test
    public void keysMoveTheFocusAndScrollItIntoView() {
        Screen screen = new Screen();
        screen.setLayout(new HorizontalLayout(2));
        TextLabel first = null, last = null;
        for (int i = 0; i < 30; i++) {
            last = new TextLabel("Row " + i, "Button");
            first = first == null ? last : first;
            screen.add(last);
        }
        Host.show(screen);
        // On show, the first focusable item takes focus, and its style becomes its selected style.
        assertSame(first, screen.getFocusedItem());
        assertSame(first.getSelectedStyle(), first.getStyle());
        Host.press(Host.DOWN);
        assertEquals("Row 1", Host.textOf(screen.getFocusedItem()));
        Host.press(Host.UP);
        // Two UP presses from Row 1 end on the first row, so UP at the top does not wrap to Row
        // 29.
        Host.press(Host.UP);
        assertSame(first, screen.getFocusedItem());
        Host.click("Row 29");
        assertSame(last, screen.getFocusedItem());
        int bottom = last.getAbsoluteY() + last.getHeight();
        // After clicking Row 29, the whole row must lie within the screen's bounds.
        assertTrue("last row in view: " + bottom, last.getAbsoluteY() >= screen.getY() && bottom <= screen.getY() + screen.getHeight());
    }

    @Test
    public void softKeysAndFireReachTheListeners() {
        final List<Object> got = new ArrayList<Object>();
        ActionHandler record = new ActionHandler() {
            public void actionPerformed(CommandEvent e) {
                got.add(e.getSource());
            }
        };
        Screen screen = new Screen("Menu");
        ListItem back = new ListItem("Back"), exit = new ListItem("Exit"), about = new ListItem("About");
        // The first command added is the one SOFT_LEFT fires and the second the one SOFT_RIGHT
        // fires, as the order of the recorded sources shows.
        screen.addCommand(back);
        screen.addCommand(exit);
        screen.setCommandListener(record);
        TextLabel button = new TextLabel("Cricket", "Button");
        button.addListener(record);
        screen.add(button);
        Host.show(screen);
        Host.press(Host.SOFT_LEFT);
        Host.press(Host.SOFT_RIGHT);
        Host.click("Cricket");
        // A command added after the screen is shown can still be reached, and no command here
        // leaves the screen.
        screen.addCommand(about);
        Host.command("About");
        assertEquals(4, got.size());
        assertSame(back, got.get(0));
        assertSame(exit, got.get(1));
        assertSame(button, got.get(2));
        assertSame(about, got.get(3));
        assertSame(screen, Host.current());
    }

    @Test
    public void dialogShowsOverItsScreenUntilDismissed() throws Exception {
        Screen screen = new Screen("Home");
        Host.show(screen);
        final Alerts dialog = new Alerts();
        dialog.setLayout(new BorderLayoutManager());
        dialog.getStyle().setBgColor(0x00ff00);
        dialog.getStyle().setBgTransparency(255);
        dialog.add("Center", new TextLabel("Please wait!"));
        final boolean[] returned = new boolean[1];
        // With its fifth argument true, setBounds shows the dialog modally and does not return
        // until dismiss, so it runs on a thread of its own.
        Thread t = new Thread() {
            public void run() {
                dialog.setBounds(130, 130, 10, 10, true, true);
                returned[0] = true;
            }
        };
        t.start();
        // The test polls up to two seconds for the dialog to become the current screen, then lets
        // the device go idle so that it paints.
        for (int i = 0; i < 100 && Host.current() != dialog; i++) {
            Thread.sleep(20);
        }
        Host.idle();
        assertSame(dialog, Host.current());
        assertTrue(Host.texts().contains("Please wait!"));
        int[] px = Host.pixels();
        int w = Display.getInstance().getWidth();
        // At x 120, y 160 the pixel lies on the green dialog, while x 5 on the same row still
        // shows the white screen behind it.
        assertEquals(0x00ff00, px[160 * w + 120] & 0xffffff);
        assertEquals(0xffffff, px[160 * w + 5] & 0xffffff);
        // The showing thread is still blocked inside setBounds.
        assertFalse("modal show waits", returned[0]);
        dialog.dismiss();
        // The dismiss releases the modal call; join waits up to two seconds for the flag.
        t.join(2000);
        assertTrue(returned[0]);
        Host.idle();
        assertSame(screen, Host.current());

        Alerts early = new Alerts();
        // A dismiss that comes before the dialog is shown makes the next show do nothing. The call
        // with false returns at once, and the screen stays current.
        early.dismiss();
        early.setBounds(130, 130, 10, 10, true, false);
        assertSame("a reply faster than its dialog leaves the dialog closed", screen, Host.current());
        // The second show is no longer skipped.
        early.setBounds(130, 130, 10, 10, true, false);
        assertSame("shown again once it has been passed over", early, Host.current());
        early.dismiss();
    }

    @Test
    public void queuedTasksStillRunAfterTasksThatThrow() throws Exception {
        Runnable fails = new Runnable() {
            public void run() {
                throw new IllegalStateException("no feed");
            }
        };
        for (int i = 0; i < 4; i++) {
            // Four tasks that throw are queued ahead of the one that sets the flag, which must
            // still run within about two seconds.
            BlockingTask.enqueue(fails);
        }
        final boolean[] ran = new boolean[1];
        BlockingTask.enqueue(new Runnable() {
            public void run() {
                ran[0] = true;
            }
        });
        for (int i = 0; i < 100 && !ran[0]; i++) {
            Thread.sleep(20);
        }
        assertTrue("a worker is left for the next task", ran[0]);
    }

    @Test
    public void acceleratedMotionTakesItsDecelerationAndStartsUnfinished() throws Exception {
        MotionCurve back = MotionCurve.createAccelerated(100, 0, -0.8F, 0.0004F);
        // Right after markStart, before any value has been taken, the curve is not finished.
        back.markStart();
        assertFalse("not finished before its first value", back.isFinished());
        // A speed of 0.8 per ms, reduced by 0.008 per ms, reaches zero after 0.8 / 0.008 = 100 ms,
        // so the 300 ms sleep leaves room to spare.
        MotionCurve quick = MotionCurve.createAccelerated(0, 100, 0.8F, 0.008F);
        quick.markStart();
        Thread.sleep(300);
        assertTrue("0.8 a ms slowing by 0.008 stops after 100 ms", quick.isFinished());
    }

    @Test
    public void bitmapFontMeasuresAndDrawsTheRangeAsked() {
        // glyph a is the strip's first 3 columns, b the next 5
        CachedFontRenderer font = new CachedFontRenderer(Image.create(8, 4, 0xff0000), new int[] {0, 3}, new int[] {3, 5}, "ab");
        // The range from 1 to 2 covers only b, which is 5 columns wide.
        assertEquals(5, font.getStringWidth("ab", 1, 2));
        Image target = Image.create(10, 4, 0xffffff);
        GraphicsWrapper g = target.getGraphics();
        g.setColor(0x0000ff);
        // Only b is drawn, at x 0, in the graphics color blue rather than the strip's red, so
        // columns 0 to 4 turn blue and column 5 stays white.
        font.drawChars(g, "ab".toCharArray(), 1, 1, 0, 0);
        int[] px = target.getPixels();
        assertEquals("b is 5 wide", 0x0000ff, px[4] & 0xffffff);
        assertEquals(0xffffff, px[5] & 0xffffff);
    }

    @Test
    public void painterWithAListenerPaintsItsScreenAndAPairCopiesItself() {
        final boolean[] painted = new boolean[1];
        Screen screen = new Screen() {
            public void paint(GraphicsWrapper g) {
                painted[0] = true;
            }
        };
        Item item = new Item();
        // A painter given a screen paints that screen; the inner painter is passed as its third
        // argument.
        new LayoutPainter(item, screen, new LayoutPainter(item)).paint(Image.create(4, 4, 0).getGraphics(), new Region(0, 0, new Dimension(4, 4)));
        assertTrue(painted[0]);
        PairedItem pair = new PairedItem() {
            public boolean animate() {
                return false;
            }

            public void paint(GraphicsWrapper surface) {
            }

            public boolean isReady() {
                return true;
            }

            public void addHandler(GraphicsWrapper handler) {
            }
        };
        // withFlag(true) gives back the same pair rather than a new one.
        assertSame(pair, pair.withFlag(true));
    }
}
