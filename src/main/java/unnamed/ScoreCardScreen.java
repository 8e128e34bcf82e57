/*
 * Builds a cricket scorecard screen that fetches the match's XML from HomeScreen.serverUrl
 * followed by "scorecard/<id>.xml" and shows one innings at a time. The constructor sets up the
 * commands, the title and the innings label, shows the screen, then starts a ScorecardParser with
 * this screen as its listener. onScorecardLoaded groups the per-innings bowler vectors by index
 * and calls addInnings for innings 0 to 3. Each call builds a Container in inningsForms holding
 * batsman rows, a total row, bowling figures and, for the first two innings, the fall of wickets.
 * The innings commands then swap which form sits in inningsContainer below the label.
 */
package unnamed;

import in.espn.midlet.Espn;
import in.espn.midlet.HeaderStyler;

import java.util.Hashtable;
import java.util.Vector;

/**
 * 
 * Shows the scorecard of a match, one innings at a time.
 *
 */

public final  class ScoreCardScreen extends Screen 
								implements ActionHandler, ScorecardListener {

	
	private Screen previousScreen;

	private ListItem firstInningsCommand;
	private ListItem secondInningsCommand;
	private ListItem thirdInningsCommand;
	private ListItem fourthInningsCommand;
	private ListItem backCommand;

	private ListItem commentaryCommand;

	private ListItem homeCommand;
	private String battingTeam;

	private String bowlingTeam;
	private int innings  = 0;

	private TextLabel inningsLabel;
	private TextLabel titleLabel;
	private TextLabel headerLabel;
	private Container inningsContainer;
	/**
	 * One form per innings, indexed 0 to 3. A slot stays null when that innings has no bowler
	 * runs.
	 */
	private Container [] inningsForms;
	
	private String matchId;


	private Screen homeScreen;

 	public ScoreCardScreen(Screen parent, Screen home, String id) {
 		super();

 		this.previousScreen = parent;
 		this.matchId = id;
 		this.homeScreen = home;
 		setLayout(new HorizontalLayout(2));
 		
 		HeaderStyler headerStyler = new HeaderStyler(this);
		headerStyler.applyStyle();

		inningsForms = new Container [4];
 		firstInningsCommand = new ListItem("1st Innings");
 		secondInningsCommand = new ListItem("2nd Innings");
 		thirdInningsCommand = new ListItem("3rd Innings");
 		fourthInningsCommand = new ListItem("4th Innings");

 		homeCommand = new ListItem("Home");

 		commentaryCommand = new ListItem("Commentary");
 		backCommand = new ListItem("Back");
 		this.setCommandListener(this);
 		this.addCommand(backCommand);
 		this.addCommand(homeCommand);
 		// All seven commands are added up front. Those for innings without data are removed later,
 		// in addInnings.
 		this.addCommand(fourthInningsCommand);
 		this.addCommand(thirdInningsCommand);
 		this.addCommand(secondInningsCommand);
 		this.addCommand(firstInningsCommand);
 		this.addCommand(commentaryCommand);
 		inningsContainer = new Container(new HorizontalLayout(2));

		titleLabel = new TextLabel();
		titleLabel.getStyle().setPainter(new TileRenderer(0xff0000, 0, true));
		titleLabel.setText("ScoreCard");	
		titleLabel = Espn.setTitleProperties(titleLabel);
		
		inningsLabel = new TextLabel();
		inningsLabel.getStyle().setBackground(Gradient.defaultGradient());
		inningsLabel.getStyle().setPadding(100);
		inningsLabel.getStyle().setPainter(new TileRenderer(0x009999, 0xffffff, true));
		inningsContainer.setFocusable(false);
		inningsContainer.add(titleLabel);
		inningsContainer.add(inningsLabel);
		headerLabel = new TextLabel();
 		headerLabel.setText("BatsMan/Status  Runs(Balls)");
 		headerLabel.setHeight(20);
		headerLabel.getStyle().setPainter(new TileRenderer(0xcccccc, 0xffffff, true));
		headerLabel.getStyle().setForeground(0);
 		this.add(inningsContainer);

 		// Shown before the fetch starts, so the title and the empty innings label appear while the
 		// scorecard loads.
 		this.show();

 		final ScorecardParser p = new ScorecardParser(1);
 		// For an id of "123" the URL is serverUrl followed by "scorecard/123.xml".
 		String xmlurl = HomeScreen.serverUrl+"scorecard/"+this.matchId+".xml";
 		System.out.println("URL============"+xmlurl);
 		p.setListener(this);
 		p.startFetch(xmlurl);
 	}


	@Override
	public final void onScorecardLoaded(String battingTeam,
										String bowlingTeam,
										Vector firstInningsBatsmanNames,
										Vector firstInningsDismissals,
										Vector firstInningsbatsmanRuns,
										Vector firstInningsBallsFaced,
										Vector firstInningsBowlerMaidens,
										Vector firstInningsBowlerRuns,
										Vector firstInningsBowlerWickets,
										Vector firstInningsBowlerOvers,
										Vector secondInningsBowlerMaidens,
										Vector secondInningsBowlerRuns,
										Vector secondInningsBowlerWickets,
										Vector secondInningsBowlerOvers,
										Vector thirdInningsBowlerMaidens,
										Vector thirdInningsBowlerRuns,
										Vector thirdInningsBowlerWickets,
										Vector thirdInningsBowlerOvers,
										Vector fourthInningsBowlerMaidens,
										Vector fourthInningsBowlerRuns,
										Vector fourthInningsBowlerWickets,
										Vector fourthInningsBowlerOvers,
										String teamA,
										String teamB,
										String[] firstInningsFallOfWickets,
										String[] secondInningsFallOfWickets) {

		// Kept in fields because the innings label, addBowling's captions and the commentary
		// command read the teams later.
		this.battingTeam = battingTeam;
		this.bowlingTeam = bowlingTeam;
		System.out.println("BowlingTeam = "+bowlingTeam);
		System.out.println("BatttingTeam = "+battingTeam);
		// Each of the four Hashtables keys one innings' bowler vector by "0" to "3", so the loop
		// below can fetch it with Integer.toString(i).
		Hashtable bowlerRuns = new Hashtable();
		bowlerRuns.put("0", firstInningsBowlerRuns);
		bowlerRuns.put("1", secondInningsBowlerRuns);
		bowlerRuns.put("2", thirdInningsBowlerRuns);
		bowlerRuns.put("3", fourthInningsBowlerRuns);
		Hashtable bowlerOvers = new Hashtable();
		bowlerOvers.put("0", firstInningsBowlerOvers);
		bowlerOvers.put("1", secondInningsBowlerOvers);
		bowlerOvers.put("2", thirdInningsBowlerOvers);
		bowlerOvers.put("3", fourthInningsBowlerOvers);
		Hashtable bowlerMaidens = new Hashtable();
		bowlerMaidens.put("0", firstInningsBowlerMaidens);
		bowlerMaidens.put("1", secondInningsBowlerMaidens);
		bowlerMaidens.put("2", thirdInningsBowlerMaidens);
		bowlerMaidens.put("3", fourthInningsBowlerMaidens);
		Hashtable bowlerWickets = new Hashtable();
		bowlerWickets.put("0", firstInningsBowlerWickets);
		bowlerWickets.put("1", secondInningsBowlerWickets);
		bowlerWickets.put("2", thirdInningsBowlerWickets);
		bowlerWickets.put("3", fourthInningsBowlerWickets);
		// Only the first two innings have fall-of-wickets arrays. get returns null for "2" and
		// "3", and addInnings passes that on without using it, since it calls addFallOfWickets
		// only for innings 0 and 1.
		Hashtable fallOfWickets = new Hashtable();
		fallOfWickets.put("0", firstInningsFallOfWickets);
		fallOfWickets.put("1", secondInningsFallOfWickets);
		
		// Reads secondInningsFallOfWickets.length, so the parser must supply a non-null array
		// here.
		for(int i=0;i<secondInningsFallOfWickets.length;i++){
		System.out.println("Fow2 = "+  secondInningsFallOfWickets[i]);
					
		}
		// Every innings gets the same batsman vectors and team names, and addInnings picks its own
		// eleven rows by innings number.
		for(int i=0;i<4;i++){
			addInnings((Vector)bowlerRuns.get(Integer.toString(i)), firstInningsBatsmanNames,firstInningsDismissals,firstInningsbatsmanRuns,firstInningsBallsFaced,teamA,teamB,(Vector)bowlerWickets.get(Integer.toString(i)),(Vector)bowlerOvers.get(Integer.toString(i)),(Vector)bowlerMaidens.get(Integer.toString(i)),(String[])fallOfWickets.get(Integer.toString(i)),i);
		}
			// The first innings is displayed by default, once it has a form.
			if (inningsForms[0] != null)
			inningsContainer.add(inningsForms[0]);

		// Shown again so the forms added above are displayed.
		this.show();
	}


	/**
	 * runs holds this innings' bowler runs and also decides whether the innings exists. The
	 * batsman vectors hold all innings back to back, eleven entries each, so they must be long
	 * enough for the slice that innings asks for.
	 */
	private void addInnings(Vector runs,Vector firstInningsBatsmanNames,
											Vector firstInningsDismissals,
											Vector firstInningsbatsmanRuns,
											Vector firstInningsBallsFaced,
											String battingTeamA,
											String bowlingTeamB,
											Vector bowlerWickets,
											Vector bowlerOvers,
											Vector bowlerMaidens,
											String [] fallOfWickets,
											int innings){

			System.out.println("********************** Inside i loop = "+innings+" size = "+runs.size());
			// No bowler runs means the innings is skipped. Its command is removed and no form is
			// built.
			if(runs.size() == 0){

				if(innings == 0){
					this.removeCommand(firstInningsCommand);
				}
				else if(innings == 1){
					this.removeCommand(secondInningsCommand);
				}
				else if(innings == 2){
					this.removeCommand(thirdInningsCommand);
				}
				else if(innings == 3){
					this.removeCommand(fourthInningsCommand);
				}

				return;
			}

			// totalRuns, symbol and total make up the one-row "Total Score" line added after the
			// batsmen.
			Command2 totalRuns = new Command2();
			GridLayout gl;
			Command2  symbol = new Command2();
			Command2 total = new Command2();
			totalRuns.setText("Total Score");
			symbol.setText("");

			// each innings holds eleven batsmen rows
			int m = innings * 11;
			// For innings 2, m is 22 and n is 33, so the rows read entries 22 through 32.
			int n = m + 11;

			inningsForms[innings] = new Container(new HorizontalLayout(2));
			for(int j=m ; j< n; j++){
				ScoreCardPanel row;
				Container bottomContainer;
				Container bottomContainer2;
				gl = new GridLayout(2,1);
				row = new ScoreCardPanel(this);
				row.setLayout(new HorizontalLayout(2));

				Command2 name = new Command2();
				Command2 cardText = new Command2();
				Command2 balls = new Command2();
				Command2 runsText = new Command2();

				name.getStyle().setFont(Font.getFont(32, 1,8));
				name.setScrollable(true);
				// Only a 240-pixel-wide display gets the fixed 180 by 20 name size. Other widths
				// keep the default.
				if(Display.getInstance().getWidth()== 240)
	 			{
		 			name.setWidth(180);
		 			name.setHeight(20);
				} else if (Display.getInstance().getWidth()== 240) {
		 			name.setWidth(180);
		 			name.setHeight(20);
				}


				name.setText((String)firstInningsBatsmanNames.elementAt(j));
				// An empty runs entry blanks the runs text here and the balls text below, so a
				// batsman who did not bat shows no figures. The balls entry is read only when runs
				// is non-empty.
				if (firstInningsbatsmanRuns.elementAt(j).toString().length()==0){
					runsText.setText("");
				} else 	{
					runsText.setText((String)firstInningsbatsmanRuns.elementAt(j));
				}
				runsText.setTextPosition(3);
				runsText.setHeight(20);

				bottomContainer = new Container(new BorderLayoutManager());
				bottomContainer.add("West", name);
				bottomContainer.add("East", runsText);

				cardText.setScrollable(true);
				// Dismissal text is cut to 23 characters plus "..." on 240-wide displays and to 30
				// on 320-wide ones. Because the test is >=, a text of exactly 23 characters on 240
				// still gains "...". On any other width cardText keeps no text.
				if(Display.getInstance().getWidth()== 240)
	 			{
					if (firstInningsDismissals.elementAt(j).toString().length() >=23) {
						String dis = firstInningsDismissals.elementAt(j).toString().substring(0, 23);
						cardText.setText(dis + "...");
					}
					else {
						cardText.setText((String)firstInningsDismissals.elementAt(j));
					}

				}else if(Display.getInstance().getWidth()== 320){
					if(firstInningsDismissals.elementAt(j).toString().length() >=30){
						String dis = firstInningsDismissals.elementAt(j).toString().substring(0, 30);
						cardText.setText(dis + "...");
					} else {
						cardText.setText((String)firstInningsDismissals.elementAt(j));
					}

				}

				cardText.getStyle().setFont(Font.getFont(32, 0,8));
				System.out.println("Runs = "+firstInningsbatsmanRuns.elementAt(j).toString()+"j = "+j);
				
				balls.setScrollable(true);
				if (firstInningsbatsmanRuns.elementAt(j).toString().length()==0){
					balls.setText("");
				}else {
					balls.setText("("+(String)firstInningsBallsFaced.elementAt(j)+")");
				}
				balls.setTextPosition(3);


				bottomContainer2 = new Container(new BorderLayoutManager());
				bottomContainer2.add("West", cardText);
				bottomContainer2.add("East", balls);

				// The row's name is its absolute index j as a string. For example, "14" is the
				// fourth batsman of the second innings.
				row.setName((new StringBuffer()).append("").append(j).toString());
	            Container rowBox = row;
	            rowBox.getBoxStyle().setWidth(30);
	            rowBox.getStyle().setPadding(20);
	            rowBox.setFocusable(true);
	            rowBox.setVisible(true);

	            // rowBox refers to row. Slot 0 holds name and runs, slot 1 holds
	            // dismissal and balls.
	            rowBox.getBoxStyle().setBorderColor(0x99ccff);

	            rowBox.setItem(0, bottomContainer);
	            rowBox.setItem(1, bottomContainer2);
	            rowBox.getStyle().setBackground(0x66ccff);
	            inningsForms[innings].add(rowBox);
			}

			totalRuns.setText("Total Score");
			symbol.setText("");
			totalRuns.getBoxStyle().setBorderColor(0x9999ff);
			// Even innings (0 and 2) show battingTeamA in the total row, and odd ones show
			// bowlingTeamB.
			if ((innings %2) == 0) {
				total.setText(battingTeamA);
			} else {
				total.setText(bowlingTeamB);
			}
			total.getBoxStyle().setBorderColor(0x9999ff);
			symbol.getBoxStyle().setBorderColor(0x9999ff);
			total.setTextPosition(3);
			gl = new GridLayout(1,3);
			Container totalRow = new Container(gl);
            totalRow.getBoxStyle().setBorder(Gradient.create(2, 0x99999c));
            totalRow.getBoxStyle().setWidth(30);
            totalRow.getStyle().setBackground(0x999999);
            totalRow.setFocusable(true);
            totalRow.setVisible(true);
            totalRow.setItem(0, totalRuns);
            totalRow.setItem(1, symbol);
            totalRow.setItem(2, total);
            inningsForms[innings].add(totalRow);
			// The label always gets the first innings' text here, whichever innings is being
			// built, matching the form shown by default.
			inningsLabel.setText(battingTeam+" 1st innings");

 			this.show();
 			// Bowling uses the same runs vector that decided the innings exists, along with overs,
 			// maidens and wickets for the same index.
 			this.addBowling(bowlerOvers, bowlerMaidens, runs, bowlerWickets, innings);
			// Only innings 0 and 1 have fall-of-wickets arrays, so only they get that section.
			if(innings <=1)
			this.addFallOfWickets(fallOfWickets, innings);
 			this.show();

	}



	/**
	 * Adds a bowling section to inningsForms[index], which addInnings has already created. With no
	 * overs, nothing is added. Each bowler's line joins overs, maidens, runs and wickets with "-",
	 * so "10", "2", "35" and "3" give "10-2-35-3"; all four vectors must be at least as long as
	 * overs.
	 */
	private void addBowling(Vector overs,Vector maidens,Vector runs,Vector wickets, int index) {
		if (overs.size() == 0 ) {
			return;
		}

 		Command2 bowlerItem;
 		Container displayForm;

 		displayForm = new Container(new HorizontalLayout(2));
 		TextLabel tl1 = new TextLabel();
 		// Even innings caption bowlingTeam as the bowling side and odd ones battingTeam, using the
 		// fields set in onScorecardLoaded.
 		if ((index %2) == 0) {
 			tl1.setText("Bowling("+bowlingTeam+")");
 		} else {
 			tl1.setText("Bowling("+battingTeam+")");
 		}

 		tl1.getStyle().setPainter(new TileRenderer(0x009999, 0xffffff, true));
 		tl1.setFocusable(false);
 		displayForm.add(tl1);
 		TextLabel tl = new TextLabel("Bowling O-R-W");
 		tl.getStyle().setBackground(0x999999);
 		tl.getStyle().setBackground(Gradient.defaultGradient());
 		tl.setFocusable(false);
 		tl.setHeight(18);

		displayForm.add(tl);
		for(int i=0;i<overs.size();i++){
 		bowlerItem = new Command2();
 		bowlerItem.setFocusable(true);
 		bowlerItem.setVisible(false);
 		bowlerItem.setSelectable(false);

 		bowlerItem.getStyle().setBackground(Gradient.defaultGradient());
 		bowlerItem.getBoxStyle().setBorderColor(0x9999ff);
		bowlerItem.getBoxStyle().setBorder(Gradient.create(10, 5, 0x666600));
 		bowlerItem.getBoxStyle().setWidth(30);
 		bowlerItem.getStyle().setPadding(20);
 		tl1.getStyle().setBackground(0x66ccff);
 		bowlerItem.setText((String)overs.elementAt(i)+"-"+(String)maidens.elementAt(i)+"-"+(String)runs.elementAt(i)+"-"+(String)wickets.elementAt(i));

 		displayForm.add(bowlerItem);
 		displayForm.getBoxStyle().setBorder(Gradient.create(2, 0x99999c));
		displayForm.getBoxStyle().setWidth(30);
		displayForm.getBoxStyle().setBorderColor(0x9999ff);
		}

		inningsForms[index].add(displayForm);

		this.show();
	}

	/**
	 * Adds a FOW section to an existing innings form. The loop stops at the first empty entry, so
	 * no later entry is shown.
	 */
	private void addFallOfWickets(String[] fallOfWickets, int index) {
		Container displayForm;
 		displayForm = new Container(new HorizontalLayout(2));
		Command2 wicketItem;
 		TextLabel fow = new TextLabel("FOW");

 		fow.getStyle().setPainter(new TileRenderer(0x009999, 0xffffff, true));
 		fow.setFocusable(false);
 		displayForm.add(fow);

 		for (int i=0; i <fallOfWickets.length; i++) {
 			if (fallOfWickets[i].length() == 0 || fallOfWickets[i].equals(null)) {
 				break;
 			}

 			wicketItem = new Command2();
 			wicketItem.setFocusable(true);
 			wicketItem.setVisible(false);
 			wicketItem.setSelectable(false);
 			wicketItem.getBoxStyle().setBorderColor(0x9999ff);
 			

 			wicketItem.getBoxStyle().setBorder(Gradient.create(10, 5, 0x666600));
 			wicketItem.getBoxStyle().setWidth(30);
 			wicketItem.getStyle().setPadding(20);
 			wicketItem.getStyle().setBackground(0x66ccff);
 			String [] blas;
 			String  data = fallOfWickets[i];
 			String d = "|";
 			int co;

 			Vector pieces;
 			String rest;
 			co = 0;
 			pieces = new Vector();

 			// split the entry on "|"
 			for(rest = data; ( co = rest.indexOf(d) ) >= 0;rest = rest.substring(co + d.length()))
 				pieces.addElement(rest.substring(0, co));

 			// The text after the last "|" is kept as the final piece, so "a|b" yields "a" and "b",
 			// and a string without "|" yields one piece.
 			pieces.addElement(rest);

 			blas = new String[pieces.size()];
 			if(pieces.size() > 0){
 				for(int k = 0; k < pieces.size(); k++)
 					blas[k] = (String)pieces.elementAt(k);

 			}

 			// Needs at least four pieces: "w|x|y|z" becomes "z/(y) - x", and piece 0 is not shown.
 			String text = blas[3]+"/"+(new StringBuffer()).append("(").append(blas[2]).append(")").toString()+" - "+blas[1];

 			System.out.println("FOW! = "+text);
 			wicketItem.setText(text);
 			displayForm.add(wicketItem);
 			displayForm.getBoxStyle().setBorder(Gradient.create(2, 0x99999c));
 			displayForm.getBoxStyle().setWidth(30);
 		}

 						// The section is added even when the first entry is empty, leaving just
 						// the FOW heading.
 						inningsForms[index].add(displayForm);
	}

 	/**
 	 * Switching removes every innings form before adding the chosen one. A form not in the
 	 * container, or a slot left null, is passed over by remove.
 	 */
 	@Override
	public final void actionPerformed(CommandEvent evt) {
		if(evt.getSource().equals(secondInningsCommand)){
			inningsLabel.setText(bowlingTeam+" 2nd innings");
			for(int i=0;i<inningsForms.length;i++){
				try{
				inningsContainer.remove(inningsForms[i]);
				} catch(Exception e) {
					e.printStackTrace();
				}
			}

			// inningsForms[1] is null when the second innings was skipped, in which case
			// addInnings has already removed this command.
			inningsContainer.add(inningsForms[1]);
			// Scrolling to 0 returns the view to the top of the newly added form.
			this.setScrollY(0);

			this.show();
		}
		else if(evt.getSource().equals(backCommand)){
			this.previousScreen.show();
		} else if(evt.getSource().equals(firstInningsCommand)){
				inningsLabel.setText(battingTeam+" 1st innings");
				for(int i=0;i<inningsForms.length;i++){

					try {
						inningsContainer.remove(inningsForms[i]);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				inningsContainer.add(inningsForms[0]);
				this.setScrollY(0);
				this.show();
		} else if(evt.getSource().equals(thirdInningsCommand) || evt.getSource().equals(fourthInningsCommand)){
				// The first innings' side bats the 3rd innings and the other side the 4th, as
				// addBowling's captions have it.
				int shown = evt.getSource().equals(thirdInningsCommand) ? 2 : 3;
				// shown is 2 or 3, so the label uses battingTeam for the 3rd innings and
				// bowlingTeam for the 4th.
				inningsLabel.setText(shown == 2 ? battingTeam+" 3rd innings" : bowlingTeam+" 4th innings");
				for(int i=0;i<inningsForms.length;i++){
					inningsContainer.remove(inningsForms[i]);
				}
				inningsContainer.add(inningsForms[shown]);
				this.setScrollY(0);
				this.show();
		} else if(evt.getSource().equals(this.homeCommand)){
			this.homeScreen.show();
		} else if(evt.getSource().equals(this.commentaryCommand)){

			// Opens commentary for this match with bowlingTeam and "1st Innings", whichever
			// innings is on screen. The new screen is not kept in a field here.
			new CommentaryScreen(this,this.homeScreen, this.matchId,this.bowlingTeam,"1st Innings",false);

		}

	}

}
