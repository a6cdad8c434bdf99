/*
 * Turns the radius seek bar's progress into the erase view's radius and redraws the view on each
 * change.
 */
package app.photo.listeners;

import android.widget.SeekBar;

import tortemex.krishnaphotosuit.Activities.EraseActivity;

public class EraseRadiusListener implements SeekBar.OnSeekBarChangeListener {

    public final EraseActivity activity;

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Adds 10 to the progress, so 0 gives a radius of 10 and 40 gives 50.
        EraseActivity.getEraseView(activity).setRadius(progress + 10);
        EraseActivity.getEraseView(activity).invalidate();
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    public EraseRadiusListener(EraseActivity eraseActivity) {
        this.activity = eraseActivity;
    }

}
