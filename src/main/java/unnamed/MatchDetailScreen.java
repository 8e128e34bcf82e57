/*
 * Builds a match detail page from a downloaded feed. The constructor opens the wait dialog, sets
 * up back navigation, header style and layout, then starts a MatchFeedLoader on a URL built from
 * the response type and match id, with this screen as listener. setStandings replaces matchData,
 * while addDriverRow and addTeamRow append card and substitution entries to parallel vectors.
 * refresh reads matchData and those vectors to add the header, info, goals, card and substitution
 * rows, then dismisses the wait dialog and shows the screen, so only entries added before refresh
 * are drawn.
 */
package unnamed;

import in.espn.midlet.Espn;
import in.espn.midlet.EspnUrls;
import in.espn.midlet.HeaderStyler;

import java.util.Vector;

public final class MatchDetailScreen extends Screen implements StandingsView {
    /**
     * yellowCardTeams, yellowCardNames and yellowCardMinutes grow together in addDriverRow, as do
     * the three red lists, so index i in each triple describes one card; refresh relies on this
     * when it reads teams and minutes at each name's position.
     */
    private Vector yellowCardTeams = new Vector();
    private Vector yellowCardNames = new Vector();
    private Vector redCardTeams = new Vector();
    private Vector redCardNames = new Vector();
    private Vector redCardMinutes = new Vector();
    private Vector yellowCardMinutes = new Vector();
    /**
     * The four substitution lists grow together in addTeamRow; refresh loops over subbedInNames
     * and reads the other three at the same index.
     */
    private Vector subDetails = new Vector();
    private Vector subbedInNames = new Vector();
    private Vector subbedOffNames = new Vector();
    private Vector subMinutes = new Vector();
    private String dataUrl;
    /**
     * Replaced by the constructor's match argument and again by setStandings; every header and
     * info value in refresh comes from this field.
     */
    private Match matchData = new Match();
    /**
     * Read once when the screen is created; refresh subtracts fixed column widths from it.
     */
    private int displayWidth = Display.getInstance().getWidth();

    public MatchDetailScreen(String responseType, Screen previousScreen, Match match) {
        // The wait dialog opened here stays up until refresh dismisses it.
        Espn.callDialog();
        this.matchData = match;
        new BackExitListener(this, previousScreen);
        new HeaderStyler(this).applyStyle();
        setLayout(new HorizontalLayout(2));
        // Only "recent" and "live" pick a URL. The feed address is the chosen base URL followed by
        // match.getId() and ".xml".
        if (responseType.equals("recent")) {
            this.dataUrl = EspnUrls.footballMatchUrl + match.getId() + ".xml";
        }
        if (responseType.equals("live")) {
            this.dataUrl = EspnUrls.footballLiveMatchUrl + match.getId() + ".xml";
        }
        MatchFeedLoader loader = new MatchFeedLoader();
        // The listener is set before load so that this screen receives the results; load runs
        // last, after dataUrl has been chosen.
        loader.setListener(this);
        loader.load(this.dataUrl);
    }

    public final void setStandings(Match standings) {
        this.matchData = standings;
    }

