package unnamed;

/**
 * A radio button of a SingleSelectionGroup. Pressing it makes it the group's selection; the group
 * then sets the flags of the old and the new item.
 */
public class SelectableItem extends TabButton {

    private boolean selected;
    private SingleSelectionGroup group;

    public SelectableItem(String text) {
        super(text);
    }

    /**
     * Only sets the flag: the group calls this while it changes its selection.
     */
    public void setSelected(boolean selected) {
        this.selected = selected;
        repaint();
    }

    void setSelectedSilently(boolean selected) {
        this.selected = selected;
    }

    /**
     * True when the item was selected before it joined its group, which then selects it.
     */
    boolean isDefaultSelected() {
        return selected;
    }

    void setGroup(SingleSelectionGroup group) {
        this.group = group;
    }

    protected void fireAction() {
        if (group != null) {
            group.setSelectedItem(this);
        }
        super.fireAction();
    }

    /**
     * The label, then a ring at its left edge, filled while selected.
     */
    public void paint(GraphicsWrapper g) {
        super.paint(g);
        int d = getStyle().getFont().getHeight() / 2;
        int cx = getX() + 1;
        int cy = getY() + (getHeight() - d) / 2;
        g.setColor(getStyle().getFgColor());
        javax.microedition.lcdui.Graphics n = (javax.microedition.lcdui.Graphics) g.getNativeGraphics();
        n.drawArc(cx, cy, d, d, 0, 360);
        if (selected) {
            n.fillArc(cx + 2, cy + 2, d - 3, d - 3, 0, 360);
        }
    }
}
