package app.photo.listeners;

import android.view.View;
import android.widget.AdapterView;

import tortemex.krishnaphotosuit.Activities.SuitSelectActivity;

public class SuitSelectItemListener implements AdapterView.OnItemClickListener {
    public final SuitSelectActivity activity;

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Position indexes overlayItems directly, so the adapter must list items in the same order
        // as overlayItems.
        SuitSelectActivity.getOverlayImage(activity).setImageResource(activity.overlayItems.get(position).imageRes);
    }

    public SuitSelectItemListener(SuitSelectActivity suitSelectActivity) {
        activity = suitSelectActivity;
    }
}
