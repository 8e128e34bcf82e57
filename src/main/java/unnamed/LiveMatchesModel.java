/*
 * Adapts the owner form's match store to ListDataSource. Rows come from
 * LiveMatchesForm.getMatchStore(owner), and getRowCount reports that store's getCount(5). The
 * listener and observer methods do nothing. getColumnCount returns whatever setIndex last stored,
 * which is 0 until set.
 */
package unnamed;

final class LiveMatchesModel implements ListDataSource {

  private final LiveMatchesForm owner;

  LiveMatchesModel(LiveMatchesForm owner) {
    this.owner = owner;
  }

  public final Object getItem(int row) {
    return LiveMatchesForm.getMatchStore(owner).get(row);
  }

  public final int getRowCount() {
    return LiveMatchesForm.getMatchStore(owner).getCount(5);
  }

  private int index;

  public final int getColumnCount() {
    return index;
  }

  public final void addListener(DataChangeListener s) {
  }

  public final void removeListener(DataChangeListener s) {
  }

  public final void addObserver(DataEvent observer) {
  }

  public final void removeObserver(DataEvent observer) {
  }

  public final void setIndex(int index) {
    this.index = index;
  }
}
