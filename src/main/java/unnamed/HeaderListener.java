package unnamed;

/**
 * Despite the name, the row source of TeamHeaderForm's list: rows are read live from owner.matchInfo.
 */
final class HeaderListener implements ListDataSource {

  private final TeamHeaderForm owner;

  HeaderListener(TeamHeaderForm owner) {
    this.owner = owner;
  }

  public final Object getItem(int index) {
    return owner.matchInfo.getItems().elementAt(index);
  }

  public final int getRowCount() {
    return owner.matchInfo.getItems().size();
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
