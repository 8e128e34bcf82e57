/*
 * Builds a contest screen from a downloaded feed and sends the user's answers to a server. The
 * constructor assigns the tag names on ContestFeedParser, starts the parse and calls the midlet's
 * dialog. The parser's callbacks store the contest id, the submit URL, the last winner and each
 * question. onFeedEnd then builds one bordered box per question, each with its options and a Share
 * button, followed by a name/email/mobile form. actionPerformed handles the buttons: Submit
 * records the chosen options and opens a confirmation screen, and Confirm checks the form and runs
 * submitAnswers on a new thread.
 */
package unnamed;

import in.espn.midlet.Espn;
import in.espn.midlet.HeaderStyler;

import java.io.InputStream;

import javax.microedition.io.ConnectionNotFoundException;
import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;

public final class ContestScreen extends Screen implements ActionHandler, ContestFeedListener 
{
	private Espn midlet;
    private boolean firstLoad = true;
    /**
     * Index into answerGroups while onFeedEnd builds the question boxes; only the constructor
     * resets it to 0.
     */
    private int itemIndex = 0;

	/**
	 * Used as a list holder: each question from the feed is added through addContest and read back
	 * in order through getItems().
	 */
	private Contest contests = new Contest();
	private Container mainPanel;
	/**
	 * These are reassigned for every question, so after onFeedEnd they hold only the last
	 * question's items; the answers are read through answerGroups.
	 */
	private SelectableItem option1Label, option2Label, option3Label, option4Label;
	private TabButton submitButton, okButton;
	private Alerts errorDialog;
	/**
	 * One group per question, in the same order as contests.getItems(); Submit reads each group's
	 * selected index.
	 */
	private SingleSelectionGroup[] answerGroups;
	/**
	 * contestId, serverUrl and winner start empty and are filled by the feed callbacks before
	 * onFeedEnd and submitAnswers read them.
	 */
	private String contestId = "";
	private String serverUrl = "";
	private String winner = "";

	private Command2 nameField;
	private Command2 emailField;
	private Command2 mobileField;

	/**
	 * Parallel to contests.getItems(); actionPerformed finds the pressed one by comparing the
	 * event source with each entry.
	 */
	private TabButton[] shareButtons;


	private TabButton confirmButton, cancelButton;

	private TextLabel nameLabel,emailLabel,mobileLabel;
	
	/**
	 * Query fragment such as "&answer_1=2&answer_2=1", built on Submit and sent on Confirm.
	 */
	private String answerParams = "";

	
	public ContestScreen(Espn me, Screen parentScreen) {
		super();
		midlet = me;

		itemIndex = 0;

		new BackExitListener(me,this, parentScreen);

		// Set the header style
		HeaderStyler styler = new HeaderStyler(this);
		styler.applyStyle();

		// Set the background
		getStyle().setBgPainter(new FillPainter(0xDF0101,0x000000, false));

		// Set the layout manager
		setLayout(new BorderLayoutManager());
		//Set the main panel which will hold all the contests
		mainPanel = new Container(new HorizontalLayout(2));
		addConstrained("Center",mainPanel);

		// The screen is shown while still empty; its content is added only when onFeedEnd runs.
		show();
		firstLoad = true;
		// These tag names are static fields, so they apply to every ContestFeedParser and must be
		// assigned before startParse is called.
		ContestFeedParser.titleTag = "title";
		ContestFeedParser.questionIdTag = "questionId";
		ContestFeedParser.option1Tag = "option1";
		ContestFeedParser.option2Tag = "option2";
		ContestFeedParser.option3Tag = "option3";
		ContestFeedParser.option4Tag = "option4";
		ContestFeedParser.contestTag = "contest";
		ContestFeedParser.questionTag = "question";
		final ContestFeedParser pm = new ContestFeedParser();
		pm.setListener(this);
		String marketUrl = "http://feeds.example/downloadedXML/others/contest.xml";
		// The results come back through this screen's ContestFeedListener callbacks, ending with
		// onFeedEnd.
		pm.startParse(marketUrl);

		midlet.callDialog();

	}


