package unnamed;

import javax.microedition.lcdui.Canvas;

/**
 * A list: shows the rows of a ListDataSource, one under another, each drawn by the renderer's
 * item for that row. UP and DOWN move the selection, which the model keeps (setIndex); FIRE or a
 * tap on a row tells the action listeners with the list as the source.
 */
public class ItemList extends Container {

    private final ListDataSource model;
    private ListCellRenderer renderer;
    private boolean wrapping;
    private int itemGap = 2;
    private int fixedSelection;
    private int orientation;
    private boolean moved;
    private final Item selectedRow = new Item();

    public ItemList(ListDataSource model) {
        this.model = model;
        selectedRow.parent = this;
        // A flow layout gives the list no more than its screen's height: it then scrolls itself.
        setScrollable(true);
        setFocusable(true);
        setLabel("List");
    }

    public void setRenderer(ListCellRenderer renderer) {
        this.renderer = renderer;
        setChanged(true);
    }

    public int getSelectedIndex() {
        return model.getColumnCount();
    }

    /**
     * With wrapping, DOWN on the last row goes to the first and UP on the first to the last.
     */
    public void setWrapping(boolean wrapping) {
        this.wrapping = wrapping;
    }

    /**
     * Space between two rows.
     */
    public void setItemGap(int gap) {
        itemGap = gap;
        setChanged(true);
    }

    /**
     * 0: the selection moves over the rows, the only way this list draws it.
     */
    public void setFixedSelection(int mode) {
        fixedSelection = mode;
    }

    /**
     * 0: rows one under another, the only orientation this list draws.
     */
    public void setMode(int orientation) {
        this.orientation = orientation;
    }

    /**
     * The renderer's item for the row, laid out at the list's content width before it is
     * measured: one renderer serves every row, so its parts still have the last row's widths.
     */
    private Item rowItem(int row, int width) {
        Item cell = renderer.getCellComponent(model.getItem(row), row, row == getSelectedIndex());
        cell.setWidth(width);
        if (cell instanceof Container) {
            ((Container) cell).doLayout();
        }
        cell.setHeight(cell.getPreferredHeight());
        return cell;
    }

    /**
     * A new width measures the rows again: the screen is laid out anew, since a layout asks for
     * the list's height before it gives the list its width.
     */
    public void setWidth(int width) {
        boolean changed = width != getWidth();
        super.setWidth(width);
        if (changed) {
            updateLayout();
        }
    }

    private int contentWidth() {
        Style s = getStyle();
        int w = getWidth() > 0 ? getWidth() : Display.getInstance().getDisplayWidth();
        return w - s.getPadding(isRTL(), 1) - s.getPadding(isRTL(), 3);
    }

    /**
     * Measured again on every call: the rows are read live from the model.
     */
    public Dimension calcPreferredSize() {
        return createView();
    }

    /**
     * As wide as the widest row, as high as all rows with their gaps, each row measured at the
     * width paint draws it at.
     */
    protected Dimension createView() {
        Style s = getStyle();
        int w = 0, h = 0;
        int count = renderer == null ? 0 : model.getRowCount();
        int width = contentWidth();
        for (int i = 0; i < count; i++) {
            Item cell = rowItem(i, width);
            w = Math.max(w, cell.getPreferredWidth());
            h += cell.getHeight() + (i > 0 ? itemGap : 0);
        }
        return new Dimension(w + s.getPadding(isRTL(), 1) + s.getPadding(isRTL(), 3), h + s.getPadding(false, 0) + s.getPadding(false, 2));
    }

    /**
     * Draws the rows from the top, less what the list has scrolled; while the list has the focus,
     * the renderer's focus item under the selected row.
     */
    public void paint(GraphicsWrapper g) {
        if (renderer == null) {
            return;
        }
        Style s = getStyle();
        int width = contentWidth();
        int y = getY() + s.getPadding(false, 0) - getScrollY();
        int bottom = getY() + getHeight();
        for (int i = 0; i < model.getRowCount() && y < bottom; i++) {
            Item cell = rowItem(i, width);
            if (y + cell.getHeight() > getY()) {
                cell.setX(getX() + s.getPadding(isRTL(), 1));
                cell.setY(y);
                if (cell instanceof Container) {
                    ((Container) cell).doLayout();
                }
                Item focus = renderer.getContent();
                if (focus != null && i == getSelectedIndex() && isFocused()) {
                    focus.setX(cell.getX());
                    focus.setY(cell.getY());
                    focus.setWidth(cell.getWidth());
                    focus.setHeight(cell.getHeight());
                    focus.paintItem(g);
                }
                cell.paintItem(g);
            }
            y += cell.getHeight() + itemGap;
        }
    }

    /**
     * Scrolls this list, and the containers it is in, so that the selected row is in view.
     */
    private void scrollToSelection() {
        int width = contentWidth();
        int y = getStyle().getPadding(false, 0);
        for (int i = 0; i < getSelectedIndex(); i++) {
            y += rowItem(i, width).getHeight() + itemGap;
        }
        selectedRow.setY(y);
        selectedRow.setHeight(rowItem(getSelectedIndex(), width).getHeight());
        for (Container c = this; c != null; c = c.getParent()) {
            c.scrollToVisible(selectedRow);
        }
    }

    /**
     * True when the last key moved the selection, so the screen keeps the focus here.
     */
    public boolean handlesKey(int gameAction) {
        return moved;
    }

    /**
     * UP and DOWN move the selection while it can move that way.
     */
    public void onKeyPressed(int keyCode) {
        int action = Display.getInstance().getGameAction(keyCode);
        int count = model.getRowCount();
        int sel = getSelectedIndex();
        moved = count > 0 && (action == Canvas.UP && (sel > 0 || wrapping) || action == Canvas.DOWN && (sel < count - 1 || wrapping));
        if (moved) {
            sel += action == Canvas.UP ? -1 : 1;
            model.setIndex((sel + count) % count);
            updateLayout();
            scrollToSelection();
            repaint();
            return;
        }
        super.onKeyPressed(keyCode);
    }

    /**
     * A tap selects the row under it; the release on the list tells the listeners.
     */
    public void onPointerPressed(int px, int py) {
        int y = getAbsoluteY() + getStyle().getPadding(false, 0) - getScrollY();
        int width = contentWidth();
        for (int i = 0; i < model.getRowCount(); i++) {
            y += rowItem(i, width).getHeight();
            if (py < y) {
                model.setIndex(i);
                break;
            }
            y += itemGap;
        }
        super.onPointerPressed(px, py);
    }
}
