package unnamed;

/**
 * Told which cell of a data model changed.
 */
public interface Event {

  void onCellSelected(int row, int column);
}
