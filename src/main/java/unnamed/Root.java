package unnamed;

/**
 * What ObjectFactory.createRoot returns; no member is used.
 */
public interface Root {
}
