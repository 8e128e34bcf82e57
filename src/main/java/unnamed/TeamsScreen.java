/*
 * Controller for a team list screen and a team detail screen, driven by TeamListParser callbacks.
 * The constructor starts loading the team list and builds the empty teamsForm; each onPlayer
 * appends a name and id to parallel vectors, and onComplete turns them into one button per team
 * and shows the form. Pressing a team button starts a second load from that team's id; the
 * eight-string onResult stores the details in static fields and onStatus builds and shows
 * detailForm from them. Back returns from detailForm to teamsForm, or from teamsForm to the
 * parent.
 */
package unnamed;

import in.espn.midlet.Espn;
import in.espn.midlet.EspnUrls;

import java.util.Vector;

public final class TeamsScreen implements ActionHandler,F1DataListener
{
	private Screen teamsForm,detailForm,parent;
	private ListItem backCommand,detailBackCommand;

	/**
	 * Parallel vectors: index i holds the i-th team from onPlayer, and button i maps to the id at
	 * the same index.
	 */
	private Vector teamNames=new Vector();
	private Vector teamIds=new Vector();
	/**
	 * One entry per six-string onResult call, with all six vectors growing together.
	 */
	private Vector itemNames =new Vector();
	private Vector itemNumbers =new Vector();
	private Vector itemSubs =new Vector();
	private Vector itemBoss =new Vector();
	private Vector itemBases =new Vector();
	private Vector itemWeights =new Vector();

	/**
	 * Static, so the latest team details are shared by every TeamsScreen instance and survive
	 * between loads; onStatus reads whatever the last eight-string onResult stored.
	 */
	private static String boss=new String();
	private static String country=new String();
	private static String firstRace=new String();
	private static String wins=new String();
	private static String podiums=new String();
	private static String totalRaces=new String();
	private static String base=new String();
	private static String weight=new String();


	private TabButton[] teamButtons;
	/**
	 * Advances with each onPlayer, so when it is read it indexes the element just added.
	 */
	private int teamIndex=0;


	/**
	 * Number of onPlayer calls; it sizes teamButtons and bounds the button loop in
	 * actionPerformed.
	 */
	private int teamCount;
	private int itemCount;
	private int detailCount;


	public TeamsScreen()
	{

	}

	public TeamsScreen(Screen parent)
	{
		this.parent = parent;
		

		Espn.callDialog();
		TeamListParser p=new TeamListParser();

		p.setListener(this);
		p.startLoading(EspnUrls.f1TeamListUrl,1,0);

		teamsForm=new Screen();
		styleHeader(teamsForm);



		teamsForm.setLayout(new HorizontalLayout(2));


		backCommand = new ListItem("Back");
		teamsForm.addCommand(backCommand);



	}

	public final void onHeader(String countV, String totalcount, String s)
	{



		// The result is discarded; the call only throws NumberFormatException when s is not
		// numeric.
		Integer.parseInt(s);

		System.out.println("serial num s: "+s);



	}

	public final void onPlayer(String teamName, String teamId) 
	{
		teamCount++;
		System.out.println(" teamCOunt is "+teamCount);
		teamNames.addElement(teamName);
		teamIds.addElement(teamId);

		
		System.out.println("team id is"+teamIds.elementAt(teamIndex));
		System.out.println("team name is"+teamNames.elementAt(teamIndex));
		teamIndex++;


	}

	public final void onResult(String itemName2,String itemNumber,String subs,String base2,String boss2,String wt)
	{
		itemCount++;

		System.out.println("  inside item parser count is :"+itemCount);

		this.itemNames.addElement(itemName2);

		this.itemNumbers.addElement(itemNumber);
		this.itemSubs.addElement(subs);
		this.itemBases.addElement(base2);
		this.itemBoss.addElement(boss2);
		this.itemWeights.addElement(wt);



	}
	private static void styleHeader(Screen form)
	{
		form.getTitleLabel().setIcon(ImageResources.loadImage("espnLogo"));
		form.setTitle(" ");

	}



