package unnamed;

/**
 * Opens the qualifying and race choice of the race chosen in the F1 home's TabBar.
 */
final class TabListener implements ActionHandler {

	public final void actionPerformed(CommandEvent e) {
		TabBar tabs = (TabBar) e.getSource();
		new RaceModeScreen(tabs.getScreen(), (Match) tabs.races.getItem(tabs.getSelectedIndex()));
	}
}
