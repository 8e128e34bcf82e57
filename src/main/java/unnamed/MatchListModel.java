package unnamed;

/**
 * Rows are read live from owner.entries on every call, so counts and lookups follow that vector.
 */
final class MatchListModel implements ListDataSource {

  private final MatchListScreen owner;

  MatchListModel(MatchListScreen owner) {
    this.owner = owner;
  }

  public final Object getItem(int index) {
    return owner.entries.getItems().elementAt(index);
  }

  public final int getRowCount() {
    return owner.entries.getItems().size();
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
  public final void addListener(Event s) {
  }

  public final void removeListener(Event s) {
  }

  public final void addObserver(DataEvent observer) {
  }

  public final void removeObserver(DataEvent observer) {
  }
}
