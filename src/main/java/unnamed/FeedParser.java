/*
 * Streams an XML document, skips to its content element and turns each child element whose name
 * equals itemTag into a PlayerStats handed to the listener. The static tag fields are shared by
 * every caller and must be set before parse runs. They choose which child elements are read and
 * which PlayerStats setter each value goes to. Children with any other name are read through to
 * their matching type 16 event. Parsing stops at the type 16 event for content.
 */
package unnamed;

import java.io.InputStream;
import java.io.InputStreamReader;

public final class FeedParser {
    
    /**
     * While this is null, name.equals(itemTag) is false for every element, so no results are
     * reported.
     */
    public static String itemTag;
    public static String firstValueTag = "";
    public static String thirdValueTag = "";
    public static String urlTag = "";
    public static String descriptionTag = "";
    
    public static void parse(final InputStream stream, final FeedListener parserResult) {
        final InputStreamReader reader = new InputStreamReader(stream);
        final XmlReader parser = new XmlReader(reader);
        parser.skip();
        parser.read(64, null, "content");
        ParseEvent event;
        boolean looping = true;
        while (looping) {
            event = parser.read();
            if (event.getType() != 64) {
                // skip other events until the first tag is reached
            } else {
                String name = event.getValue();
                System.out.println("Basic Parser --->reqtag>> " + FeedParser.itemTag +" name >> "+ name);
                // parse the requested item
                if (name.equals(FeedParser.itemTag)) {
                    
                    PlayerStats ps = new PlayerStats();
                    // Reads on until the type 16 event that carries the item's own name. For each
                    // listed tag, the next event's text becomes the value; tags that are not
                    // listed are passed over. A PlayerStats field whose tag never appears keeps
                    // its default.
                    while (event.getType() != 16 || !event.getValue().equals(name)) {
                        event = parser.read();
                        if (event.getType() == 64 && event.getValue().equals(FeedParser.firstValueTag)) {
                            event = parser.read();
                            ps.setFirstValue(event.getText());                            
                        } else if (event.getType() == 64 && event.getValue().equals(FeedParser.thirdValueTag)) {
                            event = parser.read();
                            ps.setThirdValue(event.getText());
                        } else if (event.getType() == 64 && event.getValue().equals(FeedParser.urlTag)) {
                            event = parser.read();
                            ps.setSecondValue(event.getText());                        
                        } else if (event.getType() == 64 && event.getValue().equals(FeedParser.descriptionTag)) {
                            event = parser.read();
                            ps.setSeventhValue(event.getText());
                        }
                    }
                    parserResult.onResult(ps);
                } else {

                    while (event.getType() != 16 || !event.getValue().equals(name)) {
                        event = parser.read();
                    }
                }
            }
            if (event.getType() == 16 && event.getValue().equals("content")) {
                looping = false;
            }
        }
    }
}
