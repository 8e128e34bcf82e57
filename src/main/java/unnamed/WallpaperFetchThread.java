/*
 * Fetches a wallpaper feed over HTTP on its own thread. Only a 200 response is handed to the
 * shared wallpaper parser with the callback, while other status codes are logged. The connection
 * is closed after an IOException and again when the run ends.
 */
package unnamed;

import in.espn.midlet.Espn;

import java.io.IOException;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;

final class WallpaperFetchThread extends Thread {
    private final String url;
    private final ScoreCallback listener;
    private final ParserLauncher owner;

    WallpaperFetchThread(ParserLauncher owner, String url, ScoreCallback listener) {
        this.owner = owner;
        this.url = url;
        this.listener = listener;
    }

    @Override
	public final void run() {

	System.out.println("Inside RUN....");
	HttpConnection conn = null;
	int response;
	try{
		System.out.println("0");
	    System.out.println("The url for parsing is:" + url);
	    conn=(HttpConnection) Connector.open(url);
	    
	    response=conn.getResponseCode();
	    // Only 200 reaches the parser; any other code just logs and leaves the callback uncalled.
	    switch (response) { 
			case 200:
			    System.out.println(" ... Authorized .... starting ...... URL -- "+url);
			    WallpaperParser parser = Espn.getWallpaperParser();			    
			    parser.parse(conn.openInputStream(), listener);

			    break;
			    
			default:
			    System.out.println("In Home feed parser...No Connection");
			    break;
	    } 
	    System.out.println("1");
	} catch (IOException ioe) {
	    System.out.println(ioe);
	    // An IOException ends the request early, and the connection is closed here as well as
	    // after the catch block.
	    try {
		if(conn != null) 
		    conn.close();
	    } catch (IOException e) {
	    
	    } catch (IllegalArgumentException er) {
			System.out.println("Empty....");
	    }      
	}
	System.out.println("FINISHING OFF THE REMAINDER OF THE THREAD");	
		try {
			
			// Runs whether or not the request succeeded, and close errors are ignored.
			if(conn != null) 
			    conn.close();
		    } catch (IOException e) {
		    
		    } 
     }
}
