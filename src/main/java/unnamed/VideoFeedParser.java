/*
 * Parses a video feed from a stream and reports up to the first nine video entries to a listener.
 * The outer loop reads events until a type-16 event named "content". Each type-64 event named
 * "video" starts an inner loop, which collects the headline, thumbnail and video_j2me text until
 * the matching type-16 event for "video". onFinished is called once after the outer loop ends.
 */
package unnamed;

import java.io.InputStream;
import java.io.InputStreamReader;

public final class VideoFeedParser {
    protected VideoListener listener;
    
    public final void setListener(VideoListener listener) {
        this.listener = listener;
    }
    public final void fetch(String url) {
        // fetch hands this parser and the URL to a StreamFetcher thread and returns at once.
        new StreamFetcher(this, url).start();
    }

    public final void parse(InputStream contentsStream) {
        InputStreamReader reader = new InputStreamReader(contentsStream);
        XmlReader xmlParser = new XmlReader(reader);
        int size = 0;
        boolean flag = true;
        while (flag)  {
	        ParseEvent event = xmlParser.nextEvent();
	        if(event.getType() == 64) {
	        	
	            String elementName = event.getValue();
	            System.out.println("Name = " + elementName);
	            if(elementName.equals("video")) {
	            	
	                String headline = null;
	                String thumb = null;
	                String large = null;
	                boolean parseDone = false;
	                // For each wanted child element, the text is taken from the next event, and
	                // one more event is consumed before scanning on. A field that does not appear
	                // stays null in the onVideo call.
	                do {
	                    if(parseDone) 
	                        break;
	                    if(event.getType() == 16 && event.getValue().equals(elementName)) {
	                        parseDone = true;
	                    } else {
		                    	event = xmlParser.nextEvent();
		                    	
		                        if(event.getType() == 64 && event.getValue().equals("headline")) {
		                        	
		                            	event = xmlParser.nextEvent();
		                            	
	                                	headline = event.getText();
	                                	
	                                	event = xmlParser.nextEvent();
	                                	
		                                System.out.println("headline = " + headline);
	                        } else {
		                        if(event.getType() == 64 && event.getValue().equals("thumbnail")) {
		                        	
		                            event = xmlParser.nextEvent();
		                        	
	                                thumb = event.getText();
	                                
	                                event = xmlParser.nextEvent();
	                                
	                                System.out.println("thumbnail = " + thumb);
		                            
	                            } else if(event.getType() == 64 && event.getValue().equals("video_j2me")) {
		                        	
	                                event = xmlParser.nextEvent();
	                                
	                                large = event.getText();
		                        	
	                                event = xmlParser.nextEvent();
	                                
	                                System.out.println("video_j2me = " + large);
	                            }
	                        }
	
	                    }
	                } while(true);
	            
					// The count rises before the callback, and reaching 10 leaves the outer loop
					// without reporting. Entries 1 to 9 are delivered, then onFinished follows.
					size++;
					if(size == 10) {
		                break;
		            }
					listener.onVideo(headline, thumb, large);
				}
	        }
	        // This check also runs right after a video entry, using the last event the inner loop
	        // read.
	        if(event.getType() == 16 && event.getValue().equals("content")) {
	        	flag = false;
	        }
        }
        listener.onFinished();
    }
}
