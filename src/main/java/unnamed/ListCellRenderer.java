package unnamed;

/**
 * Draws the rows of an ItemList: returns the item that shows one value, and the item that
 * marks the selected row (null for none).
 */
public interface ListCellRenderer {

    Item getCellComponent(Object value, int index, boolean selected);

    Item getContent();
}
