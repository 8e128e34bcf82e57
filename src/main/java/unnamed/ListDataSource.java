/*
 * Contract for row-indexed data: items by row, row and column counts, a selected index, and two
 * kinds of registered listeners.
 */
package unnamed;

public interface ListDataSource {

  Object getItem(int row);

  int getRowCount();

  int getColumnCount();

  void setIndex(int row);

  void addListener(DataChangeListener listener);

  void removeListener(DataChangeListener listener);

  void addObserver(DataEvent observer);

  void removeObserver(DataEvent observer);

}
