package unnamed;

import in.espn.midlet.Espn;
import in.espn.midlet.HeaderStyler;

/**
 * About screen opened from the home menu: what the application offers and its version. Back
 * returns to the menu.
 */
public final class AboutScreen extends Screen {

    public AboutScreen(Screen parent) {
        new HeaderStyler(this).applyStyle();
        setLayout(new HorizontalLayout(2));
        new BackExitListener(this, parent);

        Command2 aboutText = new Command2("Live scores, scorecards and commentary, news, photos and videos"
                + " for cricket, tennis, F1, football and golf, and a quiz contest.\nVersion 2.2");
        aboutText.setEditable(false);
        aboutText.setFocusable(false);
        TextLabel heading = Espn.setTitleProperties(new TextLabel(" About"));
        heading.disableFocus(false);
        addItem(heading);
        addItem(aboutText);
        show();
    }
}
