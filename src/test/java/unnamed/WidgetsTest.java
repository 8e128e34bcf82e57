/*
 * Drives list, radio, button, table and text-area widgets on a headless device started once for
 * the class, pressing keys and clicking labels through Host and reading back focus, selection,
 * painted labels and screen pixels. A fixed-row model from rows feeds each ItemList. Recorder, set
 * as the list's renderer, keeps every label it makes so a test can read the last paint. Heard
 * records each action's source and, for a list, its selection at that moment. Each test builds its
 * own Screen, shows it, then acts and checks.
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
 * Lists, tables, buttons and radio items on the headless device, driven with the phone's keys.
 */
public class WidgetsTest {

    /**
     * Runs once before any test, because every test shows screens on the device Host starts.
     */
    @BeforeClass
    public static void device() {
        Host.start();
    }

    /** A row model over fixed values, kept the way the screens' models keep it. */
    private static ListDataSource rows(final String... values) {
        // Only getItem and getRowCount read the values; the listener and observer methods keep
        // nothing, so this model reports no changes.
        return new ListDataSource() {
            private int index;

            public Object getItem(int row) {
                return values[row];
            }

            public int getRowCount() {
                return values.length;
            }

            public int getColumnCount() {
                return index;
            }

            public void setIndex(int row) {
                index = row;
            }

            public void addListener(DataChangeListener listener) {
            }

            public void removeListener(DataChangeListener listener) {
            }

            public void addObserver(DataEvent observer) {
            }

            public void removeObserver(DataEvent observer) {
            }
        };
    }

    /** Draws each row as a new label "value" or "value*" when selected, and keeps the labels. */
    private static final class Recorder implements ListCellRenderer {
        final List<TextLabel> drawn = new ArrayList<TextLabel>();
        Item focus;

        /**
         * Each call adds a fresh label, so drawn grows across paints and painted reads only its
         * tail.
         */
        public Item getCellComponent(Object value, int index, boolean selected) {
            TextLabel l = new TextLabel(value + (selected ? "*" : ""), "Label");
            drawn.add(l);
            return l;
        }

        /**
         * The list draws this item under the selected row while the list has focus, which
         * focusedListDrawsTheFocusItemUnderTheSelectedRow checks through its red pixels.
         */
        public Item getContent() {
            return focus;
        }

        /** The rows of the last paint, top to bottom, each checked to lie below the one before. */
        String painted() {
            List<String> out = new ArrayList<String>();
            // Starting at Integer.MIN_VALUE lets the first label pass the check at any y.
            int y = Integer.MIN_VALUE;
            // Takes the last three labels, matching the three-row list of the first test; after
            // one DOWN there they read India, Australia*, England.
            for (TextLabel l : drawn.subList(drawn.size() - 3, drawn.size())) {
                assertTrue("rows one under another", l.getY() > y);
                y = l.getY();
                out.add(l.getText());
            }
            return out.toString();
        }
    }

    private static final class Heard implements ActionHandler {
        final List<Object> sources = new ArrayList<Object>();
        /**
         * Stays -1 unless list is set, as it is not for the button listener.
         */
        int selectedThen = -1;
        ItemList list;

        public void actionPerformed(CommandEvent e) {
            sources.add(e.getSource());
            if (list != null) {
                // Read inside the callback to capture the selection at fire time, before later key
                // presses change it.
                selectedThen = list.getSelectedIndex();
            }
        }
    }

    @Test
    public void listShowsRowsMovesSelectionAndFiresWithItselfAsSource() {
        Screen screen = new Screen();
        screen.setLayout(new HorizontalLayout(2));
        ItemList list = new ItemList(rows("India", "Australia", "England"));
        Recorder r = new Recorder();
        list.setRenderer(r);
        Heard heard = new Heard();
        heard.list = list;
        list.addActionListener(heard);
        TabButton after = new TabButton("More");
        screen.add(list);
        screen.add(after);
        // The list comes up focused with row 0 selected, as the next two checks expect.
        Host.show(screen);
        assertSame(list, screen.getFocusedItem());
        assertEquals("[India*, Australia, England]", r.painted());

        // DOWN moves the selection from 0 to 1 and repaints, so the last three labels now mark
        // Australia.
        Host.press(Host.DOWN);
        assertEquals(1, list.getSelectedIndex());
        assertEquals("[India, Australia*, England]", r.painted());
        // FIRE on the list sends one action whose source is the list itself, while row 1 is still
        // selected.
        Host.press(Host.FIRE);
        assertEquals(1, heard.sources.size());
        assertSame(list, heard.sources.get(0));
        assertEquals(1, heard.selectedThen);

        // From row 1, DOWN reaches row 2; a second DOWN has no row below, so focus passes to the
        // More button and the selection stays at 2.
        Host.press(Host.DOWN);
        assertSame("the list keeps DOWN while a row is below", list, screen.getFocusedItem());
        Host.press(Host.DOWN);
        assertSame("past the last row the focus moves on", after, screen.getFocusedItem());
        assertEquals(2, list.getSelectedIndex());
        // The first UP returns focus to the list with row 2 still selected; the second moves the
        // selection to row 1.
        Host.press(Host.UP);
        Host.press(Host.UP);
        assertEquals(1, list.getSelectedIndex());

        // With wrapping on, UP goes from 1 to 0, then from the first row around to the last, 2.
        list.setWrapping(true);
        Host.press(Host.UP);
        Host.press(Host.UP);
        assertEquals("UP on the first row wraps to the last", 2, list.getSelectedIndex());
        assertEquals("[India, Australia, England*]", r.painted());
    }

