/*
 * List data source whose rows are the elements of the form's matchData item vector, read by index.
 * getColumnCount returns the last value given to setIndex, 0 until then. The listener and observer
 * methods do nothing.
 */
package unnamed;

final class MatchDataSource implements ListDataSource {
	private int selected;
	private final TennisHomeForm source;

	MatchDataSource(TennisHomeForm source) {
		this.source = source;
	}

	public final Object getItem(int row) {

		return this.source.matchData.getItems().elementAt(row);
	}

	public final int getRowCount() {
		return this.source.matchData.getItems().size();
	}

	public final int getColumnCount() {
		return this.selected;
	}

	public final void setIndex(int index) {
		this.selected = index;
	}

	public final void addListener(DataChangeListener l) {
	}

	public final void removeListener(DataChangeListener l) {
	}

	public final void addObserver(DataEvent observer) {
	}

	public final void removeObserver(DataEvent observer) {
	}
}
