/*
 * Serves the news screen's stories to an item list: getRowCount asks newsData.getCount(0), getItem
 * asks newsData.get for that row, and getColumnCount only echoes setIndex.
 */
package unnamed;

/**
 * Reads newsData from newsScreen on every call. The listener methods do nothing, so changes are
 * never signalled.
 */
final class NewsListModel
implements ListDataSource {
    /**
     * Set only by setIndex and returned by getColumnCount, so it is 0 until setIndex is called.
     */
    private int index;
    private final NewsScreen newsScreen;

    NewsListModel(NewsScreen newsScreen) {
        this.newsScreen = newsScreen;
    }

    @Override
    public Object getItem(int item) {
        // The index is passed through unchecked; bounds are left to newsData.
        return this.newsScreen.newsData.get(item);
    }

    @Override
    public int getRowCount() {
        return this.newsScreen.newsData.getCount(0);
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
