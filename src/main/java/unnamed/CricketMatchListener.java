package unnamed;

public interface CricketMatchListener {

  void addEntry(String id, String result, String venue, String date,
                String teamA, String teamB, String firstInnings, String secondInnings);

  void reset();

  /**
   * CricketMatchListParser passes an upcoming match here, and a recent or live one to addEntry.
   */
  void addRecord(String type, String date, String time, String venue, String teamA, String teamB);

  void finish();

}
