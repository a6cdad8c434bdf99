/*
 * Applies every colour the picker reports straight to the activity's signatureText, so the text
 * follows each change report and not only a final choice.
 */
package app.text.listeners;

import com.flask.colorpicker.OnColorChangedListener;

import tortemex.krishnaphotosuit.TextDemo.TextActivity;

/**
 * Colours the text with each colour picked, so OK keeps it and Cancel puts back the colours saved
 * when the picker opened.
 */
public class ColorPickListener implements OnColorChangedListener {
    public final TextActivity activity;

    public ColorPickListener(TextActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onColorChanged(int selectedColor) {
        activity.signatureText.setTextColor(selectedColor);
    }
}
