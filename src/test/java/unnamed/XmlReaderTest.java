/*
 * Checks the event stream XmlReader yields over strings: which markup makes events, how text is
 * decoded and merged, what start and end events carry, how skip and expect move through a
 * document, and that reading stops at the document's end.
 */
package unnamed;

import static org.junit.Assert.*;

import java.io.StringReader;
import org.junit.Test;

public class XmlReaderTest {

	private static XmlReader reader(String xml) {
		return new XmlReader(new StringReader(xml));
	}

	/** Type and value (tag name, or text) of each event up to the end of the document. */
	private static String events(String xml) {
		XmlReader r = reader(xml);
		StringBuffer s = new StringBuffer();
		ParseEvent e;
		do {
			e = r.nextEvent();
			// Types 128 and 256 print their text in brackets; the rest print their value, or
			// nothing when it is null.
			s.append(e.getType()).append(e.getType() == 128 || e.getType() == 256 ? "[" + e.getText() + "]" : e.getValue() == null ? "" : e.getValue()).append(' ');
		} while (e.getType() != 8);
		return s.toString().trim();
	}

	@Test
	public void eventsOfAPrettyPrintedDocument() {
		// The declaration and DOCTYPE give no events, only the whitespace after them.
		// Whitespace-only runs arrive as 256, and " 42 " arrives as 128 with its spaces kept.
		assertEquals("256[\n\n] 64content 256[\n  ] 64id 128[ 42 ] 16id 256[\n  ] 64x 16x 256[\n] 16content 8",
				events("<?xml version=\"1.0\"?>\n<!DOCTYPE content>\n<content>\n  <id> 42 </id>\n  <x/>\n</content>"));
	}

	@Test
	public void textDecodesEntitiesMergesCdataAndDropsComments() {
		// Entities and &#65; are decoded, CDATA is kept raw and the comment vanishes, leaving one
		// merged text event.
		assertEquals("64t 128[a<b & \"c\" A<raw/>d] 16t 8",
				events("<t>a&lt;b &amp; &quot;c&quot; &#65;<![CDATA[<raw/>]]><!-- note -->d</t>"));
		assertEquals("64t 256[ \t] 16t 8", events("<t> \t</t>"));
	}

	@Test
	public void startAndEndTagsCarryNameAttributesAndNoText() {
		// Double quotes, single quotes and spaces around = are all accepted, and the &amp; in a
		// value is decoded.
		XmlReader r = reader("<team name=\"A &amp; B\" id='7' pts = \"12\"><e/></team>");
		ParseEvent start = r.nextEvent();
		assertEquals("team", start.getName());
		assertEquals(3, start.getAttributeCount());
		assertEquals("A & B", start.findAttribute("name").getValue());
		assertEquals("7", start.findAttribute("id").getValue());
		assertEquals("12", start.findAttribute("pts").getValue());
		assertNull(start.findAttribute("nr"));
		assertEquals(0, r.nextEvent().getAttributeCount());
		ParseEvent end = r.nextEvent();
		assertEquals(16, end.getType());
		assertEquals("e", end.getName());
		end = r.nextEvent();
		assertEquals("team", end.getValue());
		assertEquals("team", end.getName());
		// The first event of <a>x</a> carries no text.
		assertNull(reader("<a>x</a>").nextEvent().getText());
	}

	@Test
	public void expectSeeksTheNamedStartTagAndSkipPassesWhitespace() {
		XmlReader r = reader("<?xml version=\"1.0\"?>\n\n<root>\n <standings>\n <team/></standings></root>");
		r.skip();
		assertEquals("root", r.nextEvent().getValue());
		// expect returns the matching event directly.
		assertEquals("standings", r.expect(64, null, "standings").getValue());
		r.skip();
		assertEquals("team", r.nextEvent().getValue());
		r.skip();
		assertEquals(16, r.nextEvent().getType());
		// A bare text event has a null value.
		assertNull(reader("text").nextEvent().getValue());
	}

	@Test
	public void endOfDocumentComesOnceThenReadsThrow() {
		XmlReader r = reader("<a/>");
		r.nextEvent();
		r.nextEvent();
		assertEquals(8, r.nextEvent().getType());
		// After type 8, any further read throws.
		try {
			r.nextEvent();
			fail("read past the end");
		} catch (RuntimeException expected) {
		}
		try {
			// An expect that never finds its tag throws once the document ends.
			reader("<a>\n</a>").expect(64, null, "missing");
			fail("expect past the end");
		} catch (RuntimeException expected) {
		}
	}
}