	/**
	 * Builds the detail screen from the static fields, so the eight-string onResult must already
	 * have filled them; s is false when the team's details could not be read, and the list stays.
	 */
	public final void onStatus(boolean s)
	{
		System.out.println(" flag s false");
		if (!s)
		{
			Espn.waitDialog.hide();
			return;
		}

		detailForm = new Screen("");


		detailForm.setLayout(new HorizontalLayout(2));
		
		styleHeader(detailForm);

		detailForm.getStyle().setBackgroundPainter(new FillPainter(0xdf0101, 0, false));
        detailForm.getStyle().setForegroundColor(0xffffff);
		detailBackCommand = new ListItem("Back");
		detailForm.addCommand(detailBackCommand);
		
        Container detailContainer=new Container(new HorizontalLayout(2));

		// Newline-separated lines, one per detail field, in a fixed order that differs from
		// onResult's argument order.
		Command2 detailItem=new Command2("Base : "+base+"\n"+"Country: "+country+"\n"+"Boss:  "+boss+"\n"+"First race: "+firstRace+"\n"+"Wins:  "+wins+"\n"+"Podiums: "+podiums+"\n"+"Total races:  "+totalRaces+"\n"+"Weight: "+weight);

		detailItem.getStyle().setBackgroundGradient(Gradient.create());
		detailItem.setScrollable(false);
        detailItem.setFocusable(false);
        detailItem.getStyle().setAlignment(0);
        detailItem.getStyle().setForegroundColor(0xffffff);
        
		// An empty focusable label after the non-focusable detail item, so the form has something
		// to take focus.
		TextLabel spaceHack=new TextLabel();
        spaceHack.setFocusable(true);
		spaceHack.getStyle().setAlignment(0);
        
		detailContainer.setFocusable(false);
		
		detailContainer.addComponent(detailItem);
		detailForm.addComponent(detailContainer);
		detailForm.addComponent(spaceHack);

		detailForm.setCommandListener(this);
		detailForm.setCyclicFocus(false);
		System.out.println("after form show ");
		Espn.waitDialog.hide();
		detailForm.show();


	}

	public final void onComplete() 
	{

		System.out.println(" i m in prser did finish");

		// Button i is built from teamNames element i, so button order matches teamIds for the
		// press handler.
		teamButtons=new TabButton[teamCount];

		for(int i=0;i<teamCount;i++)

		{

			String tN=teamNames.elementAt(i).toString();
			
			teamButtons[i]=new TabButton(tN);
			teamButtons[i].getStyle().setBackgroundPainter(new FillPainter(0xF5F5F7, 0xABABAD,false));     
			teamButtons[i].getStyle().setForegroundColor(0x000000);
			teamButtons[i].setFocusable(true);
			teamButtons[i].setAlignment(4);
			teamButtons[i].getFocusStyle().setBackgroundPainter(new FillPainter(0xdf0101, 0, false));	      
			teamButtons[i].getFocusStyle().setForegroundColor(0xffffff);
			teamButtons[i].getPressedStyle().setBackgroundPainter(new FillPainter(0xdf0101, 0, false));     
			teamButtons[i].getPressedStyle().setForegroundColor(0xffffff);
			teamButtons[i].addListener(this);
			teamsForm.addComponent(teamButtons[i]);

			teamsForm.setCommandListener(this);
		}

		Espn.waitDialog.hide();
		teamsForm.show();
		
	}

	public final void onResult(String sR, String tSR, String rN, String wN, String pN, String fR, String eChief, String wT)
	{
		detailCount++;
		System.out.println("inside item parsed count:"+detailCount);

		base=sR;
		country=tSR;
		totalRaces=rN;
		wins=wN;
		podiums=pN;
		firstRace=fR;
		boss=eChief;
		weight=wT;

		System.out.println(" base s : "+base);
		System.out.println(" boss s : "+boss);
		System.out.println(" total_races s : "+totalRaces);
		System.out.println(" first_race s : "+firstRace);
		System.out.println(" podiums s : "+podiums);



	}
	public final void actionPerformed(CommandEvent ev) 
	{

		// detailBackCommand stays null until the first onStatus(true); the screen currently shown
		// decides which form Back returns to.
		if(ev.getSource().equals(backCommand) || ev.getSource().equals(detailBackCommand)) 
		{

			if(Display.getInstance().getCurrent().equals(teamsForm))
			{
				parent.show();	
			}
			if(Display.getInstance().getCurrent().equals(detailForm))
			{
				teamsForm.show();
			}

		}

		
		// Finds the pressed team by index and loads its detail file, whose URL is the team base
		// URL plus the id plus ".xml"; for an id of 12 that is f1TeamUrl followed by "12.xml".
		for(int i=0;i<teamCount;i++)
		{

			if(ev.getSource().equals(teamButtons[i]))
			{
				Espn.callDialog();
				TeamListParser p=new TeamListParser();

				p.setListener(this);
				p.startLoading(EspnUrls.f1TeamUrl+teamIds.elementAt(i).toString()+".xml",3,0);

			}
		}

	}


}
