package unnamed;

import java.io.IOException;
import java.io.Reader;
import java.util.Vector;

/**
 * Pull reader for the feeds. Events: start tag 64 (getValue() and getName() give the tag name,
 * getAttributes() a Vector of XmlAttribute), end tag 16 (an EndTag), text 128 and whitespace 256
 * (getText() gives the run, entities decoded, CDATA merged), end of document 8. A run of text
 * holding only whitespace, such as the line break between two tags, is its own whitespace event.
 * {@code <x/>} gives a start and an end tag. The XML declaration, processing instructions,
 * comments and the doctype are dropped. After the end of document any read throws a
 * RuntimeException; IOExceptions are thrown as RuntimeExceptions too. The stream is not closed.
 */
public class XmlReader {

	private final Reader in;

	/** One character of look-ahead; -2 when none is held. */
	private int ahead = -2;

	/** One event of look-ahead, for skip. */
	private ParseEvent peeked;

	/** The end tag that follows the start tag of an empty element. */
	private ParseEvent pendingEnd;

	/** Set when a '<' that opens a tag has been read while reading text. */
	private boolean tagOpen;

	private boolean ended;

	public XmlReader(Reader in) {
		this.in = in;
	}

	/**
	 * Returns the next event and moves past it.
	 */
	public ParseEvent nextEvent() {
		ParseEvent event = peek();
		peeked = null;
		return event;
	}

	public ParseEvent next() { return nextEvent(); }

	public ParseEvent read() { return nextEvent(); }

	public ParseEvent nextElement() { return nextEvent(); }

	/**
	 * Reads on to the next event of the given type and name (the namespace is not read) and
	 * returns it; throws a RuntimeException when the document ends first.
	 */
	public ParseEvent expect(int type, String namespace, String name) {
		ParseEvent event;
		do {
			event = nextEvent();
		} while (event.getType() != type || !name.equals(event.getValue()));
		return event;
	}

	public ParseEvent require(int type, String namespace, String name) { return expect(type, namespace, name); }

	public ParseEvent read(int type, String namespace, String name) { return expect(type, namespace, name); }

	public ParseEvent seekElement(int type, String namespace, String name) { return expect(type, namespace, name); }

	/**
	 * Moves past whitespace events; the next event read is the first other one.
	 */
	public void skip() {
		while (peek().getType() == 256)
			peeked = null;
	}

	public void begin() { skip(); }

	private ParseEvent peek() {
		if (peeked == null) {
			try {
				peeked = parse();
			} catch (IOException e) {
				throw new RuntimeException(e.toString());
			}
		}
		return peeked;
	}

	private ParseEvent parse() throws IOException {
		if (pendingEnd != null) {
			ParseEvent end = pendingEnd;
			pendingEnd = null;
			return end;
		}
		if (ended)
			throw new RuntimeException("Read past the end of the document");
		StringBuffer text = new StringBuffer();
		boolean white = true;
		while (!tagOpen) {
			int c = readChar();
			if (c == -1) {
				if (text.length() > 0)
					break;
				ended = true;
				return new ParseEvent(8, null);
			}
			if (c == '<') {
				int n = peekChar();
				if (n == '!' || n == '?') {
					readChar();
					String markup = n == '?' ? readUntil("?>") : peekChar() == '-' ? readUntil("-->")
							: peekChar() == '[' ? readUntil("]]>") : readUntil(">");
					if (markup.startsWith("[CDATA[")) {
						text.append(markup.substring(7));
						white = false;
					}
				} else {
					tagOpen = true;
				}
			} else if (c == '&') {
				text.append(entity(readUntil(";")));
				white = false;
			} else {
				text.append((char) c);
				if (c > ' ')
					white = false;
			}
		}
		if (text.length() > 0)
			return new ParseEvent(white ? 256 : 128, text.toString());
		tagOpen = false;
		if (peekChar() == '/') {
			readChar();
			String name = readUntil(">").trim();
			return new EndTag(16, this, name, name);
		}
		String name = readName();
		Vector attributes = new Vector();
		while (true) {
			skipSpace();
			int c = readChar();
			if (c == '>')
				break;
			if (c == '/') {
				readUntil(">");
				pendingEnd = new EndTag(16, this, name, name);
				break;
			}
			ahead = c;
			String attrName = readName();
			skipSpace();
			readChar(); // '='
			skipSpace();
			String raw = readUntil(String.valueOf((char) readChar()));
			StringBuffer value = new StringBuffer();
			int amp, semi;
			while ((amp = raw.indexOf('&')) != -1 && (semi = raw.indexOf(';', amp)) != -1) {
				value.append(raw.substring(0, amp)).append(entity(raw.substring(amp + 1, semi)));
				raw = raw.substring(semi + 1);
			}
			attributes.addElement(new XmlAttribute(attrName, value.append(raw).toString()));
		}
		return new StartTag(name, attributes);
	}

	private static String entity(String name) {
		if (name.equals("lt")) return "<";
		if (name.equals("gt")) return ">";
		if (name.equals("amp")) return "&";
		if (name.equals("quot")) return "\"";
		if (name.equals("apos")) return "'";
		if (name.startsWith("#x")) return String.valueOf((char) Integer.parseInt(name.substring(2), 16));
		if (name.startsWith("#")) return String.valueOf((char) Integer.parseInt(name.substring(1)));
		return "&" + name + ";";
	}

	private int readChar() throws IOException {
		int c = ahead == -2 ? in.read() : ahead;
		ahead = -2;
		return c;
	}

	private int peekChar() throws IOException {
		if (ahead == -2)
			ahead = in.read();
		return ahead;
	}

	private void skipSpace() throws IOException {
		while (peekChar() != -1 && peekChar() <= ' ')
			readChar();
	}

	private String readName() throws IOException {
		StringBuffer name = new StringBuffer();
		int c;
		while ((c = peekChar()) > ' ' && c != '/' && c != '>' && c != '=')
			name.append((char) readChar());
		return name.toString();
	}

	/**
	 * Reads up to and past the given end and returns what came before it.
	 */
	private String readUntil(String end) throws IOException {
		StringBuffer s = new StringBuffer();
		int n = end.length();
		while (s.length() < n || s.charAt(s.length() - 1) != end.charAt(n - 1)
				|| !s.toString().substring(s.length() - n).equals(end)) {
			int c = readChar();
			if (c == -1)
				throw new RuntimeException("Unexpected end of document");
			s.append((char) c);
		}
		return s.toString().substring(0, s.length() - n);
	}

	/**
	 * A start tag: its name is both its value and its name.
	 */
	private static final class StartTag extends ParseEvent {

		private final String name;

		private final Vector attributes;

		StartTag(String name, Vector attributes) {
			super(64, null);
			this.name = name;
			this.attributes = attributes;
		}

		public String getValue() {
			return name;
		}

		public String getName() {
			return name;
		}

		public Vector getAttributes() {
			return attributes;
		}
	}
}
