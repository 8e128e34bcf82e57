/*
 * End-tag parse event: getValue returns the tag name and getName returns the text, which is stored
 * as an empty string when null.
 */
package unnamed;

public class EndTag extends ParseEvent{

	XmlReader source;

	String tagName;

	String text;

	public EndTag(int type, XmlReader source, String text, String tagName) {
		super(type, null);
		this.source = source;
		this.text = text == null ? "" : text;
		this.tagName = tagName;
	}

	@Override
	public final String getValue() {
		return tagName;
	}

	@Override
	public final String getName() {
		return text;
	}


	@Override
	public String toString() {
		return "EndTag </" + tagName + ">";
	}
}
