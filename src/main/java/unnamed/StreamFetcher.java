/*
 * Background thread that opens an HTTP connection to url and hands its input stream to
 * consumer.parse. An IOException from opening or parsing ends the thread without notifying the
 * consumer. The connection is closed in finally either way.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;

final class StreamFetcher extends Thread {
  private final VideoFeedParser consumer;
  private final String url;

  StreamFetcher(final VideoFeedParser consumer, final String url) {
    this.consumer = consumer;
    this.url = url;
  }

  public final void run() {

    HttpConnection its = null;
    try {

      its = (HttpConnection) Connector.open(url);
      InputStream in = its.openInputStream();

      // parse runs on this thread and returns before the connection is closed.
      consumer.parse(in);

    } catch (IOException e) {
      // the connection is closed in finally
    } finally {
      try {
        if (its != null) {
          its.close();
        }
      } catch (IOException e) {
        // nothing left to do if closing fails
      }
    }
  }
}
