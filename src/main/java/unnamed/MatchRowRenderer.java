/*
 * Renders rows of a match list with one shared set of items: a result item followed by a container
 * that holds the date, a venue-or-time item and a two-line team summary. getCellComponent pulls
 * the row's strings from the RaceData by cell number and turns full team names into short codes
 * through the table that init fills. It then rewrites the shared items and returns this container.
 * The team-name and paren-index fields are scratch state that persists from one call to the next
 * on the instance.
 */
package unnamed;

import java.util.Hashtable;

/**
 * One instance serves every row: getCellComponent refills the same text items for the given cell and
 * returns this container.
 */
final class MatchRowRenderer extends Container implements ListCellRenderer
{

    /**
     * Source of every row's strings, indexed by the cell number passed to getCellComponent.
     */
    private RaceData matchData;
    private Command2 dateItem;
    private Command2 statusItem;
    private Command2 venueItem;
	private Command2 resultItem;
    private TextLabel footer;
    private Hashtable teamCodes;
    /**
     * Position of "(" in the lap and track strings; each team name is the text before it.
     */
    private int firstParenIndex;
    private int secondParenIndex;
    /**
     * When the "(" lookup for a row throws, the name keeps its value from the previous row, or
     * "NA" if no row has set it yet.
     */
    private String firstTeamName;
    private String secondTeamName;

    public MatchRowRenderer(RaceData matchData)
    {
        teamCodes = new Hashtable();
        footer = new TextLabel("");
        firstTeamName = "";
        secondTeamName = "";
        this.matchData = matchData;
        // The code table is filled here, before any row can call codeOf.
        init();
        new GridLayout(1, 2);
        setLayout(new HorizontalLayout(2));
        Container textContainer = new Container();
        textContainer.setLayout(new HorizontalLayout(1));
        dateItem = new Command2();
        venueItem = new Command2();
        statusItem = new Command2();
		resultItem=new Command2();
        System.out.println("After date 1***********************");
        dateItem.setWrapText(true);
		// A 240-pixel-wide display gets the narrower item widths of 57 and 40; every other width
		// gets 90 and 60.
		if(Display.getInstance().getWidth()==240){
		dateItem.setWidth(57);
		venueItem.setWidth(40);
		}
		else{
		dateItem.setWidth(90);
		venueItem.setWidth(60);
		}
        System.out.println("DateTxt y");
        System.out.println("DateTxt y11");
        venueItem.getActiveHandler().setTextColor(0xff3300);
        venueItem.setAlignment(1);
        Container statusContainer = new Container(new BorderLayoutManager());
        statusContainer.add("North", dateItem);
        statusContainer.getActiveHandler().setGradient(Gradient.empty());
        statusContainer.getInactiveHandler().setGradient(Gradient.empty());
        Container vsContainer = new Container(new HorizontalLayout(2));
        vsContainer.getActiveHandler().setGradient(Gradient.empty());
        vsContainer.getInactiveHandler().setGradient(Gradient.empty());
        System.out.println("VsCont y");
        System.out.println("indexv y");
        // Both names were just set to "", so they always become "NA" here until getCellComponent
        // overwrites them.
        if(firstTeamName.length() == 0)
        {
           firstTeamName = "NA";
        }
        if(secondTeamName.length() == 0)
		{
           secondTeamName = "NA";

		}
        statusItem.getActiveHandler().setTextColor(0x746a5);
        statusItem.setAlignment(1);
		vsContainer.add(statusItem);
        System.out.println("Double y");
        getInactiveHandler().setBackgroundColor(0x9999ff);
        getInactiveHandler().setOpacity(30);
        getActiveHandler().setOpacity(20);
        getInactiveHandler().setGradient(Gradient.create(10, 5, 0x666600));
        // Order inside the text container: date column first, then the venue item, then the team
        // summary.
        textContainer.insert(0, statusContainer);
        textContainer.insert(1, venueItem);
        textContainer.insert(2, vsContainer);
        System.out.println("After date 3333333333333333333");
        resultItem.getActiveHandler().setTextColor(0x6c2828);
        resultItem.setHeight(22);
        resultItem.setAlignment(1);
        resultItem.getActiveHandler().setFont(Font.getFont(32, 0, 8));
        // The result item is added before the text container, so it comes first in this
        // container's horizontal layout.
        add(resultItem);
		add(textContainer);
        footer.getActiveHandler().setOpacity(100);
    }

