/*
 * Holds one question's text and its four option strings, each set separately, while a separate
 * instance works as a list that addContest appends Contest objects to and getItems returns.
 */
package unnamed;

import java.util.Vector;

/**
 * One contest question with up to four options. The holder ContestScreen keeps also collects the
 * questions in feed order.
 */
public final class Contest {
    /**
     * The question starts as an empty string, but the options stay null until their setters run.
     */
    private String question = "";
    private String option1, option2, option3, option4;
    private final Vector items = new Vector();

    public final void addContest(Contest contest) {
        items.addElement(contest);
    }

    /**
     * Returns the field itself, so callers see later additions and can change it.
     */
    public final Vector getItems() {
        return items;
    }

    public final String getQuestion() { return question; }
    public final String getOption1() { return option1; }
    public final String getOption2() { return option2; }
    public final String getOption3() { return option3; }
    public final String getOption4() { return option4; }

    public final void setQuestion(String s) { question = s; }
    public final void setOption1(String s) { option1 = s; }
    public final void setOption2(String s) { option2 = s; }
    public final void setOption3(String s) { option3 = s; }
    public final void setOption4(String s) { option4 = s; }
}
