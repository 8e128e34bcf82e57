/*
 * Receives pairs of strings one by one, then onFinished once.
 */
package unnamed;

public interface PairListener {
    void onPair(String rightTop, String rightDown);
    
    void onFinished();
}
