package unnamed;

import java.io.IOException;

public final class ImageResources {
    private static Image cached2 = null;

    /**
     * The bundled resource file is opened on every call. cached2 keeps only the image from the
     * latest call.
     */
    public static Image loadImage(String imageName) {
        ResourceFile res = null;
        try {
            res = ResourceFile.open("/CricketNext.res");
        } catch (IOException e) {
            System.out.println("unable to find image");
            e.printStackTrace();
        }
        cached2 = res == null ? null : res.getImage(imageName);
        return cached2;
    }
}
