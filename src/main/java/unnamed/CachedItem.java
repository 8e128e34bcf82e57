/*
 * A non-focusable item that draws nothing itself and leaves its image to the shared image cache.
 * It gets a cache handle for its source when constructed, and registers with its screen as a
 * loadable. While it is visible, each refresh asks the cache to update it. Its size and visibility
 * come from, or are forwarded to, the cache entry for that handle.
 */
package unnamed;

public final class CachedItem extends Item {

    private Object source;
    private Object handle;
    private boolean pressed = false;

    public CachedItem(Object source) {
        this.source = source;
        setFocusable(false);
        handle = Display.getInstance().getImageCache().createHandle(source);
    }
    
    protected final void register() {
        getScreen().addLoadable(this);
    }
 
    protected final void unregister() {
        getScreen().removeLoadable(this);
    }

    @Override
	public final void onRefresh(GraphicsWrapper graphics) {
        if(isVisible())
            Display.getInstance().getImageCache().update(this, false, handle);
    }
	@Override
	protected final void onDraw(GraphicsWrapper graphics) {
	}

    @Override
    public final void onClick(GraphicsWrapper g) {
		
	}
    
    @Override
	protected final Dimension getBounds() {
        ImageCache imageCache = Display.getInstance().getImageCache();
        return new Dimension(imageCache.getWidth(handle), imageCache.getHeight(handle));
    }
    
    @Override
	public final void setVisible(boolean flag) {
        super.setVisible(flag);
        // Skips the cache call when no handle has been set.
        if(handle != null) {
            Display.getInstance().getImageCache().setVisible(handle, flag);
        }
    }
}
