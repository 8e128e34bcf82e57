/*
 * Adapts the owning screen's matchData to ListDataSource, reading items and the row count from it
 * on every call rather than keeping a copy.
 */
package unnamed;

final class ListCursor implements ListDataSource
{
	private int index;
	private final RecentMatchesScreen owner;

	ListCursor(RecentMatchesScreen owner)
	{
		this.owner = owner;
	}

	public final Object getItem(int paramInt)
	{
		return this.owner.matchData.get(paramInt);
	}

	public final int getRowCount()
	{
		// Row count comes from matchData.getCount(1).
		return this.owner.matchData.getCount(1);
	}

	/**
	 * Not derived from matchData: it is the value last passed to setIndex, 0 before any call.
	 */
	public final int getColumnCount()
	{
		return this.index;
	}

	public final void setIndex(int paramInt)
	{
		this.index = paramInt;
	}

	public final void addListener(DataChangeListener paramEvent)
	{
	}

	public final void removeListener(DataChangeListener paramEvent)
	{
	}

	public final void addObserver(DataEvent paramDataEvent)
	{
	}

	public final void removeObserver(DataEvent paramDataEvent)
	{
	}
}
