/*
 * A list source with one row, which gives an empty string for any item. Its column count is just
 * the last value passed to setIndex, and the listener and observer methods ignore their arguments.
 */
package unnamed;

final class PlaceholderModel
implements ListDataSource {
    private int index;

    PlaceholderModel(HomeScreen screen) {
    }

    @Override
    public Object getItem(int item) {
        return "";
    }

    @Override
    public int getRowCount() {
        return 1;
    }

    @Override
    public int getColumnCount() {
        // Stays 0 until setIndex is called.
        return this.index;
    }

    @Override
    public void setIndex(int index) {
        this.index = index;
    }

    @Override
    public void addListener(DataChangeListener listener) {
    }

    @Override
    public void removeListener(DataChangeListener listener) {
    }

    @Override
    public void addObserver(DataEvent event) {
    }

    @Override
    public void removeObserver(DataEvent event) {
    }
}
