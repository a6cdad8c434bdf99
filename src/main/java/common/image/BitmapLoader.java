/*
 * A thin wrapper over BitmapFactory.decodeFile: the whole file is decoded at full size, with no
 * sampling or options.
 */
package common.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class BitmapLoader {

    /**
     * The picture in the file at path, or null when it can't be decoded.
     */
    public static Bitmap loadFromPath(String path) {
        return BitmapFactory.decodeFile(path);
    }
}
