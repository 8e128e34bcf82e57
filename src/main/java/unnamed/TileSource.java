package unnamed;

/**
 * Paints a background into a region of the graphics.
 */
public interface TileSource {

    void paint(GraphicsWrapper graphics, Region region);
}
