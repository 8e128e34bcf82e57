/*
 * Base for Loadable items built from two Item parts. setParts stores both and invalidates
 * whichever part is a Container, reset clears both to null, and subclasses supply animate and
 * paint.
 */
package unnamed;

public abstract class PairedItem implements Loadable {
    private Item firstPart;
    private Item secondPart;

    public void onEnter() {
    }

    public final void setParts(Item item, Item item2) {
        this.firstPart = item;
        this.secondPart = item2;
        if (item != null && (item instanceof Container)) {
            ((Container) item).invalidate();
        }
        if (item2 != null && (item2 instanceof Container)) {
            ((Container) item2).invalidate();
        }
    }

    public final Item getSecondPart() {
        return this.secondPart;
    }

    public final Item getFirstPart() {
        return this.firstPart;
    }

    public void reset() {
        this.firstPart = null;
        this.secondPart = null;
    }

    /**
     * Ignores the flag and returns this same item; onEnter likewise does nothing unless
     * overridden.
     */
    public PairedItem withFlag(boolean z) {
        return this;
    }

    public abstract boolean animate();

    public abstract void paint(GraphicsWrapper surface);
}