	/**
	 * Shown as "Contest No" and sent as the ContestId query parameter.
	 */
	public final void onContestId(String contestId) {

		this.contestId = contestId;
		
    	}

	
	/**
	 * Base URL to which submitAnswers appends the whole query string.
	 */
	public final void onSubmitUrl(String serverUrl) {

		this.serverUrl = serverUrl;
		
    	}

    public final void onLastWinner(String winner) {
		this.winner = winner;
    }

	
	/**
	 * Each parsed question is appended; onFeedEnd builds one box per entry in this order.
	 */
	public final void onQuestion(Contest search) {
		if(firstLoad) {
		    firstLoad = false;
		}
		contests.addContest(search);
    }

    /**
     * Must run after every onQuestion call, because the arrays are sized from the questions
     * collected so far. Example: with winner "Sam", a scrolling "     Last Winner: Sam" label
     * comes first, then the Contest No label, then the question boxes and the form.
     */
    public final void onFeedEnd() {
		System.out.println("winner  = "+winner);
		// An empty winner means the feed gave none, and no winner label is added.
		if(!winner.equals("")) {
			TabButton wLabel = new TabButton("     Last Winner: "+winner);
			wLabel.getStyle().setFgColor(0x00FFFFFF);
			wLabel.getStyle().setBgTransparency(0x00000000);
			wLabel.getStyle().setBorder(Gradient.createRoundBorder(10, 10, 0x00FFFFFF));
			wLabel.setFocusable(false);
			wLabel.setScrollable(true);
			mainPanel.addComponent(wLabel);
			wLabel.startScroll(30, true);
		}			TextLabel contestNo = new TextLabel("Contest No: "+contestId);
					contestNo.getStyle().setFgColor(0x00FFFFFF);
					contestNo.getStyle().setBgTransparency(0x00000000);
					contestNo.getStyle().setBorder(Gradient.createRoundBorder(10, 10, 0x00FFFFFF));

		mainPanel.addComponent(contestNo);
		// With no questions, both arrays are empty: only the Contest No label and the form appear,
		// and Submit sends no answer parameters.
		answerGroups = new SingleSelectionGroup[contests.getItems().size()];
		shareButtons = new TabButton[contests.getItems().size()];

		for(int i = 0; i < contests.getItems().size(); i++) {

		 Contest s = (Contest) contests.getItems().elementAt(i);
		 // Final copy of i for indexing shareButtons.
		 final int index = i;

					// now create a new container
					Container mainCont = new Container();
					mainCont.setLayout(new HorizontalLayout(2));
					mainCont.getStyle().setMargin(5,5,1,1);
					mainCont.getStyle().setBorder(Gradient.createRoundBorder(10, 10, 0x00FFFFFF));

			    	    // the question text
			    	    Command2 name = new Command2(s.getQuestion());
			    	    name.setFocusable(false);
			    	    name.getStyle().setFont(Font.createSystemFont(0, 0, 8));
			    	    name.getStyle().setBorder(Gradient.createEmpty());
			    	    name.getStyle().setFgColor(0x00FFFFFF);
			    	    name.getStyle().setBgTransparency(0x00000000);
			    	    
			    	    mainCont.addComponent(name);
	
						// itemIndex starts at 0 and is incremented once per question, so it equals
						// i here as long as onFeedEnd runs only once.
						answerGroups[itemIndex] = new SingleSelectionGroup();

					// An option with null or empty text is skipped, so a group holds only the
					// options that exist, and its indexes count only those.
					if(s.getOption1()!=null && !s.getOption1().equals("")) {

					    // Now the Choices
						option1Label = new SelectableItem(" "+s.getOption1());
			    		option1Label.getStyle().setFgColor(0x00FFFFFF);
			    		option1Label.getStyle().setBgTransparency(0x00000000);

			    		option1Label.getSelectedStyle().setBgPainter(new FillPainter(0x00F5F5F7,0x00ABABAD, false));
			    		option1Label.getSelectedStyle().setFgColor(0x00000000);
			  			// The first option is marked selected when it is added, so a question that
			  			// has one starts with it chosen.
			  			option1Label.setSelected(true);
						answerGroups[itemIndex].addItem(option1Label);

			    		mainCont.addComponent(option1Label);
					}
  
					if(s.getOption2()!=null && !s.getOption2().equals("")) {
						option2Label = new SelectableItem(" "+s.getOption2());
			    		option2Label.getStyle().setFgColor(0x00FFFFFF);
			    		option2Label.getStyle().setBgTransparency(0x00000000);
			    		option2Label.getSelectedStyle().setBgPainter(new FillPainter(0x00F5F5F7,0x00ABABAD, false));
			    		option2Label.getSelectedStyle().setFgColor(0x00000000);
						answerGroups[itemIndex].addItem(option2Label);

			    		mainCont.addComponent(option2Label);
					}
					if(s.getOption3()!=null && !s.getOption3().equals("")) {
						option3Label = new SelectableItem(" "+s.getOption3());
			    		option3Label.getStyle().setFgColor(0x00FFFFFF);
			    		option3Label.getStyle().setBgTransparency(0x00000000);
			    		option3Label.getSelectedStyle().setBgPainter(new FillPainter(0x00F5F5F7,0x00ABABAD, false));
			    		option3Label.getSelectedStyle().setFgColor(0x00000000);
						answerGroups[itemIndex].addItem(option3Label);

			    		mainCont.addComponent(option3Label);
					}
		
					if(s.getOption4()!=null && !s.getOption4().equals("")) {
						option4Label = new SelectableItem(" "+s.getOption4());
			    		option4Label.getStyle().setFgColor(0x00FFFFFF);
			    		option4Label.getStyle().setBgTransparency(0x00000000);
			    		option4Label.getSelectedStyle().setBgPainter(new FillPainter(0x00F5F5F7,0x00ABABAD, false));
			    		option4Label.getSelectedStyle().setFgColor(0x00000000);
						answerGroups[itemIndex].addItem(option4Label);
			    		mainCont.addComponent(option4Label);
				}

					Container newCont = new Container(new HorizontalLayout(1));

shareButtons[index] = new TabButton("Share");
	    	shareButtons[index].setAlignment(4);

			    // finally set the style things
			    shareButtons[index].getStyle().setBgPainter(new FillPainter(0x00F5F5F7,0x00ABABAD, false));
	    	    shareButtons[index].getSelectedStyle().setBgPainter(new FillPainter(0xDF0101,0x000000, false));
			    shareButtons[index].getSelectedStyle().setFgColor(0x00FFFFFF);

			    shareButtons[index].getPressedStyle().setBgPainter(new FillPainter(0xDF0101,0x000000, false));
			    shareButtons[index].getPressedStyle().setFgColor(0x00FFFFFF);
			    shareButtons[index].addListener(this);
				// One third of the display width, for example 80 on a display 240 wide.
				shareButtons[index].setPreferredWidth((Display.getInstance().getDisplayWidth() / 3));
				newCont.addComponent(shareButtons[index]);
				mainCont.addComponent(newCont);
	
			    	    mainPanel.addComponent(mainCont);

			// Moves itemIndex with i so that the next question gets the next group slot.
			itemIndex++;
		    }

			// After the loop, a separate box holds the entry form and the Submit button.
			Container mainCont = new Container(new HorizontalLayout(2));
			mainCont.getStyle().setMargin(5,5,1,1);
			mainCont.getStyle().setBorder(Gradient.createRoundBorder(10, 10, 0x00FFFFFF));
			TextLabel nameLbl = new TextLabel("Name:");
			nameLbl.getStyle().setFgColor(0x00FFFFFF);
	    	nameLbl.getStyle().setBgTransparency(0x00000000);
			mainCont.addComponent(nameLbl);
			nameField = new Command2();
			mainCont.addComponent(nameField);

			TextLabel emailLbl = new TextLabel("Email ID:");
			emailLbl.getStyle().setFgColor(0x00FFFFFF);
	    	emailLbl.getStyle().setBgTransparency(0x00000000);
			mainCont.addComponent(emailLbl);
			emailField = new Command2();
			emailField.setConstraint(1);
			mainCont.addComponent(emailField);

			TextLabel mobileLbl = new TextLabel("Mobile No.:");
			mobileLbl.getStyle().setFgColor(0x00FFFFFF);
	    	mobileLbl.getStyle().setBgTransparency(0x00000000);
			mainCont.addComponent(mobileLbl);
			mobileField = new Command2();
			mobileField.setConstraint(3);

			mainCont.addComponent(mobileField);


	    	submitButton = new TabButton("Submit");
	    	// Half the display width minus 2, for example 240 gives 118.
	    	int width = (Display.getInstance().getDisplayWidth()/2) - 2;
			submitButton.setPreferredWidth(width);
		
			submitButton.addListener(this);
			Container floatCont = new Container(new HorizontalLayout(1));
			floatCont.addComponent(submitButton);
			
			mainCont.addComponent(floatCont);

	    	    mainPanel.addComponent(mainCont);

show();
			// Closes the midlet's static wait dialog now that the content is in place.
			Espn.waitDialog.dispose();
    }


