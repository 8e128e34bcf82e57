package unnamed;

/**
 * Reads entries from standings on every call. The listener methods do nothing, so changes to
 * entries are never signalled.
 */
final class UpcomingMatchesModel
implements ListDataSource {
    private int index;
    private final UpcomingMatchesScreen standings;

    UpcomingMatchesModel(UpcomingMatchesScreen standings) {
        this.standings = standings;
    }

    @Override
    public Object getItem(int item) {
        return this.standings.entries.get(item);
    }

    @Override
    public int getRowCount() {
        return this.standings.entries.getCount(3);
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
