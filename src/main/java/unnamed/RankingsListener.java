package unnamed;

/**
 * Callbacks of RankingsLoader: each men's entry, each women's entry, then the end of the feed.
 */
public abstract interface RankingsListener
{
	public abstract void onMenEntry(Match entry);

	public abstract void onWomenEntry(Match entry);

	public abstract void onEnd();
}
