package unnamed;

import in.espn.midlet.Espn;
import in.espn.midlet.HeaderStyler;

import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.io.ConnectionNotFoundException;

/**
 * Single news story. The feed parser supplies the text through onItem, the image is fetched
 * separately, and the share menu offers Facebook and Twitter links.
 */
public final class NewsDetailScreen extends Screen
  implements ImageCallback, ActionHandler, ItemListener
{
  private ListItem backCommand;
  private NewsScreen navigator;
  private Command2 bodyField;
  private String title;
  private String imageUrl;
  private String storyUrl;
  private Command2 titleField;
  private Container shareBar;
  private ListItem shareCommand;
  private Hashtable imageHolders;
  TabButton facebookItem;
  TabButton twitterItem;
  TabButton reloadItem;
  Alerts imageLoader;
  private Espn midlet;


  public NewsDetailScreen(Espn midlet, String url, NewsScreen newsScreen)
  {
    System.out.println("NewsDetail URL = " + url);
    this.midlet = midlet;
    this.navigator = newsScreen;
    this.imageHolders = new Hashtable();

    new HeaderStyler(this).applyStyle();
    setScrollable(false);
    this.backCommand = new ListItem("Back");
    TextLabel newsScreenTitle = Espn.setTitleProperties(new TextLabel(" News"));
    this.shareCommand = new ListItem("Share");
    this.shareBar = new Container(new HorizontalLayout(2));
    this.shareBar.setScrollable(true);
    this.bodyField = new Command2();
    this.titleField = new Command2();
    TextLabel newsImageHolder = new TextLabel();
    newsImageHolder.setAlignment(4);
    this.bodyField = styleTitle(this.bodyField);
    this.titleField = styleTitle(this.titleField);
    this.titleField.setEditable(false);
    this.titleField.getStyle().setBackground(15658751);
    this.titleField.getStyle().setFont(Font.createFont(32, 1, 8));
    this.bodyField.getStyle().setForeground(3355443);
    this.bodyField.setEditable(true);
    this.bodyField.setUnderlined(false);
    this.bodyField.getStyle().setBackground(15658751);
    // The key "1" must match the ID given to HttpFetcher in onParseComplete, or onImageReady finds no
    // label.
    this.imageHolders.put("1", newsImageHolder);
    this.titleField.getStyle().setForeground(3355443);
    this.titleField.getStyle().setOpacity(95);
    this.shareBar.append(newsScreenTitle);
    this.shareBar.append(newsImageHolder);
    this.shareBar.append(this.titleField);
    this.shareBar.append(this.bodyField);
    append(this.shareBar);
    addItem(this.backCommand);
    addItem(this.shareCommand);
    setCommandListener(this);

    setScrollable(false);
    show();
    
    NewsStoryParser feedParser = new NewsStoryParser();
    feedParser.setListener(this);
    feedParser.loadUrl(url);
  }

  /**
   * Letters and digits are kept; every other char becomes "%" plus lowercase hex. A space (32)
   * becomes "%20" and a newline (10) becomes "%0a". A null input returns null, which concatenates
   * as "null".
   */
  private static String urlEncode(String target) {
    if (target != null)
    {
      StringBuffer sb = new StringBuffer();
      int i = 0;
      // the loop ends when charAt runs past the end of the string
      try
      {
        while (true)
        {
          char ch = target.charAt(i++);
          if (((ch >= '0') && (ch <= '9')) || ((ch >= 'A') && (ch <= 'Z')) ||
            ((ch >= 'a') && (ch <= 'z'))) {
            sb.append(ch);
            continue;
          }
          sb.append("%");
          // Values below 16 need a leading zero to give two hex digits.
          if (ch <= 15) {
            sb.append("0");
          }
          sb.append(Integer.toHexString(ch));
        }
      }
      catch (Exception e)
      {
        return sb.toString();
      }
    }
    return null;
  }

  private static Command2 styleTitle(Command2 textField) {
    textField.setFocusable(false);
    textField.getStyle().setOpacity(0);
    textField.setWrapText(true);
    textField.setScrollable(true);
    textField.getStyle().setBackground(Gradient.createTransparent());
    textField.getStyle().setFont(Font.createFont(32, 0, 8));
    return textField;
  }

  /**
   * Every branch is tested, not just the first match. A share item field that is still null never
   * equals a source.
   */
  public void actionPerformed(CommandEvent ev) {
    if (ev.getSource().equals(this.backCommand)) {
      this.navigator.show();
    }
    if (ev.getSource().equals(this.shareCommand)) {
      ShareMenuThread shareMenuThread = new ShareMenuThread(this, this);
      shareMenuThread.start();
    }
    if (ev.getSource().equals(this.facebookItem))
    {
      System.out.println("title ...= " + urlEncode(this.title));
      System.out.println("story_url ...= " + this.storyUrl);
      System.out.println("imgStr ...= " + this.imageUrl);

      String postData = "http://m.facebook.com/sharer.php?u=" + urlEncode(this.storyUrl) + "&t=" + 
        urlEncode(this.title);

      try
      {
        // The device opens the URL itself. If it cannot, the exception is only logged.
        this.midlet.platformRequest(postData);
      } catch (ConnectionNotFoundException e) {
        System.out.println("news details(action listner facebook):" + e.getMessage());
      }

    }
    if (ev.getSource().equals(this.twitterItem))
    {
      String str = "http://www.twitter.com/home?status=" + 
        urlEncode(this.storyUrl);
      System.out.println("story_url =" + this.storyUrl);
      try
      {
        this.midlet.platformRequest(str);
      } catch (ConnectionNotFoundException e) {
        System.out.println("news details(action listner twitter):" + e.getMessage());
      }
    }

    if (ev.getSource().equals(this.reloadItem))
      this.imageLoader.dispose();
  }

  /**
   * An unknown image ID gives a null holder, and the resulting NullPointerException is logged. A
   * null image falls back to the placeholder icon. show() runs to repaint while this screen is
   * shown, so a late image does not bring the article back over the screen the user went to.
   */
  public void onImageReady(Image image, String imageID)
  {
    try {
      System.out.println("Team list image downloaded...." + imageID);
      TextLabel imageHolder = (TextLabel)this.imageHolders.get(imageID);
      if (image != null)
        imageHolder.setIcon(image);
      else {
        imageHolder.setIcon(ImageResources.loadImage("placeholder"));
      }
    }
    catch (NullPointerException ex) {
      System.out.println("Null Pointer --> " + ex);
    }
    if (isShown())
      show();
  }

  public void onLoadComplete()
  {
    System.out.println("Image did end");
  }

  public void onError(IOException e)
  {
    e.printStackTrace();
  }

  /**
   * str1 is the body, str2 the image URL, str3 the title and str4 the story URL. The title and
   * story URL are kept for sharing, and the image URL for onParseComplete.
   */
  public void onItem(String str1, String str2, String str3, String str4)
  {
    this.title = str3;
    System.out.println(":Longstr = " + str1);
    System.out.println(":title = " + str3);
    this.titleField.setText(str3);
    this.bodyField.setText(str1 + "\n\n");

    this.imageUrl = str2;
    this.storyUrl = str4;

    show();
  }

  /**
   * Uses the imageUrl stored by onItem, so it must run after it. The "1" ID ties the result to
   * the holder registered in the constructor.
   */
  public void onParseComplete() {
    HttpFetcher imageFetcher = new HttpFetcher(this.imageUrl, "1");
    imageFetcher.setListener(this);
    System.out.println("NewsFull Parse finis");
  }
}
