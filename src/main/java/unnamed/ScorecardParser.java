/*
 * Turns one Matchdetail XML document into scorecard data for up to four innings and passes it to
 * the listener in a single call. startFetch hands this parser and a URL to a ScorecardFetchThread
 * and returns at once; parseStream takes the stream, creates fresh vectors and loops over parse
 * events. Events of type 64 carry attributes and are matched by element name; the end test runs on
 * type 16 events. A type 16 event named Matchdetail stops the loop and fires onScorecardLoaded.
 * The batsman vectors are shared by every innings, while bowlers get one set of vectors per
 * innings.
 */
package unnamed;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Vector;

// Parses the match detail XML and hands the scorecard data to the listener.
public final class ScorecardParser
{

    private int firstInningsBatsmen =0;
    private int firstInningsBowlers=0;
    private int secondInningsBatsmen=0;
    private int secondInningsBowlers=0;
    /**
     * Both team names come only from the FirstInnings element's attributes and stay empty if it is
     * absent.
     */
    private String battingTeam = "";
    private String bowlingTeam = "";
    /**
     * The Total attribute of the FIEquation and SIEquation elements; empty until one is read.
     */
    private String firstInningsTotal = "";
    private String secondInningsTotal = "";
    /**
     * Batsman columns for all innings in document order. Index i in each of these vectors, and in
     * batsmanNotes, belongs to the same batsman, so an innings boundary is not marked.
     */
    private Vector batsmanNumbers;
    private Vector dismissals;
    private Vector runs;
    private Vector fours;
    private Vector sixes;
    private Vector batsmanNotes;
    private Vector ballsFaced;
    private Vector bowlerNotes;
    /**
     * Ten entries each, from First through Tenth. Only the first and second innings have such
     * arrays.
     */
    private String firstInningsFallOfWickets[];
    private String secondInningsFallOfWickets[];
    /**
     * First-innings bowler columns, index-aligned with bowlerNotes. The second, third and fourth
     * innings use the vectors named for them.
     */
    private Vector bowlerRunsGiven;
    private Vector bowlerOvers;
    private Vector wickets;
    private Vector secondBowlerNotes;
    private Vector secondBowlerWickets;
    private Vector secondBowlerRunsGiven;
    private Vector secondBowlerOvers;
    private Vector thirdBowlerNotes;
    private Vector thirdBowlerWickets;
    private Vector thirdBowlerRunsGiven;
    private Vector thirdBowlerOvers;
    private Vector fourthBowlerNotes;
    private Vector fourthBowlerWickets;
    private Vector fourthBowlerRunsGiven;
    private Vector fourthBowlerOvers;

    /**
     * Must be set through setListener before parseStream reaches the closing Matchdetail tag, or
     * that call fails on a null listener.
     */
    protected ScorecardListener listener;

    /**
     * Nothing is initialised here; parseStream creates the collections on each call.
     */
    public ScorecardParser(int i)
    {
    }

    public final void setListener(ScorecardListener listener)
    {
        System.out.println("\n********INSIDE LISTENER*******\n");
        this.listener=listener;
    }

    /**
     * The fetch runs on a new ScorecardFetchThread, and this method returns without waiting for it.
     */
    public final void startFetch(String url)
    {
        // The thread is started here and not joined, so the listener is called from that thread if
        // the parse completes.
        ScorecardFetchThread fetchThread = new ScorecardFetchThread(this,url); fetchThread.start();
    }


