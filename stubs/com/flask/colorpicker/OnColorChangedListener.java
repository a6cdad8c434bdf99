// Stand-in for flask's colour picker OnColorChangedListener: told each colour the user picks.
package com.flask.colorpicker;

public interface OnColorChangedListener {
    void onColorChanged(int selectedColor);
}
