package unnamed;

/**
 * Rows are read live from owner.scores on every call, so counts and lookups follow that vector.
 */
final class GameListSource implements ListDataSource {

  private final GameListScreen owner;

  GameListSource(GameListScreen owner) {
    this.owner = owner;
  }

  public final Object getItem(int index) {
    return owner.scores.getItems().elementAt(index);
  }

  public final int getRowCount() {
    return owner.scores.getItems().size();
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
