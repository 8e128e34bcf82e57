package unnamed;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Hashtable;

/**
 * A resource file of named images and themes. The format, in DataOutput terms: an int count,
 * then per entry a UTF name, a byte kind and the data. Kind 0 is an image: an int length and the
 * PNG bytes. Kind 1 is a theme: an int count of UTF key / UTF value pairs; a key "@texts" is
 * followed by a nested pair count and pairs that make the text table.
 */
public final class ResourceFile {

    private final Hashtable images = new Hashtable();
    private final Hashtable themes = new Hashtable();

    private ResourceFile(DataInputStream in) throws IOException {
        int count = in.readInt();
        for (int i = 0; i < count; i++) {
            String name = in.readUTF();
            if (in.readByte() == 0) {
                byte[] data = new byte[in.readInt()];
                in.readFully(data);
                images.put(name, data);
            } else {
                themes.put(name, readPairs(in));
            }
        }
    }

    private static Hashtable readPairs(DataInputStream in) throws IOException {
        Hashtable table = new Hashtable();
        int pairs = in.readInt();
        for (int j = 0; j < pairs; j++) {
            String key = in.readUTF();
            table.put(key, key.equals("@texts") ? (Object) readPairs(in) : in.readUTF());
        }
        return table;
    }

    /**
     * Reads the resource file at the class-path location, e.g. "/CricketNext.res".
     */
    public static ResourceFile open(String location) throws IOException {
        InputStream is = ResourceFile.class.getResourceAsStream(location);
        if (is == null) {
            throw new IOException("no resource " + location);
        }
        try {
            return new ResourceFile(new DataInputStream(is));
        } finally {
            is.close();
        }
    }

    /**
     * The named image, decoded anew on each call, or null.
     */
    public Image getImage(String name) {
        byte[] data = (byte[]) images.get(name);
        return data == null ? null : Image.createImage(data, 0, data.length);
    }

    public Hashtable getTheme(String name) {
        return (Hashtable) themes.get(name);
    }
}
