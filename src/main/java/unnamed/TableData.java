/*
 * A table model that keeps a header row and the caller's row arrays and tells listeners of each
 * cell change. The boolean constructor argument is ignored, and isEditable always returns false.
 */
package unnamed;

public class TableData {
    private String[] headers;
    private Object[][] data;
    private ListenerList listeners;
    private boolean editable;

    public TableData(String[] names, Object[][] values, boolean b) {
        this.listeners = new ListenerList();
        this.data = values;
        this.headers = names;
        this.editable = false;
    }

    public int getRowCount() {
        return this.data.length;
    }

    public int getColumnCount() {
        return this.headers.length;
    }

    public String getHeader(int index) {
        return this.headers[index];
    }

    /**
     * The first argument selects the outer array, matching setValueAt.
     */
    public Object getValueAt(int column, int row) {
        return this.data[column][row];
    }

    /**
     * The first argument picks the outer array and the second the inner one; fireChange receives
     * them in that order.
     */
    public void setValueAt(int column, int row, Object value) {
        this.data[column][row] = value;
        // Listeners are told only after the cell has been written, so they read the new value.
        this.listeners.fireChange(column, row);
    }

    public boolean isEditable() {
        return this.editable;
    }

    public void addDataListener(DataChangeListener event) {
        this.listeners.add(event);
    }

    public void removeDataListener(DataChangeListener event) {
        this.listeners.remove(event);
    }
}
