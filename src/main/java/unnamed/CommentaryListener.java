package unnamed;

/**
 * Callback of CommentaryParser: one showMessage per commentary entry, then parsingDone.
 */
public interface CommentaryListener {
    void showMessage(String message);

    void parsingDone();
}
