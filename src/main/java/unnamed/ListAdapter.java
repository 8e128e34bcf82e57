package unnamed;

/**
 * Reads the menu items on every call, so getSize and getItem reflect the current vector. Listeners
 * are ignored, so changes are never announced.
 */
final class ListAdapter implements ListDataSource {
   private int selectedIndex;
   private final MainMenuScreen menuScreen;

   ListAdapter(MainMenuScreen menuScreen) {
      this.menuScreen = menuScreen;
   }

   public final Object getItem(int index) {
      return this.menuScreen.menuModel.getItems().elementAt(index);
   }

   public final int getSize() {
      return this.menuScreen.menuModel.getItems().size();
   }

   public final int getSelectedIndex() {
      return this.selectedIndex;
   }

   /**
    * Stored without a range check.
    */
   public final void setSelectedIndex(int index) {
      this.selectedIndex = index;
   }

   public final void addEventListener(Event listener) {
   }

   public final void removeEventListener(Event listener) {
   }

   public final void addDataListener(DataEvent listener) {
   }

   public final void removeDataListener(DataEvent listener) {
   }
}
