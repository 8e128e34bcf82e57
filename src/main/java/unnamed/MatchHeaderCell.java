/*
 * Renders a match header as a list cell. The title "A vs B" is split into two team names. The
 * names are shown as "A-B" in a bold centre box, with a flag icon on each side found through a
 * short team code. Below that, the status text appears with the full names swapped for their
 * codes. All widgets are built once in the constructor. getCellComponent ignores its value and
 * index and only switches focus and opacity on this same container. As a result, every row shows
 * the header built at construction.
 */
package unnamed;

import java.util.Hashtable;
import java.util.Vector;

final class MatchHeaderCell
    extends Container
    implements ListCellRenderer
{
    /**
     * Keys are full names exactly as they appear in the title. A name spelled differently or in
     * another case is not found, and the lookup returns null.
     */
    private Hashtable teamCodes;
    private TextLabel bottomBar;
    
    /**
     * A selected cell gets focus and opacity 100. Any other cell loses focus and gets opacity 0.
     * The o and n arguments are not read.
     */
    public final Item getCellComponent(final Object o, final int n, final boolean b) {
        if (b) {
            this.setFocus(true);
            this.getStyle().setOpacity(100);
        }
        else {
            this.setFocus(false);
            this.getStyle().setOpacity(0);
        }
        return this;
    }
    
    /**
     * The returned label holds a single space. Its only styling is the padded background set at
     * the end of the constructor.
     */
    public final Item getContent() {
        return this.bottomBar;
    }
    
    /**
     * title must contain " vs " between two team names. Without it, split has one element and
     * split[1] throws before the try block is reached.
     */
    public MatchHeaderCell(final String status, final String title) {
        this.bottomBar = new TextLabel(" ");
        this.teamCodes = new Hashtable();
        this.teamCodes.put("South Africa", "SA");
        this.teamCodes.put("India", "IND");
        this.teamCodes.put("Australia", "AUS");
        this.teamCodes.put("Pakistan", "PAK");
        this.teamCodes.put("West Indies", "WI");
        this.teamCodes.put("New Zealand", "NZ");
        this.teamCodes.put("Kenya", "KEN");
        this.teamCodes.put("Zimbabwe", "ZIM");
        this.teamCodes.put("Sri Lanka", "SL");
        this.teamCodes.put("Bangladesh", "BAN");
        this.teamCodes.put("Canada", "CAN");
        this.teamCodes.put("Netherlands", "NED");
        this.teamCodes.put("Ireland", "IRE");
        this.teamCodes.put("England", "ENG");
        this.teamCodes.put("Chennai", "CHE");
        this.teamCodes.put("Kolkata", "KOL");
        this.teamCodes.put("Jaipur", "JAI");
        this.teamCodes.put("Hyderabad", "HYD");
        this.teamCodes.put("Kochi", "KOC");
        this.teamCodes.put("Bangalore", "BLR");
        this.teamCodes.put("Mumbai", "MUM");
        this.teamCodes.put("Delhi", "DEL");
        this.teamCodes.put("Pune", "PUN");
        this.teamCodes.put("Mohali", "MOH");
        final Container container = new Container(new BorderLayoutManager());
        // "India vs Pakistan" gives ["India", "Pakistan"]. A title with a second " vs " gives more
        // pieces, but only the first two are read.
        final String[] split = split(title, " vs ");
        System.out.println(new StringBuffer().append("Status = ").append(split[0]).toString());
        final Command2 textField = new Command2();
        final Command2 textField2 = new Command2();
        final Command2 textField3 = new Command2();
        final Command2 textField4 = new Command2();
        // Each box starts hidden, read-only, non-focusable and transparent. Later lines change
        // only what differs for each box.
        final Command2 scoreBox = configureScoreBox(textField);
        final Command2 scoreBox2 = configureScoreBox(textField2);
        configureScoreBox(textField3);
        final Command2 scoreBox4 = configureScoreBox(textField4);
        scoreBox.setVisible(true);
        scoreBox.setTextPosition(4);
        scoreBox.getStyle().setForeground(16711680);
        scoreBox.getStyle().setFont(Font.createFont(32, 1, 8));
        // The box shows the full names, for example "India-Pakistan".
        scoreBox.setText(new StringBuffer().append(split[0]).append("-").append(split[1]).toString());
        try {
            // The width is 8 per character of the code pair. "IND-PAK" has 7 characters, which
            // gives 56. A name without a code appends "null", so "IND-null" has 8 characters and
            // gives 64.
            scoreBox.setWidth(new StringBuffer().append(this.teamCodes.get(split[0])).append("-").append(this.teamCodes.get(split[1])).toString().length() << 3);
            final TextLabel textLabel = new TextLabel();
            final String code2 = (String) this.teamCodes.get(split[0]);
            textLabel.setAlignment(1);
            textLabel.getStyle().setOpacity(0);
            // Both flag labels share this 28 by 20 size, which matches the scale applied to each
            // icon.
            final Dimension size = new Dimension(28, 20);
            textLabel.setPreferredSize(size);
            // A team missing from teamCodes has no flag; its side stays empty.
            if (code2 != null) {
                // The image resource is named after the team code itself, for example "IND".
                textLabel.setIcon(ImageResources.loadImage(code2).scale(28, 20));
            }
            final TextLabel textLabel2 = new TextLabel();
            textLabel2.setPreferredSize(size);
            final String code = (String) this.teamCodes.get(split[1]);
            textLabel2.setAlignment(3);
            (textLabel2.getStyle()).setOpacity(0);
            if (code != null) {
                textLabel2.setIcon(ImageResources.loadImage(code).scale(28, 20));
            }
            // The first team's flag goes West, the score goes in the centre and the second team's
            // flag goes East.
            container.add("West", textLabel);
            container.add("Center", scoreBox);
            container.add("East", textLabel2);
            // Full team names in the status text become their codes. "India need 20 runs" becomes
            // "IND need 20 runs"; a name without a code stays as it is.
            final String replace = replace(replace(status, split[0], code2 == null ? split[0] : code2), split[1], code == null ? split[1] : code);
            scoreBox2.setText(replace);
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
        // The status box spans the full display width.
        scoreBox2.setWidth(Display.getInstance().getWidth());
        scoreBox2.getStyle().setForeground(2252722);
        scoreBox2.setTextPosition(4);
        scoreBox2.getStyle().setFont(Font.createFont(32, 0, 0));
        scoreBox4.setTextPosition(4);
        // The order of the appends below sets the order of the pieces: flags and score first, then
        // status, then the fourth box, which is given no text.
        this.setLayout(new HorizontalLayout(2));
        this.append(container);
        this.append(scoreBox2);
        this.append(scoreBox4);
        this.bottomBar.getStyle().setBackground(Gradient.createPadding(10, 5));
    }
    
    private static Command2 configureScoreBox(final Command2 textField) {
        textField.setFocusable(false);
        textField.setVisible(false);
        textField.setEditable(false);
        textField.setHeight(22);
        textField.getStyle().setOpacity(0);
        textField.setUnderlined(false);
        textField.getStyle().setBackground(Gradient.createTransparent());
        textField.getStyle().setFont(Font.createFont(32, 0, 8));
        return textField;
    }
    
    /**
     * Each pass stores the text before the separator, cuts the string just after the separator and
     * searches again. The remainder is always added, so the result has at least one element, and a
     * string without the separator comes back whole. "A vs B vs C" gives ["A", "B", "C"]. A
     * trailing separator adds an empty last piece. An empty separator is always found at index 0,
     * so the loop never ends.
     */
    private static String[] split(String s, final String s2) {
        final Vector vector = new Vector();
        for (int index = s.indexOf(s2); index >= 0; index = (s = s.substring(index + s2.length())).indexOf(s2)) {
            vector.addElement(s.substring(0, index));
        }
        vector.addElement(s);
        final String[] array = new String[vector.size()];
        if (vector.size() > 0) {
            for (int i = 0; i < vector.size(); ++i) {
                array[i] = (String)vector.elementAt(i);
            }
        }
        return array;
    }
    
    /**
     * The text between matches is copied and s3 is appended for each match of s2. The search
     * resumes after the match, so inserted text is never scanned again. For example,
     * replace("India beat India A", "India", "IND") gives "IND beat IND A". With an empty s2,
     * indexOf keeps returning startIndex and the loop never ends.
     */
    private static String replace(final String s, final String s2, final String s3) {
        final StringBuffer sb = new StringBuffer();
        int startIndex = 0;
        final int length = s2.length();
        for (int indexOf = s.indexOf(s2); indexOf != -1; indexOf = s.indexOf(s2, startIndex)) {
            sb.append(s.substring(startIndex, indexOf)).append(s3);
            startIndex = indexOf + length;
        }
        sb.append(s.substring(startIndex, s.length()));
        return sb.toString();
    }
}
