package unnamed;

/**
 * isReady tells whether the object can be used. addHandler registers a GraphicsWrapper handler.
 */
public interface Loadable {

  boolean isReady();

  void addHandler(GraphicsWrapper handler);
}
