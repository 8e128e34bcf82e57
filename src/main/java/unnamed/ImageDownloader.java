/*
 * Downloads an image over HTTP and decodes it, falling back to a bundled JPEG when the download or
 * decoding throws. loadImage gets the body as text from fetchText and turns it back into bytes.
 * fetchText also keeps those bytes in lastBytes.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;

public final class ImageDownloader {
    /**
     * Overwritten by each fetch that reads without error, and left unchanged when the read throws.
     */
    static byte[] lastBytes;

    public static Image loadImage(String url) {
        Image img = null;
        try {
            String body = ImageDownloader.fetchText(url);
            // Each character holds one byte read from the stream, and body.length() is used as the
            // byte count.
            img = Image.createImage(body.getBytes("ISO-8859-1"), 0, body.length());
        } catch (Exception e) {
            // Returns null if the bundled image also fails to load.
            try {
                e.printStackTrace();
                System.out.println("Creating the empty image");
                img = Image.createImage("/image001.jpg");
            } catch (IOException ei) {
                ei.printStackTrace();
            }
        }
        return img;
    }

    /**
     * Errors are swallowed here, so a failed read returns whatever text was gathered before the
     * failure, possibly none.
     */
    private static String fetchText(String url) {
        StringBuffer sb = new StringBuffer();
        try {
            HttpConnection hc = (HttpConnection) Connector.open(url);
            InputStream is = hc.openInputStream();
            long len = hc.getLength();
            int ch = -1;
            if (len != -1L) {
                for (int i = 0; i < len; ++i) {
                    if ((ch = is.read()) == -1) continue;
                    sb.append((char) ch);
                }
            } else {
                while ((ch = is.read()) != -1) {
                    is.available();
                    sb.append((char) ch);
                }
            }
            ImageDownloader.lastBytes = sb.toString().getBytes("ISO-8859-1");
            is.close();
            hc.close();
        } catch (IOException ei) {
            ei.printStackTrace();
        } catch (Exception e) {
        }
        return sb.toString();
    }
}
