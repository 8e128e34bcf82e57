package unnamed;

/**
 * Told which cell of a data model changed.
 */
public interface DataChangeListener {

  void onCellSelected(int row, int column);
}
