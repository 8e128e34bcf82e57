package unnamed;

/**
 * Callbacks of ContestFeedParser: the contest id, the submit address, the last winner, each
 * question, then onFeedEnd. The parser never calls showFailure.
 */
public interface ContestFeedListener {
    void showFailure();
    void onFeedEnd();
    void onQuestion(Contest question);
    void onContestId(String contestId);
    void onSubmitUrl(String submitUrl);
    void onLastWinner(String winner);
}
