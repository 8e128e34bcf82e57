package unnamed;

/**
 * A button: a label that takes the focus and, when pressed (FIRE or a tap), tells its action
 * listeners with itself as the source.
 */
public class TabButton extends TextLabel {

    public TabButton(String text) {
        super(text, "Button");
    }

    public TabButton() {
        this("");
    }
}
