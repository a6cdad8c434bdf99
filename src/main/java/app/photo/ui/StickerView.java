/*
 * Shows a bitmap in the inherited image view and also keeps a reference to it in the public bitmap
 * field, so the exact bitmap set can be read back.
 */
package app.photo.ui;

import android.content.Context;
import android.graphics.Bitmap;

import app.photo.editor.callback.SuitHost;

/**
 * A sticker showing a bitmap: an asset sticker or the text made on the text screen.
 */
public class StickerView extends StickerBase {
    public Bitmap bitmap;

    public StickerView(Context context, SuitHost host) {
        super(context, host);
    }

    public void setImageBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        image.setImageBitmap(bitmap);
    }
}
