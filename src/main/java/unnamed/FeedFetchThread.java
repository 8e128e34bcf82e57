/*
 * Background thread that fetches each URL in the vector in order over HTTP and hands each OK
 * response stream to the CommentaryParser, then notifies the parser's listener once all URLs have
 * been tried. The current URL and the HTTP status are stored on the parser before each request.
 * Any non-200 status is logged and skipped, and an IOException on one URL closes its connection
 * and moves on to the next.
 */
package unnamed;

import java.io.IOException;
import java.util.Vector;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;

final class FeedFetchThread extends Thread
{
	
	private final Vector urls;	
	private final CommentaryParser parser;

	FeedFetchThread(CommentaryParser parser, Vector urls)
	{
		this.parser = parser;
		this.urls = urls;
	}
	
	public final void run()
	{
		System.out.println("Inside RUN....");
		HttpConnection c = null;
				
		for(int i = 0; i < urls.size(); i++)
		{				
			try
			{
				System.out.println("0");
				CommentaryParser.setCurrentValue(parser, (String)urls.elementAt(i));
				System.out.println("The url for parsing is:"+CommentaryParser.getCurrentValue(parser));
				c = (HttpConnection)Connector.open(CommentaryParser.getCurrentValue(parser));
				parser.parseState = c.getResponseCode();
				
				switch(parser.parseState) 
				{
				case HttpConnection.HTTP_OK:
					System.out.println(" ... Authorized .... starting ...... URL -- "  +  urls.elementAt(i));
					parser.parseStream( c.openInputStream());
					break;					
				default:
					System.out.println("In Home feed parser...No Connection");
					break;
				}			
				c.close();
				System.out.println("1");
			} 
			catch (IOException e) 
			{
				System.out.println(e);		
				try
				{
					if (c != null) 
						c.close();					
				} 
				catch (IOException e1) {} catch (IllegalArgumentException iae){System.out.println("Empty....");}			
			}					
		}
		
		System.out.println("FINISHING OFF THE REMAINDER OF THE THREAD");
		try 
		{
			if (c != null) 
				c.close();			
		} 
		catch (IOException e) {}
		// Runs after the loop even when every request failed, so the listener still hears that
		// fetching has ended.
		CommentaryParser.notifyListener(parser);
	}		
}
