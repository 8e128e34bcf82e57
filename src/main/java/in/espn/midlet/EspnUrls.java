/*
 * Holds the feed addresses the sports screens read, grouped by sport into tennis, F1, football and
 * golf, all under one downloadedXML/allsports path. Entries that end in .xml name a whole
 * document. The others end in a slash, an underscore or a partial file name, so by themselves they
 * are only the start of an address. Every field is public static and not final, so any class can
 * read one without an instance, and a reassignment is seen by every later reader. The class has no
 * methods or declared constructor, so an instance carries no state.
 */
package in.espn.midlet;

public final class EspnUrls {

    /**
     * This and the current tournaments entry below both concern current tournaments, but they
     * point at two different files in the same schedule folder.
     */
    public static String tennisScheduleUrl = "http://sportsfeed.example/downloadedXML/allsports/tennis/schedule/j2me_current_tournaments.xml";
    public static String tennisVideosUrl = "http://sportsfeed.example/downloadedXML/allsports/tennis/videos/videos.xml";
    public static String tennisPhotosListUrl = "http://sportsfeed.example/downloadedXML/allsports/tennis/photos/tennis_photos.xml";
    /**
     * The photos folder, on the same path as the list file above; unlike the list, it names no
     * file.
     */
    public static String tennisPhotosUrl = "http://sportsfeed.example/downloadedXML/allsports/tennis/photos/";
    public static String tennisCurrentTournamentsUrl = "http://sportsfeed.example/downloadedXML/allsports/tennis/schedule/current_tournaments.xml";
    public static String tennisUpcomingTournamentsUrl = "http://sportsfeed.example/downloadedXML/allsports/tennis/schedule/upcoming_tournaments.xml";
    public static String tennisPastTournamentsUrl = "http://sportsfeed.example/downloadedXML/allsports/tennis/schedule/past_tournaments.xml";
    public static String tennisStandingsUrl = "http://sportsfeed.example/downloadedXML/allsports/tennis/standings/tns_rank.xml";
    public static String tennisNewsListUrl = "http://sportsfeed.example/downloadedXML/allsports/tennis/news/TennisNews.xml";
    /**
     * The news folder that holds the list file above; it ends in a slash.
     */
    public static String tennisNewsUrl = "http://sportsfeed.example/downloadedXML/allsports/tennis/news/";
    /**
     * Ends partway through a file name with no extension, as does the current matches entry below,
     * so something must be appended before it names a document.
     */
    public static String tennisPastMatchesUrl = "http://sportsfeed.example/downloadedXML/allsports/tennis/matches/past/tns_col_C";
    public static String tennisCurrentMatchesUrl = "http://sportsfeed.example/downloadedXML/allsports/tennis/matches/current/tns_col_C";

    public static String f1ResultsUrl = "http://sportsfeed.example/downloadedXML/allsports/f1/schedule/results.xml";
    public static String f1UpcomingRaceUrl = "http://sportsfeed.example/downloadedXML/allsports/f1/schedule/upcoming_race.xml";
    public static String f1TeamListUrl = "http://sportsfeed.example/downloadedXML/allsports/f1/Teams/team_list.xml";
    /**
     * Ends in team_, so the rest of the file name has to follow; the driver entry below ends in
     * driver_ in the same way.
     */
    public static String f1TeamUrl = "http://sportsfeed.example/downloadedXML/allsports/f1/Teams/team_";
    public static String f1DriverListUrl = "http://sportsfeed.example/downloadedXML/allsports/f1/driver/driver_list.xml";
    public static String f1DriverUrl = "http://sportsfeed.example/downloadedXML/allsports/f1/driver/driver_";
    public static String f1StandingsUrl = "http://sportsfeed.example/downloadedXML/allsports/f1/Standings/Standings.xml";
    /**
     * A folder for recent results, ending in a slash rather than a file name.
     */
    public static String f1RecentResultsUrl = "http://sportsfeed.example/downloadedXML/allsports/f1/results/recent/";
    /**
     * A single document at the top of the F1 folder, with no list-and-folder pair like the news
     * and photos entries.
     */
    public static String f1HomeUrl = "http://sportsfeed.example/downloadedXML/allsports/f1/home.xml";
    public static String f1NewsListUrl = "http://sportsfeed.example/downloadedXML/allsports/f1/news/F1News.xml";
    public static String f1NewsUrl = "http://sportsfeed.example/downloadedXML/allsports/f1/news/";
    public static String f1VideosUrl = "http://sportsfeed.example/downloadedXML/allsports/f1/videos/videos.xml";
    public static String f1PhotosListUrl = "http://sportsfeed.example/downloadedXML/allsports/f1/photos/f1_photos.xml";
    public static String f1PhotosUrl = "http://sportsfeed.example/downloadedXML/allsports/f1/photos/";


