/*
 * Holds the F1DataListener and starts a new StandingsFetcher thread for each URL given to
 * startLoading.
 */
package unnamed;

public final class F1StandingsLoader
{
	F1DataListener listener;

	public final void setListener(F1DataListener listener)
	{
		System.out.println(" inside constrctr of sp listner");
		this.listener = listener;
	}
 
	public final void startLoading(String url)
	{
		new StandingsFetcher(this, url).start();
	}

}
