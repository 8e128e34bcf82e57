package unnamed;

import java.io.File;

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
			// FeedServer lives in the default package, which a named package cannot import.
			Object server = Class.forName("FeedServer").getMethod("start", int.class, File.class)
					.invoke(null, 0, new File("stubs/feeds"));
			port = ((com.sun.net.httpserver.HttpServer) server).getAddress().getPort();
			System.setProperty("http.proxyHost", "127.0.0.1");
			System.setProperty("http.proxyPort", String.valueOf(port));
		}
		return port;
	}
}
