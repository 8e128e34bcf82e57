package unnamed;

public interface CricketMatchListener {

  void addEntry(String first, String second, String third, String fourth,
                String fifth, String sixth, String seventh, String eighth);

  void reset();

  /**
   * StandingsFetcher passes points first and empty strings for the last two.
   */
  void addRecord(String s, String name_short, String country, String pos, String rook, String totl);

  void finish();

}
