/*
 * Sets the overlay image's opacity from the seek bar on each change.
 */
package app.photo.listeners;

import android.widget.SeekBar;

import tortemex.krishnaphotosuit.Activities.SuitSelectActivity;

public class SuitSelectAlphaListener implements SeekBar.OnSeekBarChangeListener {

    public final SuitSelectActivity activity;

    public SuitSelectAlphaListener(SuitSelectActivity suitSelectActivity) {
        this.activity = suitSelectActivity;
    }

    /**
     * Progress 325 gives an alpha of 0.5, and 650 gives 1.0, fully opaque.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // scales the seek bar progress down to a view opacity
        SuitSelectActivity.getOverlayImage(activity).setAlpha(progress / 650.0f);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
