/*
 * Lays out a match as an optional round label, two groups of player names with their set scores,
 * and a winner label, then fills them for each row. The constructor builds and styles that layout
 * once, and getCellComponent only swaps the texts from the given Match. Player texts take two
 * thirds of the display width and score texts the remaining third. styleText reads matchType, so
 * matchType is assigned before any styling.
 */
package unnamed;

import in.espn.midlet.Espn;

/**
 * Cell renderer: one instance draws every row, so getCellComponent overwrites all texts and returns this
 * same container.
 */
public final class MatchRowView extends Container implements ListCellRenderer {
    private TextLabel roundText = new TextLabel("");
    private TextLabel roundColumnText = new TextLabel();
    private TextLabel winnerText = new TextLabel();
    private TextLabel secondSetsText = new TextLabel("");
    private TextLabel firstSetsText = new TextLabel("");
    private Command2 firstPlayersText = new Command2();
    private Command2 secondPlayersText = new Command2();
    private Container leftContainer = new Container(new HorizontalLayout(1));
    private Container rightContainer = new Container(new HorizontalLayout(1));
    private String matchType;
    private boolean showRound;

    public MatchRowView(boolean showRound, String matchType) {
        this.matchType = matchType;
        this.showRound = showRound;
        setLayout(new HorizontalLayout(2));
        getStyle().setColor(16777215);
        // Subtracting the quotient keeps the two widths summing to dispW: a width of 176 gives 58
        // for scores and 118 for players.
        this.firstPlayersText.setWidth(Espn.dispW - (Espn.dispW / 3));
        styleText(this.firstPlayersText);
        this.firstSetsText.setWidth(Espn.dispW / 3);
        this.firstSetsText.getStyle().setForeground(3054334);
        styleLabel(this.firstSetsText);
        this.secondPlayersText.setWidth(Espn.dispW - (Espn.dispW / 3));
        styleText(this.secondPlayersText);
        this.secondSetsText.setWidth(Espn.dispW / 3);
        this.secondSetsText.getStyle().setForeground(3054334);
        styleLabel(this.secondSetsText);
        styleLabel(this.winnerText);
        this.winnerText.getStyle().setForeground(3054334);
        this.leftContainer.addComponent(this.firstPlayersText);
        this.leftContainer.addComponent(this.firstSetsText);
        this.rightContainer.addComponent(this.secondPlayersText);
        this.rightContainer.addComponent(this.secondSetsText);
        // The round label is added first, and only when showRound is set; getCellComponent fills
        // it under the same condition.
        if (showRound) {
            this.roundColumnText.getStyle().setForeground(3054334);
            styleLabel(this.roundColumnText);
            addComponent(this.roundColumnText);
        }
        addComponent(this.leftContainer);
        addComponent(this.rightContainer);
        addComponent(this.winnerText);
        getStyle().setPadding(1, 1, 1, 1);
        getStyle().setBorder(Gradient.createRoundBorder(10, 10, 6710784));
        // roundText is never added to this container; it is only handed out by getContent.
        this.roundText.getStyle().setAlignment(100);
        this.roundText.getStyle().setColor(16777215);
    }

    public final Item getCellComponent(Object match, int i, boolean z) {
        Match cur = (Match) match;
        // Each side's two player names are joined by a newline, so a doubles pair takes two lines.
        this.firstPlayersText.setText(cur.getPlayer1() + "\n" + cur.getPlayer2());
        // Each of the five sets is followed by a space, so sets 6, 4, 7, 5, 6 show as "6 4 7 5 6
        // ".
        this.firstSetsText.setText(cur.getSet1() + " " + cur.getSet2() + " " + cur.getSet3() + " " + cur.getSet4() + " " + cur.getSet5() + " ");
        this.secondPlayersText.setText(cur.getSecondPlayer1() + "\n" + cur.getSecondPlayer2());
        this.secondSetsText.setText(cur.getSecondSet1() + " " + cur.getSecondSet2() + " " + cur.getSecondSet3() + " " + cur.getSecondSet4() + " " + cur.getSecondSet5() + " ");
        // With showRound the winner is shown bare beside the round label; otherwise it is
        // prefixed with "Winner: ".
        if (this.showRound) {
            this.winnerText.setText(cur.getWinner());
            this.roundColumnText.setText(cur.getRound() + ":");
        } else {
            this.winnerText.setText("Winner: " + cur.getWinner());
        }
        return this;
    }

    public final Item getContent() {
        return this.roundText;
    }

    /**
     * Static because it reads no instance state. Labels get empty borders in both normal and focus
     * styles, alignment 0, and the same font styleText uses.
     */
    private static void styleLabel(TextLabel label) {
        label.getStyle().setBorder(Gradient.createEmpty());
        label.getFocusStyle().setBorder(Gradient.createEmpty());
        label.getStyle().setAlignment(0);
        label.getStyle().setFont(Font.getFont(32, 0, 8));
    }

    private void styleText(Command2 text) {
        // Only these three exact, case-sensitive type names get height 40; every other type gets
        // 22.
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
