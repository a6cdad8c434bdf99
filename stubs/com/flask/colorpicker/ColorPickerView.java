// Stand-in for flask's ColorPickerView: a field of colours, hues from left to right, light at the
// top and dark at the bottom. A touch selects the colour under the finger and reports it to the
// listeners.
package com.flask.colorpicker;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class ColorPickerView extends View {
    private static final int CELL = 4;
    private final List<OnColorChangedListener> listeners = new ArrayList<>();
    private final Paint paint = new Paint();
    private int selectedColor = Color.BLACK;

    public ColorPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getSelectedColor() {
        return selectedColor;
    }

    public void addOnColorChangedListener(OnColorChangedListener listener) {
        listeners.add(listener);
    }

    /** The colour shown at (x, y): hue across the width, white to full colour to black down it. */
    private int colorAt(float x, float y) {
        float hue = 360f * Math.max(0f, Math.min(x / getWidth(), 1f));
        float down = Math.max(0f, Math.min(y / getHeight(), 1f));
        float[] hsv = {hue, Math.min(1f, down * 2f), Math.min(1f, (1f - down) * 2f)};
        return Color.HSVToColor(hsv);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (int x = 0; x < getWidth(); x += CELL) {
            for (int y = 0; y < getHeight(); y += CELL) {
                paint.setColor(colorAt(x, y));
                canvas.drawRect(x, y, x + CELL, y + CELL, paint);
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every action, down, move or up, selects and reports a colour from the 4 px grid; the
        // real view lays its colours out as a wheel.
        selectedColor = colorAt((int) event.getX() / CELL * CELL, (int) event.getY() / CELL * CELL);
        for (OnColorChangedListener listener : listeners) {
            listener.onColorChanged(selectedColor);
        }
        return true;
    }
}
