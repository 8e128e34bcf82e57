/*
 * A news list screen for one sport. The constructor picks the list feed URL, builds the title and
 * Back command, shows the screen, and starts itself as a thread. That thread parses the feed and
 * reports each entry through onUpdate into a shared RaceData. onParseDone then builds the list
 * over that data and dismisses the loading alert. Selecting a row opens a NewsDetailScreen, with
 * the URL built from the row's stored id and the sport's detail feed.
 */
package unnamed;

import in.espn.midlet.EspnUrls;
import in.espn.midlet.Espn;
import in.espn.midlet.HeaderStyler;

import java.util.Vector;

public final class NewsScreen  extends Screen implements ActionHandler, ParseListener, Runnable {
	private Container container;
	private TextLabel titleLabel;
	private Screen parentScreen;
	private ListItem backCommand;
	private Alerts loadingForm;
    RaceData newsData = new RaceData();
    private ItemList newsList;
    private Vector itemBuffer = new Vector();
    private String newsUrl;
    private Espn midlet;
    
    public NewsScreen(Espn midlet, Screen parent, String url) {

        this.midlet = midlet;
        parentScreen = parent;                    
        // Only "tennis", "football" and "golf" are matched; any other key, including null-free
        // unknown strings, falls back to the F1 list feed.
        if(url.equals("tennis")) {
        	newsUrl = EspnUrls.tennisNewsListUrl;
        }
        else if(url.equals("football")) {
        	newsUrl = EspnUrls.footballNewsListUrl;
        }
        else if(url.equals("golf")) {
        	newsUrl = EspnUrls.golfNewsListUrl;
        }
        else {
        	newsUrl = EspnUrls.f1NewsListUrl;        	
        }
        
        init();
    }
    
    public NewsScreen(Espn midlet, Screen parent) {
        this.midlet = midlet;
        parentScreen = parent;
        // The two-argument constructor always loads the cricket news list from the home server.
        newsUrl = HomeScreen.serverUrl+"news/CricketNews_V2.xml";
        
        init();
    }

    private void init() {
        System.out.println("url = "+ newsUrl);
        setFullScreen(false);
		new HeaderStyler(this).applyStyle();
		
		titleLabel = new TextLabel(" News");
		titleLabel = Espn.setTitleProperties(titleLabel);
		container = new Container(new HorizontalLayout(2));
		container.add(titleLabel);
		container.setScrollable(true);	
		backCommand = new ListItem("Back");
		addCommand(backCommand);
		setCommandListener(this);
		add(container);
		show();
		
		// The parse runs off the UI thread; run waits 200 ms before starting it.
		Thread localThread = new Thread(this);
		localThread.start();

        // The loading alert is built here and is dismissed in onParseDone once the list has been
        // added.
        loadingForm = new Alerts();
        loadingForm.setIndeterminate(true);
    	loadingForm.setLayout(new BorderLayoutManager());
    	loadingForm.getStyle().setColor(0x8e8e8e);		    	
    	Gradient gradient = Gradient.create(0xdc2626, 0xab8989, 0xab8989, 0xdc2626);
    	loadingForm.getStyle().setBackground(gradient);
    	TextLabel loadingLabel = new TextLabel("Please wait!");
    	loadingLabel.getStyle().setColor(0xa8a8a8);
    	Image image = ImageResources.loadImage("loading"); 
    	loadingLabel.setIcon(image);
    	loadingForm.add("Center", loadingLabel);
    	loadingForm.setBounds(Display.getInstance().getHeight()/2-30,Display.getInstance().getHeight()/2-30,10,10,true,true);
        
    }
    public final void run() {
        try {
    		Thread.sleep(200);
    	} catch(InterruptedException e) {
    		e.printStackTrace();
    	}
        CatalogueParser parser = new CatalogueParser();    
        parser.setListener(this);
        System.out.println("Url = "+ newsUrl);
        parser.parseAsync(newsUrl);
    }

    /**
     * The second value is stored as the driver column and the first as the team column.
     * actionPerformed later reads the team column by row index as the article id.
     */
    public final void onUpdate(String value1, String value2) {    	
    	newsData.addDriver(value2);
    	newsData.addTeam(value1);
    }

    public final void onParseDone() {
    	
    	System.out.println(itemBuffer);
    	
    	// The list model and renderer read the rows accumulated by onUpdate, so this runs only
    	// after parsing has reported every entry.
    	newsList = new ItemList(new NewsListModel(this));
		newsList.setRenderer(new PlayerListRenderer(newsData));
        newsList.setWidth(Display.getInstance().getWidth());
        newsList.setWrapping(true);
        newsList.setHeight(600);
        newsList.addListener(this);
        add(newsList);        
        show();

        loadingForm.dismiss();
    } 

    public final void actionPerformed(CommandEvent actionEvent) {
    	Object source = actionEvent.getSource();
    	// The Back check does not return, so the list check below still runs for the same event.
    	if (source.equals(backCommand)) {
            parentScreen.show();
		}

    	
	    if(source.equals(newsList)){
	    	
		// The detail URL is the sport's detail base plus the id and ".xml", chosen by comparing
		// newsUrl with each list URL. For example, the tennis list with id "123" gives
		// tennisNewsUrl + "123.xml". Cricket, or any unmatched list, uses the server's "news/"
		// path.
		String recent = newsData.getTeam(newsList.getSelectedIndex());
		NewsScreen ref = this;
    	if(newsUrl.equals(EspnUrls.tennisNewsListUrl)) {

    		String newsDtlUrl = EspnUrls.tennisNewsUrl + recent+".xml";
    		System.out.println("News Dtail = " + newsDtlUrl);
    		new NewsDetailScreen(ref.midlet, newsDtlUrl, ref);    		
    	}
    	else if(ref.newsUrl.equals(EspnUrls.f1NewsListUrl)) {
    		String newsDtlUrl = EspnUrls.f1NewsUrl + recent+".xml";
    		System.out.println("News Dtail = " + newsDtlUrl);
    		new NewsDetailScreen(ref.midlet, newsDtlUrl, ref);
    	}
    	else if(ref.newsUrl.equals(EspnUrls.footballNewsListUrl)) {
    		String newsDtlUrl = EspnUrls.footballNewsUrl + recent+".xml";
    		System.out.println("News Dtail = " + newsDtlUrl);
    		new NewsDetailScreen(ref.midlet, newsDtlUrl, ref);
    	}
    	else if(ref.newsUrl.equals(EspnUrls.golfNewsListUrl)) {
    		String newsDtlUrl = EspnUrls.golfNewsUrl + recent+".xml";
    		System.out.println("News Dtail = " + newsDtlUrl);
    		new NewsDetailScreen(ref.midlet, newsDtlUrl, ref);
    	}
    	else {		
    		String newsDtlUrl = HomeScreen.serverUrl+"news/" + recent+".xml";
    		System.out.println("News Dtail = " + newsDtlUrl);
    		new NewsDetailScreen(ref.midlet, newsDtlUrl, ref);
    	}
	    }    
    }   
}
