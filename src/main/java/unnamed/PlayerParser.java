package unnamed;

import java.io.InputStream;
import java.io.InputStreamReader;

/**
 * Streaming parser for a players feed. Each Player element becomes one Match passed to
 * listener.onItem, and onFinished fires after the content end tag.
 */
public final class PlayerParser
{
	
	ContentListener listener; 
	
	
	
	/**
	 * p.listener must be set before this call, because every Player element and the end of the
	 * feed both call it.
	 */
	static void parsePlayers(PlayerParser p, InputStream xml)
	{

		InputStreamReader reader = new InputStreamReader(xml);
		XmlReader x = new XmlReader(reader);
		
		
		
		ParseEvent result;
		boolean doWeContinue = true;
		System.out.println("m in parser");
		while (doWeContinue) 
		{
			result = x.nextEvent();
			System.out.println(" pe = "+result.getValue());

			// 64: start tag, 16: end tag
			if (result.getType() == 64) 
			{
				String event_name;
				event_name = result.getValue();
				System.out.println("Node Name  = "+event_name);

				if(result.getValue().equals("Player"))
				{ 
					Match res = new Match();
					// Reads up to the matching Player end tag. A child's text is taken from the
					// event right after its start tag.
					while (!(result.getType() == 16 && result.getValue().equals("Player")))
					{

						result = x.nextEvent();
						String s; 
						if(result.getType() == 64 && result.getValue().equals("name")) 
						{
							
							result = x.nextEvent();
							s = result.getText();
							System.out.println("player = "+s);							
							res.setName(s);								
						}
						else if (result.getType() == 64 && result.getValue().equals("score"))
						{
							result = x.nextEvent();
							s = result.getText();
							System.out.println("scr = "+s);
							res.setScore(s);
						}
						else if (result.getType() == 64 && result.getValue().equals("subscore1"))
						{
							result = x.nextEvent();
							s = result.getText();
							System.out.println("scr1 = "+s);
							res.setSubscore1(s);

						}
						else if (result.getType() == 64 && result.getValue().equals("subscore2"))
						{
							result = x.nextEvent();
							s = result.getText();
							System.out.println("scr2 = "+s);
							res.setSubscore2(s);
						}
						else if (result.getType() == 64 && result.getValue().equals("subscore3"))
						{
							result = x.nextEvent();
							s = result.getText();
							System.out.println("scr3 = "+s);
							res.setSubscore3(s);
						}

					}
					
					
					p.listener.onItem(res);
					
					

				}
				else if(!event_name.equals("content"))
				{
					// Any other start tag but content skips forward to its own end tag.
					while (!(result.getType() == 16 && result.getValue().equals(event_name))) 
					{
						result=x.nextEvent();
						
					}
				}


			}

			// Only the content end tag ends the loop.
			if (result.getType() == 16 && result.getValue().equals("content")) 
			{
				System.out.println(" m in truckng false");
				doWeContinue = false;
			}
		}
		p.listener.onFinished();



	}
}
