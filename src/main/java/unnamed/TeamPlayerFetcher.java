package unnamed;

/**
 * Each parse call starts a new TeamPlayerFetchThread for the given URL and listener.
 */
public final class TeamPlayerFetcher {

	public FeedListener listener;

	private String url;

	public final void parse(String urlstring, FeedListener feedlistener) {

		System.out.println("\n********INSIDE PARSER2*******\n");
		listener = feedlistener;
		new TeamPlayerFetchThread(this,
				urlstring, feedlistener).start();
	}

	public final void setUrl(String string) {
		url = string;
	}

	/**
	 * Static accessor for the value stored by setUrl.
	 */
	static String getUrl(TeamPlayerFetcher fetcher) {
		return fetcher.url;
	}
}
