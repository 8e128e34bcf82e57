package unnamed;

/**
 * The Root that ObjectFactory.createRoot makes.
 */
class RootImpl implements Root {
}
