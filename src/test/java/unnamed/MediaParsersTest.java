/*
 * Each test builds a feed as XML in memory, attaches a listener that records every callback as
 * text, parses, and compares the whole record in one assertion. The catalogue parser is shown to
 * report at most nine items and then one end call, and to be reusable on a second stream. The
 * album parser is shown to call onFinished even when the reply has no catalogue element. The
 * contest parser reads its tag names from static fields, so these must be set before parsing; it
 * reports the header values first, then each question, with absent options as null.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.util.Vector;

import org.junit.Test;

/** Parser rules of the news, photo album and contest feeds, on input written here. */
public class MediaParsersTest {

    /**
     * getBytes() uses the platform charset; the feeds here are plain ASCII, so the bytes are the
     * same under any common default.
     */
    private static ByteArrayInputStream in(String xml) {
        return new ByteArrayInputStream(xml.getBytes());
    }

    @Test
    public void newsListReportsItemsThenOneDone() {
        StringBuffer xml = new StringBuffer("<content>\n<catalogue>\n<add>\n");
        // Eleven items, two more than the cap, so the expected list proves both that items ten and
        // eleven are dropped and that the end call still comes once, after item nine.
        for (int i = 1; i <= 11; i++)
            xml.append("<item>\n<id>" + i + "</id>\n<title>T" + i + "</title>\n</item>\n");
        xml.append("</add>\n</catalogue>\n</content>\n");
        // A Vector prints as "[a, b, ...]", which lets the whole call sequence be checked as one
        // string.
        final Vector got = new Vector();
        CatalogueParser p = new CatalogueParser();
        p.setListener(new ParseListener() {
            public void onUpdate(String id, String title) { got.addElement(id + "=" + title); }
            public void onParseDone() { got.addElement("done"); }
        });
        p.parse(in(xml.toString()));
        // nine items at most, then a single end call
        assertEquals("[1=T1, 2=T2, 3=T3, 4=T4, 5=T5, 6=T6, 7=T7, 8=T8, 9=T9, done]", got.toString());

        // The same parser is used again: clearing the record and parsing a second stream checks
        // that a new parse starts afresh and ends with its own done.
        got.removeAllElements();
        // In the second item the title comes before the id, and the expected "8=B" shows the pair
        // is still matched within its item.
        p.parse(in("<content>\n<catalogue>\n<add>\n<item>\n<id>7</id>\n<title>A</title>\n</item>\n"
                + "<item>\n<title>B</title>\n<id>8</id>\n</item>\n</add>\n</catalogue>\n</content>\n"));
        assertEquals("[7=A, 8=B, done]", got.toString());
    }

    @Test
    public void albumCatalogueFinishesAlsoWithoutACatalogue() {
        final StringBuffer log = new StringBuffer();
        AlbumCatalogParser p = new AlbumCatalogParser();
        p.setListener(new PairListener() {
            public void onPair(String image, String caption) { log.append("|" + image + "=" + caption); }
            public void onFinished() { log.append("|done"); }
        });
        // One album whose size1 value is paired with its description, giving "|u1=D1".
        p.parse(in("<content>\n<catalogue>\n<album>\n<size1>u1</size1>\n<description>D1</description>\n</album>\n"
                + "</catalogue>\n</content>\n"));
        // an error reply has no catalogue element: the listener still hears the end
        p.parse(in("<content>\n<status>Not available</status>\n</content>\n"));
        // The record holds the pair and one done from the first parse, then a second done from the
        // reply without a catalogue.
        assertEquals("|u1=D1|done|done", log.toString());
    }

    @Test
    public void contestFeedGivesQuestionsWithFourOptionsAndHeader() {
        // These tag names are static, so they are shared by every ContestFeedParser and stay set
        // for later tests in the same JVM.
        ContestFeedParser.titleTag = "title";
        ContestFeedParser.option1Tag = "option1";
        ContestFeedParser.option2Tag = "option2";
        ContestFeedParser.option3Tag = "option3";
        ContestFeedParser.option4Tag = "option4";
        ContestFeedParser.contestTag = "contest";
        ContestFeedParser.questionTag = "question";
        final StringBuffer log = new StringBuffer();
        ContestFeedParser p = new ContestFeedParser();
        p.setListener(new ContestFeedListener() {
            public void showFailure() { }
            public void onFeedEnd() { log.append("|done"); }
            public void onQuestion(Contest c) {
                log.append("|" + c.getQuestion() + ":" + c.getOption1() + "," + c.getOption2() + ","
                        + c.getOption3() + "," + c.getOption4());
            }
            public void onContestId(String id) { log.append("|id=" + id); }
            public void onSubmitUrl(String url) { log.append("|url=" + url); }
            public void onLastWinner(String winner) { log.append("|winner=" + winner); }
        });
        // The header elements come before the questions; questionId is in the feed but does not
        // show up in the record.
        p.parse(in("<?xml version=\"1.0\"?>\n<contest>\n<contestId>9</contestId>\n"
                + "<submitUrl>http://h/s.php</submitUrl>\n<lastWinner>Ann</lastWinner>\n"
                + "<question>\n<questionId>1</questionId>\n<title>Q1</title>\n<option1>a</option1>\n"
                + "<option2>b</option2>\n<option3>c</option3>\n<option4>d</option4>\n</question>\n"
                + "<question>\n<title>Q2</title>\n<option1>e</option1>\n<option2>f</option2>\n</question>\n"
                + "</contest>\n"));
        // Q2 has only two options, so option3 and option4 print as null; the header values come in
        // feed order before the questions and done comes once.
        assertEquals("|id=9|url=http://h/s.php|winner=Ann|Q1:a,b,c,d|Q2:e,f,null,null|done", log.toString());
    }
}
