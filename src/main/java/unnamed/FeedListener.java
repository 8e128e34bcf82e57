/*
 * Receives parsed PlayerStats results one at a time, then a final onFinished.
 */
package unnamed;

public interface FeedListener {
    void onResult(PlayerStats stats);
    void onFinished();
}
