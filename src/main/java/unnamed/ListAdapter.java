package unnamed;

/**
 * Reads the menu items on every call, so getRowCount and getItem reflect the current vector. Listeners
 * are ignored, so changes are never announced.
 */
final class ListAdapter implements ListDataSource {
   private int selectedIndex;
   private final F1MenuScreen menuScreen;

   ListAdapter(F1MenuScreen menuScreen) {
      this.menuScreen = menuScreen;
   }

   public final Object getItem(int index) {
      return this.menuScreen.races.getItems().elementAt(index);
   }

   public final int getRowCount() {
      return this.menuScreen.races.getItems().size();
   }

   public final int getColumnCount() {
      return this.selectedIndex;
   }

   /**
    * Stored without a range check.
    */
   public final void setIndex(int index) {
      this.selectedIndex = index;
   }

   public final void addListener(DataChangeListener listener) {
   }

   public final void removeListener(DataChangeListener listener) {
   }

   public final void addObserver(DataEvent listener) {
   }

   public final void removeObserver(DataEvent listener) {
   }
}
