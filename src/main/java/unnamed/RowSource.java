/*
 * Adapts a TeamListScreen's teamStore to ListDataSource. Items and row count are read from
 * teamStore on each call, so they follow the store without copying. The listener and observer
 * methods do nothing, so store changes are never pushed to a list.
 */
package unnamed;

final class RowSource
    implements ListDataSource
{

    /**
     * The index starts at 0 until setIndex is called.
     */
    RowSource(TeamListScreen data)
    {
        selectedIndex = 0;
        dataSource = data;
    }

    public final Object getItem(int index)
    {
        return dataSource.teamStore.get(index);
    }

    public final int getRowCount()
    {
        // The row count is whatever getCount(1) returns.
        return dataSource.teamStore.getCount(1);
    }

    public final int getColumnCount()
    {
        // The column count is the value last passed to setIndex, not a value read from the store.
        return selectedIndex;
    }

    public final void setIndex(int index)
    {
        selectedIndex = index;
    }

    public final void addListener(DataChangeListener listener)
    {
    }

    public final void removeListener(DataChangeListener listener)
    {
    }

    public final void addObserver(DataEvent dataEvent)
    {
    }

    public final void removeObserver(DataEvent dataEvent)
    {
    }

    private int selectedIndex;
    private final TeamListScreen dataSource;
}
