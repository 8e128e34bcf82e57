package unnamed;

/**
 * Callback of HomeFeedParser: one onMatch per match of the home feed, then onFeedEnd when the feed
 * has been read or could not be fetched.
 */
public interface EntryListener {
    void onMatch(String status, String title, String matchId);

    void onFeedEnd();
}
