/*
 * Static factory; each createRoot call returns a new RootImpl instance.
 */
package unnamed;

public final class ObjectFactory {
    private static ObjectFactory theObject = new ObjectFactory();
    
    protected ObjectFactory() {
    }
    
    public static Root createRoot() {
        return new RootImpl();
    }
}
