package unnamed;

/**
 * Draws the rows of an ItemList: returns the item that shows one value.
 */
public interface CellRenderer2 {

    Item getCellComponent(Object value, int index, boolean selected);
}
