package unnamed;

/**
 * Launches the parser thread for a given feed URL.
 */

public final class ParserLauncher
{

  public ParserLauncher()
  {
  }

  public final void startParsing(String url, ScoreCallback callbackObject)
  {
    System.out.println("\n" + "********INSIDE PARSER2*******" + "\n");
    new WallpaperFetchThread(this, url, callbackObject).start();
  }

}
