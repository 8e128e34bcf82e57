/*
 * Reads a catalogue XML stream and reports each item's id and title to a ParseListener, then
 * signals that parsing is done. parseAsync hands the url to a CatalogueFetchThread. parse walks
 * the XmlReader events in one pass: it requires the content and then the catalogue start tags,
 * then reads the items of the first add element. It stops at that add's end tag or at the tenth
 * item. setListener must be called before parse runs, because both callbacks dereference the
 * listener.
 */
package unnamed;

import java.io.InputStream;
import java.io.InputStreamReader;

public final class CatalogueParser {
    protected ParseListener listener;

    public final void setListener(ParseListener listener) {
        this.listener = listener;
    }

    public final void parseAsync(String url) {
        System.out.println("Inside thread");
        new CatalogueFetchThread(this, url).start();
    }

    // event type 64 is a start tag, 16 an end tag
    public final void parse(InputStream is) {
        System.out.println("Parser");
        InputStreamReader isr = new InputStreamReader(is);
        XmlReader xr = new XmlReader(isr);
        xr.skip();
        xr.expect(64, null, "content");
        xr.skip();
        xr.expect(64, null, "catalogue");

        boolean go = true;
        int count = 0;
        System.out.println("I am after skip");
        while (go) {
            ParseEvent evt = xr.nextEvent();
            if (evt.getType() == 64) {
                String name = evt.getValue();
                System.out.println("Node name 1= " + name);
                if (name.equals("add")) {
                    // Loops until the end tag of this add element, passing over events that are
                    // not item start tags.
                    while (evt.getType() != 16 || !evt.getValue().equals(name)) {
                        evt = xr.nextEvent();
                        String itemName;
                        if (evt.getType() == 64 && (itemName = evt.getValue()).equals("item")) {
                            String id = null;
                            String title = null;
                            while (evt.getType() != 16 || !evt.getValue().equals(itemName)) {
                                evt = xr.nextEvent();
                                // For id and title, the event right after the start tag is taken
                                // as the element's text. continue then tests the loop condition
                                // again on that text event.
                                if (evt.getType() == 64 && evt.getValue().equals("id")) {
                                    evt = xr.nextEvent();
                                    id = evt.getText();
                                    continue;
                                }
                                if (evt.getType() == 64 && evt.getValue().equals("title")) {
                                    evt = xr.nextEvent();
                                    title = evt.getText();
                                    continue;
                                }
                                // For thumbnail and shortdescription, one event after the start
                                // tag is read and its content is dropped.
                                if (evt.getType() == 64 && evt.getValue().equals("thumbnail")) {
                                    evt = xr.nextEvent();
                                    continue;
                                }
                                if (evt.getType() != 64 || !evt.getValue().equals("shortdescription")) continue;
                                evt = xr.nextEvent();
                            }
                            System.out.println("Count = " + count);
                            ++count;
                            // onUpdate runs for at most nine items. The tenth item raises count to
                            // 10, clears go and breaks out of the add loop before its callback, so
                            // the outer loop ends as well.
                            if (count == 10) {
                                go = false;
                                break;
                            }
                            this.listener.onUpdate(id, title);
                            continue;
                        }
                    }
                }
            }
            // Reached after the add loop with evt on the add end tag, so only the first add
            // element is read.
            if (evt.getType() != 16 || !evt.getValue().equals("add")) continue;
            go = false;
        }
        this.listener.onParseDone();
    }
}
