package unnamed;

/**
 * Receives one day's order of play: the dates, each match with its 1-based position within its
 * competition type and that type's name, then the end.
 */
public interface OrderOfPlayListener {
    void onFinish();
    void addMensSingles(Match match,int i,String type);
    void addWomensSingles(Match match,int i,String type);
    void addMensDoubles(Match match,int i,String type);
    void addWomensDoubles(Match match, int i, String type);
    void addMixedDoubles(Match match, int i, String type);
    void setDates(String prev,String current,String next);

}
