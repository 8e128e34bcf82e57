package unnamed;

import java.util.Hashtable;

/**
 * Component that shows a text and an optional icon. The text may be
 * scrolled within the element's boundaries.
 */
public class TextLabel extends Item {
    
    private String  text="";
    private Image   icon;
    private int     alignment = 1;
    private int     margin = 2;
    private int     textPosition = 3;
    private int     gap = 2;
    private   int     scrollOffset = 0;
    private   boolean scrolling = false;
    private   boolean scrollable = true;
    private   long    lastScrollTime; // the time the scroll last occurred
    private   long    scrollDelay; // determines the time that must pass before scrolling again
    private   boolean scrollDirection; // text direction true = left
    private   boolean focusable = true;
    
    /**
     * The label starts unfocusable and its text is passed through the resource map. It can take
     * focus on touch displays, or once setFocusable(true) is called.
     */
    public TextLabel(String text)
    {
        setLabel("Label");
        this.text = text;
        translateText();
        setFocusable(false);
        focusable = Platform.getInstance().getDisplay().isTouchEnabled(); 
    }

    /**
     * Unlike the public constructor, this one uses alignment 4, keeps the default focusable value
     * of true, and takes its label from the caller.
     */
    TextLabel(String text,String label)
    {
        this.text = text;
        translateText();
        setFocusable(false);
        setAlignment(4);
        setLabel(label);
    }

    public TextLabel()
    {
        this("");
    }
    
    public TextLabel(Image icon) {
        this("");
        this.icon = icon;
    }
    
    /**
     * <p>Set the elements text. If the text supplied contains a key from the
     * resource map the resource map will be used to translate the text.</p>
     *
     * @param text new text for the element
     */
    public final void setText(String text){
        this.text = text;
        translateText();
        setChanged(true);
        updateLayout();
    }
    
    /**
     * If the properties map has the current text as a key, the text is replaced by the mapped
     * value. A null text or a missing map leaves the text unchanged.
     */
    private void translateText()
    {
        Hashtable resource;
        if((resource = Platform.getInstance().getProperties()) != null && text != null)
        {
            Object translated;
            if((translated = resource.get(text)) != null)
            {
                text = (String)translated;
            }
        }
    }    

    /**
     * Called when the element is detached.
     */
    final void detach()
    {
        super.detach();
        // Only a label that is ready is removed from a tracking display.
        if(isReady())
        {
            Display disp = Platform.getInstance().getDisplay();
            if(disp instanceof TrackingDisplay)
            {
                ((TrackingDisplay)disp).detachLabel(this);
            }
        }
        
        // A label that is still scrolling on a visible owner goes back to its screen's scroll
        // list, so scrolling continues after detaching.
        if(scrollable && scrolling && !isOwnerHidden())
        {
            // hand the scrolling label to its screen
            getScreen().registerScroll(this);
        }
    }
    
    /**
     * Get the elements text.
     *
     * @return the elements text
     */
    public final String getText()
    {
        return text;
    }
    
    /**
     * Sets the icon image of the element.
     *
     * @param image the icon image of the element
     */
    public final void setIcon(Image image)
    {
        // Passing the same image reference again skips the relayout.
        if(icon == image)
        {
            return;
        }

        icon = image;
        setChanged(true);
        updateIconListener();
        updateLayout();
    }
    void updateIconListener()
    {
        super.updateIconListener();
        // The label registers with its screen as a loadable only once the icon is loaded and the
        // label has a screen.
        if(icon != null && icon.isLoaded())
        {
            Screen parent = getScreen();
            if (parent != null) {
                parent.addLoadable(this);
            }
        }
    }

    public final Image getIcon()
    {
        return icon;
    }

    /**
     * Sets the alignment of the element. Only the values 1, 3 and 4 are
     * accepted.
     *
     * @param alignment the alignment of the element
     */
    public final void setAlignment(int alignment)
    {
        if(alignment != 4 && alignment != 3 && alignment != 1)
        {
            throw new IllegalArgumentException("Alignment can't be set to " + alignment);
        }
        this.alignment = alignment;
    }

    /**
     * Returns the margin of the element.
     *
     * @return the margin of the element
     */
    public final int getMargin()
    {
        return margin;
    }

    public final int getAlignment()
    {
        return alignment;
    }
    
    /**
     * Sets the position of the text relative to the icon. Only the values
     * 0 to 3 are accepted.
     *
     * @param textPosition the position relative to the icon
     */
    public final void setTextPosition(int textPosition)
    {
        if(textPosition != 1 &&
            textPosition != 3 &&
            textPosition != 2 &&
            textPosition != 0)
        {
            throw new IllegalArgumentException("Text position can't be set to " + textPosition);
        }
        this.textPosition = textPosition;
    }

    public final int getTextPosition()
    {
        return textPosition;
    }

    /**
     * Retrieves the gap between the icon and the text.
     *
     * @return Returns the gap between the icon and the text
     */
    public final int getGap()
    {
        return gap;
    }
    
