package unnamed;

/**
 * Observer of a list data source; sources take it in addObserver and removeObserver.
 */
public interface DataEvent {
}
