package unnamed;

/**
 * Score line shown above the commentary when CommentaryScreen is opened with showScore.
 */
final class StatusText {
    static String message = "";
}
