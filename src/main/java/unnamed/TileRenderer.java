/*
 * Paints a two-colour gradient into a region by drawing one cached strip image again and again.
 * The strip lives in currentTile and is rebuilt only when the region's size along the strip
 * changes.
 */
package unnamed;

final class TileRenderer implements TileSource
{

    public TileRenderer(int startColor, int endColor, boolean flag)
    {
        this.startColor = startColor;
        this.endColor = endColor;
        // The flag is ignored; tiles are always laid out horizontally.
        horizontal = true;
    }

    public final void paint(GraphicsWrapper graphics2, Region region)
    {
        Dimension dimension = region.getSize();
        int x = region.getPosX();
        int y = region.getPosY();
        int height = dimension.getHeight();
        int width = dimension.getWidth();
        if(horizontal)
        {
            // Example: a 100×20 region builds one 100×1 gradient strip and draws it 20 times, at y
            // through y+19. A later region of the same width reuses the strip.
            if(currentTile == null || width != currentTile.getWidth())
            {
                currentTile = Image.create(width, 1, -1);
                currentTile.getGraphics().fillGradient(startColor, endColor, 0, 0, width, 1, horizontal);
            }
            for(int row = 0; row < height; row++)
                graphics2.drawImage(currentTile, x, y + row);

        } else
        {
            // The strip here is one pixel wide and region-high, drawn once per column and rebuilt
            // when the height changes.
            if(currentTile == null || height != currentTile.getHeight())
            {
                currentTile = Image.create(1, height, -1);
                currentTile.getGraphics().fillGradient(startColor, endColor, 0, 0, 1, height, horizontal);
            }
            for(int column = 0; column < width; column++)
                graphics2.drawImage(currentTile, x + column, y);

        }
    }

    private Image currentTile;
    private int startColor;
    private int endColor;
    private boolean horizontal;
}