    /**
     * This entry and the results, match, live and upcoming entries below all end in an underscore.
     * The news, videos, leagues and photos entries end in .xml or a slash instead.
     */
    public static String footballStandingsUrl = "http://sportsfeed.example/downloadedXML/allsports/football/standings/standings_";
    public static String footballNewsListUrl = "http://sportsfeed.example/downloadedXML/allsports/football/news/FBNews.xml";
    public static String footballNewsUrl = "http://sportsfeed.example/downloadedXML/allsports/football/news/";
    public static String footballVideosUrl = "http://sportsfeed.example/downloadedXML/allsports/football/videos/videos.xml";
    public static String footballResultsUrl = "http://sportsfeed.example/downloadedXML/allsports/football/results/results_";
    /**
     * Both this and the live match entry end in match_, but they sit under results and under live,
     * so the same suffix gives two different addresses.
     */
    public static String footballMatchUrl = "http://sportsfeed.example/downloadedXML/allsports/football/results/match_";
    public static String footballLiveMatchesUrl = "http://sportsfeed.example/downloadedXML/allsports/football/live/livematches_";
    public static String footballLiveMatchUrl = "http://sportsfeed.example/downloadedXML/allsports/football/live/match_";
    public static String footballUpcomingMatchesUrl = "http://sportsfeed.example/downloadedXML/allsports/football/upcoming/upcoming_";
    /**
     * The league list: each Category names a league, and its link is the id appended to the football prefixes.
     */
    public static String footballLeaguesUrl = "http://sportsfeed.example/downloadedXML/allsports/football/leagues.xml";
    public static String footballPhotosListUrl = "http://sportsfeed.example/downloadedXML/allsports/football/photos/football_photos.xml";
    public static String footballPhotosUrl = "http://sportsfeed.example/downloadedXML/allsports/football/photos/";

    public static String golfNewsListUrl = "http://sportsfeed.example/downloadedXML/allsports/golf/news/GolfNews.xml";
    public static String golfNewsUrl = "http://sportsfeed.example/downloadedXML/allsports/golf/news/";
    public static String golfVideosUrl = "http://sportsfeed.example/downloadedXML/allsports/golf/videos/videos.xml";
    /**
     * Past, current and upcoming golf schedules are each a whole document, while the golf results
     * entries below are folders.
     */
    public static String golfPastTournamentsUrl = "http://sportsfeed.example/downloadedXML/allsports/golf/schedule/past_tournaments.xml";
    public static String golfCurrentTournamentsUrl = "http://sportsfeed.example/downloadedXML/allsports/golf/schedule/current_tournaments.xml";
    public static String golfUpcomingTournamentsUrl = "http://sportsfeed.example/downloadedXML/allsports/golf/schedule/upcoming_tournaments.xml";
    /**
     * A prefix, like the live results entry below: the past tournament's code and ".xml" follow.
     */
    public static String golfPastResultUrl = "http://sportsfeed.example/downloadedXML/allsports/golf/results/past/";
    public static String golfLiveResultUrl = "http://sportsfeed.example/downloadedXML/allsports/golf/results/live/";
    public static String golfPhotosListUrl = "http://sportsfeed.example/downloadedXML/allsports/golf/photos/golf_photos.xml";
    /**
     * A photos folder ending in a slash, paired with the list file above, as for the other sports.
     */
    public static String golfPhotosUrl = "http://sportsfeed.example/downloadedXML/allsports/golf/photos/";
}
