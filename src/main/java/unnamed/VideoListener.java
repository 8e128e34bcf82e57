package unnamed;

/**
 * Callback of VideoFeedParser: onVideo once per video element, then onFinished.
 */
public interface VideoListener {
    void onVideo(String headline, String thumbnail, String video);
    
    void onFinished();
}
