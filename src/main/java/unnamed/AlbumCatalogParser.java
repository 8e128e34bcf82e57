package unnamed;

import java.io.InputStream;
import java.io.InputStreamReader;

/**
 * Album catalogue parser. Each album yields one onPair(size1, description), then onFinished fires
 * once the catalogue element closes, or at the end of a document that has none.
 */
public final class AlbumCatalogParser
{
	protected PairListener listener;	
		
	public final void setListener(PairListener listener) 
	{
		this.listener = listener;
	}
	
	/**
	 * Returns at once; the work runs on a new AlbumCatalogFetchThread.
	 */
	public final void fetch(String url)
	{
		new AlbumCatalogFetchThread(this, url).start();
	}
	
	public final void parse(InputStream  xml)
	{
		InputStreamReader reader = new InputStreamReader(xml);
		XmlReader x = new XmlReader(reader);
		
		ParseEvent event;
		boolean doWeContinue = true;
		String description = new String("");
		
		// 64: start tag, 16: end tag
		while (doWeContinue) 
		{
			event = x.nextEvent();
			
			// A document with no catalogue element, such as an error reply, finishes with no albums.
			if( event.getType() == 8 )
			{
				doWeContinue = false;
				listener.onFinished();
			}
			
			if( event.getType() == 64 && event.getValue().equals("catalogue") )
			{
				System.out.println("Inside content");
				
				while(!(event.getType() == 16 && event.getValue().equals("catalogue"))) 
				{
					event = x.nextEvent();
					if( event.getType() == 64 && event.getValue().equals("album") ) 
					{
						String smallImage,desc;
						// Both values default to empty, so an album missing size1 or description
						// is still reported.
						smallImage = "";
						desc = "";
												
						while(!(event.getType() == 16 && event.getValue().equals("album"))) 
						{
							event = x.nextEvent();
							
							// size3 is only logged.
							if( event.getType() == 64 && event.getValue().equals("size3"))
							{
								event = x.nextEvent(); //assumes next event is text event							
								System.out.println("thumbnail = "+ event.getText());
							}							
											
							if( event.getType() == 64 && event.getValue().equals("size1"))
							{
								event = x.nextEvent(); //assumes next event is text event
								smallImage = event.getText();
								System.out.println("size1 = "+ event.getText());
							}
							
							if( event.getType() == 64 && event.getValue().equals("description"))
							{
								event = x.nextEvent(); //assumes next event is text event
								desc = event.getText();
								System.out.println("description = "+ event.getText());
							}
						}
						
						listener.onPair(smallImage, desc);
					}
				}
				// The loop stops after the first catalogue element, and nothing after it is read.
				doWeContinue = false;
				System.out.println("Parse did finish");			
				listener.onFinished();
			}
		}
	}
}
