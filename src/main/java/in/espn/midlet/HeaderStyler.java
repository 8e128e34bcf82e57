/*
 * Gives a screen a white background, the espnLogo image as its title icon and a one-space title,
 * all in applyStyle.
 */
package in.espn.midlet;

import unnamed.ImageResources;
import unnamed.Screen;

public final class HeaderStyler {

    private Screen screen;

    public HeaderStyler(Screen screen) {
        this.screen = screen;
    }

    public final void applyStyle() {
        screen.getStyle().setBgColor(0xffffff);
        screen.getTitleLabel().setIcon(ImageResources.loadImage("espnLogo"));
        screen.setTitle(" ");
    }
}
