package unnamed;

/**
 * Told which cell of a data model changed.
 */
public interface DataChangeListener {

  void onDataChanged(int row, int column);
}
