package unnamed;

import in.espn.midlet.Espn;

import java.io.IOException;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;

/**
 * Background fetch for team and player screens. It opens the URL and, on HTTP 200, picks a parser
 * by the runtime type of the listener; the first matching instanceof branch wins. The team and
 * player list branches first write static FeedParser tag fields, which the following parse reads.
 * After a non-200 response, a completed parse or an IOException, the connection is closed and
 * owner.listener.onFinished is called at the end.
 */
final class TeamPlayerFetchThread extends Thread {
    private final String url;
    private final FeedListener listener;
    private final TeamPlayerFetcher owner;
    
    TeamPlayerFetchThread(TeamPlayerFetcher theOwner, String aUrl, FeedListener aListener) {
        owner = theOwner;
        url = aUrl;
        listener = aListener;
    }
    
    public final void run() {
        HttpConnection connection = null;
        
        System.out.println("Inside RUN....");
        
        try {
            System.out.println("0");
            System.out.println("The url for parsing is:"+url);
            connection = (HttpConnection) Connector.open(url);
            
            // Any code other than HTTP_OK parses nothing, but control still reaches the close and
            // onFinished below.
            switch (connection.getResponseCode()) {
                case HttpConnection.HTTP_OK:
                    System.out.println(" ... Authorized .... starting ...... URL -- "+url);
                    // A listener that matches none of the five types gets no parse, yet onFinished
                    // still runs.
                    if(listener instanceof TeamProfileScreen)
                    {
                        System.out.println("GOIN IN RIGHT DIRECTION");
                        Espn.getTPParser();
                        TeamParser.parseTeam(connection.openInputStream(), listener);        
                    }
                    else if(listener instanceof TeamListScreen){
                        // These tag names are static, so they stay in force for every later
                        // FeedParser.parse until another branch overwrites them. They must be set
                        // before parse is called.
                        FeedParser.itemTag = "team";
                        FeedParser.firstValueTag = "name";
                        FeedParser.thirdValueTag = "flag";
                        FeedParser.urlTag = "teamid";
                        // Team lists set an empty descriptionTag, while player lists use dob.
                        FeedParser.descriptionTag =""; 
                        Espn.getBasicParser();
                        FeedParser.parse(connection.openInputStream(), listener);
                    }
                    else if(listener instanceof PlayerListScreen){
                        System.out.println("Parsing for Player List");
                        FeedParser.itemTag = "player";
                        FeedParser.firstValueTag = "displayname";
                        FeedParser.thirdValueTag = "image";
                        FeedParser.urlTag = "playerid";
                        FeedParser.descriptionTag ="dob";    
                        Espn.getBasicParser();
                        FeedParser.parse(connection.openInputStream(), listener);
                        
                    }
                    else if(listener instanceof PlayerProfileScreen){
                        System.out.println("In Home feed parser...No Connection");
                        Espn.getPPParser();
                        PlayerProfileParser.parse(connection.openInputStream(), listener);
                        
                    }
                    else if (listener instanceof PlayerCareerScreen) {
                        System.out.println("In Home feed parser...No Connection");
                        // The section name for CareerStatsParser comes from the owner's URL.
                        CareerStatsParser.sectionName = TeamPlayerFetcher.getUrl(owner);
                        Espn.getPSpecParser();
                        CareerStatsParser.parse(connection.openInputStream(), listener);
                    }
                    break;
                    
                default:
                    System.out.println("In Home feed parser...No Connection");
                    
            }
            System.out.println("1");
            
        }catch (IOException ex) {
            System.out.println(ex);
            // The connection may be closed here and again below; IOExceptions from either close
            // are ignored.
            try {
                if (connection != null) connection.close();
            } catch (IOException e) {
            }
            catch (IllegalArgumentException e) {
            System.out.println("Empty....");
            
            }
        }
        System.out.println("FINISHING OFF THE REMAINDER OF THE THREAD");
        try {
            if (connection != null) connection.close();
        } catch (IOException ex) {
        }
        
        // Uses the owner's listener, not the listener field passed in. A runtime exception
        // escaping a parser skips this call.
        owner.listener.onFinished();
    }
}
