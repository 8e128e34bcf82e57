/*
 * Callback that receives tag and data pairs, then a completion signal.
 */
package unnamed;

public interface ParseListener
{

  void onUpdate(String tag, String data);

  void onParseDone();
}
