/*
 * Fetches each url in order and reports each outcome to the owner's listener along with the
 * matching entry of targets. It passes null when fetching or decoding fails, then notifies the
 * owner once the whole list is done.
 */
package unnamed;

import java.util.Vector;

final class ImageDownloadTask implements Runnable {
	private final Vector urls;
	private final Vector targets;
	private final HttpFetcher owner;

	ImageDownloadTask(HttpFetcher fetcher, Vector urls, Vector targets) {
		owner = fetcher;
		this.urls = urls;
		this.targets = targets;
	}

	public final void run() {
		for (int i = 0; i < urls.size(); i++) {
			System.out.println("Downloading image ---> "+urls.elementAt(i));
			Image img = null;
			try {
				String text = HttpFetcher.fetchText((String) urls.elementAt(i));
				// ISO-8859-1 encodes each char as one byte, so text.length() equals the byte
				// count.
				img = Image.createImage(text.getBytes("ISO-8859-1"), 0,text.length());
			} catch (Exception ex) {
				owner.listener.onImageReady(null,(String) targets.elementAt(i));
				ex.printStackTrace();
				continue;
			}
			
			owner.listener.onImageReady(img,(String) targets.elementAt(i));
		}
		HttpFetcher.notifyListener(owner);
	}
}
