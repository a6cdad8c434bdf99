/*
 * Rotates signatureText from a seek bar about the axis named at construction. Progress changes
 * rotate the view live in degrees, and releasing the thumb hands the final value to the matching
 * TextActivity setter, then commits the preferences editor.
 */
package app.text.listeners;

import android.widget.SeekBar;

import tortemex.krishnaphotosuit.TextDemo.TextActivity;

public class RotationListener implements SeekBar.OnSeekBarChangeListener {
    public final TextActivity activity;
    public final String axis;

    public RotationListener(TextActivity activity, String axis) {
        this.activity = activity;
        this.axis = axis;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean b) {
        // Any axis string other than "X" or "Y", including "Z", rotates the view in its own plane.
        switch (axis) {
            case "X":
                activity.signatureText.setRotationX(progress);
                break;
            case "Y":
                activity.signatureText.setRotationY(progress);
                break;
            default:
                activity.signatureText.setRotation(progress);
                break;
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // This switch has no default, so an axis other than "X", "Y" or "Z" passes no value on.
        // The commit below still runs.
        switch (axis) {
            case "X":
                TextActivity.setXRotation(activity, seekBar.getProgress());
                break;
            case "Y":
                TextActivity.setYRotation(activity, seekBar.getProgress());
                break;
            case "Z":
                TextActivity.setZRotation(activity, seekBar.getProgress());
                break;
        }
        // Runs after the axis setter, whichever branch was taken.
        TextActivity.getPrefsEditor(activity).commit();
    }
}
