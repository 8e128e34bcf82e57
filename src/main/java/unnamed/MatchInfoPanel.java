/*
 * Renders a list row of two styled labels on a white background: team 1's name and team 1's score.
 * getCellComponent reuses this one panel for every row and only replaces the label texts.
 */
package unnamed;

public final class MatchInfoPanel
    extends Container
    implements ListCellRenderer
{
    private TextLabel titleText;
    private TextLabel nameLabel;
    private TextLabel dateLabel;
    
    public final Item getCellComponent(final Object o, final int n, final boolean b) {
        // The value must be a Match. Any other type throws ClassCastException. The index and
        // selection flag are not read.
        final Match match = (Match)o;
        // dateLabel is given team 1's score, not a date.
        this.dateLabel.setText(match.getTeam1Score());
        this.nameLabel.setText(match.getTeam1());
        return this;
    }
    
    public final Item getContent() {
        return this.titleText;
    }
    
    public MatchInfoPanel() {
        this.titleText = new TextLabel("");
        this.nameLabel = new TextLabel();
        this.dateLabel = new TextLabel();
        this.setLayout(new HorizontalLayout(2));
        this.getStyle().setBackground(16777215);
        styleLabel(this.nameLabel);
        this.nameLabel.getStyle().setForeground(16724736);
        this.nameLabel.getStyle().setFont(Font.createFont(0, 0, 0));
        this.append(this.nameLabel);
        this.dateLabel.getStyle().setForeground(476837);
        this.dateLabel.getStyle().setFont(Font.createFont(32, 0, 8));
        styleLabel(this.dateLabel);
        this.append(this.dateLabel);
        this.titleText.getStyle().setOpacity(100);
        this.titleText.getStyle().setBackground(10066431);
        this.titleText.getStyle().setBackground(Gradient.createRoundBorder(10, 10, 6710784));
    }
    
    /**
     * Makes the label transparent in both normal and focus styles, so the panel's white background
     * shows through.
     */
    private static void styleLabel(final TextLabel textLabel) {
        textLabel.getStyle().setBackground(Gradient.createTransparent());
        textLabel.getFocusStyle().setBackground(Gradient.createTransparent());
        textLabel.getStyle().setOpacity(0);
    }
}
