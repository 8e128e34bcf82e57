package unnamed;

/**
 * The F1 home's races (the home feed as F1MenuScreen keeps it, through ListAdapter), one row
 * each, drawn by MatchInfoPanel with the race's name and date.
 */
final class TabBar extends ItemList {
	final ListAdapter races;

	TabBar(ListAdapter races) {
		super(races);
		this.races = races;
		setRenderer(new MatchInfoPanel());
	}

	void addItemListener(TabListener listener) {
		addListener(listener);
	}

	void setSelectedIndex(int index) {
		races.setIndex(index);
	}

	/**
	 * Rows always take the bar's full width, so there is no other layout to choose.
	 */
	void setEvenLayout(boolean even) {
	}

	/** The style of the bar. */
	Style getBar() {
		return getStyle();
	}

	/** The style of the chosen row. */
	Style getItemContainer() {
		return getSelectedStyle();
	}
}
