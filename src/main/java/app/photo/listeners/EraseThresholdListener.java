/*
 * Sets the erase view's threshold from the threshold seek bar on each change; unlike the radius
 * and offset listeners, it does not call invalidate.
 */
package app.photo.listeners;

import android.widget.SeekBar;

import tortemex.krishnaphotosuit.Activities.EraseActivity;

public class EraseThresholdListener implements SeekBar.OnSeekBarChangeListener {

    public final EraseActivity activity;

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // seekBar.getProgress() equals progress here; adding 10 means progress 0 gives a threshold
        // of 10.
        EraseActivity.getEraseView(activity).setThreshold(seekBar.getProgress() + 10);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    public EraseThresholdListener(EraseActivity eraseActivity) {
        this.activity = eraseActivity;
    }
}
