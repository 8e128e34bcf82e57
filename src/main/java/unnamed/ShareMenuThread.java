/*
 * Builds the share popup for the parent NewsDetailScreen: an Alerts dialog stored in
 * parent.imageLoader holding Facebook, Twitter and Cancel buttons, each reporting its presses to
 * the listener screen. The thread builds and places the dialog, then returns. It writes the
 * parent's imageLoader, facebookItem, twitterItem and reloadItem fields, so these are replaced on
 * each run.
 */
package unnamed;

import in.espn.midlet.Espn;

final class ShareMenuThread extends Thread
{
    private final NewsDetailScreen listener;
    private final NewsDetailScreen parent;

    ShareMenuThread(NewsDetailScreen parent, NewsDetailScreen listener)
    {
        this.parent = parent;
        this.listener = listener;

    }

    public final void run()
    {
        Gradient gradient = null;
        parent.imageLoader = new Alerts();
        parent.imageLoader.setScrollable(false);
        parent.imageLoader.setLayout(new HorizontalLayout(1));

        parent.imageLoader.getStyle().setBackgroundColor(0x8e8e8e);
        gradient = Gradient.create(0xDC2626, 0xAB8989,
                0xAB8989, 0xDC2626);
        parent.imageLoader.getStyle().setBackgroundGradient(gradient);

        parent.facebookItem = new TabButton();
        parent.twitterItem = new TabButton();
        // reloadItem holds the Cancel button.
        parent.reloadItem = new TabButton("Cancel");

        parent.facebookItem.setIcon(ImageResources.loadImage("Facebook"));
        parent.twitterItem.setIcon(ImageResources.loadImage("Twitter"));


        parent.facebookItem.addListener(listener);
        parent.twitterItem.addListener(listener);
        parent.reloadItem.addListener(listener);

        parent.facebookItem.setAlignment(4);
        parent.twitterItem.setAlignment(4);
        parent.reloadItem.setAlignment(4);


        parent.facebookItem.getStyle().setAlignment(0);
        parent.twitterItem.getStyle().setAlignment(0);
        parent.reloadItem.getStyle().setAlignment(0);
        parent.facebookItem.getStyle().setBackgroundGradient(Gradient.create());
        parent.twitterItem.getStyle().setBackgroundGradient(Gradient.create());
        parent.reloadItem.getStyle().setBackgroundGradient(Gradient.create());

        // Each button takes a quarter of the display width, so the three together fill three
        // quarters of it.
        parent.facebookItem.setWidth(Espn.dispW/4);
        parent.twitterItem.setWidth(Espn.dispW/4);
        parent.reloadItem.setWidth(Espn.dispW/4);

        parent.facebookItem.getFocusStyle().setBackgroundColor(0xFFAA00);
        parent.twitterItem.getFocusStyle().setBackgroundColor(0xFFAA00);
        parent.reloadItem.getFocusStyle().setBackgroundColor(0xFFAA00);

        parent.reloadItem.getStyle().setFont(Font.getFont(32, 0, 8));
        parent.imageLoader.addComponent(parent.facebookItem);
        parent.imageLoader.addComponent(parent.twitterItem);

        parent.imageLoader.addComponent(parent.reloadItem);
        // Placed last, after all three buttons are added; both of its first two arguments come
        // from half the display height less 30, for example 130 for a height of 320.
        parent.imageLoader.setBounds(Display.getInstance().getHeight()/2-30,Display.getInstance().getHeight()/2-30,10 , 10, true, true);
        return;
    }
}
