/*
 * Menu screen with Upcoming, Live and Recent buttons, added in that order, plus a Back command.
 * Each press opens a GameListScreen for the current, upcoming or past tennis tournaments, and that
 * screen loads its own feed.
 */
package unnamed;

import in.espn.midlet.Espn;
import in.espn.midlet.HeaderStyler;

public final class TournamentsScreen extends Screen implements ActionHandler
{	
	private TabButton liveButton,upcomingButton,recentButton;
	private TextLabel titleLabel;
	public TournamentsScreen(Screen parent)
	{
		// Back only, returning to the parent screen.
		new BackExitListener(this,parent);
		
		HeaderStyler header = new HeaderStyler(this);
		header.applyStyle();
		
		setLayout(new HorizontalLayout(2));

		titleLabel=new TextLabel("Tournaments");
		titleLabel=Espn.setTitleProperties(titleLabel);
		this.addComponent(titleLabel);
			
		liveButton=new TabButton("Live ");
		upcomingButton=new TabButton("Upcoming"); 
		recentButton=new TabButton("Recent");
		
		liveButton.addListener(this);
		upcomingButton.addListener(this);
		recentButton.addListener(this);
		
		this.addComponent(upcomingButton);
		this.addComponent(liveButton);
		this.addComponent(recentButton);
		
		
		this.show();
		
	}
	public final void actionPerformed(CommandEvent ev)
	{
		if(ev.getSource().equals(liveButton))
		{
			final TournamentsScreen tmp=this;
			// The created screen is not kept; it shows itself once its feed arrives in onDone.
			Screen tab=new GameListScreen(tmp);
		}
		if(ev.getSource().equals(upcomingButton))
		{
			final TournamentsScreen tmp=this;
			Screen tab=new GameListScreen(tmp,true);
		}
		if(ev.getSource().equals(recentButton))
		{
			final TournamentsScreen tmp=this;
			Screen tab=new GameListScreen(tmp,false);
			
		}

	}

}
