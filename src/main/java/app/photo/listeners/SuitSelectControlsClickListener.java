/*
 * Click handler that shows the control items of the suit screen's current item by passing false to
 * setControlItemsHidden.
 */
package app.photo.listeners;

import android.view.View;

import tortemex.krishnaphotosuit.Activities.SuitSelectActivity;

public class SuitSelectControlsClickListener implements View.OnClickListener {
    public final SuitSelectActivity activity;

    @Override
    public void onClick(View view) {
        SuitSelectActivity.getCurrentItem(activity).setControlItemsHidden(false);
    }

    public SuitSelectControlsClickListener(SuitSelectActivity suitSelectActivity) {
        this.activity = suitSelectActivity;
    }
}
