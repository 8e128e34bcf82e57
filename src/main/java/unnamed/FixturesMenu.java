/*
 * Builds a menu screen with four fixture buttons and a "Home" command that returns to the screen
 * passed in. Each button press opens a listing screen for one fixture feed. The feed URL is
 * HomeScreen.serverUrl with a schedule path appended. The new screen receives both this menu and
 * the parent screen. The constructor does all setup and ends by showing the menu.
 */
package unnamed;

import in.espn.midlet.HeaderStyler;

public final class FixturesMenu
    extends Screen
    implements ActionHandler
{
    private Container menuContainer;
    private TabButton[] menuItems;
    private Screen parentScreen;
    private ListItem backCommand;
    
    public FixturesMenu(final Screen parentScreen) {
        this.parentScreen = parentScreen;
        new HeaderStyler(this).applyStyle();
        this.menuContainer = new Container();
        this.menuContainer.setLayout(new HorizontalLayout(2));
        this.append(this.menuContainer);
        this.backCommand = new ListItem("Home");
        this.addItem(this.backCommand);
        this.setCommandListener(this);
        // Exactly four buttons are created. The loop bound and the fixed indices in
        // actionPerformed both depend on this count.
        this.menuItems = new TabButton[4];
        this.menuItems[0] = new TabButton("Upcoming Matches");
        this.menuItems[1] = new TabButton("Live Matches");
        this.menuItems[2] = new TabButton("Recent Matches");
        this.menuItems[3] = new TabButton("All Fixtures");
        for (int i = 0; i < 4; ++i) {
            final TabButton tabButton;
            (tabButton = this.menuItems[i]).getStyle().setBackground(new FillPainter(16119287, 11250605, false));
            tabButton.setAlignment(4);
            tabButton.getFocusStyle().setBackground(new FillPainter(14614785, 0, false));
            tabButton.getFocusStyle().setForeground(16777215);
            // Registering this menu as each button's listener is what sends button presses to
            // actionPerformed.
            this.menuItems[i].addListener(this);
            // Every button is made as wide as the display.
            this.menuItems[i].setWidth(Display.getInstance().getWidth());
            this.menuContainer.append(this.menuItems[i]);
        }
        // show() runs only after all four buttons have been appended to the container.
        this.show();
    }
    
    @Override
    public final void actionPerformed(final CommandEvent commandEvent) {
        // The event source is compared with the stored objects in order. Each matching branch
        // returns once its screen is created.
        if (commandEvent.getSource().equals(this.backCommand)) {
            this.parentScreen.show();
            return;
        }
        if (commandEvent.getSource().equals(this.menuItems[0])) {
            // No separator is added between serverUrl and the path, so serverUrl must already end
            // where the path can follow directly.
            new UpcomingMatchesScreen(this, this.parentScreen, new StringBuffer().append(HomeScreen.serverUrl).append("schedule/all_fixtures/upcoming.xml").toString());
            return;
        }
        if (commandEvent.getSource().equals(this.menuItems[1])) {
            new LiveMatchesForm(this, this.parentScreen, new StringBuffer().append(HomeScreen.serverUrl).append("schedule/all_fixtures/live.xml").toString(), true);
            return;
        }
        if (commandEvent.getSource().equals(this.menuItems[2])) {
            new RecentMatchesScreen(this, this.parentScreen, new StringBuffer().append(HomeScreen.serverUrl).append("schedule/all_fixtures/recent.xml").toString());
            return;
        }
        if (commandEvent.getSource().equals(this.menuItems[3])) {
            new UpcomingMatchesScreen(this, this.parentScreen, new StringBuffer().append(HomeScreen.serverUrl).append("schedule/all_fixtures/upcoming.xml").toString());
        }
    }
}
