package unnamed;

/**
 * Fills a region by repeating a one-pixel strip that is cached between paint calls.
 */
public final class FillPainter
  implements TileSource
{
  private int startColor;
  private int endColor;
  private boolean horizontal;
  private Image cachedImage;
  
  public FillPainter(int startColor, int endColor, boolean horizontal)
  {
    this.startColor = startColor;
    this.endColor = endColor;
    this.horizontal = horizontal;
  }
  
  // Paints a cached one-pixel strip repeatedly: a full-width row down the height
  // when horizontal, otherwise a full-height column across the width.
  public final void paint(GraphicsWrapper graphics, Region region)
  {
    Dimension size;
    int height = (size = region.getSize()).getHeight();
    int width = size.getWidth();
    int x = region.getPosX();
    int y = region.getPosY();
    int n;
    if (horizontal)
    {
      // A horizontal strip depends only on width, so a height change reuses the cached strip.
      if ((cachedImage == null) || (width != cachedImage.getWidth()))
      {
        cachedImage = Image.create(width, 1, -1);
        cachedImage.getGraphics().fillGradient(startColor, endColor, 0, 0, width, 1, horizontal);
      }
      for (n = 0; n < height; n++) {
        graphics.drawImage(cachedImage, x, y + n);
      }
    }
    else
    {
      // A vertical strip depends only on height, so a width change reuses the cached strip.
      if ((cachedImage == null) || (height != cachedImage.getHeight()))
      {
        cachedImage = Image.create(1, height, -1);
        cachedImage.getGraphics().fillGradient(startColor, endColor, 0, 0, 1, height, horizontal);
      }
      for (n = 0; n < width; n++) {
        graphics.drawImage(cachedImage, x + n, y);
      }
    }
  }
}
