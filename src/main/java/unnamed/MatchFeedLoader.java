/*
 * Fetches a match feed on a StreamLoadThread and parses its XML into one Match per match element,
 * plus booking and substitution rows, each pushed to a StandingsView. The document must open with
 * a content element and then a catalogue element. Each match child is read until the type 16 event
 * bearing its own name, and any other top-level element is passed over the same way. Parsing ends
 * at the type 16 event named content, after which the listener is refreshed once. The listener is
 * used for every row, so setListener must be called before load.
 */
package unnamed;

import java.io.InputStream;
import java.io.InputStreamReader;

public final class MatchFeedLoader {
    StandingsView listener;
    public void setListener(StandingsView list) {
        listener=list;
    }
    public void load(String url) {
        System.out.println("url = "+url);
        // load returns at once; the fetch and the parse run on the new thread.
        StreamLoadThread sl= new StreamLoadThread(this,url);
        sl.start();
    }

    static void parse(MatchFeedLoader loader, InputStream stream) {
        final InputStream input = stream;
        final MatchFeedLoader feedLoader = loader;
        XmlReader xmlReader = new XmlReader(new InputStreamReader(input));
        xmlReader.skip();
        xmlReader.expect(64, null, "content");
        xmlReader.skip();
        xmlReader.expect(64, null, "catalogue");
        boolean b = true;

        // Each pass reads one event. Events that are not type 64, such as the end of catalogue,
        // fall through to the content check.
        while (b) {
            ParseEvent parseEvent = xmlReader.nextEvent();
            if (parseEvent.getType() == 64) {
                final String value = parseEvent.getValue();
                if (value.equals("match")) {
                    // Feed fields reach the Match through these setters: the hometeam name goes to
                    // setWinner and its goals to setName; the awayteam name goes to setDay and its
                    // goals to setMonth; venue goes to setYear, matchstatus to setHour, matchdate
                    // to setMinute and matchtime to setStage.
                    final Match match = new Match();
                    // Reads events until the type 16 event named match. Every child branch below
                    // ends on an event inside this match.
                    while(!(parseEvent.getType() == 16 && parseEvent.getValue().equals("match"))){
                        parseEvent = xmlReader.nextEvent();
                        if(parseEvent.getType() == 64 && parseEvent.getValue().equals("hometeam")){
                            String value2=parseEvent.findAttribute("name").getValue();
                            match.setWinner(value2);
                            System.out.println("hometeam = "+value2);
                            // This nested loop stays inside hometeam, so the goals found here
                            // belong to the home side and not to the away side.
                            while(!(parseEvent.getType() == 16 && parseEvent.getValue().equals("hometeam"))) {
                                parseEvent = xmlReader.nextEvent();
                                if(parseEvent.getType() == 64 && parseEvent.getValue().equals("goals")){
                                    // The goals value is taken from the event immediately after
                                    // the goals tag, so the text must come right after it.
                                    parseEvent=xmlReader.nextEvent();
                                    value2=parseEvent.getText();
                                    match.setName(value2);
                                    System.out.println("hTeamGoals = "+value2);
                                }
                            }

                        }
                        else if(parseEvent.getType() == 64 && parseEvent.getValue().equals("awayteam")){
                            String value2=parseEvent.findAttribute("name").getValue();
                            match.setDay(value2);
                            System.out.println("awayteam = "+value2);
                            while(!(parseEvent.getType() == 16 && parseEvent.getValue().equals("awayteam"))) {
                                parseEvent = xmlReader.nextEvent();
                                if(parseEvent.getType() == 64 && parseEvent.getValue().equals("goals")){
                                    parseEvent=xmlReader.nextEvent();
                                    value2=parseEvent.getText();
                                    match.setMonth(value2);
                                    System.out.println("aTeamGoals = "+value2);
                                }
                            }
                        }
                        else if(parseEvent.getType() == 64 && parseEvent.getValue().equals("venue")){
                            // Single-value elements take their text from the next event and do not
                            // read on to their own closing event; the enclosing match loop passes
                            // over it.
                            parseEvent=xmlReader.nextEvent();
                            String value2=parseEvent.getText();
                            System.out.println("venue = "+value2);
                            match.setYear(value2);
                        }
                        else if(parseEvent.getType() == 64 && parseEvent.getValue().equals("matchstatus")){
                            parseEvent=xmlReader.nextEvent();
                            String value2=parseEvent.getText();
                            match.setHour(value2);
                        }
                        else if(parseEvent.getType() == 64 && parseEvent.getValue().equals("matchdate")){
                            parseEvent=xmlReader.nextEvent();
                            String value2=parseEvent.getText();
                            match.setMinute(value2);
                        }
                        else if(parseEvent.getType() == 64 && parseEvent.getValue().equals("matchtime")){
                            parseEvent=xmlReader.nextEvent();
                            String value2=parseEvent.getText();
                            System.out.println("time = "+value2);
                            match.setStage(value2);
                        }
                        else if(parseEvent.getType() == 64 && parseEvent.getValue().equals("yellowcards")){
                            while(!(parseEvent.getType() == 16 && parseEvent.getValue().equals("yellowcards"))){
                                parseEvent=xmlReader.nextEvent();
                                // Each booking inside yellowcards becomes one listener row, in
                                // feed order.
                                if(parseEvent.getType() == 64 && parseEvent.getValue().equals("booking")) {
                                    String time=parseEvent.findAttribute("time").getValue();
                                    String yCards=parseEvent.findAttribute("player").getValue();
                                    String team=parseEvent.findAttribute("team").getValue();
                                    System.out.println("yPlayer = "+yCards);
                                    // Yellow bookings put team, player and time in the last three
                                    // arguments with the first three empty; red bookings below use
                                    // the first three and leave the last three empty.
                                    feedLoader.listener.addDriverRow("", "", "", "yellow",team,yCards,time);
                                }
                            }
                        }
                        else if(parseEvent.getType() == 64 && parseEvent.getValue().equals("redcards")){
                            while(!(parseEvent.getType() == 16 && parseEvent.getValue().equals("redcards"))){
                                parseEvent=xmlReader.nextEvent();
                                // Each booking inside redcards becomes one listener row, in feed
                                // order.
                                if(parseEvent.getType() == 64 && parseEvent.getValue().equals("booking")) {
                                    String time=parseEvent.findAttribute("time").getValue();
                                    String rCards=parseEvent.findAttribute("player").getValue();
                                    String team=parseEvent.findAttribute("team").getValue();
                                    System.out.println("rPlayer  = "+rCards);
                                    feedLoader.listener.addDriverRow(time, team, rCards, "red","","","");
                                }
                            }
                        }
                        else if(parseEvent.getType() == 64 && parseEvent.getValue().equals("substitutions")){
                            while(!(parseEvent.getType() == 16 && parseEvent.getValue().equals("substitutions"))) {
                                parseEvent=xmlReader.nextEvent();
                                // Each substitution becomes one addTeamRow call, in feed order.
                                if(parseEvent.getType() == 64 && parseEvent.getValue().equals("substitution")) {
                                    String sTime=parseEvent.findAttribute("time").getValue();
                                    String sPlayerOff=parseEvent.findAttribute("playeroff").getValue();
                                    String sPlayerIn=parseEvent.findAttribute("playerin").getValue();
                                    String team=parseEvent.findAttribute("team").getValue();
                                    System.out.println("sPlayerIn  = "+sPlayerIn);
                                    // Argument order is time, team, player coming on, player going
                                    // off.
                                    feedLoader.listener.addTeamRow(sTime, team, sPlayerIn,sPlayerOff);
                                }
                            }
                        }
                    }
                    // Called after the match's closing event, so every field above is set. Any
                    // bookings and substitutions for this match have already reached the listener.
                    feedLoader.listener.setStandings(match);
                }
                else {
                    // skip any other element up to its closing tag
                    while (!(parseEvent.getType() == 16 && parseEvent.getValue().equals(value))) {
                        parseEvent = xmlReader.nextEvent();
                    }
                }
            }
            // This check runs after every event, including the last one an inner loop read;
            // reaching content's closing event ends the parse.
            if (parseEvent.getType() == 16 && parseEvent.getValue().equals("content")) {
                b = false;
            }
        }
        // refresh is called once, after the whole document has been read.
        feedLoader.listener.refresh();
    }
}
