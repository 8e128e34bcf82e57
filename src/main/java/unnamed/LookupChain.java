/*
 * A chain of key-value links. lookup walks from this link up through its parents and returns the
 * first matching value, so nearer links shadow farther ones; it returns null when no link matches.
 */
package unnamed;

public final class LookupChain {
  public static final LookupChain EMPTY = new LookupChain(null, "", "");

  private String key;
  private String value;
  private LookupChain parent;

  public LookupChain(LookupChain parent, String key, String value) {
    this.parent = parent;
    this.key = key;
    this.value = value;
  }

  public final String lookup(String key) {
    LookupChain current = this;
    do {
      if (key.equals(current.key)) {
        return current.value;
      }
    } while ((current = current.parent) != null);
    return null;
  }
}
