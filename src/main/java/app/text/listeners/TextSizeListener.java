/*
 * Sizes signatureText from a seek bar. The size follows progress live, and releasing the thumb
 * stores the current size under "fontSize", commits, and passes the progress to
 * TextActivity.setFontSize.
 */
package app.text.listeners;

import android.widget.SeekBar;

import tortemex.krishnaphotosuit.TextDemo.TextActivity;

public class TextSizeListener implements SeekBar.OnSeekBarChangeListener {
    public final TextActivity activity;

    public TextSizeListener(TextActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean b) {
        activity.signatureText.setTextSize(progress);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // getTextSize returns pixels while setTextSize takes sp, so the stored value is the scaled
        // pixel size, truncated by the int cast.
        TextActivity.getPrefsEditor(activity).putInt("fontSize", (int) activity.signatureText.getTextSize());
        TextActivity.getPrefsEditor(activity).commit();
        // The raw progress, not the pixel size saved above, goes to setFontSize.
        TextActivity.setFontSize(activity, seekBar.getProgress());
    }
}
