package unnamed;

/**
 * Callback of ResponseHandler: one onAlbum per match of the home feed, then onError when the feed
 * has been read.
 */
public interface EntryListener {
    void onAlbum(String status, String title, String matchId);

    void onError();
}
