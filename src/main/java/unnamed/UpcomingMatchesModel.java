package unnamed;

/**
 * Reads the screen's entries on every call. The listener methods do nothing, so changes to
 * entries are never signalled.
 */
final class UpcomingMatchesModel
implements ListDataSource {
    private int index;
    private final UpcomingMatchesScreen screen;

    UpcomingMatchesModel(UpcomingMatchesScreen screen) {
        this.screen = screen;
    }

    @Override
    public Object getItem(int item) {
        return this.screen.entries.get(item);
    }

    @Override
    public int getRowCount() {
        return this.screen.entries.getCount(3);
    }

    @Override
    public int getColumnCount() {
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
