package unnamed;

import in.espn.midlet.Espn;

/**
 * Cell renderer: one instance draws every row, so getCellComponent overwrites all texts and returns this
 * same container.
 */
public final class MatchRowView extends Container implements ListCellRenderer {
    private TextLabel roundText = new TextLabel("");
    private TextLabel homeScoreText = new TextLabel();
    private TextLabel availabilityText = new TextLabel();
    private TextLabel awayScoreText = new TextLabel("");
    private TextLabel timeText = new TextLabel("");
    private Command2 teamText = new Command2();
    private Command2 scoreText = new Command2();
    private Container leftContainer = new Container(new HorizontalLayout(1));
    private Container rightContainer = new Container(new HorizontalLayout(1));
    private String matchType;
    private boolean showAvailability;

    public MatchRowView(boolean showAvailability, String matchType) {
        // Must be set before styleText runs below, because styleText reads matchType; a null
        // matchType throws NullPointerException there.
        this.matchType = matchType;
        this.showAvailability = showAvailability;
        setLayout(new HorizontalLayout(2));
        getStyle().setColor(16777215);
        // Splits Espn.dispW two-thirds and one-third; a 240-pixel display gives 160 and 80.
        this.teamText.setWidth(Espn.dispW - (Espn.dispW / 3));
        styleText(this.teamText);
        this.timeText.setWidth(Espn.dispW / 3);
        this.timeText.getStyle().setForeground(3054334);
        styleLabel(this.timeText);
        this.scoreText.setWidth(Espn.dispW - (Espn.dispW / 3));
        styleText(this.scoreText);
        this.awayScoreText.setWidth(Espn.dispW / 3);
        this.awayScoreText.getStyle().setForeground(3054334);
        styleLabel(this.awayScoreText);
        styleLabel(this.availabilityText);
        this.availabilityText.getStyle().setForeground(3054334);
        this.leftContainer.addComponent(this.teamText);
        this.leftContainer.addComponent(this.timeText);
        this.rightContainer.addComponent(this.scoreText);
        this.rightContainer.addComponent(this.awayScoreText);
        // The round label column exists only in this mode, as the first component.
        if (showAvailability) {
            this.homeScoreText.getStyle().setForeground(3054334);
            styleLabel(this.homeScoreText);
            addComponent(this.homeScoreText);
        }
        addComponent(this.leftContainer);
        addComponent(this.rightContainer);
        addComponent(this.availabilityText);
        getStyle().setPadding(1, 1, 1, 1);
        getStyle().setBorder(Gradient.createRoundBorder(10, 10, 6710784));
        this.roundText.getStyle().setAlignment(100);
        this.roundText.getStyle().setColor(16777215);
    }

    /**
     * Fills the shared components from one Match; the index and the flag are not read.
     */
    public final Item getCellComponent(Object match, int i, boolean z) {
        Match cur = (Match) match;
        this.teamText.setText(cur.getPlayer1() + "\n" + cur.getPlayer2());
        this.timeText.setText(cur.getSet1() + " " + cur.getSet2() + " " + cur.getSet3() + " " + cur.getSet4() + " " + cur.getSet5() + " ");
        this.scoreText.setText(cur.getSecondPlayer1() + "\n" + cur.getSecondPlayer2());
        this.awayScoreText.setText(cur.getSecondSet1() + " " + cur.getSecondSet2() + " " + cur.getSecondSet3() + " " + cur.getSecondSet4() + " " + cur.getSecondSet5() + " ");
        // With showAvailability the winner is shown bare beside the round label; otherwise it is
        // prefixed with "Winner: ".
        if (this.showAvailability) {
            this.availabilityText.setText(cur.getWinner());
            this.homeScoreText.setText(cur.getRound() + ":");
        } else {
            this.availabilityText.setText("Winner: " + cur.getWinner());
        }
        return this;
    }

    /**
     * Returns roundText, which is never added to this row.
     */
    public final Item getContent() {
        return this.roundText;
    }

    private static void styleLabel(TextLabel label) {
        label.getStyle().setBorder(Gradient.createEmpty());
        label.getFocusStyle().setBorder(Gradient.createEmpty());
        label.getStyle().setAlignment(0);
        label.getStyle().setFont(Font.getFont(32, 0, 8));
    }

    private void styleText(Command2 text) {
        // An exact match on one of the three doubles names gives a 40-pixel height; every other
        // type gets 22.
        if (this.matchType.equals("Mens Doubles") || this.matchType.equals("Womens Doubles") || this.matchType.equals("Mixed Doubles")) {
            text.setHeight(40);
        } else {
            text.setHeight(22);
        }
        text.setScrollable(false);
        text.setSelectable(false);
        text.getStyle().setBorder(Gradient.createEmpty());
        text.getFocusStyle().setBorder(Gradient.createEmpty());
        text.getStyle().setAlignment(0);
        text.getStyle().setFont(Font.getFont(32, 0, 8));
    }
}
