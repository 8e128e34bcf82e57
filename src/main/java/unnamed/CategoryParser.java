/*
 * Loads a category list from XML. startLoading hands the URL to a new XmlLoadThread, and
 * parseCategories walks the events inside the "content" element. For each "Category" start inside
 * "Categories", it reports the following text and the "link" attribute through onField. It skips
 * any other element to its end and calls onFinished once after "content" closes. The listener must
 * be set before the first callback.
 */
package unnamed;

import java.io.InputStream;
import java.io.InputStreamReader;

public final class CategoryParser
{
	ContentListener listener;

	public final void setListener(ContentListener listener)
	{
		this.listener = listener;
	}

	public final void startLoading(String url)
	{
		new XmlLoadThread(this, url).start();
	}

	static void parseCategories(CategoryParser categoryParser, InputStream paramInputStream)
	{
		InputStreamReader localInputStreamReader = new InputStreamReader(paramInputStream);
		XmlReader localXmlReader = new XmlReader(localInputStreamReader);
		System.out.println("");
		localXmlReader.begin();
		localXmlReader.seekElement(64, null, "content");
		boolean flag = true;
		while (flag)
		{
			ParseEvent pe = localXmlReader.nextEvent();
			System.out.println(" pe = "+pe.getValue());
			if (pe.getType() == 64)
			{
				String str = pe.getValue();
				System.out.println("Node Name  = "+str);
				if (str.equals("Categories"))
				{
					while (true)
					{
						if ((pe.getType() == 16) && (pe.getValue().equals(str)))
							break;
						pe = localXmlReader.nextEvent();
						if ((pe.getType() != 64) || (!pe.getValue().equals("Category")))
							continue;
						XmlAttribute localAttribute = pe.findAttribute("link");
						String str1 = localAttribute.getValue().toString();
						// The event right after a Category start is taken as its name, so a
						// category with null or empty text gets no onField call.
						pe = localXmlReader.nextEvent();
						String str2 = pe.getText();
						if ((pe.getText() != null) && (!pe.getText().equals("")))
							categoryParser.listener.onField(str2,str1);
					}
				}
				else
				{
					// skip the rest of an element that is not handled
					while ((pe.getType() != 16) || (!pe.getValue().equals(str)))
						pe = localXmlReader.nextEvent();
				}
			}
			if ((pe.getType() == 16) && (pe.getValue().equals("content")))
				flag = false;
		}
		categoryParser.listener.onFinished();
	}
}
