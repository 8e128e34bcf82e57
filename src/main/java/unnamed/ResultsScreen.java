/*
 * Lists race results or upcoming races, chosen by the type string: "results" loads the results
 * feed, and any other value loads the upcoming-race feed. The constructor opens the wait dialog,
 * starts a RaceFeedParser with this screen as its listener, and adds an ItemList backed by
 * ResultsListModel. onItem appends each Match to results, and onFinished disposes the wait dialog
 * and shows the screen. Selecting a row opens RaceModeScreen only in results mode.
 */
package unnamed;

import in.espn.midlet.Espn;
import in.espn.midlet.EspnUrls;
import in.espn.midlet.HeaderStyler;

public final class ResultsScreen extends Screen
        implements ActionHandler, ContentListener
{

    private ItemList resultsList ;
    /**
     * Collects every Match passed to onItem; actionPerformed indexes it by the list's selected
     * position.
     */
    Match results = new Match() ;

	private String screenMode;

    public ResultsScreen(Screen prevScreen, String type) {
    	Espn.callDialog();
        new BackExitListener(this,prevScreen);
		screenMode = type;
        HeaderStyler header=new HeaderStyler(this);
		header.applyStyle();
        setLayout(new HorizontalLayout(2));
		setScrollable(false);

        final ResultsScreen m = this ;

        RaceFeedParser parser = new RaceFeedParser();
        parser.setListener(m);
        if(m.screenMode.equals("results"))
			{parser.load(EspnUrls.f1ResultsUrl);}
		else
		{parser.load(EspnUrls.f1UpcomingRaceUrl);}
        	m.resultsList = new ItemList(
                    new ResultsListModel(m));
            m.resultsList.setRenderer(
                    new MatchInfoPanel());

		m.resultsList.setMode(0);
		m.resultsList.setSmoothScrolling(true);
		m.resultsList.getStyle().setBgColor(0xAABBCC);
		m.resultsList.getSelectedStyle().setBgColor(0xAABBCC);
		m.resultsList.setAlignment(0);
		m.resultsList.setWidth(Espn.dispW-20);
		m.resultsList.setHeight(20);

        m.resultsList.addListener(m);

        m.addItem(m.resultsList) ;
    }

    public void actionPerformed(CommandEvent c)
    {

        if (c.getSource().equals(resultsList) && screenMode.equals("results") )
        {
            RaceModeScreen hd = new RaceModeScreen(this, ((Match) results.getItems().elementAt(resultsList.getSelectedIndex()))) ;
        }
    }

	public void onError(){

	}

    public void onItem(Match match)
    {
        results.addItem(match);
    }

    public void onField(String field, String value)
    {}

    public void onFinished()
    {
        Espn.waitDialog.dispose();
        System.out.println(" i m in did finish");

        show();
    }

}
