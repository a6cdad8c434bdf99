/*
 * Backs a list or grid with OverlayItem entries. The count and the items come straight from the
 * list it was given, and each item view is the shared square image view from
 * BackgroundAdapter.itemView, showing the entry's thumbnail resource.
 */
package app.photo.overlay;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.ArrayList;

import app.photo.ui.BackgroundAdapter;

/**
 * Shows the thumbnail of each overlay, one image view an item.
 */
public class OverlayAdapter extends BaseAdapter {
    public final Context context;
    public final ArrayList<OverlayItem> items;

    public OverlayAdapter(Context context, ArrayList<OverlayItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids follow the list order.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView imageView = BackgroundAdapter.itemView(context, convertView);
        imageView.setImageResource(items.get(position).thumbnailRes);
        return imageView;
    }
}
