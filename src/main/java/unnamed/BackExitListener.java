/*
 * Adds Back and Exit commands to a screen and becomes that screen's command listener, so a Back
 * press shows the parent screen given at construction and an Exit press ends the midlet through
 * notifyDestroyed.
 */
package unnamed;

import in.espn.midlet.Espn;

public final class BackExitListener implements ActionHandler
{
	private ListItem backCommand,exitCommand;
	private Screen returnScreen;
	private Espn midlet;
	/**
	 * Exit only; no parent screen is kept, so Back is never offered.
	 */
	public BackExitListener(Espn midlet,Screen caller)
	{
		this.midlet=midlet;
		exitCommand=new ListItem("Exit");
		caller.addCommand(exitCommand);
		caller.setCommandListener(this);
	}
	
	public BackExitListener(Espn midlet,Screen caller,Screen parent)
	{
		this.midlet=midlet;
		this.returnScreen=parent;
		backCommand=new ListItem("Back");
		caller.addCommand(backCommand);

		exitCommand=new ListItem("Exit");
		caller.addCommand(exitCommand);
		caller.setCommandListener(this);
	}
	
	/**
	 * Back only; no midlet is kept, so Exit is not offered.
	 */
	public BackExitListener(Screen caller,Screen parent)
	{
		this.returnScreen=parent;
		backCommand=new ListItem("Back");
		caller.addCommand(backCommand);

		caller.setCommandListener(this);
	}
	
	public final void actionPerformed(CommandEvent ev) 
	{
		if(ev.getSource().equals(backCommand))
		{
			returnScreen.show();
			return;
		}
		else if(ev.getSource().equals(exitCommand))
		{
			midlet.notifyDestroyed();
		}

	}
	
	

}
