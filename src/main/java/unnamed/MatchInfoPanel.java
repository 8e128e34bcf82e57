package unnamed;

/**
 * Match row renderer: one instance is reused, and its labels are overwritten for each row.
 */
public final class MatchInfoPanel
    extends Container
    implements ListCellRenderer
{
    private TextLabel titleText;
    private TextLabel homeLabel;
    private TextLabel awayLabel;
    
    /**
     * o must be a Match, or the cast throws ClassCastException. The index and selection flag are
     * ignored.
     */
    public final Item getCellComponent(final Object o, final int n, final boolean b) {
        final Match match = (Match)o;
        this.awayLabel.setText(match.getTeam1Score());
        this.homeLabel.setText(match.getTeam1());
        return this;
    }
    
    public final Item getContent() {
        return this.titleText;
    }
    
    public MatchInfoPanel() {
        this.titleText = new TextLabel("");
        this.homeLabel = new TextLabel();
        this.awayLabel = new TextLabel();
        this.setLayout(new HorizontalLayout(2));
        this.getStyle().setBackground(16777215);
        styleLabel(this.homeLabel);
        this.homeLabel.getStyle().setForeground(16724736);
        this.homeLabel.getStyle().setFont(Font.createFont(0, 0, 0));
        this.append(this.homeLabel);
        this.awayLabel.getStyle().setForeground(476837);
        this.awayLabel.getStyle().setFont(Font.createFont(32, 0, 8));
        styleLabel(this.awayLabel);
        this.append(this.awayLabel);
        this.titleText.getStyle().setOpacity(100);
        this.titleText.getStyle().setBackground(10066431);
        this.titleText.getStyle().setBackground(Gradient.createRoundBorder(10, 10, 6710784));
    }
    
    /**
     * Transparent in both normal and focus styles, so the row background shows through the label.
     */
    private static void styleLabel(final TextLabel textLabel) {
        textLabel.getStyle().setBackground(Gradient.createTransparent());
        textLabel.getFocusStyle().setBackground(Gradient.createTransparent());
        textLabel.getStyle().setOpacity(0);
    }
}
