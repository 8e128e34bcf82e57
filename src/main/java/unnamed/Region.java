/*
 * A rectangle made of a position and a Dimension size, with tests for containing a point or a
 * rectangle and for overlapping another rectangle.
 */
package unnamed;

public final class Region {
   private int posX;
   private int posY;
   private Dimension size;

   public Region() {
      this.size = new Dimension();
   }

   public Region(int posX, int posY, Dimension size) {
      this.posX = posX;
      this.posY = posY;
      // Keeps the given Dimension itself, so later changes to it change this region.
      this.size = size;
   }

   public Region(int posX, int posY, int width, int height) {
      this.posX = posX;
      this.posY = posY;
      this.size = new Dimension(width, height);
   }

   public Region(Region source) {
      // Builds a new Dimension, so the copy does not share its size with the source.
      this(source.posX, source.posY, source.size.getWidth(), source.size.getHeight());
   }

   public Dimension getSize() {
      return this.size;
   }

   public int getPosX() {
      return this.posX;
   }

   public int getPosY() {
      return this.posY;
   }

   public String toString() {
      return "x = " + this.posX + " y = " + this.posY + " size = " + this.size;
   }

   public void setPosX(int posX) {
      this.posX = posX;
   }

   public void setPosY(int posY) {
      this.posY = posY;
   }

   /**
    * Edges count as inside: a region at x 0 with width 10 contains a rectangle that ends at x 10.
    */
   public boolean containsRect(int x, int y, int w, int h) {
      return this.posX > x || this.posY > y || this.posX + this.size.getWidth() < x + w || this.posY + this.size.getHeight() < y + h ? false : true;
   }

   public boolean containsPoint(int x, int y) {
      return this.posX > x || this.posY > y || this.posX + this.size.getWidth() < x || this.posY + this.size.getHeight() < y ? false : true;
   }

   public boolean overlaps(int x, int y, int w, int h) {
      int width = this.size.getWidth();
      int height = this.size.getHeight();
      return intersects(this.posX, this.posY, width, height, x, y, w, h);
   }

   // returns true when both rectangles are non-empty and overlap
   public static boolean intersects(int x1, int y1, int w1, int h1, int x2, int y2, int w2, int h2) {
      if (w2 > 0 && h2 > 0 && w1 > 0 && h1 > 0) {
         // From here on, w1, h1, w2 and h2 hold right and bottom edges, and the result is false
         // when either rectangle ends at or before the start of the other on either axis. With
         // (0,0,10,10) and (10,0,5,5), w1 becomes 10 and lies between 0 and 10, so rectangles that
         // only touch do not overlap.
         w2 += x2;
         h2 += y2;
         w1 += x1;
         h1 += y1;
         return w2 >= x2 && w2 <= x1 || h2 >= y2 && h2 <= y1 || w1 >= x1 && w1 <= x2 || h1 >= y1 && h1 <= y2 ? false : true;
      } else {
         return false;
      }
   }
}
