/*
 * Single-method callback that receives a text string and a Style.
 */
package unnamed;

public interface ImageLoadListener
{

  void onLoaded(String textString,Style cs);
}
