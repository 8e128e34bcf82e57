package unnamed;

/**
 * Starts a MatchFetcher for one order-of-play feed; the fetcher reports to display.
 */
public final class OrderOfPlayLoader
{
	OrderOfPlayListener display;

	public final void setTarget(OrderOfPlayListener display)
	{
		this.display = display;
	}

	public final void startLoad(String url)
	{
		new MatchFetcher(this, url).start();
	}
}
