package unnamed;

import java.util.Vector;

/**
 * This class stores data of a single XML parsing event.
 */
public class ParseEvent
{

    /**
     * Stays -1 unless set from within the package.
     */
    int index = -1;

    int type;

    private String text;

    public ParseEvent(int eventType, String text)
    {
        this.type = eventType;
        this.text = text;
    }

    /**
     * Gets the type of the event.
     * 
     * @return the event type.
     */
    public final int getType()
    {
        return type;
    }

    /**
     * Gets the attribute with the specified name.
     * 
     * @param name the attribute name.
     * @return the found attribute, or <code>null</code> if one is not found
     *         matching the given name.
     * @see #getAttributes
     */
    public final XmlAttribute findAttribute(String name)
    {
        String value = null;
        Vector attrs = getAttributes();
        int attrCount = getAttributeCount();
        for (int i = 0; i < attrCount; i++)
        {
            XmlAttribute attr = (XmlAttribute)(attrs.elementAt(i));
            if (attr.getName().equals(name))
              if (value == null || value.equals(attr.getValue()))
                return attr;
        }
        return null;
    }


    /**
     * Returns the number of attributes of this event.
     * 
     * @return number of attributes for this event, 0 if there are none.
     */
    public final int getAttributeCount()
    {
        Vector a = getAttributes();
        if (a == null)
            return 0;
        return a.size();
    }

    /**
     * Gets a vector of XmlAttribute attributes of this event.
     * 
     * @return the attribute vector.
     * @throws RuntimeException
     *             when the event type does not support this method.
     * @see #findAttribute
     */
    public Vector getAttributes()
    {
        // Subclasses for event types that carry attributes must override this.
        throw new RuntimeException("Method not supported for the given event type!");
    }


    /**
     * Returns the value of this event; <code>null</code> here.
     * 
     * @return String The value
     */
    public String getValue()
    {
        return null;
    }

    /**
     * Returns the name of this event; <code>null</code> here.
     * 
     * @return String The name
     */
    public String getName()
    {
        return null;
    }

    /**
     * Gets a explicit-text content of an element.
     * 
     * @return the explicit-text content of an element.
     */
    public final String getText()
    {
        return text;
    }

    /**
     * Example: type 2 with text "abc" gives "ParseEvent type=2 text='abc'".
     */
    public String toString()
    {
        return "ParseEvent type=" + type + " text='" + text + "'";
    }    
}