	 /**
     * Controller. Catches all events generated by the GUI
     */
    public final void actionPerformed(CommandEvent aev) {
		// These ifs are separate, so every event is also checked against the share buttons at the
		// end. For each group, Submit appends "&answer_<n>=<selected index + 1>". Choosing the 2nd
		// option of question 1 and the 1st of question 2 gives "&answer_1=2&answer_2=1".
		if(aev.getSource().equals(submitButton)) {

			answerParams = "";

			for(int i = 0; i < answerGroups.length; i++) {
				answerParams += "&answer_"+(i+1)+"=";
				int tmp = answerGroups[i].getSelectedIndex();
					
					answerParams += ""+(tmp+1);
			}

			ContestScreen ss = this;
			// The confirmation screen repeats the entered values; its Confirm and Cancel buttons
			// report back to this screen.
			final Screen contestModScreen = new Screen();

			HeaderStyler styler = new HeaderStyler(contestModScreen);
			styler.applyStyle();

			contestModScreen.setLayout(new HorizontalLayout(2));
			new BackExitListener(contestModScreen, ss);
			ss.nameLabel = new TextLabel("Name   : "+ss.nameField.getText());
			ss.emailLabel = new TextLabel("Email  : "+ss.emailField.getText());
			ss.mobileLabel = new TextLabel("Mobile : "+ss.mobileField.getText());

			Container floatCont = new Container(new GridLayout(1,2));

			ss.confirmButton = new TabButton("Confirm");
			ss.confirmButton.addListener(ss);
			ss.cancelButton = new TabButton("Cancel");
			ss.cancelButton.addListener(ss);

			floatCont.addComponent(ss.confirmButton);
			floatCont.addComponent(ss.cancelButton);
			contestModScreen.addComponent(ss.nameLabel);
			contestModScreen.addComponent(ss.emailLabel);
			contestModScreen.addComponent(ss.mobileLabel);
			contestModScreen.addComponent(floatCont);

			contestModScreen.show();
		} if(aev.getSource().equals(this.okButton)) {
			errorDialog.dispose();
		} if(aev.getSource().equals(this.confirmButton)) {

			// The answers are copied into a final local so that the thread below can use them.
			final String tempAnswerParams = this.answerParams;
			ContestScreen ss = this;

			// Name and email must be filled in after trimming; the mobile number is checked only
			// if one is given.
			if((nameField.getText().trim().length()==0) || (ss.emailField.getText().trim().length()==0)) {
				ss.showError2("Please fill complete details");
				return;
			}

			String email = ss.emailField.getText().trim();
			int index = email.indexOf('@');
			int index2 = -1;
			if(index != -1)
				index2 = email.indexOf('.', index);

				if((index == -1) || (index2 == -1)) {
					ss.showError2("Please enter a proper/valid email address");
				return;
				}
			
			// The mobile number must be empty or exactly 10 characters after trimming; the
			// characters themselves are not checked here.
			if((ss.mobileField.getText().trim().length()!=10) && (ss.mobileField.getText().trim().length()!=0)) {
				ss.showError2("Please enter a proper/valid mobile number");
				return;
			}

			// The request runs on its own thread, as the feed fetches do, so the screen keeps
			// working while the server answers.
			new Thread() {
				public void run() {
					submitAnswers(tempAnswerParams);
				}
			}.start();

		} else if(aev.getSource().equals(this.cancelButton)) {
			// Shows this screen again, leaving the confirmation screen.
			show();
		}
		
		// A matching share button opens the same share link for every question; the question text
		// is only printed.
		for(int i = 0; i < contests.getItems().size(); i++) {
			if(aev.getSource().equals(shareButtons[i])) {
				try {
				
					Contest temp = (Contest) contests.getItems().elementAt(i);

					System.out.println("in FB "+temp.getQuestion());
					  // The target URL and the title are passed through urlEncode before being
					  // added as query parameters.
					  String urlFB = "http://m.facebook.com/sharer.php?u=" + urlEncode("http://store.ovi.com/content/APP_ID") + "&t=" + urlEncode("DownloadMobileSportline");
					  midlet.platformRequest(urlFB);
				} catch (ConnectionNotFoundException e) {
					e.printStackTrace();
				}

							}
		}


    }


/**
 * Keeps ASCII letters and digits and writes every other char as '%' plus lowercase hex, adding one
 * leading zero for codes up to 0x0F. Examples: space gives "%20", newline gives "%0a", and '@'
 * gives "%40". A char above 0xFF gives more digits, such as "%20ac" for 0x20AC. Null input returns
 * null.
 */
private static String urlEncode(String str)
{
    if (str != null) {
        StringBuffer sb = new StringBuffer();
        try {
            for (int i = 0; i < str.length(); i++) {
                char c = str.charAt(i);
                if (!(((c >= '0') && (c <= '9')) || ((c >= 'A') && (c <= 'Z')) ||
                        ((c >= 'a') && (c <= 'z')))) {
                    sb.append("%");
                    if (c <= 0x000F) {
                        sb.append("0");
                    }
                    sb.append(Integer.toHexString(c));
                } else {
                    sb.append(c);
                }
            }
        } catch (Exception ex) {
        }

        return sb.toString();
    }
    return null;
}


