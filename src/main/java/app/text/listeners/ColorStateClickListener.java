/*
 * Handles a tap on one color choice. It hides the color picker layout with a bounce-out animation
 * and gives signatureText the ColorStateList this listener was built with, so each choice keeps
 * its own fixed colors.
 */
package app.text.listeners;

import android.content.res.ColorStateList;
import android.view.View;

import tortemex.krishnaphotosuit.R;
import tortemex.krishnaphotosuit.TextDemo.TextActivity;

public class ColorStateClickListener implements View.OnClickListener {
    public final ColorStateList colorStates;
    public final TextActivity activity;

    public ColorStateClickListener(TextActivity activity, ColorStateList colorStates) {
        this.activity = activity;
        this.colorStates = colorStates;
    }

    @Override
    public void onClick(View view) {
        // The picker is hidden first, then the color is applied, so a tap both closes the picker
        // and recolors the text.
        TextActivity.animateLayoutOf(activity, TextActivity.getColorPickerLayout(activity), R.anim.bounce_out, View.GONE);
        activity.signatureText.setTextColor(colorStates);
    }
}
