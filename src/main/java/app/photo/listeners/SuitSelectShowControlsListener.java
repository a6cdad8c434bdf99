/*
 * Click handler that makes the current item's control items visible on the suit screen, the same
 * action as SuitSelectControlsClickListener.
 */
package app.photo.listeners;

import android.view.View;

import tortemex.krishnaphotosuit.Activities.SuitSelectActivity;

public class SuitSelectShowControlsListener implements View.OnClickListener {
    public final SuitSelectActivity activity;

    @Override
    public void onClick(View view) {
        SuitSelectActivity.getCurrentItem(activity).setControlItemsHidden(false);
    }

    public SuitSelectShowControlsListener(SuitSelectActivity suitSelectActivity) {
        this.activity = suitSelectActivity;
    }
}
