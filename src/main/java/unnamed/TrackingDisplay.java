package unnamed;

/**
 * The display in use: it also stops ticking a label once the label is detached.
 */
final class TrackingDisplay extends Display {

    void detachLabel(TextLabel label) {
        Screen s = label.getScreen();
        if (s != null) {
            s.removeLoadable(label);
        }
    }
}
