/*
 * Moves and pinch-scales the signature view by touch. One finger drags the view, keeping the
 * offset captured at ACTION_DOWN. Two fingers scale it from the distance and scale saved when the
 * second finger landed. The four skip flags, shared with the activity and the rotation handler,
 * swallow the single-finger moves that follow a pinch. Every event also goes to the rotation
 * handler.
 */
package app.text.listeners;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

import tortemex.krishnaphotosuit.TextDemo.TextActivity;

public class TextTouchListener implements View.OnTouchListener {
    public final TextActivity activity;
    /**
     * One-element arrays so the offsets set on ACTION_DOWN persist across later events and can be
     * shared with the code that created this listener.
     */
    public final Float[] downOffsetsX;
    public final Float[] downOffsetsY;

    public TextTouchListener(TextActivity activity, Float[] downOffsetsX, Float[] downOffsetsY) {
        this.activity = activity;
        this.downOffsetsX = downOffsetsX;
        this.downOffsetsY = downOffsetsY;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {


        // Any two-finger event rearms all four flags, so later one-finger moves are skipped until
        // the flags are cleared again.
        if (motionEvent.getPointerCount() == 2) {
            activity.skipFourthMove = true;
            activity.skipThirdMove = true;
            activity.skipFirstMove = true;
            activity.skipSecondMove = true;
        }

        switch (motionEvent.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Distance from the view's left edge to the finger in screen coordinates. Drags
                // subtract it so the view does not jump under the finger.
                downOffsetsX[0] = motionEvent.getRawX() - view.getX();
                downOffsetsY[0] = motionEvent.getRawY() - view.getY();


                break;

            case MotionEvent.ACTION_POINTER_DOWN:
                // When the second finger lands, the current pinch distance and scale become the
                // baseline for scaling.
                TextActivity.setPinchStartDistance(activity, TextActivity.pinchDistanceOf(activity, motionEvent));
                TextActivity.setPinchStartScale(activity, TextActivity.getScaleFactor(activity));

                break;

            case MotionEvent.ACTION_MOVE:
                if (motionEvent.getPointerCount() == 2) {
                    // The value from getPinchStartScale is multiplied by 2^((distance - baseline) /
                    // 200) and clamped to 0.1..300. Fingers 200 px farther apart double it, and
                    // 200 px closer halve it.
                    TextActivity.setScaleFactor(activity, Math.min(300,
                            Math.max(0.1f, TextActivity.getPinchStartScale(activity) * (float) Math.pow(2.0, (TextActivity.pinchDistanceOf(activity, motionEvent) - TextActivity.getPinchStartDistance(activity)) / 200.0f))));
                    // Text size is 13 sp plus the scale factor. For example, a factor of 2 gives
                    // 15 sp.
                    activity.signatureText.setTextSize(13+TextActivity.getScaleFactor(activity));
                    if (view.getHeight() + (TextActivity.getScaleFactor(activity) / 9) > view.getHeight()) {
                        if (view.getWidth() + (TextActivity.getScaleFactor(activity) / 9) > view.getWidth()) {
                            // The new size is the signature layout's current size plus a ninth of
                            // the scale factor. For example, a factor of 9 adds 1 px to each side.
                            view.getLayoutParams().height = (int) (TextActivity.getSignatureLayout(activity).getHeight() + (TextActivity.getScaleFactor(activity) / 9));
                            view.getLayoutParams().width = (int) (TextActivity.getSignatureLayout(activity).getWidth() + (TextActivity.getScaleFactor(activity) / 9));
                            // During a pinch the view also follows the first finger, shifted by
                            // the same ninth of the scale factor.
                            view.setX(motionEvent.getRawX() - downOffsetsX[0] + (TextActivity.getScaleFactor(activity) / 9));
                            view.setY(motionEvent.getRawY() - downOffsetsY[0]+ (TextActivity.getScaleFactor(activity) / 9));
                        }
                    }

                } else if (activity.skipFourthMove) {
                    // After a two-finger gesture, the next single-finger moves each clear one flag instead of dragging
                    if (activity.skipThirdMove) {
                        // Single-finger moves clear the flags in order, first to fourth. That
                        // swallows four moves before dragging resumes.
                        if (!activity.skipFirstMove) {
                            if (!activity.skipSecondMove) {
                                activity.skipThirdMove = false;
                            } else {
                                activity.skipSecondMove = false;
                            }
                        } else {
                            activity.skipFirstMove = false;
                        }
                    } else {
                        activity.skipFourthMove = false;
                    }
                } else {
                    // The center value is computed from the view position before this move shifts
                    // it.
                    TextActivity.setCenterX(activity, (int) (TextActivity.getScreenWidth(activity) - view.getX()));
                    // Plain one-finger drag: the view origin follows the raw touch point minus the
                    // saved offset.
                    view.setX(motionEvent.getRawX() - downOffsetsX[0]);
                    view.setY(motionEvent.getRawY() - downOffsetsY[0]);

                }
                break;


        }


        // Events reach the rotation handler after this listener's own handling. Returning true
        // consumes the stream, so later moves keep arriving here.
        TextActivity.getRotationHandler(activity).handleMotionEvent(motionEvent);
        return true;
    }
}
