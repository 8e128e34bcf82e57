package unnamed;

/**
 * Callback of HomeFeedParser: one onAlbum per match of the home feed, then onError when the feed
 * has been read or could not be fetched.
 */
public interface EntryListener {
    void onAlbum(String status, String title, String matchId);

    void onError();
}
