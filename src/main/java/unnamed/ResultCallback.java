package unnamed;

/**
 * Callbacks for choosing a match, going back, or reporting an error message.
 */
public interface ResultCallback
{
    void onMatchSelected(Match match);

    void onBack();

    void onError(String errorMessage);
}
