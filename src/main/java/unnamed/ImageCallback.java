/*
 * Receives each loaded image with its destination name, and a separate notice when loading
 * completes.
 */
package unnamed;

public interface ImageCallback {
   void onImageReady(Image image, String destName);

   void onLoadComplete();
}
