package unnamed;

/**
 * Holds the image URL of the player last chosen in a squad list.
 */
final class PlayerImage {
    static String url;

    static void setUrl(String imageUrl) {
        url = imageUrl;
    }
}
