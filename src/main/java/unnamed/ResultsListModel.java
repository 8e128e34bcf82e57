/*
 * Presents the owner's results items as a ListDataSource. getItem and getRowCount read
 * owner.results.getItems() on every call, so they reflect its current contents. The listener and
 * observer methods do nothing. getColumnCount returns the value last passed to setIndex, which is
 * 0 until set.
 */
package unnamed;

final class ResultsListModel implements ListDataSource {

  private final ResultsScreen owner;

  ResultsListModel(ResultsScreen owner) {
    this.owner = owner;
  }

  public final Object getItem(int index) {

    return owner.results.getItems().elementAt(index);

  }

  public final int getRowCount() {
    return owner.results.getItems().size();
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
