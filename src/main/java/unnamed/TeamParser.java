/*
 * Parses a team feed from the given stream on the calling thread and reports one ListItemModel per
 * "team" element to the callback. After requiring a "content" root, each team child is walked tag
 * by tag. Name, flag, coach and teamid are set on the model directly, and the odi, test and tt
 * blocks are each collected into a PlayerStats placed in the left, right and centre slots. Other
 * children are skipped to their end tag, and parsing stops at the content end tag.
 */
package unnamed;

import java.io.InputStream;
import java.io.InputStreamReader;

public final class TeamParser{

	// parser event types: 64 is a start tag, 16 is an end tag
	public static void parseTeam(InputStream in, FeedListener callback){

		boolean more = true;
		InputStreamReader input = new InputStreamReader(in);
		XmlReader parser = new XmlReader(input);

		parser.begin();
		// The event returned here is not used; the loop's first next() replaces it.
		ParseEvent pe = parser.expect(64, null, "content");

		while (more){
			// A fresh model is made on every pass, but only one built while walking a team element
			// is passed to the callback; the others are discarded.
			ListItemModel teamitem = new ListItemModel();
			pe = parser.next();

			if(pe.getType() == 64){
				String tag = pe.getValue();

				if(tag.equals("team")){
					System.out.println("<---TEAM--->");
					while(pe.getType() != 16 || !pe.getValue().equals(tag)){
						// The first five branches require a start tag, while the odi, test and tt
						// branches only require a non-null name.
						String node_name = (pe = parser.next()).getValue();

						// setting team name
						if(pe.getType() == 64 && node_name.equals("name")){
							String teamname = (pe = parser.next()).getText();
							System.out.println("1----" + teamname);
							teamitem.setName(teamname);
						}
						// setting team flag
						else if(pe.getType() == 64 && node_name.equals("flag")) {
							String flagname = (pe = parser.next()).getText();
							System.out.println("2----" + flagname);
							teamitem.setFlag(flagname);
						}
						// setting team coach
						else if(pe.getType() == 64 && node_name.equals("coach")){
							String coachname = (pe = parser.next()).getText();
							System.out.println("3----" + coachname);
							// The coach name is stored through setValue, the model's general value
							// field.
							teamitem.setValue(coachname);
						}
						else if(pe.getType() == 64 && node_name.equals("profile")){
							// The profile text is read and printed but not stored on the model.
							String profile = (pe = parser.next()).getText();
							System.out.println("4----" + profile);
						}
						// setting team id
						else if(pe.getType() == 64 && node_name.equals("teamid")){
							String teamid = (pe = parser.next()).getText();
							System.out.println("5----" + teamid);
							teamitem.setTeamId(teamid);
						}
						// setting odi details
						else if(node_name != null && node_name.equals("odi")){
							System.out.println("6----ODI");
							PlayerStats playerstats = new PlayerStats();
							// Reads up to the odi end tag; rank, captain and played texts become
							// the fourth, fifth and sixth values, and any other child is passed
							// over.
							while(pe.getType() != 16 || !pe.getValue().equals(node_name)){
								pe = parser.next();
								if(pe.getType() == 64 && pe.getValue().equals("rank")) {
									String rank = (pe = parser.next()).getText();
									// A null text is stored as an empty string, so rank, captain
									// and played never reach PlayerStats as null.
									if(rank == null){
										rank = "";
									}
									playerstats.setFourthValue(rank);
									System.out.println("Basic Market Parser ----" + rank);
								}else if(pe.getType() == 64 && pe.getValue().equals("captain")) {
									String captain = (pe = parser.next()).getText();
									if(captain == null){
										captain = "";
									}
									playerstats.setFifthValue(captain);
									System.out.println("Basic Market Parser ----" + captain);
								}else if(pe.getType() == 64 && pe.getValue().equals("played")) {
									String played = (pe = parser.next()).getText();
									if(played == null){
										played = "";
									}
									playerstats.setSixthValue(played);
									System.out.println("Basic Market Parser ----" + played);
								}
							}
							// ODI stats fill the left slot, test the right slot and T20 the centre
							// slot.
							teamitem.setLeftItem(playerstats);
						}
						// setting test details
						else if(node_name != null && node_name.equals("test")){
							System.out.println("7----TEST");
							PlayerStats playerstats = new PlayerStats();
							while(pe.getType() != 16 || !pe.getValue().equals(node_name)){
								pe = parser.next();
								if(pe.getType() == 64 && pe.getValue().equals("rank")) {
									String rank = (pe = parser.next()).getText();
									if(rank == null){
										rank = "";
									}
									playerstats.setFourthValue(rank);
									System.out.println("Basic Market Parser ----" + rank);
								}else if(pe.getType() == 64 && pe.getValue().equals("captain")) {
									String captain = (pe = parser.next()).getText();
									if(captain == null){
										captain = "";
									}
									playerstats.setFifthValue(captain);
									System.out.println("Basic Market Parser ----" + captain);
								}else if(pe.getType() == 64 && pe.getValue().equals("played")) {
									String played = (pe = parser.next()).getText();
									if(played == null){
										played = "";
									}
									playerstats.setSixthValue(played);
									System.out.println("Basic Market Parser ----" + played);
								}
							}
							teamitem.setRightItem(playerstats);
						}
						// setting T20 details
						else if(node_name != null && node_name.equals("tt")){
							System.out.println("8----T20");
							PlayerStats playerstats = new PlayerStats();
							while(pe.getType() != 16 || !pe.getValue().equals(node_name)){
								pe = parser.next();
								if(pe.getType() == 64 && pe.getValue().equals("rank")) {
									String rank = (pe = parser.next()).getText();
									if(rank == null){
										rank = "";
									}
									playerstats.setFourthValue(rank);
									System.out.println("Basic Market Parser ----" + rank);
								}else if(pe.getType() == 64 && pe.getValue().equals("captain")) {
									String captain = (pe = parser.next()).getText();
									if(captain == null){
										captain = "";
									}
									playerstats.setFifthValue(captain);
									System.out.println("Basic Market Parser ----" + captain);
								}else if(pe.getType() == 64 && pe.getValue().equals("played")) {
									String played = (pe = parser.next()).getText();
									if(played == null){
										played = "";
									}
									playerstats.setSixthValue(played);
									System.out.println("Basic Market Parser ----" + played);
								}
							}
							teamitem.setCenterItem(playerstats);
						}
					}

					// Called once per team element, after its end tag has been read, in document
					// order.
					callback.onResult(teamitem);
				}
				else {
					// skip any other element up to its end tag
					while(pe.getType() != 16 || !pe.getValue().equals(tag))
						pe = parser.next();
				}
			}

			// Checked after each child is handled; only the content end tag ends parsing.
			if((pe.getType() == 16) && pe.getValue().equals("content"))
				more = false;
		}
	}
}
