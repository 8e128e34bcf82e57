/*
 * Contract for a string list display: replace items, clear, select an index.
 */
package unnamed;

public interface ListView {

  public void setItems(String[] items);

  public void clear();

  public void setSelectedIndex(int n);
}
