package unnamed;

import java.io.IOException;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;

/**
 * Unlike the stream and standings loaders, an IOException here calls listener.onFinished(), so the
 * waiting side is still released.
 */
final class XmlLoadThread extends Thread
{

	XmlLoadThread(CategoryParser parser, String url)
	{
		this.parser = parser;
		this.url = url;
	}

	public final void run()
	{
		HttpConnection conn = null;
		try
		{
			conn = (HttpConnection)Connector.open(url);
			CategoryParser.parseCategories(parser, conn.openInputStream());
		}
		catch(IOException e)
		{
			// Signals the end even though nothing was parsed.
			parser.listener.onFinished();
		}
		finally
		{
			try
			{
				if(conn != null)
					conn.close();
			}
			catch(IOException e) { }
		}
	}

	private final String url;
	private final CategoryParser parser;
}