    /**
     * A missing required attribute makes getValue fail on a null, and that exception leaves this
     * method without calling the listener. The vectors and arrays are recreated on each call, but
     * the counters, team names and totals are fields and keep the values from any earlier call on
     * the same instance.
     */
    public final void parseStream(InputStream inputStream)
    {
        System.out.println("\n********INSIDE PARSER1*******\n");
        InputStreamReader isr = new InputStreamReader(inputStream);
        XmlReader xmlReader = new XmlReader(isr);
        // skip and the typed read below move the reader past the document prologue and the
        // Matchdetail start tag before the event loop begins.
        xmlReader.skip();
        xmlReader.read(64, null, "Matchdetail");
        System.out.println("2");
        System.out.println("3");


        batsmanNumbers = new Vector();
        dismissals = new Vector();
        runs = new Vector();
        fours = new Vector();
        sixes = new Vector();
        batsmanNotes = new Vector();
        ballsFaced = new Vector();
        bowlerNotes = new Vector();
        wickets = new Vector();
        bowlerRunsGiven = new Vector();
        bowlerOvers = new Vector();
        secondBowlerNotes = new Vector();
        secondBowlerWickets = new Vector();
        secondBowlerRunsGiven = new Vector();
        secondBowlerOvers = new Vector();
        thirdBowlerNotes = new Vector();
        thirdBowlerWickets = new Vector();
        thirdBowlerRunsGiven = new Vector();
        thirdBowlerOvers = new Vector();
        fourthBowlerNotes = new Vector();
        fourthBowlerWickets = new Vector();
        fourthBowlerRunsGiven = new Vector();
        fourthBowlerOvers = new Vector();
        firstInningsFallOfWickets = new String[10];
        secondInningsFallOfWickets = new String[10];

        // Read events until the Matchdetail element is closed
        boolean pendingEnd = true;
        // Each pass reads one event, but a batsman or bowler branch reads further events. Later
        // checks in the same pass, including the end test at the bottom, therefore see the newest
        // event rather than the start tag.
        while (pendingEnd)
        {
            ParseEvent pe = xmlReader.read();

            if(pe.getType() == 64)
            {
                // FirstInnings only supplies the two team names; its child elements are handled on
                // later passes.
                if(pe.getType() == 64 && pe.getValue().equals("FirstInnings"))
                {
                    XmlAttribute batAttr  = pe.findAttribute("Battingteam");
                    battingTeam = batAttr.getValue();
                    XmlAttribute bowlerAttr = pe.findAttribute("Bowlingteam");
                    bowlingTeam = bowlerAttr.getValue();
                }
                System.out.println("Im in the first innings!!!");
                // For each batsman, Number, Runs, BallsFaced, Fours and Sixes must be present. The
                // dismissal is read as Howout or HowOut.
                if (pe.getValue().equals("FIBatsman"))
                {
                    XmlAttribute nameAttr  = pe.findAttribute("Number");
                    batsmanNumbers.addElement(nameAttr.getValue());

                    // If reading Howout throws a NullPointerException, the HowOut spelling is
                    // tried; if that also fails, the exception escapes parseStream.
                    try
                    {
                        XmlAttribute dismissalAttr  = pe.findAttribute("Howout");
                        dismissals.addElement(dismissalAttr.getValue());
                    }
                    catch(NullPointerException npe)
                    {
                        XmlAttribute dismissalAttr  = pe.findAttribute("HowOut");
                        dismissals.addElement(dismissalAttr.getValue());
                    }

                    XmlAttribute runAattr  = pe.findAttribute("Runs");
                    runs.addElement(runAattr.getValue());

                    XmlAttribute ballsAttr  = pe.findAttribute("BallsFaced");
                    ballsFaced.addElement(ballsAttr.getValue());

                    XmlAttribute foursAttr  = pe.findAttribute("Fours");
                    fours.addElement(foursAttr.getValue());

                    XmlAttribute sixesAttr  = pe.findAttribute("Sixes");
                    sixes.addElement(sixesAttr.getValue());

                    // The next event holds the batsman's text, stored as the note. One more read
                    // moves past it, so the following name checks and the end test look at that
                    // later event.
                    pe = xmlReader.read();
                    batsmanNotes.addElement(pe.getText());
                    firstInningsBatsmen++;
                    pe = xmlReader.read();
                }

                // Bowler rows need Overs, Runsgiven and Wickets; the text event after the tag
                // becomes the note, and one more event is read past it.
                if (pe.getValue().equals("FIBowler"))
                {
                    XmlAttribute overvAttr  = pe.findAttribute("Overs");
                    bowlerOvers.addElement(overvAttr.getValue());

                    XmlAttribute bowelrAttr  = pe.findAttribute("Runsgiven");
                    bowlerRunsGiven.addElement(bowelrAttr.getValue());
                    XmlAttribute bolwerWicketAttr  = pe.findAttribute("Wickets");
                    wickets.addElement(bolwerWicketAttr.getValue());

                    pe = xmlReader.read();
                    bowlerNotes.addElement(pe.getText());
                    firstInningsBowlers++;
                    pe = xmlReader.read();
                }
                if (pe.getValue().equals("FIEquation"))
                {
                    XmlAttribute batsAttr = pe.findAttribute("Total");
                    firstInningsTotal = batsAttr.getValue();
                }
                // All ten attributes from First to Tenth must be present, each stored at its order
                // minus one, so Tenth lands in slot 9.
                if (pe.getValue().equals("FIFallofWickets"))
                {
                    XmlAttribute fOneAttr = pe.findAttribute("First");
                    firstInningsFallOfWickets[0] = fOneAttr.getValue();
                    XmlAttribute fTwoAttr = pe.findAttribute("Second");
                    firstInningsFallOfWickets[1] = fTwoAttr.getValue();
                    XmlAttribute fThreeAttr = pe.findAttribute("Third");
                    firstInningsFallOfWickets[2] = fThreeAttr.getValue();
                    XmlAttribute fFourAttr = pe.findAttribute("Fourth");
                    firstInningsFallOfWickets[3] = fFourAttr.getValue();
                    XmlAttribute fFiveAttr = pe.findAttribute("Fifth");
                    firstInningsFallOfWickets[4] = fFiveAttr.getValue();
                    XmlAttribute fSixAttr = pe.findAttribute("Sixth");
                    firstInningsFallOfWickets[5] = fSixAttr.getValue();
                    XmlAttribute fSevenAttr = pe.findAttribute("Seventh");
                    firstInningsFallOfWickets[6] = fSevenAttr.getValue();
                    XmlAttribute fEightAttr = pe.findAttribute("Eighth");
                    firstInningsFallOfWickets[7] = fEightAttr.getValue();
                    XmlAttribute fNineAttr = pe.findAttribute("Ninth");
                    firstInningsFallOfWickets[8] = fNineAttr.getValue();
                    XmlAttribute fTenAttr = pe.findAttribute("Tenth");
                    firstInningsFallOfWickets[9] = fTenAttr.getValue();
                }
                // Second-innings batsmen go into the same shared vectors as the first innings,
                // after them.
                if (pe.getValue().equals("SIBatsman"))
                {
                    XmlAttribute nameAttr  = pe.findAttribute("Number");
                    batsmanNumbers.addElement(nameAttr.getValue());

                    try
                    {
                        XmlAttribute dismissalAttr  = pe.findAttribute("Howout");
                        dismissals.addElement(dismissalAttr.getValue());
                    }
                    catch(NullPointerException npe)
                    {
                        XmlAttribute dismissalAttr  = pe.findAttribute("HowOut");
                        dismissals.addElement(dismissalAttr.getValue());
                    }

                    XmlAttribute runAattr  = pe.findAttribute("Runs");
                    runs.addElement(runAattr.getValue());

                    XmlAttribute ballsAttr  = pe.findAttribute("BallsFaced");
                    ballsFaced.addElement(ballsAttr.getValue());

                    XmlAttribute foursAttr  = pe.findAttribute("Fours");
                    fours.addElement(foursAttr.getValue());

                    XmlAttribute sixesAttr  = pe.findAttribute("Sixes");
                    sixes.addElement(sixesAttr.getValue());

                    pe = xmlReader.read();

                    batsmanNotes.addElement(pe.getText());
                    secondInningsBatsmen++;
                    pe = xmlReader.read();
                }
                // Second-innings bowler figures go into their own vectors, so the listener
                // receives them apart from the first innings.
                if (pe.getValue().equals("SIBowler"))
                {
                    XmlAttribute overvAttr  = pe.findAttribute("Overs");
                    secondBowlerOvers.addElement(overvAttr.getValue());

                    XmlAttribute bowelrAttr  = pe.findAttribute("Runsgiven");
                    secondBowlerRunsGiven.addElement(bowelrAttr.getValue());

                    XmlAttribute bolwerWicketAttr  = pe.findAttribute("Wickets");
                    secondBowlerWickets.addElement(bolwerWicketAttr.getValue());

                    pe = xmlReader.read();
                    secondBowlerNotes.addElement(pe.getText());
                    secondInningsBowlers++;
                    pe = xmlReader.read();
                }

                if (pe.getValue().equals("SIEquation"))
                {
                    XmlAttribute batsAttr = pe.findAttribute("Total");
                    secondInningsTotal = batsAttr.getValue();
                }

                // Same ten-attribute layout as the first-innings fall of wickets, stored in the
                // second array.
                if (pe.getValue().equals("SIFallofWickets"))
                {
                    XmlAttribute fOneAttr = pe.findAttribute("First");
                    secondInningsFallOfWickets[0] = fOneAttr.getValue();
                    XmlAttribute fTwoAttr = pe.findAttribute("Second");
                    secondInningsFallOfWickets[1] = fTwoAttr.getValue();
                    XmlAttribute fThreeAttr = pe.findAttribute("Third");
                    secondInningsFallOfWickets[2] = fThreeAttr.getValue();
                    XmlAttribute fFourAttr = pe.findAttribute("Fourth");
                    secondInningsFallOfWickets[3] = fFourAttr.getValue();
                    XmlAttribute fFiveAttr = pe.findAttribute("Fifth");
                    secondInningsFallOfWickets[4] = fFiveAttr.getValue();
                    XmlAttribute fSixAttr = pe.findAttribute("Sixth");
                    secondInningsFallOfWickets[5] = fSixAttr.getValue();
                    XmlAttribute fSevenAttr = pe.findAttribute("Seventh");
                    secondInningsFallOfWickets[6] = fSevenAttr.getValue();
                    XmlAttribute fEightAttr = pe.findAttribute("Eighth");
                    secondInningsFallOfWickets[7] = fEightAttr.getValue();
                    XmlAttribute fNineAttr = pe.findAttribute("Ninth");
                    secondInningsFallOfWickets[8] = fNineAttr.getValue();
                    XmlAttribute fTenAttr = pe.findAttribute("Tenth");
                    secondInningsFallOfWickets[9] = fTenAttr.getValue();
                }
                System.out.println("Im in the Third Innings!!!");
                // Third-innings batsmen also append to the shared batsman vectors.
                if (pe.getValue().equals("TIBatsman"))
                {
                    System.out.println("Just before for,,,the value is:"+pe.getValue());

                    XmlAttribute nameAttr  = pe.findAttribute("Number");
                    batsmanNumbers.addElement(nameAttr.getValue());

                    try
                    {
                        XmlAttribute dismissalAttr  = pe.findAttribute("Howout");
                        dismissals.addElement(dismissalAttr.getValue());
                    }
                    catch(NullPointerException npe)
                    {
                        XmlAttribute dismissalAttr  = pe.findAttribute("HowOut");
                        dismissals.addElement(dismissalAttr.getValue());
                    }
                    XmlAttribute runAattr  = pe.findAttribute("Runs");
                    runs.addElement(runAattr.getValue());

                    XmlAttribute ballsAttr  = pe.findAttribute("BallsFaced");
                    ballsFaced.addElement(ballsAttr.getValue());

                    XmlAttribute foursAttr  = pe.findAttribute("Fours");
                    fours.addElement(foursAttr.getValue());

                    XmlAttribute sixesAttr  = pe.findAttribute("Sixes");
                    sixes.addElement(sixesAttr.getValue());

                    pe = xmlReader.read();

                    batsmanNotes.addElement(pe.getText());
                    System.out.println("......The current tag is pe is:"+pe.getValue());
                    firstInningsBatsmen++;
                    pe = xmlReader.read();

                }
                // Third-innings bowler figures fill the third set of vectors.
                if (pe.getValue().equals("TIBowler"))
                {

                    XmlAttribute overvAttr  = pe.findAttribute("Overs");
                    thirdBowlerOvers.addElement(overvAttr.getValue());

                    XmlAttribute bowelrAttr  = pe.findAttribute("Runsgiven");
                    thirdBowlerRunsGiven.addElement(bowelrAttr.getValue());

                    XmlAttribute bolwerWicketAttr  = pe.findAttribute("Wickets");
                    thirdBowlerWickets.addElement(bolwerWicketAttr.getValue());

                    pe = xmlReader.read();
                    thirdBowlerNotes.addElement(pe.getText());
                    firstInningsBowlers++;
                    pe = xmlReader.read();
                }
                System.out.println("Im in the Fourth Innings!!!");
                // Fourth-innings batsmen append last to the shared batsman vectors.
                if (pe.getValue().equals("FOIBatsman"))
                {
                    System.out.println("Just before for,,,the value is:"+pe.getValue());

                    XmlAttribute nameAttr  = pe.findAttribute("Number");
                    batsmanNumbers.addElement(nameAttr.getValue());

                    try
                    {
                        XmlAttribute dismissalAttr  = pe.findAttribute("Howout");
                        dismissals.addElement(dismissalAttr.getValue());
                    }
                    catch(NullPointerException npe)
                    {
                        XmlAttribute dismissalAttr  = pe.findAttribute("HowOut");
                        dismissals.addElement(dismissalAttr.getValue());
                    }
                    XmlAttribute runAattr  = pe.findAttribute("Runs");
                    runs.addElement(runAattr.getValue());

                    XmlAttribute ballsAttr  = pe.findAttribute("BallsFaced");
                    ballsFaced.addElement(ballsAttr.getValue());

                    XmlAttribute foursAttr  = pe.findAttribute("Fours");
                    fours.addElement(foursAttr.getValue());

                    XmlAttribute sixesAttr  = pe.findAttribute("Sixes");
                    sixes.addElement(sixesAttr.getValue());

                    pe = xmlReader.read();

                    batsmanNotes.addElement(pe.getText());
                    System.out.println("......The current tag is pe is:"+pe.getValue());
                    firstInningsBatsmen++;
                    pe = xmlReader.read();

                }
                // The fourth-innings bowler's text event is read and stored as its note, with no
                // further read inside this branch.
                if (pe.getValue().equals("FOIBowler"))
                {
                    XmlAttribute overvAttr  = pe.findAttribute("Overs");
                    fourthBowlerOvers.addElement(overvAttr.getValue());

                    XmlAttribute bowelrAttr  = pe.findAttribute("Runsgiven");
                    fourthBowlerRunsGiven.addElement(bowelrAttr.getValue());

                    XmlAttribute bolwerWicketAttr  = pe.findAttribute("Wickets");
                    fourthBowlerWickets.addElement(bolwerWicketAttr.getValue());

                    pe = xmlReader.read();
                    fourthBowlerNotes.addElement(pe.getText());
                    firstInningsBowlers++;
                }
            }
            // Because pe may have advanced inside a branch above, a closing Matchdetail event read
            // there is still caught by this test.
            if(pe.getType() == 16)
            {
                if( pe.getValue().equals("Matchdetail") )
                {
                    pendingEnd = false;
                    // Argument order: team names; the shared batsman vectors; the four bowler
                    // groups, each as overs, runs given, wickets and notes; both totals; both
                    // fall-of-wickets arrays. batsmanNumbers, fours and sixes are not passed.
                    listener.onScorecardLoaded(battingTeam,bowlingTeam,batsmanNotes,dismissals,runs,ballsFaced,bowlerOvers,bowlerRunsGiven,
                                               wickets,bowlerNotes,secondBowlerOvers,secondBowlerRunsGiven,secondBowlerWickets,secondBowlerNotes
                                               ,thirdBowlerOvers,thirdBowlerRunsGiven,thirdBowlerWickets,thirdBowlerNotes
                                               ,fourthBowlerOvers,fourthBowlerRunsGiven,fourthBowlerWickets,fourthBowlerNotes,firstInningsTotal,
                                               secondInningsTotal,firstInningsFallOfWickets,secondInningsFallOfWickets);
                }
            }
        }

    }

}
