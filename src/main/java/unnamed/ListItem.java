/*
 * Holds a label, an optional icon and an integer code for one list entry, plus an enabled flag
 * that defaults to true; actionPerformed does nothing.
 */
package unnamed;

public class ListItem implements ActionHandler {

  private boolean enabled = true;
  private Image icon;
  private String label;
  private int code;

  public ListItem(final String text) {
    label = text;
  }

  public ListItem(final String text, final Image image) {
    label = text;
    icon = image;
  }

  public ListItem(String text, int code) {
    label = text;
    this.code = code;
  }

  public final int getCode() {
    return code;
  }
  
  public final String getLabel() {
    return label;
  }

  final void setLabel(String text) {
    label = text;
  }

  public final Image getIcon() {
    return icon;
  }

  public String toString() {
    return label;
  }

  /**
   * Equal only for the same runtime class with the same icon reference and the same code, where
   * both labels are null or are equal strings; a null argument fails the instanceof check.
   */
  public boolean equals(Object obj) {
    if (!(obj instanceof ListItem)) {
      return false;
    }
    if (((ListItem)obj).label == null) {
      if (obj != null
          && obj.getClass() == getClass()
          && label == null
          && ((ListItem)obj).icon == icon
          && ((ListItem)obj).code == code) {
        return true;
      }
      return false;      
    }
    if (obj != null
        && obj.getClass() == getClass()
        && ((ListItem)obj).label.equals(label)
        && ((ListItem)obj).icon == icon
        && ((ListItem)obj).code == code) {
      return true;
    }
    return false;
  }
  
  /**
   * Uses only the class and the code, both of which equals compares, so equal items always hash
   * alike.
   */
  public int hashCode() {
    return getClass().hashCode() + code;
  }

  public void actionPerformed(CommandEvent e) {
    // do nothing
  }

  final void setEnabled(boolean flag) {
    enabled = flag;
  }

  final boolean isEnabled() {
    return enabled;
  }

}
