/*
 * Screen listing tennis or golf tournaments. Each constructor picks a feed URL from its arguments,
 * builds the header and layout, then starts a FeedLoader with this screen as its callback and
 * shows the wait dialog. The loader calls onError with the tournament count, onEntry for each
 * Match (collected in scores), and onDone to build either the list or a "No Games Scheduled"
 * label. Selecting a row opens a detail or match screen, chosen by comparing gameType against the
 * same URLs.
 */
package unnamed;

import in.espn.midlet.Espn;
import in.espn.midlet.EspnUrls;
import in.espn.midlet.HeaderStyler;

public final class GameListScreen extends Screen implements ActionHandler, ResultCallback
{
	/**
	 * Holds the Matches in arrival order; list row i maps to element i of its match vector.
	 */
	Match scores; 
	private ItemList gameList;
	private String gameType;
	private int tournamentCount;
	public GameListScreen(Screen parent)
	{
		scores= new Match();
		new BackExitListener(this,parent);

		gameType=EspnUrls.tennisCurrentTournamentsUrl;
		HeaderStyler header = new HeaderStyler(this);
		header.applyStyle();

		setLayout(new HorizontalLayout(2));

		this.setScrollable(false);
		loadFeed(gameType);
		
	}

	/**
	 * "golfLive" picks current and "golfRecent" past golf tournaments; any other value falls
	 * through to upcoming.
	 */
	public GameListScreen(Screen parent,String param)
	{
		scores= new Match();
		System.out.println(" in golf ");
		new BackExitListener(this,parent);
		if(param.equals("golfLive"))
		{
			gameType=EspnUrls.golfCurrentTournamentsUrl;
		}
		else if(param.equals("golfRecent"))
		{
			gameType=EspnUrls.golfPastTournamentsUrl;
		}
		else
		{
			gameType=EspnUrls.golfUpcomingTournamentsUrl;
		}
		
		HeaderStyler header = new HeaderStyler(this);
		header.applyStyle();

		setLayout(new HorizontalLayout(2));

		this.setScrollable(false);
		loadFeed(gameType);
		
	}
	
	/**
	 * true selects upcoming and false selects past tennis tournaments.
	 */
	public GameListScreen(Screen parent,boolean param)
	{
		scores= new Match();
		new BackExitListener(this,parent);
		if(param==true)
		{
			gameType=EspnUrls.tennisUpcomingTournamentsUrl;
		}
		else if(param==false)
		{
			gameType=EspnUrls.tennisPastTournamentsUrl;
		}
		
		HeaderStyler header = new HeaderStyler(this);
		header.applyStyle();

		setLayout(new HorizontalLayout(2));

		this.setScrollable(false);
		loadFeed(gameType);
		
	}

	/**
	 * The wait dialog opened here is hidden in onDone on both of its branches.
	 */
	private void loadFeed(String url)
	{
   		FeedLoader loader = new FeedLoader();
   		loader.setListener(this);
   		loader.load(url);
   		Espn.callDialog();
   		
  	}
	
	/**
	 * The count must be numeric; otherwise parseInt throws NumberFormatException.
	 */
	public final void onError(String count)
	{
		this.tournamentCount=Integer.parseInt(count);
	}
	
	
	
	public final void onDone()
	{

		// A tournamentCount of 0 (the default if onError never ran, or a count of "0") shows "No
		// Games Scheduled" instead of the list.
		if(tournamentCount!=0)
		{
			gameList = new ItemList(new GameListSource(this));
			gameList.setRenderer(new TournamentRowView(true));		
			gameList.setMode(0);
	
			gameList.setScrollable(true);
			gameList.getStyle().setBackgroundColor(0xAABBCC);	
			gameList.getFocusStyle().setBackgroundColor(0xAABBCC);   
	
			gameList.setAlignment(0);
			gameList.setPreferredWidth(Espn.dispW-20);
			gameList.getStyle().setPadding(20);
	
			gameList.addActionListener(this);
	
			addComponent(gameList);
			Espn.waitDialog.hide();
			show();
		}
		else
		{
				Espn.waitDialog.hide();
				Container comp=new Container(new BorderLayoutManager());
				TextLabel txtComp=new TextLabel("No Games Scheduled");
				txtComp.setFocusable(false);
				txtComp.setAlignment(4);
				txtComp.getStyle().setBackgroundGradient(Gradient.create());
				comp.addLayoutComponent("Center",txtComp);
				addComponent(comp);
				show();
		}
		
	}

	public final void onEntry(Match m) 
	{
		this.scores.addItem(m);
		
	}
	
	/**
	 * gameType equals one of the URLs set by a constructor; the golf-upcoming branch does nothing,
	 * and any exception, such as an out-of-range index or a failed cast, is shown in an alert.
	 */
	public final void actionPerformed(CommandEvent ev)
	{
		try
		{
			// Only selections made in the tournament list are handled here.
			if(!ev.getSource().equals(gameList)) 
			{
				return;
			}
			if(gameType.equals(EspnUrls.tennisCurrentTournamentsUrl))
			{
				new ScheduleScreen(this,(Match)this.scores.getMatches().elementAt(gameList.getSelectedIndex()));
			}
			else if(gameType.equals(EspnUrls.tennisPastTournamentsUrl))
			{
				Match m=(Match)this.scores.getMatches().elementAt(gameList.getSelectedIndex());
				// Past tennis tournaments open a match list keyed by the Match's code, year and
				// name.
				new MatchListScreen(this,m.getCode(),m.getYear(),m.getName());
			}
			else if(gameType.equals(EspnUrls.golfUpcomingTournamentsUrl))
			{
				
			}
			else if(gameType.equals(EspnUrls.golfCurrentTournamentsUrl))
			{
				new GameDetailScreen(this,(Match)this.scores.getMatches().elementAt(gameList.getSelectedIndex()));
			}
			else if(gameType.equals(EspnUrls.golfPastTournamentsUrl))
			{
				int no=gameList.getSelectedIndex();
				Match m=(Match) this.scores.getMatches().elementAt(no);
				// Past golf tournaments open the same detail screen as live ones, with the
				// "recent" flag.
				new GameDetailScreen("recent",this,m);
			}
			else
			{
				System.out.println("no action ");
			}
		}
		catch(Exception e)
		{
			Alerts.show("Error", e.getMessage(), "ok", "cancel");
			
		}
		
	}
}
