/*
 * Turns a two-finger twist into a rotation angle. ACTION_DOWN and ACTION_POINTER_DOWN record the
 * two pointer ids and their start positions. Each move while both ids are set measures how far the
 * line between the fingers has turned, adds a base of two thirds of the text's current rotation,
 * stores the result in rotation and notifies the callback.
 */
package app.text.listeners.rotation;

import android.view.MotionEvent;

import tortemex.krishnaphotosuit.TextDemo.TextActivity;

public class RotationGestureHandler {

    /**
     * Last computed angle in degrees, read by the callback.
     */
    public float rotation;
    /**
     * INVALID_POINTER_ID means no pointer is tracked. Moves compute an angle only while both ids are set.
     */
    public int firstPointerId = MotionEvent.INVALID_POINTER_ID;
    public int secondPointerId = MotionEvent.INVALID_POINTER_ID;
    /**
     * Pointer positions at the moment the second finger landed; they serve as the reference line
     * for every later move.
     */
    public float firstStartX;
    public float firstStartY;
    public float secondStartX;
    public float secondStartY;

    /**
     * May be null; moves then update rotation without notifying.
     */
    public RotationCallback callback;

    public RotationGestureHandler(RotationCallback callback) {
        this.callback = callback;
    }

    public boolean handleMotionEvent(MotionEvent event) {

        if (event.getPointerCount() == 2) {
            // Reaches the activity through its static instance, which must be set before touch
            // events arrive.
            TextActivity instance = TextActivity.instance;
            instance.skipFourthMove = true;
            instance.skipThirdMove = true;
            instance.skipFirstMove = true;
            instance.skipSecondMove = true;
        }

        switch (event.getActionMasked()){
            case MotionEvent.ACTION_DOWN:
                firstPointerId = event.getPointerId(event.getActionIndex());
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                secondPointerId = event.getPointerId(event.getActionIndex());
                // Both positions are captured when the second finger lands, so the gesture's angle
                // starts at zero.
                firstStartX = event.getX(event.findPointerIndex(firstPointerId));
                firstStartY = event.getY(event.findPointerIndex(firstPointerId));
                secondStartX = event.getX(event.findPointerIndex(secondPointerId));
                secondStartY = event.getY(event.findPointerIndex(secondPointerId));
                break;
            case MotionEvent.ACTION_MOVE:

                if (firstPointerId != MotionEvent.INVALID_POINTER_ID && secondPointerId != MotionEvent.INVALID_POINTER_ID)
                {
                    float nfX = event.getX(event.findPointerIndex(firstPointerId));
                    float nfY = event.getY(event.findPointerIndex(firstPointerId));
                    // For example, a current rotation of 90 gives a base of 60.
                    float baseRotation = (TextActivity.instance.signatureText.getRotation() * 2) / 3;
                    float nsX = event.getX(event.findPointerIndex(secondPointerId));
                    float nsY = event.getY(event.findPointerIndex(secondPointerId));
                    // Angle of the current finger line minus that of the start line. With y
                    // pointing down, a line turning from pointing right to pointing down gives
                    // +90.
                    float angle = (float) Math.toDegrees((float) Math.atan2(nsY - nfY, nsX - nfX) - (float) Math.atan2(secondStartY - firstStartY, secondStartX - firstStartX)) % 360;
                    // Brings the angle into -180..180. For example, 270 becomes -90.
                    if (angle < -180.f) angle += 360.0f;
                    if (angle > 180.f) angle -= 360.0f;
                    this.rotation = baseRotation + angle;
                    if (callback != null)
                        callback.onRotationChanged(this);
                }
                break;
            // Cancel clears both ids, falling through to also clear the second.
            case MotionEvent.ACTION_CANCEL:
                firstPointerId = MotionEvent.INVALID_POINTER_ID;
                // falls through
            case MotionEvent.ACTION_POINTER_UP:
                // Any pointer lifting clears only the second id, so the next finger to land
                // becomes the new second pointer with the first kept.
                secondPointerId = MotionEvent.INVALID_POINTER_ID;

        }
        return true;
    }

    public interface RotationCallback {
        void onRotationChanged(RotationGestureHandler rotationGestureHandler);
    }
}
