/*
 * Loads a team list from XML. startLoading starts a TeamLoadThread with the URL and mode.
 * parseTeams reads the stream, reports each team's name and "id" attribute through the listener's
 * onPlayer, and calls onComplete once after "teams" closes.
 */
package unnamed;

import java.io.InputStream;
import java.io.InputStreamReader;

public final class TeamListParser
{
	F1DataListener listener;

	public final void setListener(F1DataListener paramResultCallback2)
	{
		System.out.println(" inside constrctr of sp listner");
		this.listener = paramResultCallback2;
	}

	/**
	 * Only url and mode reach the load thread; run is not used.
	 */
	public final void startLoading(String url,int mode, int run)
	{
		Integer.toString(0);
		TeamLoadThread xmllT = new TeamLoadThread(this,url,mode);
		xmllT.start();
	}

	/**
	 * The listener must be set before parseTeams runs, as it is used without a check.
	 */
	static void parseTeams(TeamListParser teamParser, InputStream paramInputStream)
	{
		InputStreamReader localInputStreamReader = new InputStreamReader(paramInputStream);
		XmlReader localXmlReader = new XmlReader(localInputStreamReader);
		boolean teams = true;
		while (teams)
		{
            ParseEvent pe = localXmlReader.nextEvent();
			// The inner loop starts at the first start event and runs until "teams" closes, so the
			// outer loop ends right after it.
			if (pe.getType() == 64)
			{
				String tagName = pe.getValue();
				System.out.println("TagName = "+tagName);
				// Each pass reads the text between two tags, then the tag after it, which is checked
				// for a "team" start. A tag with no text before it is checked itself.
				while ((pe.getType() != 16) || (!pe.getValue().equals("teams")))
                {
				    System.out.println("i m in while ");
                    pe = localXmlReader.nextEvent();
					
					System.out.println("1 getName is :"+pe.getValue());
					if ((pe.getType() != 64) && (pe.getType() != 16))
					    pe = localXmlReader.nextEvent();
					
					System.out.println("2 getName is :"+pe.getValue());
				    
                    if ((pe.getValue().equals("team")) && (pe.getType() == 64))
                    {
					    XmlAttribute localAttribute = pe.findAttribute("id");
					    String teamId = localAttribute.getValue();  
						System.out.println("teamId is "+teamId); 
						
		                // The event after a "team" start is taken as the name, and the one after
		                // that is consumed unread before onPlayer is called.
		                pe = localXmlReader.nextEvent();
						String teamName= pe.getText();
						System.out.println("teamName is "+teamName);
						pe = localXmlReader.nextEvent();
					
						System.out.println("getName is :"+pe.getValue());
                        teamParser.listener.onPlayer(teamName,teamId);
                    }
				}		
			}
			if ((pe.getType() == 16) && (pe.getValue().equals("teams")))
				teams = false;
			System.out.println("trucking is "+teams);
		}
		teamParser.listener.onComplete();
	}
}
