package app.photo.listeners;

import android.view.View;
import android.widget.AdapterView;

import tortemex.krishnaphotosuit.Activities.SuitSelectActivity;

public class SuitSelectItemListener implements AdapterView.OnItemClickListener {
    public final SuitSelectActivity activity;

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Position indexes effectItems directly, so the adapter must list items in the same order
        // as effectItems.
        SuitSelectActivity.getEffectImage(activity).setImageResource(activity.effectItems.get(position).imageRes);
    }

    public SuitSelectItemListener(SuitSelectActivity suitSelectActivity) {
        activity = suitSelectActivity;
    }
}