	/**
	 * Each call replaces errorDialog and okButton; pressing OK reaches actionPerformed, which
	 * disposes the current dialog.
	 */
	private void showError2(String eMessage) {

		errorDialog = new Alerts();
		errorDialog.setLayout(new BorderLayoutManager());
		errorDialog.setDialogType(4);
		errorDialog.getStyle().setBgTransparency(0x000000);
		errorDialog.setScrollable(false);
		Command2 messageLbl = new Command2(eMessage);
		messageLbl.setFocusable(false);
		messageLbl.getStyle().setFgColor(0x00FFFFFF);
		messageLbl.getStyle().setBgColor(0x737573);
		messageLbl.getStyle().setFont(Font.createSystemFont(0, 1, 0));
		messageLbl.getStyle().setBorder(Gradient.createEmpty());
		
		messageLbl.setAlignment(4);
		okButton = new TabButton("OK");
		okButton.setAlignment(4);
		okButton.addListener(this);
	
		errorDialog.addConstrained("Center", messageLbl);
		errorDialog.addConstrained("South", okButton);
	
		// Both offsets come from (display height - 90) / 2; for example, a height of 320 gives
		// 115.
		int x = (Display.getInstance().getDisplayHeight()-90)/2;
		int y = (Display.getInstance().getDisplayHeight()-90)/2;
	// set the bounds
		errorDialog.showDialog(x, y, 40, 40, false, true);

	}


/**
 * Sends a GET request and returns the body only for HTTP 200. Any other status, or any exception,
 * gives an empty string. The body is read in blocks of 10000 bytes, each turned into a String with
 * the default encoding.
 */
private static String fetchUrl(String url) {

		String temp = "";
			try {
			// Create the HTTP connection
			HttpConnection c = (HttpConnection)Connector.open(url);
			
			 // Execute HTTP GET request
			switch (c.getResponseCode())
			{
			case HttpConnection.HTTP_OK:
			{
				// Obtain the response body as InputStream
				InputStream is = c.openInputStream();
				// Read from the body into a StringBuffer
				byte[] data = new byte[10000];
				StringBuffer sb = new StringBuffer();
				int chunk = 0;
				while (-1 != (chunk = is.read(data)))
				{
					sb.append(new String(data,0,chunk));
				}
				temp = sb.toString();
				break;
			}
			default:
				// do nothing
				break;
			}
		} catch (Exception eF) {
		  eF.printStackTrace();
		}
			return temp;
	}


/**
 * Builds the query from contestId, the answers, the encoded form fields and the midlet's imei
 * value. A response containing "success" in any letter case counts as success; otherwise an error
 * dialog is shown. An empty response from fetchUrl therefore takes the error path.
 */
private void submitAnswers(String tempAnswerParams) {
		try {
		System.out.println("?ContestId="+contestId+tempAnswerParams+
		"&contestent_name="+nameField.getText().trim()+
		"&contestent_email="+emailField.getText().trim()+
		"&contestent_mobile="+mobileField.getText().trim());
			// user-entered values are encoded so they cannot alter the query
			String url = serverUrl+"?ContestId="+contestId+tempAnswerParams+
			"&contestent_name="+urlEncode(nameField.getText().trim())+
			"&contestent_email="+urlEncode(emailField.getText().trim())+
			"&contestent_mobile="+urlEncode(mobileField.getText().trim())+
			"&imei="+Espn.imei;

			System.out.println("Complete Contest Response URL:------------------------------------> > > "+url);
			


			String response = fetchUrl(url);
		
			System.out.println("response url = "+response);
			if(response.trim().toLowerCase().indexOf("success") != -1) {
				final ContestScreen ss = this;
				// On success, all the contest content is replaced by the thank-you text.
				ss.mainPanel.removeAll();
				Command2 tLbl = new Command2();
				tLbl.setText("Thank you for participating in the Sportline contest. Your response has been submitted successfully and we will notify you via email if you have won!!");
				tLbl.setEditable(false);
				tLbl.setFocusable(false);
				tLbl.getStyle().setBgTransparency(0x00000000);
				tLbl.getStyle().setBgTransparency(0x00000000);
				tLbl.getStyle().setFgColor(0x00FFFFFF);
				ss.mainPanel.addComponent(tLbl);
			    ss.show();
			} else {
				String eMesage = "Unable to post your answer. Please try again later";
				// If both status tags are found, their contents become the message; for example,
				// "<status>Closed</status>" shows "Closed". Otherwise the generic message is kept.
				int startIndex = response.indexOf("<status>");
				int endIndex = response.indexOf("</status>");
				if((startIndex != -1) && (endIndex != -1))
					eMesage = response.substring(startIndex+"<status>".length(),endIndex);
				this.showError2(eMesage);
			}

	} catch (IllegalArgumentException e) {
		// Only an exception whose text mentions "space character" shows a message; any other
		// IllegalArgumentException ends the request with no message.
		if(e.toString().toLowerCase().indexOf("space character")!=-1) {
			this.showError2("Please enter a proper/valid email address without space");
		}
	}
				
			
		
}

	/**
	 * Any call throws UnsupportedOperationException.
	 */
	public final void showFailure() {
		throw new UnsupportedOperationException("Not supported yet.");
	}

}
