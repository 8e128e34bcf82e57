/*
 * Pulls match records from an XML stream for a CricketMatchListener. fetchAsync starts a
 * MatchFetchThread, which opens the url and calls parse on the response stream. On a connection
 * error, that thread sends the same final callback that parse would. parse reads events until the
 * end tag of content. Each match element yields exactly one addEntry or addRecord call once its
 * end tag is reached, and any field missing from a match stays null.
 */
package unnamed;

import java.io.InputStream;
import java.io.InputStreamReader;

/**
 * Parses a match list XML stream into one listener callback per match element. withInnings chooses
 * which callback is used.
 */
public final class CricketMatchListParser {
    /**
     * Visible in the package so that MatchFetchThread can send finish or reset itself when the
     * fetch fails.
     */
    protected CricketMatchListener listener;
    /**
     * Also read by MatchFetchThread, so the error path and parse choose the same final callback.
     */
    boolean withInnings;

    public CricketMatchListParser(boolean withInnings) {
        this.withInnings = withInnings;
    }

    public final void setListener(CricketMatchListener listener) {
        this.listener = listener;
    }

    public final void fetchAsync(String url) {
        MatchFetchThread t = new MatchFetchThread(this, url);
        t.start();
    }

    // event type 64 is a start tag, 16 an end tag
    public final void parse(InputStream is) {
        InputStreamReader isr = new InputStreamReader(is);
        XmlReader xr = new XmlReader(isr);
        System.out.println("Inside parser");
        boolean go = true;
        while (go) {
            ParseEvent evt = xr.nextEvent();
            if (evt.getType() == 64) {
                String name = evt.getValue();
                System.out.println("Name = " + name);
                if (name.equals("match")) {
                    String teama = null;
                    String teamb = null;
                    String teama_short = null;
                    String teamb_short = null;

                    String FirstInnings = null;
                    String SecondInnings = null;
                    String matchfile = null;
                    String matchdate = null;
                    String matchtype = null;
                    String matchvenue = null;
                    String matchTime = null;
                    // Counts loop passes for the log output only.
                    int count = 0;
                    // The first pass sees the match start tag itself, which is not an end tag, so
                    // the body always runs at least once. The loop ends on the end tag named
                    // match.
                    while (evt.getType() != 16 || !evt.getValue().equals(name)) {
                        System.out.println("count = " + count++);
                        evt = xr.nextEvent();
                        // Each branch of this chain takes the next event as the text and then
                        // consumes the element's end tag. The checks after the chain therefore see
                        // that end tag and do not match it.
                        if (evt.getType() == 64 && evt.getValue().equals("venue")) {
                            evt = xr.nextEvent();
                            matchvenue = evt.getText();
                            evt = xr.nextEvent();
                            System.out.println("MatchId = " + matchvenue);
                        } else if (evt.getType() == 64 && evt.getValue().equals("matchtype")) {
                            evt = xr.nextEvent();
                            matchtype = evt.getText();
                            evt = xr.nextEvent();
                            System.out.println("MatchId = " + matchtype);
                        } else if (evt.getType() == 64 && evt.getValue().equals("matchfile")) {
                            evt = xr.nextEvent();
                            matchfile = evt.getText();
                            evt = xr.nextEvent();
                            System.out.println("matchFile = " + matchfile);
                        } else if (evt.getType() == 64 && evt.getValue().equals("matchdate_ist")) {
                            evt = xr.nextEvent();
                            matchdate = evt.getText();
                            evt = xr.nextEvent();
                            System.out.println("matchdate_ist = " + matchdate);
                        } else if (evt.getType() == 64 && evt.getValue().equals("matchtime_ist")) {
                            evt = xr.nextEvent();
                            matchTime = evt.getText();
                            evt = xr.nextEvent();
                            System.out.println("matchtime_ist = " + matchTime);
                        } else if (evt.getType() == 64 && evt.getValue().equals("FirstInningsTeam")) {
                            evt = xr.nextEvent();
                            teama_short = evt.getText();
                            teama = evt.getText();
                            evt = xr.nextEvent();
                            System.out.println("teama_short = " + teama_short);
                        } else if (evt.getType() == 64 && evt.getValue().equals("SecondInningsTeam")) {
                            evt = xr.nextEvent();
                            teamb_short = evt.getText();
                            teamb = evt.getText();
                            evt = xr.nextEvent();
                            System.out.println("teamb_short = " + teamb_short);
                        }
                        if (evt.getType() == 64 && evt.getValue().equals("FirstInnings")) {
                            evt = xr.nextEvent();
                            FirstInnings = evt.getText();
                            evt = xr.nextEvent();
                            System.out.println("FirstInnings = " + FirstInnings);
                            continue;
                        }
                        // SecondInnings, teama and teamb consume only the text event. Their end
                        // tag is read on the next pass and matches nothing.
                        if (evt.getType() == 64 && evt.getValue().equals("SecondInnings")) {
                            evt = xr.nextEvent();
                            SecondInnings = evt.getText();
                            System.out.println("SecondInnings = " + SecondInnings);
                            continue;
                        }
                        if (evt.getType() == 64 && evt.getValue().equals(
                                "teama")) {
                            evt = xr.nextEvent();
                            teama = evt.getText();
                            System.out.println("teama = " + teama);
                            continue;
                        }
                        if (evt.getType() != 64 || !evt.getValue().equals("teamb")) continue;
                        evt = xr.nextEvent();
                        teamb = evt.getText();
                        System.out.println("teamb = " + teamb);
                    }
                    // When withInnings is set, each match goes to addEntry with its match file and
                    // innings data. Otherwise it goes to addRecord with time and team names.
                    if (this.withInnings) {
                        this.listener.addEntry(matchfile, matchtype, matchvenue, matchdate, teama_short, teamb_short, FirstInnings, SecondInnings);
                        // continue skips the content end check below, since evt now sits on the
                        // match end tag.
                        continue;
                    }
                    this.listener.addRecord(matchtype, matchdate, matchTime, matchvenue, teama, teamb);
                    continue;
                }
            }
            // Only the end tag of content stops the loop. Other events, including start tags not
            // named match, are passed over.
            if (evt.getType() != 16 || !evt.getValue().equals("content")) continue;
            go = false;
        }
        // The final callback depends on the mode: finish when withInnings is set, reset otherwise.
        if (this.withInnings) {
            this.listener.finish();
            return;
        }
        this.listener.reset();
    }
}