    /**
     * Maps full names to short codes; codeOf keeps a name not listed as it is.
     */
    private void init()
    {
        teamCodes.put("South Africa", "SA");
        teamCodes.put("India", "IND");
        teamCodes.put("Australia", "AUS");
        teamCodes.put("Pakistan", "PAK");
        teamCodes.put("West Indies", "WI");
        teamCodes.put("New Zealand", "NZ");
        teamCodes.put("Kenya", "KEN");
        teamCodes.put("Zimbabwe", "ZIM");
        teamCodes.put("Sri Lanka", "SL");
        teamCodes.put("Bangladesh", "BAN");
        teamCodes.put("Canada", "CAN");
        teamCodes.put("Netherlands", "NED");
        teamCodes.put("Ireland", "IRE");
        teamCodes.put("England", "ENG");
        teamCodes.put("Chennai", "CHE");
        teamCodes.put("Kolkata", "KOL");
        teamCodes.put("Jaipur", "JAI");
        teamCodes.put("Hyderabad", "HYD");
        teamCodes.put("Kochi", "KOC");
        teamCodes.put("Bangalore", "BLR");
        teamCodes.put("Mumbai", "MUM");
        teamCodes.put("Delhi", "DEL");
        teamCodes.put("Pune", "PUN");
        teamCodes.put("Mohali", "MOH");
    }

    /**
     * Returns the short code for a known name; any other name, such as "Italy", comes back
     * unchanged.
     */
    private String codeOf(String name)
    {
        String code = (String)teamCodes.get(name);
        return code == null ? name : code;
    }

    /**
     * Precondition: getTeam must return a string with at least one space, or splits[1] throws.
     * Example: "Sat 12 Mar" splits into "Sat", "12", "Mar", and the date item shows "Sat 12". Two
     * spaces in a row yield an empty piece, so "Sat  12" shows "Sat " on the date item.
     */
    public final Item getCellComponent(Object obj, int cellNumber, boolean flag)
    {
        final String line = matchData.getTeam(cellNumber);
        final String substring =" ";

			// Split the line on spaces
			String workingCopy = line;
			java.util.Vector beginnings = new java.util.Vector();
			for (int where = workingCopy.indexOf(substring);
				 where >= 0;
				 where = workingCopy.indexOf(substring)) {
				beginnings.addElement(workingCopy.substring(0, where));
				workingCopy = workingCopy.substring(where + substring.length());
			}
			beginnings.addElement(workingCopy);
			String[] splits = new String[beginnings.size()];
			if (beginnings.size() > 0) {
				for (int i = 0; i < beginnings.size(); i++) {
					splits[i] = (String)beginnings.elementAt(i);
				}
			}



        dateItem.setText(new StringBuffer().append(splits[0]).append(" ").append(splits[1]).toString());
        venueItem.setText(matchData.getTime(cellNumber));
        try
        {
            // Example: lap "India (250/4)" gives index 6 and the name "India " with its trailing
            // space. With no "(", indexOf gives -1, substring throws, and the stack trace is
            // printed.
            firstParenIndex = matchData.getLap(cellNumber).indexOf("(");
            firstTeamName = matchData.getLap(cellNumber).substring(0, firstParenIndex);
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
        try
        {
            secondParenIndex = matchData.getTrack(cellNumber).indexOf("(");
            secondTeamName = matchData.getTrack(cellNumber).substring(0, secondParenIndex);
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
        try
        {
            // Two lines: gap code plus lap team, then position code plus track team. With gap
            // "India" and lap "India (250/4)", the first line reads "IND India ".
            statusItem.setText(new StringBuffer().append(codeOf(matchData.getGap(cellNumber))).append(" ").append(firstTeamName).append("\n").append(codeOf(matchData.getPosition(cellNumber))).append(" ").append(secondTeamName).toString());
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
        // Every occurrence of the gap name in the driver text is replaced by its code, and then
        // every occurrence of the position name. Example: "India beat Australia" with gap "India"
        // and position "Australia" becomes "IND beat AUS".
        String twoTeamName = replaceAll(matchData.getDriver(cellNumber), matchData.getGap(cellNumber), codeOf(matchData.getGap(cellNumber)));
		String fullTeamName=replaceAll(twoTeamName, matchData.getPosition(cellNumber), codeOf(matchData.getPosition(cellNumber)));
		resultItem.setText(fullTeamName);
        // The selected row takes focus and full active opacity. All other rows drop to zero so
        // that state left over from an earlier row does not carry into them.
        if(flag)
        {
            setFocus(true);
            getActiveHandler().setOpacity(100);
        } else
        {
            setFocus(false);
            getActiveHandler().setOpacity(0);
        }
        // The same container is returned for every cell, so the list must draw it before asking
        // for the next cell.
        return this;
    }

    public final Item getContent()
    {
        return footer;
    }

    /**
     * j marks the start of the text not yet copied. Example: s1 "A v A", s2 "A", s3 "X": a match
     * at 0 appends "X" and j becomes 1; the match at 4 appends " v X" and j becomes 5; no further
     * match, so the empty tail is appended, giving "X v X". With no match, s1 comes back as it
     * was.
     */
    private static String replaceAll(String s1, String s2, String s3)
    {
        StringBuffer stringbuffer = new StringBuffer();
        int i = s1.indexOf(s2);
        int j = 0;
        int k = s2.length();
        for(; i != -1; i = s1.indexOf(s2, j))
        {
            stringbuffer.append(s1.substring(j, i)).append(s3);
            j = i + k;
        }

        stringbuffer.append(s1.substring(j, s1.length()));
        return stringbuffer.toString();
    }
}
