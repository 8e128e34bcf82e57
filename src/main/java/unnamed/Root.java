package unnamed;

/**
 * What ObjectFactory.createRoot hands out; nothing reads any member of it.
 */
public interface Root {
}
