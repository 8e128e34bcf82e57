package unnamed;

import java.io.IOException;
import java.io.InputStreamReader;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;

/**
 * Fetches the URL on its own thread. Mode 1 passes the stream to DriverListLoader.parseDrivers,
 * and mode 2 parses driver details here. Other modes only open and close the connection.
 */
final class DriverFetchThread extends Thread
{
	private final String url;
	private final int mode;
	private final DriverListLoader callback;

	DriverFetchThread(DriverListLoader loader, String url, int mode)
	{
		this.callback = loader;
		this.url = url;
		this.mode = mode;
	}

	public final void run()
	{
		HttpConnection localHttpConnection = null;
		try
		{
			System.out.println(" inside tp try");
			localHttpConnection = (HttpConnection)Connector.open(this.url);
			if (this.mode == 1)
			{
				DriverListLoader.parseDrivers(this.callback, localHttpConnection.openInputStream());
			}
			else if (this.mode == 2)
			{
				// parses the driver details of the "F1" feed
				InputStreamReader localInputStreamReader = new InputStreamReader(localHttpConnection.openInputStream());
				XmlReader localXmlReader = new XmlReader(localInputStreamReader);
				boolean parsing = true;
				System.out.println("inside team parse");
				while (parsing)
				{
					ParseEvent pe = localXmlReader.nextEvent();
					// Reset on every outer event, so collected values never carry over from one
					// driver element to the next.
					String totalRaces = null;
					String country = null;
					String fullName = null;
					String profile = null;
					String podiums = null;
					String firstRace = null;
					String teamName = null;
					if (pe.getType() == 64)
					{
						String tagName = pe.getValue();
						System.out.println("TagName = " + tagName);
						if (pe.getValue().equals("driver"))
						{
							pe.findAttribute("id");
							while (true)
							{
								// At the closing "driver" event, the collected fields are reported
								// once. Fields never seen are passed as null. onHeader gets
								// blanks for its last two arguments.
								if ((pe.getType() == 16) && (pe.getValue().equals("driver")))
								{
									this.callback.listener.onResult(fullName, country, totalRaces, podiums, firstRace, profile);
									this.callback.listener.onHeader(teamName, " ", " ");
									break;
								}
								System.out.println("i m in while ");
								// Each pass reads the text between two tags, then the tag after it,
								// and matches that tag against the known ones. A tag with no text
								// before it is matched itself.
								pe = localXmlReader.nextEvent();
								System.out.println("1 getName is :" + pe.getValue());
								if ((pe.getType() != 64) && (pe.getType() != 16))
									pe = localXmlReader.nextEvent();
								System.out.println("2 getName is :" + pe.getValue());
								if ((pe.getValue().equals("name_full")) && (pe.getType() == 64))
								{
									// The event after a known start tag supplies the text. The one
									// after that is consumed too.
									fullName = localXmlReader.nextEvent().getText();
									System.out.println("name_full is " + fullName);
									pe = localXmlReader.nextEvent();
									continue;
								}
								if ((pe.getValue().equals("country")) && (pe.getType() == 64))
								{
									country = localXmlReader.nextEvent().getText();
									System.out.println("country is " + country);
									pe = localXmlReader.nextEvent();
									continue;
								}
								if ((pe.getValue().equals("playing_for")) && (pe.getType() == 64))
								{
									teamName = localXmlReader.nextEvent().getText();
									System.out.println("teamName is " + teamName);
									pe = localXmlReader.nextEvent();
									continue;
								}
								if ((pe.getValue().equals("total_races")) && (pe.getType() == 64))
								{
									totalRaces = localXmlReader.nextEvent().getText();
									System.out.println("total_races is " + totalRaces);
									pe = localXmlReader.nextEvent();
									continue;
								}
								if ((pe.getValue().equals("first_race")) && (pe.getType() == 64))
								{
									firstRace = localXmlReader.nextEvent().getText();
									System.out.println("first_race is " + firstRace);
									pe = localXmlReader.nextEvent();
									continue;
								}
								if ((pe.getValue().equals("podiums")) && (pe.getType() == 64))
								{
									podiums = localXmlReader.nextEvent().getText();
									System.out.println("podiums is " + podiums);
									pe = localXmlReader.nextEvent();
									continue;
								}
								if ((pe.getValue().equals("profile")) && (pe.getType() == 64))
								{
									profile = localXmlReader.nextEvent().getText();
									System.out.println("profile is " + profile);
									pe = localXmlReader.nextEvent();
								}
							}
						}
					}
					// Parsing ends only at the closing "F1" event. onStatus(true) is reached
					// only then, and only if no error occurred.
					if ((pe.getType() == 16) && (pe.getValue().equals("F1")))
						parsing = false;
					System.out.println("trucking is " + parsing);
				}
				this.callback.listener.onStatus(true);
			}
		}
		catch (Exception ioe)
		{
			// A connection or read error (XmlReader throws the latter as a RuntimeException) ends
			// the load as the parse does: the list with what it has, the details with status
			// false. The connection is closed below.
			if (this.mode == 1)
				this.callback.listener.onComplete();
			else if (this.mode == 2)
				this.callback.listener.onStatus(false);
		}
		finally
		{
			// Closing is attempted whether or not parsing succeeded.
			try
			{
				if (localHttpConnection != null)
					localHttpConnection.close();
			}
			catch (IOException localIOException3)
			{
				localIOException3.printStackTrace();
			}
		}
	}
}
