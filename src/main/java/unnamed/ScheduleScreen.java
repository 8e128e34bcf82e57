/*
 * A tennis order-of-play screen for one date, navigated with previous and next buttons. loadFeed
 * resets five category buckets and starts a loader. The loader calls the add methods, setDates and
 * onFinish on this screen. onFinish adds one button per category that has matches, or shows a
 * message when none do. A category button opens TeamHeaderForm with that category's matches, and
 * the arrow buttons reload the list for the adjacent dates.
 */
package unnamed;

import in.espn.midlet.EspnUrls;
import in.espn.midlet.Espn;
import in.espn.midlet.HeaderStyler;

import java.util.Vector;

public final class ScheduleScreen extends Screen implements ActionHandler, OrderOfPlayListener {
    private Match settings;
    private TabButton prevButton;
    private TabButton nextButton;
    private TextLabel dateLabel;
    private Container listContainer;
    private String todayUrl;
    /**
     * itemTitles, itemTargets and itemButtons are parallel: index i gives the title, match bucket
     * and button of the same category.
     */
    private Vector itemTitles;
    private Vector itemTargets;
    /**
     * Each count holds the last index reported for its category, not a running total. Zero means
     * the category is shown as absent.
     */
    private int firstCount;
    private int secondCount;
    private int thirdCount;
    private int fourthCount;
    private int fifthCount;
    private String firstTitle;
    private String secondTitle;
    private String thirdTitle;
    private String fourthTitle;
    private String fifthTitle;
    private TabButton[] itemButtons;
    private Match firstItems;
    private Match thirdItems;
    private Match secondItems;
    private Match fourthItems;
    private Match fifthItems;
    private String currentDate;
    private String prevDate;
    private String nextDate;

    public ScheduleScreen(Screen parentScreen, Match matchData) {
        this.settings = matchData;

        new BackExitListener(this, parentScreen);
        new HeaderStyler(this).applyStyle();
        setLayout(new HorizontalLayout(2));

        System.out.println("i m in constructor ");
        Container controlPanel = new Container(new HorizontalLayout(1));
        prevButton = new TabButton("<");
        prevButton.setWidth(30);
        nextButton = new TabButton(">");
        nextButton.setWidth(30);

        prevButton.addListener(this);
        nextButton.addListener(this);
        dateLabel = new TextLabel("");
        dateLabel.setAlignment(4);
        dateLabel.setWidth(Espn.dispW - 90);
        dateLabel.getStyle().setBackground(new FillPainter(16119287, 11250605, false));
        controlPanel.add(prevButton);
        controlPanel.add(dateLabel);
        controlPanel.add(nextButton);
        listContainer = new Container(new HorizontalLayout(2));
        
        add(controlPanel);
        add(listContainer);

        // The first page loads the tournament code with ".Today.xml"; other dates use "." plus the
        // date string.
        todayUrl = EspnUrls.tennisCurrentMatchesUrl + matchData.getCode() + ".Today.xml";
        System.out.println(" url =" + todayUrl);
        loadFeed(todayUrl);
    }

    private void loadFeed(String url) {
    	
        url.equals(EspnUrls.tennisCurrentMatchesUrl + settings.getCode() + "." + ".xml");
        // Counts and buckets are reset before every load, so a new date never shows matches left
        // over from the previous page.
        fifthCount = 0;
        fourthCount = 0;
        thirdCount = 0;
        secondCount = 0;
        firstCount = 0;
        firstItems = new Match();
        thirdItems = new Match();
        secondItems = new Match();
        fourthItems = new Match();
        fifthItems = new Match();
        new Match();
        System.out.println(" url = " + url);
        OrderOfPlayLoader loader = new OrderOfPlayLoader();
        loader.setTarget(this);
        loader.startLoad(url);
    }

    /**
     * Each add method appends to its own bucket and overwrites the category's count and title with
     * the latest values.
     */
    public final void addMensSingles(Match data, int index, String title) {
    	
        firstItems.addItem(data);
        firstCount = index;
        firstTitle = title;
        System.out.println("c1 =" + index);
    }

    public final void addWomensSingles(Match data, int index, String title) {
    	
        secondItems.addItem(data);
        secondCount = index;
        secondTitle = title;
        System.out.println("c2 =" + index);
    }

    public final void addMensDoubles(Match data, int index, String title) {
    	
        thirdItems.addItem(data);
        thirdCount = index;
        this.thirdTitle = title;
        System.out.println("c3 =" + index);
    }

    public final void addWomensDoubles(Match data, int index, String title) {
    	
        fourthItems.addItem(data);
        fourthCount = index;
        fourthTitle = title;
        System.out.println("c4 =" + index);
    }

