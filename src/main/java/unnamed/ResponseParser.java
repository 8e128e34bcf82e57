package unnamed;

import java.io.InputStream;
import java.io.InputStreamReader;

/**
 * Reads the F1 home feed for ParseFetchThread: each race (id attribute, name, race_date, kept
 * where RaceFeedParser keeps them) goes to parent.onEntry, the end of content to onDone.
 */
final class ResponseParser {
	ResultCallback parent;

	static void parse(ResponseParser parser, InputStream input) {
		XmlReader reader = new XmlReader(new InputStreamReader(input));
		Match race = null;
		String tag = null;
		ParseEvent pe = reader.nextEvent();
		while (pe.getType() != 16 || !pe.getValue().equals("content")) {
			if (pe.getType() == 64) {
				tag = pe.getValue();
				if (tag.equals("race")) {
					race = new Match();
					race.setId(pe.findAttribute("id").getValue());
				}
			} else if (pe.getType() == 16) {
				tag = null;
				if (pe.getValue().equals("race")) {
					parser.parent.onEntry(race);
				}
			} else if ("name".equals(tag)) {
				race.setTeam1(pe.getText());
			} else if ("race_date".equals(tag)) {
				race.setTeam1Score(pe.getText());
			}
			pe = reader.nextEvent();
		}
		parser.parent.onDone();
	}
}
