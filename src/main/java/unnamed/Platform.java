package unnamed;

import java.util.Hashtable;

/**
 * Holds the theme and the text table that labels translate their texts through.
 */
public final class Platform {

    private static final Platform instance = new Platform();

    private Hashtable theme;
    private Hashtable properties;

    public static Platform getInstance() {
        return instance;
    }

    public Display getDisplay() {
        return Display.getInstance();
    }

    /**
     * Sets the theme that new items take their styles from. A theme entry "@texts" holds the
     * text table.
     */
    public void setTheme(Hashtable theme) {
        this.theme = theme;
        properties = theme == null ? null : (Hashtable) theme.get("@texts");
    }

    Hashtable getTheme() {
        return theme;
    }

    public Hashtable getProperties() {
        return properties;
    }
}
