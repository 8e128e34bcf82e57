/*
 * Fetches a match list on a MatchListFetchThread, then parses it in parseMatches. The parser moves
 * past the <content> and <matches> start tags and builds one Match per <match> element. Each Match
 * gets the element's id attribute and, for team1 and team2, the pts attribute and text, and is
 * passed to the listener's onItem. Any other element is skipped whole. At </content> the parser
 * reports the match count through onField, then calls onFinished.
 */
package unnamed;

import java.io.InputStream;
import java.io.InputStreamReader;

public final class MatchParser {
	 ContentListener listener;

	 public final void setListener(ContentListener listener)
	 {this.listener = listener; }
	 public final void startParsing(String aStringToParse) 
	 { 
		 MatchListFetchThread sv = new MatchListFetchThread(this,aStringToParse);
		  sv.start();
		  }
	  static void parseMatches(MatchParser parser,InputStream is) 
	 {
		    InputStreamReader ir = new InputStreamReader(is);
			XmlReader reader = new XmlReader(ir);
			ParseEvent event;

			int matchCount=0;
// skip to <content> and then to <matches>; event type 64 is a start tag, 16 an end tag
			reader.skip();
			reader.require(64, null, "content");
			reader.skip();
			reader.require(64, null, "matches");
			
			boolean bContinue = true;
			while (bContinue) {
				event = reader.next();
				String aValue;
				if (event.getType()== 64 ) {// get the tag value and figure out where to put it

					aValue = event.getValue();
					if (aValue.equals("match")) {
						// matchId
						matchCount++;
						String matchid;
						String team1Points;
						String team2Points;
						Match match = new Match();
						matchid=event.findAttribute("id").getValue();
					// Reads events until </match>; a team's name is taken from the event right
					// after its start tag.
					while ((!(event.getType() == 16 && event.getValue().equals("match")))) {
						match.setId(matchid);
						if (event.getType() == 64 && event.getValue().equals("team1")) {
							team1Points = event.findAttribute("pts").getValue();
							event=reader.next();
							match.setTeam1(event.getText());
							match.setTeam1Score(team1Points);	
						}
						else if (event.getType() == 64 && event.getValue().equals("team2")) {
							team2Points = event.findAttribute("pts").getValue();
							event=reader.next();
							match.setTeam2(event.getText());
							match.setTeam2Score(team2Points);
						}
						else
						event = reader.next();
					}
					parser.listener.onItem(match);
			} else {
				// Skips to the end tag with the same name, so that element's children are passed
				// over.
				while (!(event.getType() == 16 && event
						.getValue().equals(aValue))) {
					event = reader.next();
				}
			}
		}
	   if (event.getType() == 16 && event.getValue().equals("content")) {
           bContinue = false;
		}
	}
	// For example, three <match> elements give onField("3", "").
	String teamCount=Integer.toString(matchCount);
	  parser.listener.onField(teamCount, "");
			 parser.listener.onFinished();
	 }
}
