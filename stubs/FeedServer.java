import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.file.Files;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the feed, login and contest servers the app names; none of them can be reached.
 * The app's JVM sets http.proxyHost=127.0.0.1 and http.proxyPort to this server's port, so every
 * request arrives here in proxy form (an absolute URI in the request line).
 * <ul>
 * <li>a file request for http://host/path is served from feeds/host/path, 404 when absent;</li>
 * <li>the login script (a path ending in Sports_Login.php) gets success when its query gives a
 * type and a version (the app sends IMEI=&lt;imei&gt;&amp;type=J2ME&amp;version=2.2), else a message;</li>
 * <li>a contest submit (any path, a query with ContestId) gets success when the contest feed
 * feeds/feeds.example/downloadedXML/others/contest.xml names that id in a contestId element or
 * attribute and answer_1..3 are given (one-based choices; 0 is none), else a message.</li>
 * </ul>
 * Run: java stubs/FeedServer.java &lt;port&gt; [feedsDir]   (feedsDir defaults to stubs/feeds)
 */
public class FeedServer {

	static final String CONTEST_FEED = "feeds.example/downloadedXML/others/contest.xml";

	public static void main(String[] args) throws IOException {
		start(Integer.parseInt(args[0]), new File(args.length > 1 ? args[1] : "stubs/feeds"));
	}

	/** Starts the server on the port (0 = a free one) and returns it; getAddress().getPort() tells the port. */
	public static HttpServer start(int port, final File feeds) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", ex -> {
			try {
				answer(ex, feeds);
			} finally {
				ex.close();
			}
		});
		server.start();
		return server;
	}

	static void answer(HttpExchange ex, File feeds) throws IOException {
		URI uri = ex.getRequestURI();
		String host = uri.getHost() != null ? uri.getHost() : ex.getRequestHeaders().getFirst("Host");
		String path = uri.getPath();
		String query = uri.getRawQuery() == null ? "" : uri.getRawQuery();
		if (path.endsWith("Sports_Login.php")) {
			boolean ok = param(query, "type") != null && param(query, "version") != null;
			send(ex, 200, status(ok ? "success" : "Please download the latest version of the application"));
		} else if (param(query, "ContestId") != null) {
			send(ex, 200, status(contestReply(query, new File(feeds, CONTEST_FEED))));
		} else {
			File f = new File(new File(feeds, host.replaceAll(":.*", "")), path);
			if (path.contains("..") || !f.isFile())
				send(ex, 404, "Not found".getBytes("ISO-8859-1"));
			else
				send(ex, 200, Files.readAllBytes(f.toPath()));
		}
	}

	static String contestReply(String query, File contestFeed) throws IOException {
		String id = param(query, "ContestId");
		String feed = contestFeed.isFile() ? new String(Files.readAllBytes(contestFeed.toPath()), "ISO-8859-1") : "";
		String quoted = Pattern.quote(id);
		if (!Pattern.compile("contestId(>\\s*" + quoted + "\\s*<|\\s*=\\s*[\"']" + quoted + "[\"'])").matcher(feed).find())
			return "Invalid contest";
		for (int i = 1; i <= 3; i++)
			if (param(query, "answer_" + i) == null || param(query, "answer_" + i).equals("0"))
				return "Please answer all the questions";
		return "success";
	}

	/** The non-empty value of key in the query (the key may follow other text, as in IMEI123type=J2ME), or null. */
	static String param(String query, String key) {
		Matcher m = Pattern.compile(key + "=([^&]+)").matcher(query);
		return m.find() ? m.group(1) : null;
	}

	static byte[] status(String text) throws IOException {
		return ("<content><status>" + text + "</status></content>").getBytes("ISO-8859-1");
	}

	static void send(HttpExchange ex, int code, byte[] body) throws IOException {
		ex.sendResponseHeaders(code, body.length);
		OutputStream out = ex.getResponseBody();
		out.write(body);
		out.close();
	}
}
