/*
 * Turns touch events into changes of the view's translation, scale and rotation. ACTION_DOWN
 * records the first finger, and single-finger moves add that finger's travel to the translation.
 * The down that brings the count to two records the pinch baseline that later moves compare
 * against. Lifting any extra finger clears both, so no stale values carry over.
 */
package app.photo.touch;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

/**
 * One finger drags the view; two fingers scale and turn it about its centre.
 */
public class MultiTouchListener implements View.OnTouchListener {
    public static final float MIN_SCALE = 0.2f;
    public static final float MAX_SCALE = 10f;
    /** Where the dragging finger was last, in the parent's coordinates; null until it is known. */
    public float[] lastPoint;
    /**
     * Pinch baseline, taken only when a down brings the pointer count to exactly two; a
     * startDistance of 0 turns pinching off until that happens again.
     */
    public float startDistance, startAngle, startScale, startRotation;

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        float[] points = inParent(view, event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastPoint = points;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                if (event.getPointerCount() == 2) {
                    startDistance = distance(points);
                    startAngle = angle(points);
                    startScale = view.getScaleX();
                    startRotation = view.getRotation();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (event.getPointerCount() >= 2 && startDistance > 0) {
                    // Scale is relative to the baseline: startScale 1, startDistance 200 and a
                    // current distance of 300 give 1.5, kept within 0.2 to 10. Turning the fingers
                    // from 0 to 90 degrees adds 90 to startRotation.
                    float scale = Math.max(MIN_SCALE, Math.min(MAX_SCALE, startScale * distance(points) / startDistance));
                    view.setScaleX(scale);
                    view.setScaleY(scale);
                    view.setRotation(startRotation + angle(points) - startAngle);
                } else if (event.getPointerCount() == 1) {
                    // Null after a finger lifts, so the first move after that only records the
                    // point instead of making the view jump.
                    if (lastPoint != null) {
                        view.setTranslationX(view.getTranslationX() + points[0] - lastPoint[0]);
                        view.setTranslationY(view.getTranslationY() + points[1] - lastPoint[1]);
                    }
                    lastPoint = points;
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // The finger left on the view takes up the drag from where it is.
                lastPoint = null;
                startDistance = 0;
                break;
            default:
                break;
        }
        return true;
    }

    /** The first two pointers of the event in the parent's coordinates, as x0, y0, x1, y1. */
    public static float[] inParent(View view, MotionEvent event) {
        int count = Math.min(event.getPointerCount(), 2);
        float[] points = new float[count * 2];
        for (int i = 0; i < count; i++) {
            points[i * 2] = event.getX(i);
            points[i * 2 + 1] = event.getY(i);
        }
        // Mapping through the view's own transform cancels its current move, scale and turn, so
        // the changes this listener makes do not distort the measured finger travel.
        view.getMatrix().mapPoints(points);
        return points;
    }

    public static float distance(float[] points) {
        return (float) Math.hypot(points[2] - points[0], points[3] - points[1]);
    }

    public static float angle(float[] points) {
        // Degrees of the line from the first pointer to the second: (0,0) to (0,10) gives 90. Both
        // this and distance need the four values of two pointers.
        return (float) Math.toDegrees(Math.atan2(points[3] - points[1], points[2] - points[0]));
    }
}
