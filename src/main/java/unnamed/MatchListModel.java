package unnamed;

/**
 * Rows are read live from owner.entries on every call, so counts and lookups follow that vector.
 * GameListSource and TeamHeaderListModel read their screens' holders the same way.
 */
class MatchListModel implements ListDataSource {

  private final MatchListScreen owner;

  MatchListModel(MatchListScreen owner) {
    this.owner = owner;
  }

  Match rows() {
    return owner.entries;
  }

  public final Object getItem(int index) {
    return rows().getItems().elementAt(index);
  }

  public final int getRowCount() {
    return rows().getItems().size();
  }

  private int index;

  /**
   * Whatever setIndex last stored; 0 until it is called.
   */
  public final int getColumnCount() {
    return index;
  }

  public final void setIndex(int index) {
    this.index = index;
  }

  /**
   * Listeners and observers are not kept, so changes are never announced.
   */
  public final void addListener(DataChangeListener s) {
  }

  public final void removeListener(DataChangeListener s) {
  }

  public final void addObserver(DataEvent observer) {
  }

  public final void removeObserver(DataEvent observer) {
  }
}
