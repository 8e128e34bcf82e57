/*
 * Serves a list's rows straight from the owning screen's players table, so rows added there show
 * on the next read with no notice sent; the listener and observer methods store nothing.
 */
package unnamed;

/**
 * Rows are read live from owner.players (one per player, counted by the name column).
 */
final class PlayerListModel implements ListDataSource {

  private final PlayerListScreen owner;

  PlayerListModel(PlayerListScreen owner) {
    this.owner = owner;
  }

  public final Object getItem(int index) {
    return owner.players.get(index);
  }

  public final int getRowCount() {
    return owner.players.getCount(0);
  }

  private int index;

  /**
   * Returns whatever setIndex stored last, and 0 before any call.
   */
  public final int getColumnCount() {
    return index;
  }

  public final void setIndex(int index) {
    this.index = index;
  }

  public final void addListener(DataChangeListener s) {
  }

  public final void removeListener(DataChangeListener s) {
  }

  public final void addObserver(DataEvent observer) {
  }

  public final void removeObserver(DataEvent observer) {
  }
}
