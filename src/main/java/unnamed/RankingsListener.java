package unnamed;

/**
 * Callbacks for selecting or deselecting a Match and for a refresh.
 */
public abstract interface RankingsListener
{
	public abstract void onSelect(Match paramMatch);

	public abstract void onDeselect(Match paramMatch);

	public abstract void onRefresh();
}
