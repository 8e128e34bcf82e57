/*
 * Carries the object that raised a command and a consumed flag that handlers can set and read; the
 * second constructor does not keep its index.
 */
package unnamed;

public final class CommandEvent {
   private Object source;
   private boolean consumed;

   public CommandEvent(Object source) {
      this.source = source;
   }

   public CommandEvent(Object source, int commandIndex) {
      this.source = source;
   }

   public Object getSource() {
      return this.source;
   }

   public void markConsumed() {
      this.consumed = true;
   }

   public boolean isConsumed() {
      return this.consumed;
   }
}
