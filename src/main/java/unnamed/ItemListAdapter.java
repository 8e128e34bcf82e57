package unnamed;

/**
 * Read-only list data source over FootballMatchesScreen's items. Every call reads
 * owner.items.getItems() afresh, so the rows reflect the owner's current contents and nothing is
 * cached.
 */
final class ItemListAdapter implements ListDataSource {
    private final FootballMatchesScreen owner;
    private int index;
    
    ItemListAdapter(FootballMatchesScreen listOwner) {
        owner = listOwner;
    }
    
    public final Object getItem(int i) {
        return owner.items.getItems().elementAt(i);
    }
    
    public final int getRowCount() {
        return owner.items.getItems().size();
    }
    
    /**
     * Returns whatever setIndex last stored, or 0 before any call; it is not a count derived from
     * the items.
     */
    public final int getColumnCount() {
        return index;
    }
    
    public final void setIndex(int i) {
        this.index = i;
    }
    
    /**
     * Listener and observer registration is ignored, so no change notifications are sent.
     */
    public final void addListener(DataChangeListener evt) {
    }
    
    public final void removeListener(DataChangeListener evt) {
    }
    
    public final void addObserver(DataEvent evt) {
    }
    
    public final void removeObserver(DataEvent evt) {
    }
}
