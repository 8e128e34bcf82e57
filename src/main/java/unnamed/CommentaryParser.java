package unnamed;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Vector;

/**
 * Parses a commentary feed on a background thread and passes the text of each <message> inside
 * <content> to the listener's showMessage.
 */
public final class CommentaryParser {
	 private CommentaryListener listener;
	 
	 int parseState = -1;
	 private String currentValue;
	 private Vector results;
	 private boolean parsing = true;
	 public final void setListener(CommentaryListener listener)
	 { System.out.println("\n********INSIDE LISTENER*******\n");
	 this.listener = listener; }
	 public final void parseString(String aStringToParse) { 
		 Vector urlForStream = new Vector(); 
		 urlForStream.addElement(aStringToParse);
		  System.out.println("\n********INSIDE PARSER2*******\n"); 
		  FeedFetchThread sv = new FeedFetchThread(this,urlForStream);
		  sv.start();
		  }
	 /**
	  * Reads events until the first <content> start tag, then reports the text event right after
	  * each <message> start tag. It stops at </content> or once stopParsing clears the flag.
	  */
	 public final void parseStream(InputStream is) {
		 System.out.println("\n********INSIDE PARSER1*******\n");
		 	InputStreamReader ir = new InputStreamReader(is);
		 	XmlReader reader = new XmlReader(ir); 
		 	int count = 0;
		 	System.out.println("2"); 
		 	System.out.println("3");
		 	results = new Vector(); 
		 	ParseEvent event;
		 	while (parsing) { 
		 		System.out.println("4");
		 		event = reader.next(); 
		 		String aValue = event.getValue();
		 		System.out.println("The value of tage 1 is :" + aValue);
		 		// event type 64 is a start tag, 16 an end tag
		 		if (event.getType() == 64) { 
		 			if (event.getValue().equals("content")) { 
		 				System.out.println("Successfully inside content");
		 				while (!(event.getType() == 16 && event.getValue().equals(
		 						"content")) && parsing) {
		 					System.out.println("Inside message" + count++);
		 					if (event.getType() == 64
		 							&& event.getValue().equals("message")) {
		 						event = reader.next();
		 						System.out.println("team is : " + event.getText());
		 						listener.showMessage(event.getText());
		 					}
		 					event = reader.next();
		 				}
		 				parsing = false;
		 			}
		 		}
		 	}
		 }
	 /**
	  * Only clears the flag; the parse loop stops at its next check, or does not start when the
	  * stream is not open yet.
	  */
	 public final void stopParsing() 
	 {
		 parsing = false; 
		 System.out.println("Trucking = "+parsing);
	 } 

	 static String setCurrentValue(CommentaryParser parser, String value)
	 {
		 parser.currentValue = value;
		 return value;
	 }

	 static String getCurrentValue(CommentaryParser parser)
	 {
		 return parser.currentValue;
	 }

	 /**
	  * Requires setListener to have been called first.
	  */
	 static void notifyListener(CommentaryParser parser)
	 {
		 parser.listener.parsingDone();
	 }
}
