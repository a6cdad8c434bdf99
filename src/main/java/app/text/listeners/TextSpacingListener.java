/*
 * Sets letter spacing of signatureText from a seek bar. The spacing changes live, and releasing
 * the thumb passes the progress to TextActivity.setWordSpacing.
 */
package app.text.listeners;

import android.annotation.TargetApi;
import android.os.Build;
import android.widget.SeekBar;

import tortemex.krishnaphotosuit.TextDemo.TextActivity;

public class TextSpacingListener implements SeekBar.OnSeekBarChangeListener {
    public final TextActivity activity;

    public TextSpacingListener(TextActivity activity) {
        this.activity = activity;
    }

    @Override
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // setLetterSpacing exists only from Lollipop on, so older devices see no live change, yet
        // the release still passes the value on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Progress is in tenths of an em. For example, progress 5 gives 0.5 em.
            activity.signatureText.setLetterSpacing(progress / 10f);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        TextActivity.setWordSpacing(activity, seekBar.getProgress());

    }
}
