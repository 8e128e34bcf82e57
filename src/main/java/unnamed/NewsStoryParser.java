package unnamed;

import java.io.InputStream;
import java.io.InputStreamReader;

/**
 * Parses a news catalogue XML stream and reports each story to an ItemListener. loadUrl starts a
 * FeedLoadThread that calls parseStream on a background thread. setListener must therefore be
 * called before loadUrl, because both onItem and any IOException report through the listener.
 * parseStream seeks the content and then the catalogue start tags, reads the item elements inside
 * a leading add element, and ends with onParseComplete.
 */
public final class NewsStoryParser {
    protected ItemListener listener;
    
    public final void setListener(ItemListener listener) {
        this.listener = listener;
    }
    
    public final void loadUrl(String anUrl) {
        new FeedLoadThread(this, anUrl).start();
    }
    
    // Event types: 64 = start tag, 16 = end tag
    public final void parseStream(InputStream input) {
        InputStreamReader in = null;
        XmlReader reader = null;
        ParseEvent e = null;
        boolean skip = true;
        
        System.out.println("Parser");
        
        in = new InputStreamReader(input);
        reader = new XmlReader(in);
        // The skip and seek calls position the reader at the catalogue start tag before the event
        // loop begins.
        reader.skip();
        reader.seekElement(64, null, "content");
        reader.skip();
        
        reader.seekElement(64, null, "catalogue");
        System.out.println("I am after skip");
        
        // The loop runs until the first start tag after catalogue. That tag is handled once and
        // then skip turns false, so only one top-level element is ever read.
        while (skip) {
            e = reader.nextEvent();
            if (e.getType() == 64) {
                String startNode = e.getValue();
                System.out.println("Node name 1= " + startNode);

                // A first element other than add yields no items but still reaches
                // onParseComplete.
                if (startNode.equals("add")) {
                    while (e.getType() != 16 || !e.getValue().equals(startNode)) {
                        e = reader.nextEvent();
                        if (e.getType() == 64) {
                            String childNode = e.getValue();
                            if (childNode.equals("item")) {
                                String description = null;
                                String image = null;
                                String link = null;
                                String title = null;

                                // Reads until the closing item tag. Each recognised child takes
                                // the text of the event right after its start tag, and children
                                // that never appear stay null when passed to onItem.
                                while (e.getType() != 16 || !e.getValue().equals(childNode)) {
                                    e = reader.nextEvent();
                                    // shortdescription is consumed and discarded; only
                                    // longdescription fills description.
                                    if (e.getType() == 64 && e.getValue().equals("shortdescription"))
                                        e = reader.nextEvent();
                                    else if (e.getType() == 64 && e.getValue().equals("longdescription")) {
                                        e = reader.nextEvent();
                                        description = e.getText();
                                    } else if (e.getType() == 64 && e.getValue().equals("thumbnail")) {
                                        e = reader.nextEvent();
                                        image = e.getText();
                                    } else if (e.getType() == 64 && e.getValue().equals("title")) {
                                        e = reader.nextEvent();
                                        title = e.getText();
                                    } else if (e.getType() == 64 && e.getValue().equals("story_url")) {
                                        e = reader.nextEvent();
                                        link = e.getText();
                                    }
                                }
                                
                                // The argument order is description, image, title, then link.
                                listener.onItem(description, image, title, link);
                            } else {
                                // skip any element other than item up to its end tag
                                while (e.getType() != 16 || !e.getValue().equals(childNode))
                                    e = reader.nextEvent();
                            }
                        }
                    }
                }
                
                skip = false;
                listener.onParseComplete();
            }
            
            System.out.println("Exited func");
        }
    }
}
