/*
 * Lets the user choose between qualifying and race results for one motor-racing event. Each tab
 * opens a results screen for the event id.
 */
package unnamed;

import in.espn.midlet.HeaderStyler;

/**
 * Auto Racing Mode screen.
 */
public final class RaceModeScreen extends Screen implements ActionHandler {

	private TabButton qualifyButton;
	private TabButton raceButton;
	
	private Match eventData;

    public RaceModeScreen(Screen prevScreen, Match data) {
    	
    	eventData = data;
    	
        new HeaderStyler(this).applyStyle();
		this.setLayout(new HorizontalLayout(2));
		this.setFullScreen(false);
    	// Back and exit handling for this screen is left to BackExitListener, which gets the
    	// previous screen.
    	new BackExitListener(this, prevScreen);

		qualifyButton = new TabButton("Qualify");
		raceButton = new TabButton("Race");
		
		qualifyButton.addListener(this);
		raceButton.addListener(this);

		add(qualifyButton);
		add(raceButton);
		show();  
    }  
    
    /**
     * Method to be called when user presses on an item.
     */
    
    public final void actionPerformed(CommandEvent event) {
        // Both checks run on every event, and each button passes the event id with its mode
        // string.
        if(event.getSource().equals(qualifyButton)) {
    		new RaceResultsScreen(this, eventData.getId(), "qualify");
        }
        if(event.getSource().equals(raceButton)) {
    		new RaceResultsScreen(this, eventData.getId(), "race");
        }
    }
}
