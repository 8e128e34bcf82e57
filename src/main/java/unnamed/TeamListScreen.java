/*
 * Screen that shows a titled, empty panel at once, then fetches a team feed through the shared
 * TeamPlayerFetcher with this screen as its FeedListener. Each onResult appends one record's three
 * values to teamStore, and onFinished builds the list from teamStore, adds it, and hides the
 * loading dialog. Picking row i opens a TeamProfileScreen with the second value at index i as the
 * team id and the first as the name.
 */
package unnamed;

import in.espn.midlet.Espn;
import in.espn.midlet.HeaderStyler;

import java.util.Hashtable;
import java.util.Vector;

public final class TeamListScreen extends Screen implements ActionHandler, FeedListener
{
	private Hashtable cache;

	private ListItem homeCommand;
	private ItemList teamList;
	RaceData teamStore;
	private Screen parent; 
	private PlayerStats teamData;
	private Alerts loadingDialog;
	private Container mainPanel ;

	public TeamListScreen(Screen parent)
	{
		teamData=new PlayerStats();
		new Vector();
		new Vector();

		teamStore = new RaceData();

		cache = new Hashtable();
		this.parent = parent;
		mainPanel = new Container(new HorizontalLayout(2));
		setLayout(new HorizontalLayout(2));
		this.setScrollable(false);
		
		
	//	Title setup

		HeaderStyler header = new HeaderStyler(this);
		header.applyStyle();

		TextLabel header_title = new TextLabel("Team List");
		header_title = Espn.setTitleProperties(header_title);
		addComponent(header_title);
		addComponent(mainPanel);

		homeCommand = new ListItem("Home");
		addCommand(homeCommand);
		setCommandListener(this);

		show();

		// The screen is shown before loading starts, so the header and Home command are visible
		// while the feed downloads.
		loadData(this);
	}

	private void loadData(TeamListScreen instance)
	{
		 final TeamListScreen temp=instance;
		
		// Clears the cache and teamData before each load; teamStore is not cleared here, so the
		// entries added by onResult accumulate on it.
		temp.cache.clear();
   		
   		temp.teamData.clearItems();
   		
   				TeamPlayerFetcher httpCon = Espn.HttpCommonConnection();
   		
   		
   		String driverURL = HomeScreen.serverUrl + "profile/teams/allteams_gist.xml";
   		temp.loadingDialog=new Alerts();
		temp.loadingDialog.setScrollable(true);
		temp.loadingDialog.setLayout(new BorderLayoutManager());
		temp.loadingDialog.getStyle().setBackgroundColor(0x8e8e8e);
		Gradient gr=Gradient.create(0xDC2626, 0xAB8989,0xAB8989,0xDC2626);
		temp.loadingDialog.getStyle().setBackgroundGradient(gr);
		
		TextLabel loadtxt=new TextLabel("Please wait!");
		loadtxt.getStyle().setBackgroundColor(0xA8A8A8);
		loadtxt.setIcon(ImageResources.loadImage("loading"));
		temp.loadingDialog.addLayoutComponent("Center", loadtxt);
		
		// loadingDialog must be set before parse is called, because onFinished hides it.
		temp.loadingDialog.setBounds(Display.getInstance().getHeight()/2-30,Display.getInstance().getHeight()/2-30,10 , 10, true, true);
   		httpCon.parse(driverURL,temp);
   		
  	}

	public final void onResult(PlayerStats item) 
	{
		// The first, second and third values go to the driver, team and time lists, which stay
		// parallel by index.
		teamStore.addDriver(item.getFirstValue());
		teamStore.addTeam(item.getSecondValue());
		teamStore.addTime(item.getThirdValue());
		System.out.println(item.getThirdValue());
	}

	public final void onFinished() 
	{
		
		teamList = new ItemList(new RowSource(this));
		teamList.setRenderer(new CountryPanel(teamStore));
		teamList.setWidth(Display.getInstance().getWidth()-10);
		teamList.setScrollable(true);
		teamList.setHeight(600);
		teamList.addActionListener(this);
		addComponent(teamList);

		this.show();
		loadingDialog.hide();
	}

	public final void actionPerformed(CommandEvent ev)
	{
		if(ev.getSource().equals(homeCommand)) 
		{
			parent.show();	
		}


		// Selection index i reads both values from teamStore at i, so the rows must stay in
		// onResult order.
		if(ev.getSource().equals(teamList)) 
		{



			String id_team=teamStore.getTeam(teamList.getSelectedIndex());
			String name_team=teamStore.getDriver(teamList.getSelectedIndex());

			System.out.println("Team id = "+id_team);
			new TeamProfileScreen(this,parent,name_team,id_team);


		}
		

	}
}
