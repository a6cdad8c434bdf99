/*
 * A plain holder of two drawable resource ids, filled by EditorHelper.addOverlay.
 */
package app.photo.overlay;

/**
 * One effect overlay: thumbnailRes is the drawable shown in the list, imageRes the overlay drawn
 * over the picture.
 */
public class OverlayItem {
    public int thumbnailRes;
    public int imageRes;
}
