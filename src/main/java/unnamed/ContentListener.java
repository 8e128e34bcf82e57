package unnamed;

/**
 * Callbacks of the match, race and category parsers: one item or field at a time, then the end.
 */
public interface ContentListener
{
	void onItem(Match item);

	void onField(String name, String value);

	void onFinished();

	void onError();
}
