/*
 * Downloads an order-of-play XML feed over HTTP on its own thread and passes what it finds to the
 * loader's display. The run method opens the connection and requires a root "content" start tag.
 * Each child element's date, pre and next attributes set the display's dates. An "OOP" child is
 * walked for "Mat" entries: each is filled into a Match and handed to the display by competition
 * type, with a running count per type. Any other child is skipped to its end tag. The display's
 * onFinish is called either when the content end tag stops the loop or when an exception is
 * caught, and the connection is closed in finally.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStreamReader;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;

final class MatchFetcher extends Thread
{
 /**
  * Loader whose display receives the parsed dates, each finished match and the final onFinish
  * call.
  */
 private final OrderOfPlayLoader target;
 private final String url;

 /**
  * Only stores the loader and feed URL; nothing is fetched until the thread is started and run
  * executes on it.
  */
 MatchFetcher(final OrderOfPlayLoader target, final String url)
 {
   this.target = target;
   this.url    = url;
 }

    // parser event types: 64 is a start tag, 16 is an end tag
    public final void run(){
        // Declared outside the try so finally can close it; it stays null if Connector.open
        // throws, which the null check in finally allows for.
        HttpConnection conn = null;
    try{

           conn = (HttpConnection)Connector.open(url);

      boolean more = true;
  		InputStreamReader input = new InputStreamReader(conn.openInputStream());
  		XmlReader parser = new XmlReader(input);

 		System.out.println("i m in parser ");

 		parser.begin();

 		// The returned event is not used; the first next() in the loop replaces it.
 		ParseEvent pe = parser.expect(64, null, "content");

 		// Each counter is pre-incremented as a match of its type is added, so the first Mens
 		// Singles match is passed as 1 and the second as 2.
 		int mensSinglesCount = 0, womensSinglesCount = 0, mensDoublesCount = 0, womensDoublesCount = 0, mixedDoublesCount = 0;

 		while (more)
 		{
 			 pe = parser.next();
 			 System.out.println(" pe = " + pe.getValue());

 			if(pe.getType() == 64)
 			 {
 				  String matchType = pe.getValue();

 				  // Every child start tag of content is read for these attributes, including
 				  // children that are later skipped, so the dates of the last such child are the
 				  // ones left on the display.
 				  String date = pe.findAttribute("date").getValue();
 				  String pre = pe.findAttribute("pre").getValue();
 				  String next = pe.findAttribute("next").getValue();

 				 target.display.setDates(pre, date, next);

 				  if(matchType.equals("OOP")){
 					 while(pe.getType() != 16 || !pe.getValue().equals(matchType)){
							  // Each pass reads the text between two tags, then the tag after it
							  // for its name. A tag with no text before it gives its name itself.
							  String textOOP = (pe = parser.next()).getText();
							  if(pe.getType() != 64 && pe.getType() != 16)
								  pe = parser.next();
							  String nodeName = pe.getValue();

							  System.out.println("Node Name  = " + nodeName);
							  System.out.println("textOOP  = " + textOOP);
							  // set Match details
 						  if(nodeName.equals("Mat")){
 								// Mat is handled at its start tag: round is stored on the match
 								// now, while comptype is kept to choose the display list once the
 								// Mat end tag is reached.
 								String round = pe.findAttribute("round").getValue();
 								String type = pe.findAttribute("comptype").getValue();

 								System.out.println("round = " + round + " , type = " + type);

 								Match match = new Match();
 								match.setRound(round);

 								// Reads events up to the Mat end tag; only status, s1 and s2 start
 								// tags are acted on, so any other child is passed over one event
 								// at a time.
 								while(pe.getType() != 16 || !pe.getValue().equals(nodeName)){
 										pe = parser.next();
 										if(pe.getType() == 64 && pe.getValue().equals("status")){
 												String status = (pe = parser.next()).getText();
 												System.out.println("status = " + status);
 												match.setWinner(status);
 										}
 										// first side details
 										else if(pe.getType() == 64 && pe.getValue().equals("s1")){
 												while(pe.getType() != 16 || !pe.getValue().equals("s1")){
 														pe = parser.next();
 														if(pe.getType() == 64 && pe.getValue().equals("p1")){
 																String p1 = (pe = parser.next()).getText();
 																System.out.println("p1 = " + p1);
 																match.setPlayer1(p1);
 														}else if(pe.getType() == 64 && pe.getValue().equals("p2")){
 																String p2 = (pe = parser.next()).getText();
 																System.out.println("p2 = " + p2);
 																match.setPlayer2(p2);
 														}else if(pe.getType() == 64 && pe.getValue().equals("set")){
 																// The "no" attribute picks the set slot, so no="3"
 																// stores the score with setSet3; a value outside 1
 																// to 5 is read but stored nowhere.
 																String noOfSets = pe.findAttribute("no").getValue();
 																String props1 = (pe = parser.next()).getText();
 																System.out.println("set = " + props1);
 																if(noOfSets.equals("1")){
 																		match.setSet1(props1);
 																}else if(noOfSets.equals("2")){
 																		match.setSet2(props1);
 																}else if(noOfSets.equals("3")){
 																		match.setSet3(props1);
 																}else if(noOfSets.equals("4")){
 																		match.setSet4(props1);
 																}else if(noOfSets.equals("5")){
 																		match.setSet5(props1);
 																}
 														}
 												}
 										}
 										// second side details
 										else if(pe.getType() == 64 && pe.getValue().equals("s2")){
											 // Same walk as the s1 block but with the second-side
											 // setters, so s1 and s2 fill separate fields of the
											 // one Match.
											 while(pe.getType() != 16 || !pe.getValue().equals("s2")){
														 pe = parser.next();
														 if(pe.getType() == 64 && pe.getValue().equals("p1")){
																String p1_2 = (pe = parser.next()).getText();
																System.out.println("p1 = " + p1_2);
																match.setSecondPlayer1(p1_2);
														 }else if(pe.getType() == 64 && pe.getValue().equals("p2")){
																String p2_2 = (pe = parser.next()).getText();
																System.out.println("p2 = " + p2_2);
																match.setSecondPlayer2(p2_2);
														 }else if(pe.getType() == 64 && pe.getValue().equals("set")){
																String noOfSets = pe.findAttribute("no").getValue();
																String props2 = (pe = parser.next()).getText();
																System.out.println("set2 = " + props2);
																if(noOfSets.equals("1")){
																		match.setSecondSet1(props2);
																}else if(noOfSets.equals("2")){
																		match.setSecondSet2(props2);
																}else if(noOfSets.equals("3")){
																		match.setSecondSet3(props2);
																}else if(noOfSets.equals("4")){
																		match.setSecondSet4(props2);
																}else if(noOfSets.equals("5")){
																		match.setSecondSet5(props2);
																}
														}
												}
										}
 								}
								 // Dispatch runs after the Mat end tag, so the match is complete;
								 // a comptype equal to none of the five strings drops the match
								 // and leaves every counter unchanged.
								 if(type.equals("Mens Singles")){
										 target.display.addMensSingles(match,++mensSinglesCount,type);
								 }else if(type.equals("Womens Singles")){
										 target.display.addWomensSingles(match,++womensSinglesCount,type);
								 }else if(type.equals("Mens Doubles")){
										 target.display.addMensDoubles(match,++mensDoublesCount,type);
								 }else if(type.equals("Womens Doubles")){
										 target.display.addWomensDoubles(match,++womensDoublesCount,type);
								 }else if(type.equals("Mixed Doubles")){
										 target.display.addMixedDoubles(match,++mixedDoublesCount,type);
								 }
 							}
 					}
 				}
  				else{
 					System.out.println(" i m in else 2");
 					// Children other than OOP are consumed up to their own end tag, so their
 					// contents never reach the display.
 					while(pe.getType() != 16 || !pe.getValue().equals(matchType))
 						pe = parser.next();
 				}
 		  	}

 			// Checked after each child is handled; only the content end tag stops the loop.
 			if((pe.getType() == 16) && pe.getValue().equals("content"))
 				more = false;
 		}
 		// Reached when the content end tag is parsed; an error reaches onFinish in the catch.
 		target.display.onFinish();
      }catch(Exception ioe)
      {
          // A connection or read error (XmlReader throws the latter as a RuntimeException) ends
          // the load as the content end tag does; the connection is closed below.
          target.display.onFinish();
      }finally
      {
          //close the connection
          try
          {
              // Runs whether parsing finished or failed; an IOException from close is ignored
              // because onFinish has already been called.
              if(conn != null)
                conn.close();
          }
          catch (IOException ioe)
          {
          }
       }

    }
}
