package unnamed;

/**
 * The Root that ObjectFactory creates.
 */
class RootImpl implements Root {
}
