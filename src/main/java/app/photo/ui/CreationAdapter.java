/*
 * Behaves like BackgroundAdapter, but each path is a file decoded at full size with
 * BitmapFactory.decodeFile on every getView. A file that fails to decode gives null, which leaves
 * the item blank.
 */
package app.photo.ui;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;

/**
 * Shows the saved pictures at the given file paths, for the album's grid.
 */
public class CreationAdapter extends BackgroundAdapter {
    public CreationAdapter(ArrayList<String> paths, Context context) {
        super(paths, context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView imageView = itemView(context, convertView);
        imageView.setImageBitmap(BitmapFactory.decodeFile(paths.get(position)));
        return imageView;
    }
}