    /** The first screen line where the column near the right edge is red, or -1. */
    private static int firstRedLine() {
        // px holds the screen line by line, w entries per line, so px.length / w is the line count
        // and y * w + w - 8 is eight pixels in from the right edge.
        int[] px = Host.pixels();
        int w = Display.getInstance().getWidth();
        for (int y = 0; y < px.length / w; y++) {
            // Masking with 0xffffff drops the alpha byte, so only the colour is compared with pure
            // red.
            if ((px[y * w + w - 8] & 0xffffff) == 0xff0000) {
                return y;
            }
        }
        return -1;
    }

    @Test
    public void focusedListDrawsTheFocusItemUnderTheSelectedRow() {
        Screen screen = new Screen();
        screen.setLayout(new HorizontalLayout(2));
        ItemList list = new ItemList(rows("India", "Australia"));
        Recorder r = new Recorder();
        // An opaque red background makes the focus item detectable by firstRedLine.
        r.focus = new Item();
        r.focus.getStyle().setBgColor(0xff0000);
        r.focus.getStyle().setBgTransparency(255);
        list.setRenderer(r);
        screen.add(list);
        screen.add(new TabButton("More"));
        Host.show(screen);
        int first = firstRedLine();
        assertTrue("the selected row is marked", first >= 0);
        // With two rows, the first DOWN selects Australia, so the red mark starts lower; the
        // second leaves the list for the More button.
        Host.press(Host.DOWN);
        assertTrue("the mark moves down with the selection", firstRedLine() > first);
        Host.press(Host.DOWN);
        assertEquals("no mark once the list has lost the focus", -1, firstRedLine());
    }

    @Test
    public void buttonPressReachesItsListenersAndRadioGroupKeepsOneSelection() {
        Screen screen = new Screen();
        screen.setLayout(new HorizontalLayout(2));
        SingleSelectionGroup group = new SingleSelectionGroup();
        SelectableItem[] options = {new SelectableItem(" Dhoni"), new SelectableItem(" Tendulkar"), new SelectableItem(" Dravid")};
        // Dhoni starts selected, so the group reports 0 before any click.
        options[0].setSelected(true);
        for (SelectableItem o : options) {
            group.addItem(o);
            screen.add(o);
        }
        TabButton submit = new TabButton("Submit");
        Heard heard = new Heard();
        submit.addListener(heard);
        screen.add(submit);
        Host.show(screen);
        assertEquals(0, group.getSelectedIndex());

        // Clicks find the item by its label text, leading space included.
        Host.click(" Dravid");
        assertEquals(2, group.getSelectedIndex());
        Host.click(" Tendulkar");
        assertEquals(1, group.getSelectedIndex());
        // After the two clicks only Tendulkar, index 1, reads as selected, so selecting one item
        // clears the others.
        for (int i = 0; i < 3; i++) {
            assertEquals("option " + i, i == 1, options[i].isDefaultSelected());
        }
        // The radio clicks do not reach the button's listener.
        assertTrue(heard.sources.isEmpty());

        Host.click("Submit");
        assertEquals(1, heard.sources.size());
        assertSame(submit, heard.sources.get(0));
    }

