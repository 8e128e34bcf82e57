/*
 * Builds a results screen for one Formula 1 race or qualifying session from data sent back by a
 * RaceParser. The constructor styles the screen, opens the wait dialog and starts the fetch, with
 * this object as the parser's listener. Each onHeader call adds one driver row, onResult stores
 * the session details, and onStatus lays out the header, the details box, the column titles and
 * every stored row, then shows the screen. onComplete instead shows a single "No Games Scheduled"
 * label. onStatus reads what the earlier callbacks stored, so rows and details must arrive before
 * it runs.
 */
package unnamed;

import in.espn.midlet.Espn;
import in.espn.midlet.EspnUrls;
import in.espn.midlet.HeaderStyler;

import java.util.Hashtable;
import java.util.Vector;

public final class RaceResultsScreen
implements ActionHandler, F1DataListener
{
/**
 * Counts onHeader calls and bounds the row loop in onStatus; each call also adds one entry to
 * driverNames and to times, so all three stay the same length.
 */
private int entryCount = 0;
private Vector driverNames = new Vector();
private Vector times = new Vector();
private Screen parentScreen;
private Screen resultsScreen;
/**
 * Only the value from the latest onHeader call is kept, since each call overwrites it.
 */
private String session = null;
private String temperature;
private String weather;
private String status;
private String totalLaps;
private String track;
private String raceName;

  
  public RaceResultsScreen(Screen parent, String raceId, String sessionType)
  {
    new Hashtable();
	// Starting as empty strings means onStatus prints nothing in place of a detail that onResult
	// never set.
	raceName = new String();  
	track = new String();
	totalLaps = new String();
	status = new String();
	weather = new String();
	temperature = new String();
    this.parentScreen = parent;
    resultsScreen = new Screen();
    HeaderStyler headerStyler;
    (headerStyler = new HeaderStyler(resultsScreen)).applyStyle();
    // The listener ties back navigation from resultsScreen to parentScreen; no reference to it is
    // kept here.
    new BackExitListener(resultsScreen, parentScreen);
    resultsScreen.setLayout(new HorizontalLayout(2));
    // This wait dialog is closed through Espn.waitDialog in onComplete or onStatus.
    Espn.callDialog();
    RaceParser raceParser;
    (raceParser = new RaceParser()).setListener(this);
    // Only the exact value "qualify" picks the qualifying file with flag false; any other value
    // picks the race file with flag true, so raceId "12" fetches f1RecentResultsUrl +
    // "12_race.xml".
    if(sessionType.equals("qualify"))
    	raceParser.fetchUrl(EspnUrls.f1RecentResultsUrl + raceId+"_qualify.xml", false);
    else
    	raceParser.fetchUrl(EspnUrls.f1RecentResultsUrl + raceId+"_race.xml", true);
    
  }
  
    
  public final void onHeader(String driverName, String sessionValue, String time)
  {
    System.out.println("inside itemprse of live race " + entryCount);
    entryCount += 1;
    driverNames.addElement(driverName);
    times.addElement(time);
    session = sessionValue;
  }
  
  public final void onResult(String tempValue, String weatherValue, String statusValue, String lapsValue, String trackValue, String nameValue)
  {
    System.out.println("inside did finish ");
    temperature = tempValue;
    weather = weatherValue;
    status = statusValue;
    totalLaps = lapsValue;
    track = trackValue;
    raceName = nameValue;
    System.out.println("temp s " + temperature );
    System.out.println("weather s " + weather );
   
  }
  
  public final void onComplete() {
    Espn.waitDialog.dismiss();
    TextLabel noResultsLabel1 = new TextLabel("No Games Scheduled");
    noResultsLabel1.setAlignment(4);
    resultsScreen.addItem(noResultsLabel1);
    resultsScreen.show();
    
  }

  public final void onPlayer(String name, String value) {
    
  }

  /**
   * isRace picks the details text and the second column title: a race shows "Laps:   " + session +
   * "(" + totalLaps + ")" under "Gap", so session "12" and totalLaps "57" give "Laps:   12(57)";
   * otherwise it shows "Session:   " with "Time".
   */
  public final void onStatus(boolean isRace) {
	  System.out.println(" race name s = " + raceName);
    
	  Container container = new Container(new HorizontalLayout(2));
	  TextLabel textlabel = new TextLabel(raceName);
	  // With horizontal set to false, FillPainter draws a vertical gradient from a one-pixel
	  // column that it caches by height.
	  textlabel.getStyle().setPainter(new FillPainter(0xdf0101, 0, false));
	  textlabel.getStyle().setForeground(0xffffff);
	  textlabel.setPreferredHeight(23);
	  textlabel.setAlignment(4);
	  container.addItem(textlabel);
	  resultsScreen.addItem(container);
	  Container container1 = new Container(new HorizontalLayout(2));
	  Command2 textlabel1;
	  if(isRace)
	  	textlabel1 = new Command2("Status:   " + status + "\nWeather:   " + weather + ", " + temperature + "c" + "\nTrack:   " + track + "\nLaps:   " + session + "(" + totalLaps + ")");
	  else
		textlabel1 = new Command2("Status:   " + status + "\nWeather:   " + weather + ", " + temperature + "c" + "\nTrack:   " + track + "\nSession:   " + session);
		
	  
	  textlabel1.getStyle().setPainter(Gradient.createDefault());
	  textlabel1.setSelectable(false);
	  textlabel1.setEditable(false);
	  textlabel1.getStyle().setPadding(0);
	  container1.addItem(textlabel1);
	  container1.setFocusable(false);
	  Container container2 = new Container(new HorizontalLayout(1));
	  container2.getStyle().setPainter(new FillPainter(0xdf0101, 0, false));
	  TextLabel textlabel2 = new TextLabel("Driver");
	  textlabel2.getStyle().setForeground(0xffffff);
	  textlabel2.getStyle().setPadding(0);
	  // Each column label takes half the display width, so the two titles fill one row, and the
	  // driver rows below use the same split.
	  textlabel2.setWidth(Espn.dispW/2);
	  textlabel2.setPreferredHeight(23);
	  TextLabel textlabel3 ;
	  if(isRace)
		  textlabel3 = new TextLabel("Gap");
	  else
		  textlabel3 = new TextLabel("Time");
	  textlabel3.setPreferredHeight(23);
	  textlabel3.getStyle().setForeground(0xffffff);
	  textlabel3.setAlignment(4);
	  textlabel3.getStyle().setPadding(0);
	  textlabel3.setWidth(Espn.dispW/2);
	  container2.addItem(textlabel2);
	  container2.addItem(textlabel3);
	  resultsScreen.addItem(container1);
	  resultsScreen.addItem(container2);
	  // Row i pairs driverNames and times at the same index, so onHeader's order is the display
	  // order.
	  for(int i = 0; i < entryCount; ++i)
	  {
	  	Container container3 = new Container(new HorizontalLayout(1));
		  Container container4 = new Container(new HorizontalLayout(2));
		  TextLabel textlabel4 = new TextLabel("" + driverNames.elementAt(i).toString());
		  textlabel4.setWidth(Espn.dispW/2);
		  textlabel4.getStyle().setPadding(0);
		  TextLabel textlabel5 = new TextLabel("" + times.elementAt(i).toString());
		  textlabel5.setAlignment(4);
		  textlabel5.setWidth(Espn.dispW/2);
		  textlabel5.getStyle().setPadding(0);
		  container3.addItem(textlabel4);
		  container3.addItem(textlabel5);
		  container3.setFocusable(false);
		  container4.addItem(container3);
		  container4.setFocusable(false);
		  resultsScreen.addItem(container4);
	  }
	  // An empty label goes last, after the final driver row.
	  TextLabel spacer = new TextLabel();
	  spacer.setVisible(true);
	  spacer.getStyle().setPadding(0);
	  resultsScreen.addItem(spacer);
	 
	  // The dialog is dismissed before the screen is shown so the results are not left behind it.
	  Espn.waitDialog.dismiss();
	  resultsScreen.setCentered(false);
	  
	  resultsScreen.show();
  }
	  	  

  /**
   * Commands on this object do nothing; back handling goes through BackExitListener.
   */
  public final void actionPerformed(CommandEvent event){}
}
