/*
 * Renders a match as a list cell with two rows, one per team. Each row puts a name field beside a
 * score label. A single instance serves every row: getCellComponent copies both teams' names and
 * scores from the Match into the same four widgets and returns itself. Widths are fixed once from
 * the display width at construction. The name fields are read-only, non-focusable and transparent,
 * so only the panel's rounded border background shows.
 */
package unnamed;

public final class TeamScorePanel
    extends Container
    implements ListCellRenderer
{
    private TextLabel titleText;
    private TextLabel team1Label;
    private TextLabel team2Label;
    private Command2 team1Field;
    private Command2 team2Field;
    /**
     * The display width is read once in the constructor. A later change in display size does not
     * update the widths set from it.
     */
    private int panelWidth;
    
    /**
     * The value must be a Match. The index and selection flag are ignored, so a selected row looks
     * the same as any other.
     */
    public final Item getCellComponent(final Object o, final int n, final boolean b) {
        final Match match = (Match)o;
        this.team1Field.setText(match.getTeam1());
        this.team1Label.setText(match.getTeam1Score());
        this.team2Field.setText(match.getTeam2());
        this.team2Label.setText(match.getTeam2Score());
        return this;
    }
    
    public final Item getContent() {
        return this.titleText;
    }
    
    public TeamScorePanel() {
        this.titleText = new TextLabel("");
        this.team1Label = new TextLabel("");
        this.team2Label = new TextLabel("");
        this.team1Field = new Command2("");
        this.team2Field = new Command2("");
        this.panelWidth = Display.getInstance().getWidth();
        this.setLayout(new HorizontalLayout(2));
        this.getStyle().setBackground(16777215);
        // On a display 240 wide, the name field is 190 and its score label is 50, which together
        // fill the row.
        this.team1Field.setWidth(this.panelWidth - 50);
        styleField(this.team1Field);
        this.team1Label.setWidth(50);
        this.team1Label.getStyle().setForeground(3054334);
        styleLabel(this.team1Label);
        this.team2Field.setWidth(this.panelWidth - 50);
        styleField(this.team2Field);
        this.team2Label.setWidth(50);
        this.team2Label.getStyle().setForeground(3054334);
        styleLabel(this.team2Label);
        // Each inner container holds one team's name field followed by its score label.
        final Container container = new Container(new HorizontalLayout(1));
        final Container container2 = new Container(new HorizontalLayout(1));
        container.append(this.team1Field);
        container.append(this.team1Label);
        container2.append(this.team2Field);
        container2.append(this.team2Label);
        this.append(container);
        this.append(container2);
        this.getStyle().setPadding(1, 1, 1, 1);
        // This rounded border background is applied after the 1-unit padding on every side.
        this.getStyle().setBackground(Gradient.createRoundBorder(10, 10, 6710784));
        this.titleText.getStyle().setOpacity(100);
        this.titleText.getStyle().setBackground(10066431);
    }
    
    private static void styleField(final Command2 textField) {
        textField.setFocusable(false);
        textField.setEditable(false);
        textField.getStyle().setBackground(Gradient.createTransparent());
        textField.getFocusStyle().setBackground(Gradient.createTransparent());
        textField.getStyle().setOpacity(0);
        textField.getStyle().setFont(Font.createFont(32, 0, 8));
    }
    
    /**
     * Does the same as styleField for score labels, including the same small font.
     */
    private static void styleLabel(final TextLabel textLabel) {
        textLabel.getStyle().setBackground(Gradient.createTransparent());
        textLabel.getFocusStyle().setBackground(Gradient.createTransparent());
        textLabel.getStyle().setOpacity(0);
        textLabel.getStyle().setFont(Font.createFont(32, 0, 8));
    }
}