    public final void addMixedDoubles(Match data, int index, String title) {
    	
        fifthItems.addItem(data);
        fifthCount = index;
        fifthTitle = title;
        System.out.println("c5=" + index);
    }

    /**
     * The stored dates feed the label in onFinish and the URLs that the arrow buttons build.
     */
    public final void setDates(String prev, String current, String next) {
        
    	currentDate = current;
        prevDate = prev;
        nextDate = next;
        System.out.println(" dates = " + prev + " " + current + " " + next);
    }

    public final void onFinish() {
        Item content;
        // When all five counts are zero, only the date and a "No Games Scheduled" label are shown.
        if(firstCount == 0 && secondCount == 0 && thirdCount == 0 && fourthCount == 0 && fifthCount == 0) {
            dateLabel.setText(currentDate);
            TextLabel message = new TextLabel("No Games Scheduled");
            content = message;
            message.setAlignment(4);
        } else {
        	
            dateLabel.setText(currentDate);
            itemTitles = new Vector();
            itemTargets = new Vector();
            // Categories are added in a fixed order: men's singles, women's singles, men's
            // doubles, women's doubles, mixed doubles. If only the second and fifth have matches,
            // button 0 is the second title and button 1 is the fifth.
            if(firstCount != 0) {
                itemTitles.addElement(firstTitle);
                itemTargets.addElement(firstItems);
            }
            if(secondCount != 0) {
                itemTitles.addElement(secondTitle);
                itemTargets.addElement(secondItems);
                System.out.println(" inside c2 = " + secondCount);
            }
            if(thirdCount != 0) {
                itemTitles.addElement(thirdTitle);
                itemTargets.addElement(thirdItems);
                System.out.println(" inside c3 = " + thirdCount);
            }
            if(fourthCount != 0) {
                itemTitles.addElement(fourthTitle);
                itemTargets.addElement(fourthItems);
                System.out.println(" inside c4 = " + fourthCount);
            }
            if(fifthCount != 0) {
                itemTitles.addElement(fifthTitle);
                itemTargets.addElement(fifthItems);
                System.out.println(" inside c5 = " + fifthCount);
            }
            itemButtons = new TabButton[itemTitles.size()];
            content = new Container(new HorizontalLayout(2));
            for(int i = 0; i < itemTitles.size(); i++) {
                // Each button has the same padding in its normal, focused and pressed styles; only
                // the background and text colour change on focus or press.
                itemButtons[i] = new TabButton(new StringBuffer().append("").append(itemTitles.elementAt(i)).toString());
                itemButtons[i].getStyle().setPadding(2, 2, 5, 5);
                itemButtons[i].getStyle().setBackground(new FillPainter(16119287, 11250605, false));
                itemButtons[i].setAlignment(4);
                itemButtons[i].getFocusStyle().setPadding(2, 2, 5, 5);
                itemButtons[i].getFocusStyle().setBackground(new FillPainter(14614785, 0, false));
                itemButtons[i].getFocusStyle().setForeground(16777215);
                itemButtons[i].getPressedStyle().setPadding(2, 2, 5, 5);
                itemButtons[i].getPressedStyle().setBackground(new FillPainter(14614785, 0, false));
                itemButtons[i].getPressedStyle().setForeground(16777215);
                itemButtons[i].addListener(this);
                ((Container) content).add(itemButtons[i]);
            }

        }
        // listContainer is emptied before each reload in actionPerformed, so it holds only this
        // page's content.
        listContainer.add(content);
        show();
    }

    public final void actionPerformed(CommandEvent event) {
        if(event.getSource().equals(prevButton)) {
            // The previous and next dates are the ones from the last setDates call.
            listContainer.removeAll();
            loadFeed(EspnUrls.tennisCurrentMatchesUrl + settings.getCode() + "." + prevDate + ".xml");
        } else if(event.getSource().equals(nextButton)) {
            listContainer.removeAll();
            loadFeed(EspnUrls.tennisCurrentMatchesUrl + settings.getCode() + "." + nextDate + ".xml");
        } else if(event.getSource().equals(null)) {
            ((Alerts) null).dismiss();
        } else
        for(int i = 0; i < itemTitles.size(); i++)
            if(event.getSource().equals(itemButtons[i])) {
                // The loop compares the source with every category button, and a match opens the
                // detail form with that category's bucket, the current date and its title.
                System.out.println("i m in actnlistnr");
                new TeamHeaderForm((Match) itemTargets.elementAt(i), currentDate, this, itemTitles.elementAt(i).toString());
            }
    }
}
