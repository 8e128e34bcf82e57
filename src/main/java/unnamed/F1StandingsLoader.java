package unnamed;

public final class F1StandingsLoader
{
	ResultCallback2 listener;

	public final void setListener(ResultCallback2 listener)
	{
		System.out.println(" inside constrctr of sp listner");
		this.listener = listener;
	}
 
	public final void startLoading(String url)
	{
		// Loading runs on a new StandingsFetcher thread, so this returns immediately.
		new StandingsFetcher(this, url).start();
	}

}
