/*
 * Paints an item's style into a rectangular region, or delegates the whole paint to a screen when
 * built with a selection listener. With no listener, it draws the style's image by its mode:
 * scaled, tiled both ways, tiled in one direction, or anchored. With no image, it draws the
 * style's text in one of three forms or fills the region with the style colour. Scaling replaces
 * the style's image, so that style state carries over between paints.
 */
package unnamed;

final class LayoutPainter implements TileSource  {
    private Screen screen;
    private TileSource listener;
    private final Item item;

    public LayoutPainter(Item item) {
        this.item = item;
    }
 
    public LayoutPainter(Item item, Screen screen, TileSource selectionListener) {
        this.item = item;
        this.screen = screen;
        listener = selectionListener;
    }
 
    public final void setScreen(Screen screen) {
        this.screen = screen;
    }
 
    public final Screen getScreen() {
        return screen;
    } 

    /**
     * The listener only chooses the branch and is never called. With a listener set, the region is
     * ignored and the screen paints itself, or nothing is painted when no screen is set.
     */
    public final void paint(GraphicsWrapper graphics, Region region) {
        if(listener != null) {
            if (screen != null)
            screen.paint(graphics);
        } else {

            Style style = item.getStyle();     

            int posX = region.getPosX();
            int posY = region.getPosY();
            int width = region.getSize().getWidth();
            int height = region.getSize().getHeight();
            // An empty or negative region draws nothing, which also keeps the tiling loops from
            // running on a degenerate area.
            if(width <= 0 || height <= 0) 
                return;
            Image image = style.getImage();
            if(image != null) {
                int cellWidth = image.getWidth();
                int cellHeight = image.getHeight();
                switch(style.getMode()) {
                    case 1:
                        // scale to fit
                        if(cellWidth != width || cellHeight != height) {
                            Image scaledImage = image.scale(width, height);
                            style.setImage(scaledImage, true);
                        }
                        graphics.drawImage(style.getImage(), posX, posY);
                        break;

                    case 2:
                        // tile image
                        int xx = 0;
                        do {
                            // Tiles are placed column by column while the offset does not exceed
                            // the region. For example, width 100 with 40-pixel cells gives x
                            // offsets 0, 40 and 80, then stops at 120. The last tile can reach
                            // past the region edge.
                            if(xx > width) 
                                break;
                            int dY = 0;
                            do {
                                if(dY > height)
                                    break;
                                graphics.drawImage(style.getImage(), posX + xx, posY + dY);
                                dY += cellHeight;
                            } while(true);
                            xx += cellWidth;
                        } while(true);
                        break;
                    case 3:
                        // tile vertically
                        int xhh = 0;
                        // Draws a single column at posX, stepping down by the image height until
                        // the offset passes the region height.
                        do {
                            if(xhh > height) 
                                break;
                            graphics.drawImage(style.getImage(), posX, posY + xhh);
                            xhh += cellHeight;
                        } while(true);
                        break;
                    case 4:
                        // tile horizontally
                        int dX = 0;
                        // Draws a single row at posY, stepping right by the image width until the
                        // offset passes the region width.
                        do {
                            if(dX > width) 
                                break;
                            graphics.drawImage(style.getImage(), posX + dX, posY);
                            dX += cellWidth;
                        } while(true);
                        break;
                    case 5:
                        // use anchor
                        switch(style.getAnchor()) {
                            // Each anchor value picks a position: -95 top-right, -94 bottom-right,
                            // -93 left edge centred vertically, -92 right edge centred vertically,
                            // -91 centred both ways. Any other value draws nothing.
                            case -95:
                                graphics.drawImage(style.getImage(), posX + width - cellWidth, posY);
                                break;
                            case -94:
                                graphics.drawImage(style.getImage(), posX + width - cellWidth, posY + (height - cellHeight));
                                break;
                            case -93:
                                // Centring uses integer halves. For example, height 50 and image
                                // height 20 give 25 - 10 = 15 pixels from the top.
                                graphics.drawImage(style.getImage(), posX, posY + (height / 2 - cellHeight / 2));
                                break;
                            case -92:
                                graphics.drawImage(style.getImage(), posX + width - cellWidth, posY + (height / 2 - cellHeight / 2));
                                break;
                            case -91:
                                graphics.drawImage(style.getImage(), posX + (width / 2 - cellWidth / 2), posY + (height / 2 - cellHeight / 2));
                                break;
                            default:
                                break;
                        }
                        break;

                    default:
                        break;
                }
            } else
            if(style.getMode() >= 6) {
                switch(style.getMode()) {
                    case 6:
                        graphics.drawText(style.getText(), style.getFont(), posX, posY, width, height, false);
                        break;
                    case 7:
                        graphics.drawText(style.getText(), style.getFont(), posX, posY, width, height, true);
                        break;
                    case 8:
                        graphics.drawText(style.getText(), style.getFont(), posX, posY, width, height, style.getTextColor(), style.getLineSpacing(), style.getMaxLines());
                        break;
                    default:
                        graphics.setColor(style.getColor());
                        graphics.fillRect(posX, posY, width, height,style.getAlignment());
                }
            } else {
                graphics.setColor(style.getColor());
                graphics.fillRect(posX, posY, width, height,style.getAlignment());
            }
        }
    }
}