    @Test
    public void tableLaysOutHeaderAndCellsAndFollowsItsData() {
        Screen screen = new Screen();
        screen.setLayout(new HorizontalLayout(2));
        // Two header names and two data rows; the header takes layout row 0, so data row r sits at
        // layout row r + 1.
        TableView table = new TableView(new TableData(new String[] {"Team", "Pts"}, new Object[][] {{"IND", "12"}, {"AUS", "10"}}, false));
        screen.add(table);
        Host.show(screen);
        assertEquals("[, Team, Pts, IND, 12, AUS, 10]", Host.texts().toString());
        TableLayout layout = (TableLayout) table.getLayout();
        assertEquals("Pts", Host.textOf(layout.getComponent(0, 1)));
        assertEquals("AUS", Host.textOf(layout.getComponent(2, 0)));
        // The first two checks order rows top to bottom, the third orders columns left to right,
        // and the last aligns column 1 of the header and the data.
        assertTrue(layout.getComponent(0, 0).getY() < layout.getComponent(1, 0).getY());
        assertTrue(layout.getComponent(1, 0).getY() < layout.getComponent(2, 0).getY());
        assertTrue(layout.getComponent(1, 0).getX() < layout.getComponent(1, 1).getX());
        assertEquals(layout.getComponent(0, 1).getX(), layout.getComponent(2, 1).getX());

        // The listener is attached before the model changes so that the table sees the change.
        table.attachListener();
        // Model cell row 0, column 1 ("12") is layout cell 1,1 because of the header row.
        table.getModel().setValueAt(0, 1, "13");
        Host.idle();
        assertEquals("13", Host.textOf(layout.getComponent(1, 1)));
        // The expected list has 12 gone and 13 last, after the untouched cells.
        assertEquals("[, Team, Pts, IND, AUS, 10, 13]", Host.texts().toString());

        // The layout is fetched again after hiding the header, and data row 0 now sits at layout
        // row 0.
        table.setHeaderVisible(false);
        Host.idle();
        assertEquals("IND", Host.textOf(((TableLayout) table.getLayout()).getComponent(0, 0)));
        assertFalse(Host.texts().contains("Team"));
    }

    @Test
    public void tableTakesTheGridAndCellAlignmentItIsGiven() {
        Screen screen = new Screen();
        screen.setLayout(new HorizontalLayout(2));
        TableView table = new TableView(new TableData(new String[] {"Team", "Pts"}, new Object[][] {{"IND", "12"}}, false));
        screen.add(table);
        Host.show(screen);
        // The alignment is set before the header is hidden and still holds for the IND cell that
        // takes layout row 0 afterwards.
        table.setCellAlign(4);
        table.setHeaderVisible(false);
        TableLayout layout = (TableLayout) table.getLayout();
        assertEquals(4, ((TextLabel) layout.getComponent(0, 0)).getAlignment());
        // The check below expects the grid in this foreground colour.
        table.getStyle().setFgColor(0xff0000);
        // Turning the grid off and on again leaves it shown for paintGrid.
        table.setShowGrid(false);
        table.setShowGrid(true);
        // A white 240x320 image, so a pixel's index is y * 240 + x.
        Image image = Image.create(240, 320, 0xffffff);
        table.paintGrid(image.getGraphics());
        // Column 1's left edge in table coordinates plus the table's x gives the screen x of the
        // line between the two columns; two pixels below the table's top lies on it.
        int x = table.getX() + layout.getColumnX(1);
        assertEquals("the line between the columns", 0xff0000, image.getPixels()[(table.getY() + 2) * 240 + x] & 0xffffff);
    }

    @Test
    public void textAreaBreaksLinesAndWraps() {
        // Three newline-separated lines give a preferred height of three font heights plus the two
        // paddings summed into pad.
        Command2 area = new Command2("Base: Woking\nCountry: UK\nWins: 12");
        Font f = area.getStyle().getFont();
        // Paddings at indices 0 and 2 add to the height; those at 1 and 3, used below, come off
        // the width.
        int pad = area.getStyle().getPadding(false, 0) + area.getStyle().getPadding(false, 2);
        assertEquals(3 * f.getHeight() + pad, area.getPreferredHeight());
        String text = "one two three four five six seven eight nine ten eleven twelve";
        area.setText(text);
        // A width that fits exactly three words forces the twelve words onto four or more lines.
        int w = f.stringWidth("one two three");
        java.util.Vector lines = area.getLines(f, w);
        assertTrue(lines.size() >= 4);
        StringBuilder joined = new StringBuilder();
        for (Object line : lines) {
            assertTrue(line + " fits", f.stringWidth((String) line) <= w);
            joined.append(joined.length() > 0 ? " " : "").append(line);
        }
        // Joining with single spaces restores the text, so lines break only at spaces and drop
        // them.
        assertEquals(text, joined.toString());
        area.setWrapText(false);
        // Without wrapping, the text stays on one line even at a width of 10.
        assertEquals(1, area.getLines(f, 10).size());
        // in a box narrower than the display it is as high as the lines it wraps to there
        Screen screen = new Screen();
        screen.setLayout(new HorizontalLayout(2));
        Container box = new Container(new HorizontalLayout(2));
        // Margins of 60 at indices 2 and 3 make the box narrower than the display, so the question
        // has to wrap.
        box.getStyle().setMargin(0, 0, 60, 60);
        Command2 question = new Command2("Which team won the first one-day international?");
        box.add(question);
        screen.add(box);
        Host.show(screen);
        int side = question.getStyle().getPadding(false, 1) + question.getStyle().getPadding(false, 3);
        // Lines are counted at the question's width less its side paddings, the space its text
        // gets.
        int n = question.getLines(f, question.getWidth() - side).size();
        assertTrue(n > 1);
        assertEquals(n * f.getHeight() + pad, question.getHeight());
    }
}
