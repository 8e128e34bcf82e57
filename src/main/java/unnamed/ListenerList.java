package unnamed;

import java.util.Vector;

/**
 * The data listeners of a model, told in the order they were added.
 */
final class ListenerList {

    private final Vector listeners = new Vector();

    void add(DataChangeListener listener) {
        listeners.addElement(listener);
    }

    void remove(DataChangeListener listener) {
        listeners.removeElement(listener);
    }

    void fireChange(int row, int column) {
        for (int i = 0; i < listeners.size(); i++) {
            ((DataChangeListener) listeners.elementAt(i)).onDataChanged(row, column);
        }
    }
}