    protected final String describe()
    {
        return super.describe() + ", text = " + text + ", gap = " + gap;
    }

    public void paint(GraphicsWrapper g) {
        Platform.getInstance().getDisplay().paintItem(g, this);
    }

    protected Dimension createView() {
         return Platform.getInstance().getDisplay().createView(this);
    }

    /**
     * Returns the amount of pixels to scroll the text
     *
     * @return the amount of pixels to scroll text
     */
    public final int getScrollOffset()
    {
        return scrollOffset;
    }

    /**
     * Changes the scroll offset
     *
     * @param offset the new offset of the scrollable text
     */
    public final void setScrollOffset(int offset)
    {
        scrollOffset = offset;
    }

    /**
     * Determine if the text is larger than what can be rendered in the available
     * area
     *
     * @return true if the text exceeds the available space
     */
    public final boolean isTextOverflowing()
    {
        // Labels that are not scrollable never report overflow, so they never start scrolling on
        // overflow.
        if(!scrollable)
        {
            return false;
        }

        Font f = getStyle().getFont();
        int txtWidth = f.stringWidth(text);
        int available = computeAvailableWidth();

        // A width of zero or less after padding and icon is treated as no overflow.
        if(txtWidth > available && available > 0)
        {
            return true;
        }

        return false;
    }

    Image getIconReference()
    {
        return icon;
    }
    
    int computeAvailableWidth()
    {
        Style s = getStyle();
        int available = getWidth();

        // Example: width 120, padding 4 on each of sides 3 and 1, and a 16-pixel icon at position
        // 3 leave 96 pixels.
        available -= s.getPadding(isRightToLeft(), 3);
        available -= s.getPadding(isRightToLeft(), 1);

        Image icon = getIconReference();
        if(icon != null)
        {
            // The icon width is subtracted only for text positions 3 and 1. Positions 0 and 2 keep
            // the full width.
            if(textPosition == 3)
            {
                available -= icon.getWidth();
            }
            else
            {
                if(textPosition == 1)
                {
                    available -= icon.getWidth();
                }
            }
        }

        return available;
    }

    /**
     * Starts scrolling the text of this label.
     *
     * @param delay the delay in milliseconds between two scroll steps
     * @param initialScrollSize not used
     */
    public final void startScroll(long delay, boolean initialScrollSize)
    {
        // Labels that are not scrollable ignore the request and keep their state.
        if(!scrollable)
        {
            return;
        }

        if (!isOwnerHidden())
        {
            Screen parentForm = getScreen();
            if(parentForm != null)
            {
                parentForm.registerScroll(this);
            }
        }
        // The delay is measured from this call, so the first scroll step comes only after delay
        // milliseconds.
        lastScrollTime = System.currentTimeMillis();
        scrollDelay = delay;
        scrolling = true;
        scrollDirection = true;
        // In right-to-left layouts the starting direction is reversed.
        if(isRightToLeft())
        {
            scrollDirection = !scrollDirection;
        }
    }

    /**
     * Stops the text from scrolling and resets the scroll offset
     */
    public final void stopScroll()
    {
        scrolling = false;
        scrollOffset = 0;
        refreshLayout();
    }

    /**
     * Returns true while the text is scrolling.
     */
    public final boolean isScrolling()
    {
        return scrolling;
    }

    /**
     * Causes the text of this element to be automatically scrolled on overflow.
     *
     * @param scrollable true if the text should scroll, false otherwise
     */
    public final void setScrollable(boolean scrollable)
    {
        this.scrollable = scrollable;
    }

    /**
     * Causes the text of this element to be automatically scrolled on overflow.
     *
     * @return true if the text should scroll, false otherwise
     */
    public final boolean isScrollable()
    {
        return scrollable;
    }
    
    public final void disableFocus(boolean focusable) {
        this.focusable = false;
    }
    
    public final boolean isFocusable() {
        return focusable || super.isFocusable();
    }    

    /**
     * Returns true when the label needs a repaint. That happens when a scroll step was taken, when
     * a loaded icon is ready, or when the parent tick asks for one.
     */
    public final boolean tick()
    {
        boolean scrolled = false;
        boolean imageRequiredUpdate = false;
        // Each step moves the text 2 pixels once more than scrollDelay milliseconds have passed.
        // With a delay of 100 ms that is about 20 pixels a second.
        if (scrolling && (lastScrollTime + scrollDelay) < System.currentTimeMillis())
        {
            lastScrollTime = System.currentTimeMillis();
            if(scrollDirection)
            {
                scrollOffset -= 2;
            }
            else
            {
                scrollOffset += 2;
            }

            scrolled = true;
        }
        if(icon != null && icon.isLoaded() && icon.isReady())
        {
            imageRequiredUpdate = true;
        }
        boolean parentTick = super.tick();
        return imageRequiredUpdate || parentTick || scrolled;
    }
}
