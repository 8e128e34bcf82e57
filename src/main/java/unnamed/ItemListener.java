package unnamed;

/**
 * Callback for one feed item (body, image, title, link), the end of the parse and a failed fetch.
 */
public interface ItemListener {
    void onItem(String description, String image, String title, String link);

    void onParseComplete();

    void onError(java.io.IOException e);
}
