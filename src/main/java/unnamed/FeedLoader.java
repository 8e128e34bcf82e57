/*
 * Stores one result callback and, on each load call, prints the URL and starts a new
 * TourFetchThread given this loader and that URL.
 */
package unnamed;

public final class FeedLoader
{
  ResultCallback listener;
  
  
  public final void setListener(ResultCallback listener)
  {
    this.listener = listener;
  }
  
 public final void load(String url)
  {
	System.out.println("url = " + url);
    (new TourFetchThread(this, url)).start();
  }
}
