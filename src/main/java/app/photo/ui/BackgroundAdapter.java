/*
 * An adapter over a list of asset paths. getView takes a recycled or new square ImageView from
 * itemView and decodes the asset at that position into it on every call. itemView is static so
 * that the other adapters build identical items.
 */
package app.photo.ui;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * Shows the asset pictures at the given asset paths, one image view an item. The suit and sticker
 * lists use it too.
 */
public class BackgroundAdapter extends BaseAdapter {
    /** Side of an item's square, in dp. */
    public static final int ITEM_SIZE = 72;
    /**
     * Held as given rather than copied, so later changes to the caller's list are what getCount
     * and getView read.
     */
    public final ArrayList<String> paths;
    public final Context context;

    public BackgroundAdapter(ArrayList<String> paths, Context context) {
        this.paths = paths;
        this.context = context;
    }

    @Override
    public int getCount() {
        return paths.size();
    }

    @Override
    public Object getItem(int position) {
        return paths.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView imageView = itemView(context, convertView);
        // The stream is closed by try-with-resources. If opening or reading fails, the trace is
        // printed and the view is returned without a new picture.
        try (InputStream in = context.getAssets().open(paths.get(position))) {
            imageView.setImageBitmap(BitmapFactory.decodeStream(in));
        } catch (IOException e) {
            e.printStackTrace();
        }
        return imageView;
    }

    /** The recycled item view, or a new square one. */
    public static ImageView itemView(Context context, View convertView) {
        if (convertView instanceof ImageView) {
            return (ImageView) convertView;
        }
        // Converts dp to pixels: 72 at density 2 gives a 144-pixel square. The padding below is in
        // raw pixels.
        int size = (int) (ITEM_SIZE * context.getResources().getDisplayMetrics().density);
        ImageView imageView = new ImageView(context);
        imageView.setLayoutParams(new AbsListView.LayoutParams(size, size));
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setPadding(4, 4, 4, 4);
        return imageView;
    }
}
