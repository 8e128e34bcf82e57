/*
 * Exposes the owner's playerList as a list data source: items and the row count come straight from
 * it, while the column count is whatever setIndex last stored, zero until it is called.
 * Registering listeners and observers does nothing.
 */
package unnamed;

/**
 * List data source backed by the owner's player list.
 */
final class ListModelAdapter implements ListDataSource {
	private int position;
	private final PhotoAlbumsScreen owner;

	ListModelAdapter(PhotoAlbumsScreen owner) {
		this.owner = owner;
	}

	public final Object getItem(int i) {
		return owner.playerList.get(i);
	}

	public final int getRowCount() {
		return owner.playerList.getCount(1);
	}

	public final int getColumnCount() {
		return this.position;
	}
	
	public final void setIndex(int index){
		this.position = index;
		
	}

	public final void addListener(DataChangeListener ev) {
	}

	public final void removeListener(DataChangeListener ev) {
	}

	public final void addObserver(DataEvent e) {
	}

	public final void removeObserver(DataEvent e) {
	}
}
