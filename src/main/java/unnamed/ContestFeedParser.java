package unnamed;

import java.io.InputStream;
import java.io.InputStreamReader;

/**
 * Reads the contest feed: the contest id, the submit address and the last winner, then one
 * Contest per question element. The tag names are static and set by the screen before the parse.
 */
public final class ContestFeedParser {
    static String titleTag, option1Tag, option2Tag, option3Tag, option4Tag, questionIdTag;
    static String contestTag, questionTag;
    ContestFeedListener listener;

    public final void setListener(ContestFeedListener listener) {
        this.listener = listener;
    }

    /**
     * Returns at once; the fetch and the parse run on a ContestFeedThread.
     */
    public final void startParse(String url) {
        new ContestFeedThread(this, url).start();
    }

    // 64: start tag, 16: end tag. Each value is the text event right after its start tag.
    public final void parse(InputStream in) {
        XmlReader reader = new XmlReader(new InputStreamReader(in));
        Contest question = null;
        ParseEvent e = reader.nextEvent();
        while (!(e.getType() == 16 && e.getValue().equals(contestTag))) {
            if (e.getType() == 64) {
                String name = e.getValue();
                if (name.equals(questionTag))
                    question = new Contest();
                else if (name.equals("contestId"))
                    listener.onContestId(reader.nextEvent().getText());
                else if (name.equals("submitUrl"))
                    listener.onSubmitUrl(reader.nextEvent().getText());
                else if (name.equals("lastWinner"))
                    listener.onLastWinner(reader.nextEvent().getText());
                else if (name.equals(titleTag))
                    question.setQuestion(reader.nextEvent().getText());
                else if (name.equals(option1Tag))
                    question.setOption1(reader.nextEvent().getText());
                else if (name.equals(option2Tag))
                    question.setOption2(reader.nextEvent().getText());
                else if (name.equals(option3Tag))
                    question.setOption3(reader.nextEvent().getText());
                else if (name.equals(option4Tag))
                    question.setOption4(reader.nextEvent().getText());
            } else if (e.getType() == 16 && e.getValue().equals(questionTag)) {
                listener.onQuestion(question);
            }
            e = reader.nextEvent();
        }
        listener.onFeedEnd();
    }
}
