package unnamed;

public final class F1StandingsLoader
{
	ResultCallback2 listener;

	public final void setListener(ResultCallback2 paramResultCallback2)
	{
		System.out.println(" inside constrctr of sp listner");
		this.listener = paramResultCallback2;
	}
 
	public final void startLoading(String paramString)
	{
		// Loading runs on a new StandingsFetcher thread, so this returns immediately.
		StandingsFetcher standingsfetcher=new StandingsFetcher(this, paramString);
		standingsfetcher.start();
	}

}
