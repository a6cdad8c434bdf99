/*
 * Builds a FrameLayout that holds the sticker's ImageView, inset by a 12 dp margin, and a round
 * red delete TextView pinned to its top-end corner. Every touch goes first to the sticker's own
 * MultiTouchListener, which moves, scales and turns the whole layout, and then to a tap test
 * against the down point. setControlItemsHidden switches the dashed frame and the delete control
 * together, and the constructor starts with both shown.
 */
package app.photo.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import app.photo.editor.callback.SuitHost;
import app.photo.touch.MultiTouchListener;

/**
 * A sticker on the editor's frame: its picture with control items, a frame around it and a delete
 * control on its corner that removes the sticker. A finger moves it (two fingers scale and turn
 * it), and a tap reaches its OnClickListener.
 */
public class StickerBase extends FrameLayout {
    public final SuitHost host;
    public final ImageView image;
    public final TextView deleteControl;
    public final GradientDrawable frame;
    /**
     * Keeps state across events, so each sticker needs its own instance.
     */
    public final MultiTouchListener mover = new MultiTouchListener();
    /**
     * The finger position at ACTION_DOWN, in the same mapped coordinates that inParent gives.
     */
    public float downX, downY;

    public StickerBase(Context context, SuitHost host) {
        super(context);
        this.host = host;
        setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        // This is 12 dp in pixels. At density 2 it is 24, which gives a 4-pixel dashed stroke of
        // 12 on and 6 off, image margins of 24 and a 48-pixel delete control.
        int corner = (int) (12 * getResources().getDisplayMetrics().density);
        frame = new GradientDrawable();
        frame.setStroke(Math.max(1, corner / 6), Color.WHITE, corner / 2f, corner / 4f);
        image = new ImageView(context);
        image.setAdjustViewBounds(true);
        image.setPadding(2, 2, 2, 2);
        LayoutParams imageParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        imageParams.setMargins(corner, corner, corner, corner);
        addView(image, imageParams);
        GradientDrawable dot = new GradientDrawable();
        dot.setShape(GradientDrawable.OVAL);
        dot.setColor(Color.RED);
        deleteControl = new TextView(context);
        deleteControl.setText("X");
        deleteControl.setTextColor(Color.WHITE);
        deleteControl.setGravity(Gravity.CENTER);
        deleteControl.setBackground(dot);
        // Removes this sticker from whatever ViewGroup holds it, so the sticker must still have a
        // parent when the control is tapped.
        deleteControl.setOnClickListener(v -> ((ViewGroup) getParent()).removeView(this));
        addView(deleteControl, new LayoutParams(corner * 2, corner * 2, Gravity.TOP | Gravity.END));
        setControlItemsHidden(false);
    }

    public void setControlItemsHidden(boolean hidden) {
        image.setBackground(hidden ? null : frame);
        deleteControl.setVisibility(hidden ? View.GONE : View.VISIBLE);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        mover.onTouch(this, event);
        float[] point = MultiTouchListener.inParent(this, event);
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = point[0];
            downY = point[1];
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP
                && Math.hypot(point[0] - downX, point[1] - downY) < ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
            // Reached only for an up within touch slop of the down point. Both points are taken
            // after the mover has shifted this view, so they measure finger travel in the parent,
            // and a drag longer than the slop never clicks.
            performClick();
        }
        return true;
    }
}
