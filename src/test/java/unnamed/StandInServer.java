package unnamed;

import java.io.File;
import java.nio.file.Files;

import com.sun.net.httpserver.HttpServer;

/**
 * Test helper: starts the stand-in server of stubs/ once per test JVM, on a free port, serving
 * stubs/feeds, and points the JVM's HTTP proxy at it, so the app's Connector.open("http://...")
 * calls reach it. Nothing else is needed for MicroEmulator's Connector in a plain JVM.
 */
public final class StandInServer {

	private static int port;

	private StandInServer() {
	}

	/** Starts the server if it is not running yet and returns its port. */
	public static synchronized int start() throws Exception {
		if (port == 0) {
			port = feedServer(new File("stubs/feeds")).getAddress().getPort();
			System.setProperty("http.proxyHost", "127.0.0.1");
			System.setProperty("http.proxyPort", String.valueOf(port));
		}
		return port;
	}

	/**
	 * Serves text under the name from a stand-in of its own over a new folder, which the app asks
	 * at 127.0.0.1 (the proxy leaves this machine's own addresses out); returns the URL.
	 */
	public static String serve(String name, String text) throws Exception {
		File feeds = Files.createTempDirectory("feeds").toFile(), dir = new File(feeds, "127.0.0.1");
		dir.mkdir();
		File file = new File(dir, name);
		Files.write(file.toPath(), text.getBytes("ISO-8859-1"));
		// deleted last registered first: the file, its folder, then the new folder
		feeds.deleteOnExit();
		dir.deleteOnExit();
		file.deleteOnExit();
		return "http://127.0.0.1:" + feedServer(feeds).getAddress().getPort() + "/" + name;
	}

	private static HttpServer feedServer(File feeds) throws Exception {
		// FeedServer lives in the default package, which a named package cannot import.
		return (HttpServer) Class.forName("FeedServer").getMethod("start", int.class, File.class).invoke(null, 0, feeds);
	}
}
