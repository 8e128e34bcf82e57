package unnamed;

/**
 * Callbacks of a feed read: each entry, then the end; onError gets a failure message (the
 * tournaments feed passes its count there).
 */
public interface ResultCallback
{
    void onEntry(Match match);

    void onDone();

    void onError(String errorMessage);
}
