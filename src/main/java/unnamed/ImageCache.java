package unnamed;

import java.util.Hashtable;

/**
 * Draws images for items that do not paint themselves: a handle holds the image and whether it
 * is shown, and update draws it at the item's place on the display.
 */
public final class ImageCache {

    private final Hashtable hidden = new Hashtable();

    /**
     * The handle of an image source is the image; any other source has none.
     */
    Object createHandle(Object source) {
        return source instanceof Image ? source : null;
    }

    int getWidth(Object handle) {
        return handle == null ? 0 : ((Image) handle).getWidth();
    }

    int getHeight(Object handle) {
        return handle == null ? 0 : ((Image) handle).getHeight();
    }

    void setVisible(Object handle, boolean visible) {
        if (visible) {
            hidden.remove(handle);
        } else {
            hidden.put(handle, handle);
        }
    }

    void update(Item item, boolean flag, Object handle) {
        GraphicsWrapper g = Display.getInstance().getGraphics();
        if (handle != null && g != null && !hidden.containsKey(handle)) {
            g.drawImage((Image) handle, item.getX(), item.getY());
        }
    }
}
