/*
 * Shows a screen of recent cricket matches. The constructor builds the title and the Back and Home
 * commands, then starts an asynchronous fetch of the match list. The parser reports each match
 * through addEntry into a shared RaceData, then calls finish, which builds the list over that
 * data. Choosing a row opens the scorecard for the id stored with that row.
 */
package unnamed;

import in.espn.midlet.Espn;
import in.espn.midlet.HeaderStyler;

public final class RecentMatchesScreen extends Screen implements ActionHandler, CricketMatchListener {
	private Container container;
	private Screen backScreen;
	private int itemCount = 0;
	private String recentUrl;
	private ListItem backCommand;
	private ListItem homeCommand;
	private Screen homeScreen;
	private ItemList matchList;
	/**
	 * Never assigned, so finish builds the list with wrapping off.
	 */
	private boolean wrapping;
	RaceData matchData = new RaceData();  	
	
	    
	
	public RecentMatchesScreen(Screen backScreen, Screen homeScreen, String url) {
		this.backScreen = backScreen;
		recentUrl = url;
		this.homeScreen = homeScreen;
		System.out.println("Recent url = " + recentUrl);		
		new HeaderStyler(this).applyStyle();		
		TextLabel recentTitleLabel = new TextLabel("Recent matches");
		recentTitleLabel = Espn.setTitleProperties(recentTitleLabel);		
		container = new Container();
		container.setLayout(new HorizontalLayout(2));
		container.add(recentTitleLabel);
			
		container.setScrollable(true);
		container.getStyle().setAlignment(0);
		backCommand = new ListItem("Back");
		homeCommand = new ListItem("Home");
		
		setCommandListener(this);
		addCommand(backCommand);
		addCommand(homeCommand);
		add(container);
		show();
		
		// The fetch runs asynchronously, and results arrive later through addEntry and finish on
		// this listener.
		CricketMatchListParser par = new CricketMatchListParser(true);
		par.setListener(this);
		par.fetchAsync(recentUrl);
				
	}	
	
	public final void actionPerformed(CommandEvent event) {
		Object source = event.getSource();
		if (source.equals(backCommand)) {
			backScreen.show();
		} else if (source.equals(homeCommand)) {
			homeScreen.show();
		}
		// This is checked separately from the commands, so a list selection opens the scorecard
		// whichever command branch ran.
		if(source.equals(matchList)){
			// The weather entry holds the first addEntry argument, which is used as the
			// scorecard id.
			String matchId = matchData.getWeather(matchList.getSelectedIndex());
			new ScoreCardScreen(this, homeScreen, matchId);
		}  
	}
	
	/**
	 * Stored in the columns MatchRowRenderer reads, not by the column names: result is stored as
	 * driver, venue as time, and the id as weather. The renderer and actionPerformed rely on this
	 * mapping.
	 */
	public final void addEntry(String id, String result, String venue, String date, String teamA, String teamB,String firstInnings, String secondInnings) {
		// The count of entries received; it is not read elsewhere in this class.
		itemCount++;		
        matchData.addDriver(result);
        matchData.addTeam(date);
        matchData.addTime(venue);
        matchData.addGap(teamA);
        matchData.addPosition(teamB);
        matchData.addLap(firstInnings);
        matchData.addTrack(secondInnings);
        matchData.addWeather(id); 
		
        System.out.println("After date 55555555555555555555555555555");
	}
	
	/**
	 * The parser's reset and per-record callbacks are accepted but do nothing here.
	 */
	public final void reset() {
	}

	public final void addRecord(String s, String n, String c, String p, String r, String t) {
	}

	/**
	 * The list is built once all entries have been added; it is narrower than the display by 10
	 * pixels and 600 high. A failure while adding or showing it is printed rather than thrown.
	 */
	public final void finish(){
		
		matchList = new ItemList(new ListCursor(this));
		matchList.setRenderer(new MatchRowRenderer(matchData));
        matchList.setWidth(Display.getInstance().getWidth() - 10);
        matchList.setWrapping(wrapping);
        matchList.setHeight(600);
        matchList.addListener(this);
        try{
        add(matchList);        
        show();
        }catch(Exception e){
        	System.out.println(e);
        }
	}
}
