/*
 * Callbacks for header strings, player pairs, a boolean status, six-string results and a
 * completion signal.
 */
package unnamed;

public interface F1DataListener
{

    public abstract void onHeader(String s, String s1, String s2);

    public abstract void onPlayer(String s, String s1);

    public abstract void onStatus(boolean flag);


    public abstract void onComplete();

    public abstract void onResult(String s, String s1, String s2, String s3, String s4, String s5);
}
