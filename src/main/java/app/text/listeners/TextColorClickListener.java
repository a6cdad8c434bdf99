/*
 * Handles the confirm tap of the font picker. It hides the color picker layout with a bounce-out
 * animation, then colors signatureText with the picker's current selection.
 */
package app.text.listeners;

import android.view.View;

import tortemex.krishnaphotosuit.R;
import tortemex.krishnaphotosuit.TextDemo.TextActivity;

public class TextColorClickListener implements View.OnClickListener {
    public final TextActivity activity;

    public TextColorClickListener(TextActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        TextActivity.animateLayoutOf(activity, TextActivity.getColorPickerLayout(activity), R.anim.bounce_out, View.GONE);
        // The color is read from the picker at tap time, not stored in this listener.
        activity.signatureText.setTextColor(TextActivity.getFontPicker(activity).getSelectedColor());
    }
}
