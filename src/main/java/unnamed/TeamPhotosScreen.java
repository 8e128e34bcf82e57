package unnamed;

import in.espn.midlet.Espn;
import in.espn.midlet.HeaderStyler;

import java.util.Hashtable;
import java.util.Vector;

/**
 * Shows one button per catalog entry in a grid. Selecting button k opens a PhotoScreen at index k
 * over the image address and caption lists.
 */
public final class TeamPhotosScreen extends Screen implements
		ImageCallback, ActionHandler, PairListener {

	private Screen parentScreen;

	private Container photoList;

	private ListItem backCommand;

	private TabButton[] teamImages;

	private Vector captions;

	private Vector imageUrls;

	private Vector thumbnailUrls;

	private Vector imageKeys;

	private Hashtable imagesByKey;

	private Alerts aletrt;

	private int imageSize;

	public TeamPhotosScreen(Screen screen, String urls) {
		System.out.println("Inside");
		parentScreen = screen;
		HeaderStyler headerStyler = new HeaderStyler(this);
		headerStyler.applyStyle();
		captions = new Vector();
		imageUrls = new Vector();
		thumbnailUrls = new Vector();
		imageKeys = new Vector();
		imagesByKey = new Hashtable();
		TextLabel textlable = new TextLabel("Photos ");
		backCommand = new ListItem("Back");
		addCommand(backCommand);
		setCommandListener(this);
		TextLabel titleLabel = Espn.setTitleProperties(textlable);
		// The title label and, later, the grid both go into this scrollable container. The screen
		// itself does not scroll.
		photoList = new Container(new HorizontalLayout(2));
		photoList.setScrollable(true);
		photoList.addComponent(titleLabel);
		setScrollable(false);
		addComponent(photoList);
		show();
		if (Display.getInstance().getDisplayWidth() == 320)
			imageSize = 110;
		else
			imageSize = Display.getInstance().getDisplayWidth() * 97 / 240;
		AlbumCatalogParser catalogParser = new AlbumCatalogParser();
		catalogParser.setListener(this);
		catalogParser.fetch(urls);
		aletrt = new Alerts();
		aletrt.setScrollableY(true);
		BorderLayoutManager borderLayoutManager = null;
		borderLayoutManager = new BorderLayoutManager();
		aletrt.setLayout(borderLayoutManager);
		aletrt.getStyle().setBgColor(9342606);
		Gradient gradient = Gradient.create(0xdc2626, 0xab8989,
				0xab8989, 0xdc2626);
		aletrt.getStyle().setBorder(gradient);
		TextLabel textlable1 = new TextLabel("Please wait!");
		textlable1.getStyle().setBgColor(11053224);
		textlable1.setIcon(ImageResources.loadImage("loading"));
		aletrt.addConstrained("Center", textlable1);
		aletrt.showDialog(Display.getInstance().getDisplayHeight() / 2 - 30,
				Display.getInstance().getDisplayHeight() / 2 - 30, 10,
				10, true, true);
	}

	public final void actionPerformed(CommandEvent commandEvent) {
		if (commandEvent.getSource().equals(backCommand))
			parentScreen.show();
		else {
			for (int k = 0; k < teamImages.length; k++)
				if (commandEvent.getSource().equals(teamImages[k]))
					new PhotoScreen(imageUrls, captions, k, this,
							teamImages.length);

		}
	}

	/**
	 * Each pair appends to all three vectors, so index k lines up thumbnail, image and caption. The
	 * first string, the image address, goes into both the thumbnail and image lists.
	 */
	public final void onPair(String imageUrl, String caption) {
		thumbnailUrls.addElement(imageUrl);
		imageUrls.addElement(imageUrl);
		captions.addElement(caption);
	}

	/**
	 * Runs after parsing: dismisses the wait alert and builds one button per pair. The image fetch
	 * starts only after the screen is shown.
	 */
	public final void onFinished() {
		aletrt.dispose();
		int k = thumbnailUrls.size();
		teamImages = new TabButton[k];
		GridLayout gridlayout = new GridLayout(4, 3);
		Container container = new Container(gridlayout);
		for (int l = 0; l < k; l++) {
			teamImages[l] = new TabButton();
			teamImages[l].setAlignment(1);
			teamImages[l].getStyle().setBgColor(0xcccccc);
			// The key is the index as a decimal string, "0", "1" and so on. The fetcher gets the
			// thumbnails and these keys in the same order, which lets onImageReady find the button.
			imagesByKey.put(l + "", teamImages[l]);
			imageKeys.addElement(l + "");
			teamImages[l].getSelectedStyle().setBorder(
					Gradient.create(3, 0xff0000));
			container.addItemAt(l, teamImages[l]);
		}

		photoList.addComponent(container);
		for (int i1 = 0; i1 < k; i1++)
			teamImages[i1].addListener(this);

		show();
		HttpFetcher httpfetcher = new HttpFetcher(thumbnailUrls, imageKeys);
		httpfetcher.setListener(this);
	}

	public final void onLoadComplete() {

	}

	/**
	 * A null image gets the placeholder icon. An unknown key finds no button, and the resulting
	 * NullPointerException is caught and logged. The screen is shown again in either case while
	 * it is on display.
	 */
	public final void onImageReady(Image theImage, String theKey) {
		try {
			System.out.println("Team list image downloaded.... " + theKey);
			TabButton theButton = (TabButton) imagesByKey.get(theKey);
			if (theImage != null)
				theButton.setIcon(theImage.scaledWidth(imageSize));
			else
				theButton.setIcon(ImageResources.loadImage("placeholder"));
		} catch (NullPointerException nullpointerexception) {
			System.out.println("Null Pointer --> " + nullpointerexception);
		}
		// A late thumbnail does not bring the album back over the photo the user opened.
		if (isShown())
			show();
	}
}
