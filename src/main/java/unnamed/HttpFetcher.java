/*
 * Runs an ImageDownloadTask over paired source and target lists on a worker thread, and also
 * offers a blocking text download. The constructors only build the thread. setListener stores the
 * ImageCallback and then starts the thread, and notifyListener forwards completion to that
 * callback.
 */
package unnamed;

import java.io.InputStream;
import java.util.Vector;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;

/**
 * Downloads images on a worker thread that starts when the listener is set.
 */
public final class HttpFetcher {
    ImageCallback listener;
    public boolean completed = false;
    private Thread worker;

    public HttpFetcher(Vector source, Vector target) {
        this.createWorker(source, target);
    }

    public HttpFetcher(String source, String target) {
        Vector<String> sourceList = new Vector<String>(1);
        sourceList.addElement(source);
        Vector<String> targetList = new Vector<String>(1);
        targetList.addElement(target);
        this.createWorker(sourceList, targetList);
    }

    private void createWorker(Vector sourceList, Vector targetList) {
        // The worker is made here and started by setListener, so every result finds the listener.
        worker = new Thread(new ImageDownloadTask(this, sourceList, targetList));
    }

    public final void setListener(ImageCallback listener) {
        System.out.println("\n********INSIDE LISTENER*******\n");
        this.listener = listener;
        // A thread can be started only once, so a second setListener call throws
        // IllegalThreadStateException.
        worker.start();
    }

    public static String fetchText(String url) {
        try {
            StringBuffer sb = new StringBuffer();
            HttpConnection hc = (HttpConnection) Connector.open(url);
            InputStream is = hc.openInputStream();
            long len = hc.getLength();
            // Each byte read becomes one char in the range 0 to 255, so the result is the body
            // decoded byte for byte.
            int ch = -1;
            if (len != -1L) {
                // With a known length, exactly len reads are made and any read that hits the end
                // is skipped. Without a length, reading runs to the end of the stream.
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
            is.close();
            hc.close();
            return sb.toString();
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    static void notifyListener(HttpFetcher fetcher) {
        fetcher.listener.onLoadComplete();
    }

    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to the erased type parameter is unchecked, so checked exceptions leave
        // fetchText without being declared. The RuntimeException return type lets callers write
        // throw.
        throw (T) thrown;
    }
}
