package unnamed;

/**
 * Display operations a page calls while loading, showing content, titles, messages or errors.
 */
public interface ContestFeedListener {
    void showFailure();
    void onFeedEnd();
    void onQuestion(Contest question);
    void onContestId(String contestId);
    void onSubmitUrl(String submitUrl);
    void onLastWinner(String winner);
}
