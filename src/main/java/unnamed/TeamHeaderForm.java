/*
 * Builds and shows a separate Screen with a logo title, a red match-type and date label, and a
 * one-row list that renders a match with MatchRowView. This object is not itself a screen: it
 * serves as the list model's source and as the action handler. Back from the new screen leads to
 * backScreen.
 */
package unnamed;

import in.espn.midlet.Espn;

public final class TeamHeaderForm
    implements ActionHandler
{

    public TeamHeaderForm(Match match, String date, Screen backScreen, String matchType)
    {
        Screen matchHeader = new Screen();
        matchHeader.setLayout(new HorizontalLayout(2));
        matchHeader.setScrollable(false);
        matchHeader.getStyle().setBackground(0xffffff);
        TextLabel espnLogo = matchHeader.getTitleLabel();
        espnLogo.setIcon(ImageResources.loadImage("espnLogo"));
        matchHeader.setTitle(" ");
        // Label text is the match type, a comma, two spaces, then date.
        TextLabel teamLabel = new TextLabel((new StringBuffer()).append(matchType).append(",  ").append(date).toString());
        teamLabel.getStyle().setForeground(0xffffff);
        teamLabel.getStyle().setFont(Font.create(32, 1, 8));
        teamLabel.getStyle().setBackground(new FillPainter(0, 0xff0000, true));
        matchHeader.add(teamLabel);
        BackExitListener backExit = new BackExitListener(matchHeader, backScreen);
        // The match is stored before the list model is built from this object.
        matchInfo = match;
        commandList = new ItemList(new TeamHeaderListModel(this));
        commandList.setRenderer(new MatchRowView(true, matchType));
        commandList.setItemGap(0);
        commandList.setScrollable(true);
        commandList.getStyle().setBackground(0xaabbcc);
        commandList.getContentStyle().setBackground(0xaabbcc);
        commandList.setAlignment(0);
        // The list is 20 pixels narrower than the display and 20 pixels high, enough for one
        // rendered row.
        commandList.setWidth(Espn.dispW - 20);
        commandList.setHeight(20);
        matchHeader.add(commandList);
        matchHeader.show();
    }

    public final void actionPerformed(CommandEvent commandEvent)
    {
    }

    Match matchInfo;
    private ItemList commandList;
}
