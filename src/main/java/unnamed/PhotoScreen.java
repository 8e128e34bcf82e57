/*
 * Shows one photo from a list of URLs, with its caption, on a scrollable form, plus a Back command
 * that returns to the parent screen. The constructor builds the caption label and a
 * PhotoNavigator, stores the navigator in imagesByKey under "1", shows the screen, then starts an
 * HttpFetcher for the URL at index with that same key and this screen as its listener. The
 * fetcher's callbacks come back here: onImageReady finds the navigator by its key and gives it the
 * scaled image or a placeholder, and onLoadComplete rewrites the caption.
 */
package unnamed;

import in.espn.midlet.HeaderStyler;

import java.util.Hashtable;
import java.util.Vector;

public final  class PhotoScreen extends Screen implements ImageCallback,
		ActionHandler {

	private Container form;
	private ListItem backCommand;
	private Screen parentScreen;
	private Command2 captionLabel;
	public Vector itemNames;
	private Vector captions;
	
	private Hashtable imagesByKey;
	
	public int count;
	public int index;
	private int total;

	public PhotoScreen(final Vector itemNames, final Vector captions,
			int index, final Screen parentScreen, int total) {
		super();
		this.total = total;
		this.parentScreen = parentScreen;
		// itemNames and captions must both have an element at index, or elementAt throws before
		// anything is built.
		String url = (String) itemNames.elementAt(index);
		String caption = (String) captions.elementAt(index);
		this.itemNames = itemNames;
		this.captions = captions;
		this.index = index;
		// count is the size of itemNames, while the caption's "of" figure uses total as passed in,
		// so the two can differ.
		this.count = itemNames.size();
		this.imagesByKey = new Hashtable();
		HeaderStyler headerStyler = new HeaderStyler(this);
		headerStyler.applyStyle();
		setLayout(new BorderLayoutManager());
		
		backCommand = new ListItem("Back");
		addCommand(backCommand);
		setCommandListener(this);
		
		form = new Container(new HorizontalLayout(2));
		form.getStyle().setBackground(0xcccccc);
		captionLabel = new Command2();
		captionLabel.setSelectable(false);
		captionLabel.setScrollable(false);
		captionLabel.getStyle().setPadding(40);
		captionLabel.getStyle().setForeground(0xfaac58);
		captionLabel.setFocusable(false);
		captionLabel.getStyle().setFont(Font.getFont(32,1,8));
		captionLabel.getStyle().setPainter(new FillPainter(0x4e0211, 0, true));
		// index is zero-based, so index 2 with total 10 shows "(3 of 10)".
		captionLabel.setText(caption+" ("+(this.index+1)+" of "+this.total+")");
		
		System.out.println("caption = "+caption);
		form.add(captionLabel);
		

		PhotoNavigator image = new PhotoNavigator(this,captionLabel);
		
		// The key "1" must match the one given to the HttpFetcher below, because onImageReady
		// finds the navigator by it.
		imagesByKey.put("1", image);
		image.setAlignment(4);

		image.getStyle().setBackground(
				Gradient.defaultGradient());
		image.setFocusable(true);
		form.add(image);
		form.setScrollable(true);
		
		TextLabel top = new TextLabel();
		top.setFocusable(false);
		top.setVisible(false);

		form.add(top);

		this.add("Center", form);

		// The screen is shown before the fetch starts, so the caption is visible while the image
		// downloads.
		this.show();

		HttpFetcher fetcher = new HttpFetcher(url, "1");
		fetcher.setListener(this);

	}

	public final void actionPerformed(CommandEvent event) {
		if (event.getSource().equals(backCommand)) {
			this.parentScreen.show();
		} 
	}


	/**
	 * The width becomes 99% of the display width, truncated: a 240-wide display gives 237. The
	 * height keeps the image's aspect ratio. A null image, from a failed download, gets the
	 * placeholder.
	 */
	public final void onImageReady(final Image image, String key) {
		try {

			System.out.println("Team list image downloaded...."+key);
			
			Image resizedImage = null;
			if (image != null) {
				float imageWidth, imageHeight, ratio;
				int newWidth, newHeight;
				imageWidth = image.getWidth();
				imageHeight = image.getHeight();
				ratio = imageWidth / imageHeight;
				newWidth = (int) (Display.getInstance().getWidth() * 0.99);
				newHeight = (int) (newWidth / ratio);
				System.out.println(imageWidth);
				System.out.println(imageHeight);
				System.out.println(ratio);
				System.out.println(newHeight);
				System.out.println(newWidth);
				resizedImage = image.scale(newWidth, newHeight);
			}

			// If no navigator is stored under key, item is null and the NullPointerException is
			// caught and logged, leaving the icon as it was.
			final PhotoNavigator item = (PhotoNavigator) imagesByKey.get(key);
			if(image != null){
				item.setIcon(resizedImage);
			}	else {
				  item.setIcon(ImageResources.loadImage("placeholder"));
			}		
			
		} catch (NullPointerException e) {

			System.out.println("Null Pointer --> " + e);
		}

		
		// A late photo does not bring this screen back over the one the user went to.
		if (isShown())
			this.show();
	}


	public final void onLoadComplete() {
		System.out.println("DOwnload ended+++++++++++++++++");
		// Reads captions at the current index, so the caption follows any change made to the
		// public index field since construction.
		captionLabel.setText(captions.elementAt(index)+" ("+(index+1)+" of "+this.total+")");
	}

}