    public final void refresh() {
        // The header is three lines, getWinner(), a padded "v/s" line, then getDay(), and it
        // cannot take focus.
        Command2 headerItem = new Command2(matchData.getWinner() + "\n        v/s        \n" + matchData.getDay());
        headerItem.setTextPosition(4);
        headerItem.getStyle().setFont(Font.getFont(0, 0, 16));
        headerItem.setSelectable(false);
        addComponent(headerItem);
        // The Venue, Status and Date rows repeat one pattern: a caption in colour 3054334 and a
        // value label with a plain font and alignment 4, inside a padded container with the same
        // border.
        Container venueRow = new Container(new HorizontalLayout(2));
        venueRow.getStyle().setPadding(0, 0, 1, 1);
        TextLabel venueLabel = new TextLabel("Venue:");
        venueLabel.getStyle().setForeground(3054334);
        // Venue shows getYear(), Status shows getHour(), and Date shows getMinute() joined to
        // getStage() with " , ".
        TextLabel venueName = new TextLabel(matchData.getYear());
        venueName.getStyle().setFont(Font.getFont(0, 0, 0));
        venueName.setAlignment(4);
        venueRow.addComponent(venueLabel);
        venueRow.addComponent(venueName);
        venueRow.getStyle().setBorder(Gradient.createPadding(10, 10));
        addComponent(venueRow);
        Container statusRow = new Container(new HorizontalLayout(2));
        statusRow.getStyle().setPadding(0, 0, 1, 1);
        TextLabel statusLabel = new TextLabel("Status:");
        statusLabel.getStyle().setForeground(3054334);
        TextLabel statusValue = new TextLabel(matchData.getHour());
        statusValue.getStyle().setFont(Font.getFont(0, 0, 0));
        statusValue.setAlignment(4);
        statusRow.addComponent(statusLabel);
        statusRow.addComponent(statusValue);
        statusRow.getStyle().setBorder(Gradient.createPadding(10, 10));
        addComponent(statusRow);
        Container dateRow = new Container(new HorizontalLayout(2));
        dateRow.getStyle().setPadding(0, 0, 1, 1);
        TextLabel dateLabel = new TextLabel("Date: ");
        dateLabel.getStyle().setForeground(3054334);
        TextLabel dateValue = new TextLabel(matchData.getMinute() + " , " + matchData.getStage());
        dateValue.getStyle().setFont(Font.getFont(0, 0, 0));
        dateValue.setAlignment(4);
        dateRow.addComponent(dateLabel);
        dateRow.addComponent(dateValue);
        dateRow.getStyle().setBorder(Gradient.createPadding(10, 10));
        addComponent(dateRow);
        // The Goals row stacks two two-column lines, getWinner() beside getName() and getDay()
        // beside getMonth(). The left label gets the display width minus 50 and the right gets 50,
        // so a 240-wide display splits 190 and 50.
        Container scoreRow = new Container(new HorizontalLayout(2));
        scoreRow.getStyle().setPadding(0, 0, 1, 1);
        TextLabel scoreLabel = new TextLabel("Goals: ");
        scoreLabel.getStyle().setForeground(3054334);
        Container goalsContainer = new Container(new HorizontalLayout(1));
        TextLabel homeScoreLabel = new TextLabel(matchData.getWinner());
        TextLabel awayScoreLabel = new TextLabel(matchData.getName());
        homeScoreLabel.setWidth(this.displayWidth - 50);
        awayScoreLabel.setWidth(50);
        awayScoreLabel.getStyle().setForeground(3054334);
        homeScoreLabel.getStyle().setFont(Font.getFont(0, 0, 0));
        goalsContainer.addComponent(homeScoreLabel);
        goalsContainer.addComponent(awayScoreLabel);
        Container shootoutContainer = new Container(new HorizontalLayout(1));
        TextLabel homeShootoutLabel = new TextLabel(matchData.getDay());
        TextLabel awayShootoutLabel = new TextLabel(matchData.getMonth());
        homeShootoutLabel.setWidth(this.displayWidth - 50);
        awayShootoutLabel.setWidth(50);
        awayShootoutLabel.getStyle().setForeground(3054334);
        shootoutContainer.addComponent(homeShootoutLabel);
        shootoutContainer.addComponent(awayShootoutLabel);
        homeShootoutLabel.getStyle().setFont(Font.getFont(0, 0, 0));
        scoreRow.addComponent(scoreLabel);
        scoreRow.addComponent(goalsContainer);
        scoreRow.addComponent(shootoutContainer);
        scoreRow.getStyle().setBorder(Gradient.createPadding(10, 10));
        addComponent(scoreRow);
        // Yellow cards are listed only when at least one was added: a header, then for each card
        // the player and team side by side and the minute in parentheses, such as "(45)".
        if (this.yellowCardNames.size() != 0) {
            TextLabel yellowCardHeader = new TextLabel("YellowCard: ");
            yellowCardHeader.getStyle().setForeground(3054334);
            addComponent(yellowCardHeader);
            for (int i = 0; i < this.yellowCardNames.size(); i++) {
                Container cardRow = new Container(new HorizontalLayout(2));
                cardRow.getStyle().setPadding(0, 0, 1, 1);
                Container nameContainer = new Container(new HorizontalLayout(1));
                TextLabel playerLabel = new TextLabel(this.yellowCardNames.elementAt(i).toString());
                TextLabel teamLabel = new TextLabel(this.yellowCardTeams.elementAt(i).toString());
                nameContainer.addComponent(playerLabel);
                nameContainer.addComponent(teamLabel);
                // The team column is fixed at 80 and the player takes the rest, 160 on a 240-wide
                // display.
                playerLabel.setWidth(this.displayWidth - 80);
                teamLabel.setWidth(80);
                teamLabel.getStyle().setForeground(3054334);
                TextLabel minuteLabel = new TextLabel("(" + this.yellowCardMinutes.elementAt(i).toString() + ")");
                minuteLabel.getStyle().setForeground(3054334);
                playerLabel.getStyle().setFont(Font.getFont(0, 0, 0));
                minuteLabel.getStyle().setFont(Font.getFont(0, 0, 0));
                cardRow.addComponent(nameContainer);
                cardRow.addComponent(minuteLabel);
                cardRow.getStyle().setBorder(Gradient.createPadding(10, 10));
                addComponent(cardRow);
            }
        }
        // Red cards follow the yellow layout but with a 70-wide team column, leaving 170 for the
        // player on a 240-wide display.
        if (this.redCardNames.size() != 0) {
            TextLabel redCardHeader = new TextLabel("RedCard: ");
            redCardHeader.getStyle().setForeground(3054334);
            addComponent(redCardHeader);
            for (int i2 = 0; i2 < this.redCardNames.size(); i2++) {
                Container cardRow2 = new Container(new HorizontalLayout(2));
                cardRow2.getStyle().setPadding(0, 0, 1, 1);
                Container nameContainer2 = new Container(new HorizontalLayout(1));
                TextLabel playerLabel2 = new TextLabel(this.redCardNames.elementAt(i2).toString());
                TextLabel teamLabel2 = new TextLabel(this.redCardTeams.elementAt(i2).toString());
                nameContainer2.addComponent(playerLabel2);
                nameContainer2.addComponent(teamLabel2);
                playerLabel2.setWidth(this.displayWidth - 70);
                teamLabel2.setWidth(70);
                teamLabel2.getStyle().setForeground(3054334);
                TextLabel minuteLabel2 = new TextLabel("(" + this.redCardMinutes.elementAt(i2).toString() + ")");
                minuteLabel2.getStyle().setForeground(3054334);
                playerLabel2.getStyle().setFont(Font.getFont(0, 0, 0));
                minuteLabel2.getStyle().setFont(Font.getFont(0, 0, 0));
                cardRow2.addComponent(nameContainer2);
                cardRow2.addComponent(minuteLabel2);
                cardRow2.getStyle().setBorder(Gradient.createPadding(10, 10));
                addComponent(cardRow2);
            }
        }
        // Each substitution row puts "Off: name" beside the 80-wide detail text, then "In: name"
        // and the minute in parentheses. Both name texts are display width minus 80 wide with
        // height 44, and neither scrolls nor takes focus.
        if (this.subbedInNames.size() != 0) {
            TextLabel subsHeader = new TextLabel("Substitutions: ");
            subsHeader.getStyle().setForeground(3054334);
            addComponent(subsHeader);
            for (int i3 = 0; i3 < this.subbedInNames.size(); i3++) {
                Container subRow = new Container(new HorizontalLayout(2));
                subRow.getStyle().setPadding(0, 0, 1, 1);
                Container subContainer = new Container(new HorizontalLayout(1));
                Command2 subbedOffLabel = new Command2("Off: " + this.subbedOffNames.elementAt(i3).toString());
                subbedOffLabel.setScrollable(false);
                subbedOffLabel.setSelectable(false);
                subbedOffLabel.setWidth(this.displayWidth - 80);
                subbedOffLabel.setHeight(44);
                Command2 subbedInLabel = new Command2("In: " + this.subbedInNames.elementAt(i3).toString());
                subbedInLabel.setScrollable(false);
                subbedInLabel.setSelectable(false);
                subbedInLabel.setWidth(this.displayWidth - 80);
                subbedInLabel.setHeight(44);
                TextLabel detailLabel = new TextLabel(this.subDetails.elementAt(i3).toString());
                detailLabel.setWidth(80);
                detailLabel.setHeight(40);
                detailLabel.getStyle().setForeground(3054334);
                subContainer.addComponent(subbedOffLabel);
                subContainer.addComponent(detailLabel);
                TextLabel substitutionLabel = new TextLabel("(" + this.subMinutes.elementAt(i3).toString() + ")");
                substitutionLabel.getStyle().setForeground(3054334);
                substitutionLabel.getStyle().setAlignment(0);
                subbedOffLabel.getStyle().setFont(Font.getFont(0, 0, 0));
                subbedInLabel.getStyle().setFont(Font.getFont(0, 0, 0));
                substitutionLabel.getStyle().setFont(Font.getFont(0, 0, 0));
                detailLabel.getStyle().setFont(Font.getFont(0, 0, 0));
                subRow.addComponent(subContainer);
                subRow.addComponent(subbedInLabel);
                subRow.addComponent(substitutionLabel);
                subRow.getStyle().setBorder(Gradient.createPadding(10, 10));
                addComponent(subRow);
            }
        }
        // A final empty label is added last; it can take focus but draws no focus border.
        TextLabel spacer = new TextLabel();
        spacer.setSelectable(true);
        spacer.getFocusStyle().setBorder(Gradient.createEmpty());
        addComponent(spacer);
        // Closes the dialog opened in the constructor, then shows the finished screen.
        Espn.waitDialog.dismiss();
        show();
    }

    public final void addTeamRow(String row, String team, String playerIn, String playerOut) {
        // Maps playerOut to subbedOffNames, playerIn to subbedInNames, team to subDetails and row
        // to subMinutes, adding one element to each per call.
        this.subbedOffNames.addElement(playerOut);
        this.subbedInNames.addElement(playerIn);
        this.subDetails.addElement(team);
        this.subMinutes.addElement(row);
    }

    public final void addDriverRow(String playerName, String teamName, String penaltyType, String eventType, String eventTime, String qualification, String result) {
        // Only the exact, case-sensitive value "red" files a red card; any other eventType is
        // stored as yellow, and a null one throws NullPointerException. The two colours read
        // different parameters: red takes penaltyType as name, teamName as team and playerName as
        // minute, while yellow takes qualification, eventTime and result.
        if (eventType.equals("red")) {
            this.redCardNames.addElement(penaltyType);
            this.redCardTeams.addElement(teamName);
            this.redCardMinutes.addElement(playerName);
        } else {
            this.yellowCardNames.addElement(qualification);
            this.yellowCardTeams.addElement(eventTime);
            this.yellowCardMinutes.addElement(result);
        }
    }
}
