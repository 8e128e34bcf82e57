/*
 * Builds a wallpaper grid from tree nodes. The constructor styles the screen, adds a Home command
 * and starts parsing a fixed XML URL with this screen as the callback. Each node that arrives in
 * onResult is collected under teams. onFailure then creates one button per node, keyed by its
 * index, shows the screen and starts an HttpFetcher whose images land on the matching buttons
 * through onImageReady. Pressing a button opens a WallpaperScreen with that node's value.
 * teamButtons stays null until onFailure runs, so button actions depend on it having run first.
 */
package unnamed;

import in.espn.midlet.Espn;
import in.espn.midlet.HeaderStyler;

import java.util.Hashtable;
import java.util.Vector;

/**
 * Lists wallpapers as a grid of image buttons. Tree nodes arrive through onResult, and the buttons are
 * built in onFailure.
 */
public final class WallpaperGridScreen extends Screen
    implements ImageCallback, ActionHandler, ScoreCallback
{

    private Screen parent;
    private TabButton teamButtons[];
    private ListItem homeButton;
    private Espn midlet;
    /**
     * Keys are decimal index strings such as "0" and "2", the same strings stored in teamKeys, so
     * the key of an image callback finds its button.
     */
    private Hashtable buttonsByKey;
    private Vector teamNames;
    private Vector teamKeys;
    private TreeItem teams;

    public WallpaperGridScreen(Espn midlet, Screen parent)
    {
        buttonsByKey = new Hashtable();
        teamNames = new Vector();
        teamKeys = new Vector();
        teams = new TreeItem();
        this.parent = parent;
        this.midlet = midlet;
        HeaderStyler styler=new HeaderStyler(this);
        styler.applyStyle();
        homeButton = new ListItem("Home");
        addCommand(homeButton);
        addListener(this);
        // The parse starts as soon as the screen is built; its nodes and the end of the list come
        // back through onResult and onFailure.
        Espn.HttpCommonConnection2().startParsing("http://203.0.113.10/app/mobile/wallpapers/wallpapers.xml",this);
    }

    public final void onResult(TreeItem mainNode)
    {
        teams.addChild(mainNode);
    }

    public final void onFailure()
    {
        int teamCount = teams.getChildren().size();
        teamButtons = new TabButton[teamCount];
        GridLayout navigator = new GridLayout(1, 3);
        Container gridContainer = new Container(navigator);
        for(int i = 0; i < teamCount; i++)
        {
            teamButtons[i] = new TabButton();
            // Square buttons of a third of the display width minus 3: a 240-pixel display gives 77
            // by 77.
            teamButtons[i].setWidth(Display.getInstance().getWidth() / 3 - 3);
            teamButtons[i].setHeight(Display.getInstance().getWidth() / 3 - 3);
            teamButtons[i].getStyle().setPadding(4);
            teamButtons[i].getActiveHandler().setBackgroundColor(0xcccccc);
            System.out.println((new StringBuffer()).append("count to dfss").append(i).toString());
            buttonsByKey.put((new StringBuffer()).append("").append(i).toString(), teamButtons[i]);
            teamKeys.addElement((new StringBuffer()).append("").append(i).toString());
            teamButtons[i].getInactiveHandler().setGradient(Gradient.create(3, 0xff0000));
            teamButtons[i].addListener(this);
            insert(i, teamButtons[i]);
        }

        add(gridContainer);
        show();
        // Names are added in child order, so name i pairs with key i in the fetcher.
        for(int i = 0; i < teams.getChildren().size(); i++)
            teamNames.addElement(((TreeItem)teams.getChildren().elementAt(i)).getName());
        HttpFetcher teamImages = new HttpFetcher(teamNames, teamKeys);
        teamImages.setListener(this);
    }

    public final void onImageReady(Image image, String key)
    {
        try
        {
            System.out.println((new StringBuffer()).append("Team list image downloaded.... ").append(key).toString());
            TabButton tempButton=(TabButton)buttonsByKey.get(key);
            // A null image gets the placeholder icon. An unknown key leaves tempButton null, and
            // the resulting NullPointerException is caught and printed.
            if (image != null)
            {
                tempButton.setIcon(image);
            } else {
             tempButton.setIcon(ImageResources.loadImage("placeholder"));
            }
        } catch(NullPointerException ne)
        {
            System.out.println((new StringBuffer()).append("Null Pointer --> ").append(ne).toString());
        }

        // A late thumbnail does not bring the list back over the wallpaper the user opened.
        if (isShown())
            show();
    }

    public final void onLoadComplete()
    {
    }

    public final void actionPerformed(CommandEvent event)
    {
        if(event.getSource().equals(homeButton))
        {
            parent.show();
        } else
        {
            // Button i was built from child i, so the matching index selects that child's value
            // for the wallpaper screen.
            int buttonCount = teamButtons.length;
            for(int i = 0; i < buttonCount; i++){
                if(event.getSource().equals(teamButtons[i]))
                    new WallpaperScreen(midlet, this, ((TreeItem)teams.getChildren().elementAt(i)).getValue());
                }
        }
    }
}
