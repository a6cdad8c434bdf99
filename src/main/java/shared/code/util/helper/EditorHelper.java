/*
 * Static helpers with no state. addOverlay appends one OverlayItem to the caller's list, so the
 * list order is the call order.
 */
package shared.code.util.helper;

import java.util.ArrayList;

import app.photo.overlay.OverlayItem;

/**
 * Small helpers of the editor: its effect overlay list and its saved file names.
 */
public class EditorHelper {

    /**
     * Adds an overlay whose list thumbnail is thumbnailRes and whose picture is imageRes.
     */
    public static void addOverlay(int thumbnailRes, int imageRes, ArrayList<OverlayItem> list) {
        OverlayItem item = new OverlayItem();
        item.thumbnailRes = thumbnailRes;
        item.imageRes = imageRes;
        list.add(item);
    }

    /**
     * Plain concatenation: the extension must carry its own dot, as in "img" + ".jpeg".
     */
    public static String appendExtension(String name, String extension) {
        return name + extension;
    }
}
