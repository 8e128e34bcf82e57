package unnamed;

import java.io.IOException;

public final class ImageResources {
    private static Image lastImage = null;

    /**
     * The bundled resource file is opened on every call. lastImage keeps only the image from the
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
        lastImage = res == null ? null : res.getImage(imageName);
        return lastImage;
    }
}
