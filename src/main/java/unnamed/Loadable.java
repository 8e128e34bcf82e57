package unnamed;

/**
 * isReady tells whether the object can be used. addHandler registers a Graphics2 handler.
 */
public interface Loadable {

  boolean isReady();

  void addHandler(Graphics2 handler);
}
