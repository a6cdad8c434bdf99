/*
 * Maps the offset seek bar onto the erase view and redraws the view on each change.
 */
package app.photo.listeners;

import android.widget.SeekBar;

import tortemex.krishnaphotosuit.Activities.EraseActivity;

public class EraseOffsetListener implements SeekBar.OnSeekBarChangeListener {

    public final EraseActivity activity;

    public EraseOffsetListener(EraseActivity eraseActivity) {
        this.activity = eraseActivity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Shifts progress down by 300: 0 gives -300, 300 gives 0, and higher values give positive
        // offsets.
        EraseActivity.getEraseView(activity).setOffset(progress - 300);
        EraseActivity.getEraseView(activity).invalidate();
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

}
