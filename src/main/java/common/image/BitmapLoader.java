package common.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.FileInputStream;
import java.io.IOException;

public class BitmapLoader {

    /**
     * The picture in the file at path, or null when it can't be read or decoded. It decodes its own
     * stream: decodeFile's close fails on the JVM host (java.io not opened to Robolectric).
     */
    public static Bitmap loadFromPath(String path) {
        try (FileInputStream in = new FileInputStream(path)) {
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            return null;
        }
    }
}
