/*
 * Adds nothing to BackgroundAdapter; only the constructor takes the context first.
 */
package app.photo.ui;

import android.content.Context;

import java.util.ArrayList;

/**
 * Shows the sticker pictures at the given asset paths.
 */
public class StickerAdapter extends BackgroundAdapter {
    public StickerAdapter(Context context, ArrayList<String> paths) {
        super(paths, context);
    }
}
