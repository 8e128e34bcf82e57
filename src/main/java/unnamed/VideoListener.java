package unnamed;

/**
 * Callback for three-string results, with onFinished marking the end.
 */
public interface VideoListener {
    void onTriple(String rightTop, String rightDown, String leftDown);
    
    void onFinished();
}
