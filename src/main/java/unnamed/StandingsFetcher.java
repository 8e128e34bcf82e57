/*
 * Reads the feed element by element in one outer loop that runs until the closing Standings tag. A
 * TeamStandings start tag leads into a nested pair of loops that walk each team block and collect
 * its pos, Points, country and name_short texts. A DriverStandings start tag does the same for
 * Driver blocks, using position in place of pos. Each finished team is reported through onHeader
 * then onPlayer, and each driver through onResult.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;

/**
 * Background thread that reads a standings XML feed from url and passes each team or driver to
 * loader.listener. onStatus(true) runs only after the closing Standings tag; a connection or read
 * error gives onStatus(false).
 */
final class StandingsFetcher extends Thread {
  /**
   * Callbacks go through loader.listener, which is read at each call rather than kept here.
   */
  private final F1StandingsLoader loader;
  private final String url;

  StandingsFetcher(final F1StandingsLoader loader, final String url) {
    this.loader = loader;
    this.url = url;
  }

  public final void run() {
    HttpConnection connection = null;
    InputStream in = null;
    // Set to false only at the closing Standings tag.
    boolean keepOnTrucking=true;


    try {
System.out.println(" inside sp try");
      connection = (HttpConnection) Connector.open(url);
      in = connection.openInputStream();

      XmlReader reader =
          new XmlReader(new InputStreamReader(in));
      ParseEvent element;

      // element type 64 opens a tag, type 16 closes one
      while(keepOnTrucking){
        element = reader.nextElement();

        // These holders are reset to null only on each outer pass. Within one standings block, a
        // team or driver that lacks a field therefore reports the value read for the entry before
        // it.
        String points_s = null;
        String pos = null;
        String currentTagName = null;
        String name_short = null;
        String country = null;

            if(element.getType() == 64)
	     {

                // currentTagName is set only for start tags, and both block checks below test it
                // inside this branch.
                currentTagName = element.getValue();

                System.out.println("TagName = "+currentTagName);
		if(currentTagName.equals("TeamStandings"))
                     {
               	       // Each pass reads the text between two elements, then the element after it
               	       // (or that element itself when no text comes first), and checks it for a team
               	       // start; the closing TeamStandings tag ends the block.
               	       do
		         {
          	      	  // On the first pass, element is the TeamStandings start tag, so this check
          	      	  // only fires once a later pass has reached the closing tag.
          	      	  if (element.getType() == 16 &&
          	        	     element.getValue().equals("TeamStandings"))
          	        	{
          	        	  break;
          	        	}
                        // Reads the next element. If that element is neither a start nor an end
                        // tag, it skips one more, so the name check below sees a tag.
                        element=reader.nextElement();
                        if(element.getType() != 64 && element.getType() != 16)
                          element=reader.nextElement();

	                if(element.getValue().equals("team"))
                 	    {

                          System.out.println(" i m in if");
                         // Each pass reads the text between two elements, then the element after it
                         // (or that element itself when no text comes first), and matches it against
                         // the field tags; a matched field also consumes its text element and its
                         // closing tag.
                         do
          		   {
          		     // The team loop stops once the element left by the previous pass is the
          		     // closing team tag.
          		     if (element.getType() == 16 &&
          		            element.getValue().equals("team"))
          		    {
              		      break;
          		    }

          	    	       element=reader.nextElement();
          	    	       System.out.println(" 1st get_name s "+element.getValue());

                      if(element.getType() != 64 && element.getType() != 16)
                        element=reader.nextElement();
          	    	       System.out.println(" 2nd get_name s "+element.getValue());

 	    	       		    	    // Each field branch consumes three elements. For a pos element
 	    	       		    	    // holding 3, these are the start tag, the text 3 stored in
 	    	       		    	    // pos, and the end tag, so the next pass begins after the
 	    	       		    	    // field.
 	    	       		    	    if(element.getType() == 64 && element.getValue().equals("pos"))
          		       {
                           element=reader.nextElement();
          		       pos = element.getText();
                         System.out.println("pos is "+ pos);
          		       element=reader.nextElement();
          		       }

          	          else if (element.getType() == 64 && element.getValue().equals("Points"))
          	     {
               	       element=reader.nextElement();
                   points_s = element.getText();
                   System.out.println("Points is "+ points_s);
          	           element=reader.nextElement();
          	     }
          		    	    else if(element.getType() == 64 && element.getValue().equals("country"))
          		       {
                         System.out.println(" inside if of title");
                           element=reader.nextElement();
          		       country = element.getText();
                         System.out.println("country is "+ country);
          		       element=reader.nextElement();
          		       }


                    else if(element.getType() == 64 && element.getValue().equals("name_short"))
                       {
                         System.out.println(" inside if of title");
                           element=reader.nextElement();
                       name_short = element.getText();
                         System.out.println("name_short is "+ name_short);
                       element=reader.nextElement();
                       }








                   }while(true);


                  // onHeader receives points, country and short name, and onPlayer receives the
                  // position with an empty second value. Both calls are made in that order for
                  // every team.
                  loader.listener.onHeader(points_s,country,name_short);
                  loader.listener.onPlayer(pos,"");
                 }
              }while(true);
          	}

                       // Mirrors the team block for DriverStandings and Driver elements, reading
                       // the position tag instead of pos.
                       if(currentTagName.equals("DriverStandings"))
                     {
                       do
                 {
                    if (element.getType() == 16 &&
                     element.getValue().equals("DriverStandings"))
                    {
                      break;
                    }




                        element=reader.nextElement();
                        if(element.getType() != 64 && element.getType() != 16)
                          element=reader.nextElement();

                  if(element.getValue().equals("Driver"))
                      {

                          System.out.println(" i m in if");
                         do
              {
                  if (element.getType() == 16 &&
                         element.getValue().equals("Driver"))
              {
                    break;
              }

                   element=reader.nextElement();
                   System.out.println(" 1st get_name s "+element.getValue());

                      if(element.getType() != 64 && element.getType() != 16)
                        element=reader.nextElement();
                   System.out.println(" 2nd get_name s "+element.getValue());

                       	       		    	if(element.getType() == 64 && element.getValue().equals("position"))
              	       {
                             System.out.println(" inside if of title");
                               element=reader.nextElement();
              	       pos = element.getText();
                             System.out.println("pos is "+ pos);
              	       element=reader.nextElement();
              	       }
              	        else if(element.getType() == 64 && element.getValue().equals("country"))
                        {
                            System.out.println(" inside if of title");
                               element=reader.nextElement();
                        country = element.getText();
                            System.out.println("country is "+ country);
                        element=reader.nextElement();
                        }


              	      else if(element.getType() == 64 && element.getValue().equals("name_short"))
                      {
                               element=reader.nextElement();
                      name_short = element.getText();
                          System.out.println("name_short is "+ name_short);
                 element=reader.nextElement();
                   }





              	      else if (element.getType() == 64 && element.getValue().equals("Points"))
          	     {
               	       element=reader.nextElement();
                  points_s = element.getText();
                    System.out.println("Points is "+ points_s);
                  element=reader.nextElement();
          	     }





              }while(true);


                  // Each driver is reported in the argument order points, short name, country,
                  // position, followed by two empty strings.
                  loader.listener.onResult(points_s,name_short, country,pos,"","");
                 }
              }while(true);
            }

            }

        // Tested after every outer pass against the element last read. After a standings block,
        // that element is the block's own closing tag, so the loop continues.
        if(element.getType() == 16 && element.getValue().equals("Standings"))
        {
	  keepOnTrucking=false;

        }
	  System.out.println("trucking is "+keepOnTrucking);
     }

      // Reached only when the loop ends at the closing Standings tag without an exception.
      loader.listener.onStatus(true);

    } catch (Exception e) {
      // A connection or read error (XmlReader throws the latter as a RuntimeException) gives
      // onStatus(false); the connection is closed in finally.
      loader.listener.onStatus(false);
    } finally {
      // The stream and connection are closed whether parsing succeeded or failed. A close error is
      // only printed, after onStatus has already been called.
      try {
        // Closing the stream closes the reader's source as well.
        if (in != null)
          in.close();
        if (connection != null) {
          connection.close();
        }
      } catch (IOException e) {
        e.printStackTrace();
      }
    }


  }
}
