/*
 * Builds a commentary screen for one match and fills it as entries arrive from a CommentaryParser.
 * The constructor lays out the title, the bowling header and an optional score line, shows the
 * screen, and only then starts parsing the match's feed URL with this screen as listener. Each
 * showMessage call raises parsedCount and appends one coloured row. parsingDone reads that count
 * to decide whether to fall back to parentScreen. Back and Home both stop the parser before
 * switching screens.
 */
package unnamed;

import in.espn.midlet.Espn;
import in.espn.midlet.HeaderStyler;

import java.util.Vector;

/**
 * Shows the last five overs of commentary. The parser calls showMessage once per entry and
 * parsingDone at the end.
 */
public final class CommentaryScreen extends Screen
    implements CommentaryListener, ActionHandler
{

	public CommentaryScreen(Screen parentScreen, Screen homeScreen, String matchUid, String teamLabel, String teamName, boolean showScore)
	{
		// The count starts at zero before parsing begins, so parsingDone sees only entries from
		// this screen's own feed.
		parsedCount = 0;
		this.matchUid = matchUid;
		System.out.println((new StringBuffer()).append("UID = ").append(matchUid).toString());
		this.homeScreen = homeScreen;
		this.parentScreen = parentScreen;
		backCommand = new ListItem("Back");
		homeCommand = new ListItem("Home");
		HeaderStyler headerStyler = new HeaderStyler(this);
		headerStyler.applyStyle();
		TextLabel titleLabel = new TextLabel("Commentry");
		TextLabel styledTitle = Espn.setTitleProperties(titleLabel);
		addCommand(backCommand);
		addCommand(homeCommand);
		setActionHandler(this);
		this.setLayout(new HorizontalLayout(2));
		commentaryPanel = new Container();
		commentaryPanel.setLayout(new HorizontalLayout(2));
		add(commentaryPanel);
		commentaryPanel.add(styledTitle);
		headerText = new Command2();
		headerText.setFocusable(false);
		headerText.setWrapText(false);
		// Header text is "Bowling: ", then teamName, a space, then teamLabel; for example teamName
		// "India" and teamLabel "1st innings" give "Bowling: India 1st innings".
		headerText.setText((new StringBuffer()).append("Bowling: ").append(teamName).append(" ").append(teamLabel).toString());
		headerText.getStyle().setBackground(new FillPainter(0x9999, 0xffffff, true));
		headerText.getStyle().setBackground(Gradient.create());
		commentaryPanel.add(headerText);
		// The extra line shows StatusText.message in red, as it reads at construction time; it is
		// not refreshed by later entries.
		if(showScore)
		{
			TextLabel scoreText = new TextLabel();
			scoreText.setText(StatusText.message);
			scoreText.getStyle().setForeground(0xff0000);
			scoreText.getStyle().setPadding(0);
			scoreText.getStyle().setBackground(Gradient.create());
			commentaryPanel.add(scoreText);
		}
		// The screen is shown before parsing starts, so isShown() in parsingDone is true unless
		// the user has moved to another screen in the meantime.
		show();
		// For matchUid "123" this gives serverUrl + "commentary/123_CSLast5Overs.xml".
		String path = (new StringBuffer()).append(HomeScreen.serverUrl).append("commentary/").append(matchUid).append("_CSLast5Overs.xml").toString();
		System.out.println((new StringBuffer()).append("Commentatu - ").append(path).toString());
		parser = new CommentaryParser();
		// The listener is set before parseString, so that the showMessage and parsingDone
		// callbacks reach this screen.
		parser.setListener(this);
		parser.parseString(path);
	}

	/**
	 * When no entry arrived and this screen is still shown, shows a 2-second alert and returns to
	 * parentScreen. Otherwise the screen on display stays up.
	 */
	public final void parsingDone()
	{
		System.out.println((new StringBuffer()).append("Parse finished = ").append(parsedCount).toString());
		// Both conditions must hold. If one entry arrived, or the user already left with Back or
		// Home, nothing happens and the screen on display is not replaced.
		if(parsedCount == 0 && isShown())
		{
			Alerts alertDialog = new Alerts();
			alertDialog.setFlag(true);
			alertDialog.setTimeout(2000L);
			alertDialog.setLayout(new BorderLayoutManager());
			alertDialog.getStyle().setBackground(0x8e8e8e);
			Gradient gradient = Gradient.create(0xdc2626, 0xab8989, 0xab8989, 0xdc2626);
			alertDialog.getStyle().setBackground(gradient);
			TextLabel message = new TextLabel("No Commentary now!");
			message.setAlignment(1);
			message.getStyle().setBackground(0xa8a8a8);
			alertDialog.add("Center", message);
			// The dialog's position is derived from half the display height less 30; a
			// 320-pixel-high display gives 130 for both of the first two arguments.
			alertDialog.setBounds(Display.instance().getHeight() / 2 - 30, Display.instance().getHeight() / 2 - 30, 10, 10, true, true);
			parentScreen.show();
		}
	}

	public final void showMessage(String str)
	{
		try
		{
			// The count goes up before anything else in the try block, so an entry whose row fails
			// to build still counts, and it keeps parsingDone from showing the empty-feed alert.
			parsedCount++;
			Container commentaryRow = new Container(new HorizontalLayout(1));
			Command2 scoreInfo = new Command2();
			scoreInfo.setFocusable(false);
			scoreInfo.setWrapText(false);
			scoreInfo.setBold(true);
			scoreInfo.getStyle().setFont(Font.create(32, 0, 8));
			Command2 commentText = new Command2();
			commentText.getStyle().setFont(Font.create(32, 1, 8));
			commentText.setFocusable(false);
			commentText.setWrapText(false);
			TextLabel itemIcon = new TextLabel();
			itemIcon.setIcon(ImageResources.loadImage("commIcon"));
			String inputStr = str;
			System.out.println((new StringBuffer()).append("Str = ").append(inputStr).toString());
			// The pieces from splitting on ":" are not kept. The row text below is the whole entry
			// string, unchanged.
			splitString(inputStr, ":");
			commentText.setText("");
			String timeStr;
			timeStr = inputStr;
			scoreInfo.setText(timeStr);
			Container commentItem = new Container(new HorizontalLayout(2));
			// Colours alternate by entry number: the first entry (count 1) gets 0x9999, the second
			// gets 0x66ccff, and so on.
			if((parsedCount % 2) == 0)
				commentItem.getStyle().setBackground(0x66ccff);
			else
				commentItem.getStyle().setBackground(0x9999);
			commentItem.setFocusable(true);
			commentItem.getContentStyle().setPadding(20);
			commentItem.getStyle().setPadding(20);
			commentItem.getContentStyle().setBackground(0x99ccff);
			commentItem.setFillWidth(true);
			commentItem.getContentStyle().setBackground(Gradient.create(10, 5, 0x666600));
			commentaryRow.add(scoreInfo);
			commentItem.add(commentaryRow);
			// Rows are appended to commentaryPanel in arrival order, below the title, header and
			// score line.
			commentaryPanel.add(commentItem);
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Splits on every occurrence of delim, so "a:b:" yields "a", "b" and "". A string with no
	 * delimiter, or an empty string, yields one token. delim must be non-empty, because indexOf of
	 * an empty string is 0 and the working string would never shrink.
	 */
	private static String[] splitString(String str, String delim)
	{
		Vector splitResult = new Vector();
		String workingStr = str;
		int delimIndex;
		for(delimIndex = workingStr.indexOf(delim); delimIndex >= 0; delimIndex = workingStr.indexOf(delim))
		{
			splitResult.addElement(workingStr.substring(0, delimIndex));
			workingStr = workingStr.substring(delimIndex + delim.length());
		}

		splitResult.addElement(workingStr);
		String tokens[] = new String[splitResult.size()];
		// At least one element is always added just above, so this test always passes and the
		// array always has one or more entries.
		if(splitResult.size() > 0)
		{
			for(int z = 0; z < splitResult.size(); z++)
				tokens[z] = (String)splitResult.elementAt(z);

		}
		return tokens;
	}

	public final void actionPerformed(CommandEvent ae)
	{
		// Only the Back and Home commands are handled; events from any other source are ignored.
		if(ae.getSource().equals(backCommand))
		{
			parser.stopParsing();
			parentScreen.show();
		} else
		if(ae.getSource().equals(homeCommand))
		{
			parser.stopParsing();
			homeScreen.show();
		}
	}

	private Container commentaryPanel;
	private Screen parentScreen;
	private Screen homeScreen;
	private ListItem backCommand;
	private ListItem homeCommand;
	private Command2 headerText;
	/**
	 * Counts showMessage calls for the current feed, including entries whose row failed to build.
	 */
	private int parsedCount;
	private String matchUid;
	/**
	 * Kept so that both navigation commands can stop the feed that the constructor started.
	 */
	private CommentaryParser parser;
}
