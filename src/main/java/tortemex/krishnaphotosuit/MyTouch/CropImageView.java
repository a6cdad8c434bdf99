/*
 * Keeps its crop state in view coordinates. resetCrop places cropRect inside the picture's
 * on-screen bounds, which pictureBounds works out from the FIT_CENTER image matrix. Touches move
 * or resize the rectangle through moveBy and dragCorner, both clamped to those bounds, and onDraw
 * shades the picture outside it. getCroppedBitmap converts the rectangle back to pixels of the
 * source, which must be the bitmap being shown.
 */
package tortemex.krishnaphotosuit.MyTouch;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

/**
 * Shows a picture fitted to the view with a crop rectangle over it. A finger moves the rectangle
 * by its inside and resizes it by a corner; the rectangle stays on the picture.
 */
public class CropImageView extends ImageView {
    /** Smallest side of the rectangle, and how near a corner a finger must land, in dp. */
    public static final int MIN_SIDE = 32;
    /**
     * At density 2 this reach is 48 pixels.
     */
    public static final int CORNER_REACH = 24;
    public final RectF cropRect = new RectF();
    public final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint shadePaint = new Paint();
    public final float density;
    /** What the finger that is down does: 0 nothing, 1 moves the rectangle, 2 drags a corner. */
    public int mode;
    /**
     * Which corner mode 2 drags: left or right, and top or bottom, chosen at ACTION_DOWN from
     * whichever edges are nearer.
     */
    public boolean dragLeft, dragTop;
    /**
     * Position of the previous event, used for the move deltas. It is updated after every event,
     * so the first move measures from the down point.
     */
    public float lastX, lastY;

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
        density = getResources().getDisplayMetrics().density;
        framePaint.setColor(Color.WHITE);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(2 * density);
        shadePaint.setColor(0x99000000);
    }

    /** Where the picture shows in the view. */
    public RectF pictureBounds() {
        Drawable drawable = getDrawable();
        RectF bounds = new RectF();
        if (drawable != null) {
            bounds.set(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            // For example, a 1000 by 500 picture fitted to a 500 by 500 view scales by 0.5 and is
            // centred, giving bounds of 0,125 to 500,375 before padding. With no drawable the
            // bounds stay empty.
            getImageMatrix().mapRect(bounds);
            bounds.offset(getPaddingLeft(), getPaddingTop());
        }
        return bounds;
    }

    /** Puts the rectangle back to its starting place: the middle of the picture, a tenth in from each side. */
    public void resetCrop() {
        RectF bounds = pictureBounds();
        cropRect.set(bounds);
        // With bounds of 500 by 250 this insets 50 and 25, so the rectangle is 400 by 200.
        cropRect.inset(bounds.width() / 10, bounds.height() / 10);
        invalidate();
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        super.setImageBitmap(bitmap);
        // An empty rectangle makes the next onLayout reset it to fit the new picture, and
        // requestLayout makes sure that layout happens.
        cropRect.setEmpty();
        requestLayout();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Also resets on a size change, so a layout change discards the user's rectangle.
        if (changed || cropRect.isEmpty()) {
            resetCrop();
        }
    }

    /** The part of the picture inside the rectangle, in the picture's own pixels. */
    public Bitmap getCroppedBitmap(Bitmap source) {
        RectF bounds = pictureBounds();
        // Source pixels per view pixel. A 1000-wide source shown 500 wide gives 2, so a rectangle
        // 50 in from the picture's left and 400 wide crops from x 100 with width 800. The mins
        // keep the crop inside the source, and Math.max(1, ...) keeps both sides positive.
        float scale = source.getWidth() / bounds.width();
        int x = Math.max(0, Math.round((cropRect.left - bounds.left) * scale));
        int y = Math.max(0, Math.round((cropRect.top - bounds.top) * scale));
        int width = Math.min(source.getWidth() - x, Math.round(cropRect.width() * scale));
        int height = Math.min(source.getHeight() - y, Math.round(cropRect.height() * scale));
        return Bitmap.createBitmap(source, x, y, Math.max(1, width), Math.max(1, height));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (getDrawable() == null || cropRect.isEmpty()) {
            return;
        }
        Path shade = new Path();
        // An even-odd fill paints only the area between the two rectangles, so the shade covers
        // the picture outside the crop rectangle.
        shade.setFillType(Path.FillType.EVEN_ODD);
        shade.addRect(pictureBounds(), Path.Direction.CW);
        shade.addRect(cropRect, Path.Direction.CW);
        canvas.drawPath(shade, shadePaint);
        canvas.drawRect(cropRect, framePaint);
        float handle = 6 * density;
        for (float x : new float[]{cropRect.left, cropRect.right}) {
            for (float y : new float[]{cropRect.top, cropRect.bottom}) {
                canvas.drawCircle(x, y, handle, framePaint);
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                float reach = CORNER_REACH * density;
                dragLeft = Math.abs(x - cropRect.left) < Math.abs(x - cropRect.right);
                dragTop = Math.abs(y - cropRect.top) < Math.abs(y - cropRect.bottom);
                float cornerX = dragLeft ? cropRect.left : cropRect.right;
                float cornerY = dragTop ? cropRect.top : cropRect.bottom;
                // A corner within reach wins even when the finger is just outside the rectangle.
                // Otherwise a down inside moves the rectangle, and a down anywhere else does
                // nothing until the next down.
                mode = Math.hypot(x - cornerX, y - cornerY) < reach ? 2 : cropRect.contains(x, y) ? 1 : 0;
                break;
            case MotionEvent.ACTION_MOVE:
                if (mode == 1) {
                    moveBy(x - lastX, y - lastY);
                } else if (mode == 2) {
                    dragCorner(x, y);
                }
                invalidate();
                break;
            default:
                // Up, cancel and also a second finger's down all end the drag.
                mode = 0;
                break;
        }
        lastX = x;
        lastY = y;
        return true;
    }

    /** Moves the rectangle, no further than the picture's edges. */
    public void moveBy(float dx, float dy) {
        RectF bounds = pictureBounds();
        // Clamped so the rectangle keeps its size: with its left at 50, the picture's left at 0
        // and a dx of -80, it moves only -50.
        dx = Math.max(bounds.left - cropRect.left, Math.min(dx, bounds.right - cropRect.right));
        dy = Math.max(bounds.top - cropRect.top, Math.min(dy, bounds.bottom - cropRect.bottom));
        cropRect.offset(dx, dy);
    }

    /** Puts the dragged corner at (x, y), within the picture and keeping the smallest side. */
    public void dragCorner(float x, float y) {
        RectF bounds = pictureBounds();
        float min = MIN_SIDE * density;
        if (dragLeft) {
            // Each edge stays on the picture and at least min away from its opposite edge; at
            // density 2, min is 64 pixels.
            cropRect.left = Math.max(bounds.left, Math.min(x, cropRect.right - min));
        } else {
            cropRect.right = Math.min(bounds.right, Math.max(x, cropRect.left + min));
        }
        if (dragTop) {
            cropRect.top = Math.max(bounds.top, Math.min(y, cropRect.bottom - min));
        } else {
            cropRect.bottom = Math.min(bounds.bottom, Math.max(y, cropRect.top + min));
        }
    }
}
