/*
 * Drives signatureText line spacing from a seek bar. Each progress change updates the spacing
 * live, and releasing the thumb passes the final value to TextActivity.setLineSpacing.
 */
package app.text.listeners;

import android.widget.SeekBar;

import tortemex.krishnaphotosuit.TextDemo.TextActivity;

public class LineSpacingListener implements SeekBar.OnSeekBarChangeListener {
    public final TextActivity activity;

    public LineSpacingListener(TextActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean b) {
        // Progress is added as extra pixels between lines, and the multiplier of 1.0 keeps the
        // normal line height. For example, progress 12 adds 12 px per line.
        activity.signatureText.setLineSpacing(progress, 1.0f);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        TextActivity.setLineSpacing(activity, seekBar.getProgress());


    }
}
