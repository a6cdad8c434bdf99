/*
 * Fits a mutable copy of a picture into the view with a centre-fit matrix and clears pixels where
 * a finger strokes. setImage copies the picture, and refreshView builds the matrix and its
 * inverse, again whenever the size changes. onTouchEvent moves the centre by offset, steps from
 * the last centre to the new one and calls erase at each step. erase maps each step into picture
 * pixels, picks the stroke's colour once and clears matching pixels in the circle. centreX,
 * centreY, picked and colour carry a stroke from one call to the next, and finishErase hands the
 * picture on and ends the host Activity.
 */
package tortemex.krishnaphotosuit.MyTouch;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import tortemex.krishnaphotosuit.MainActivity;

/**
 * Shows a picture fitted to the view over the view's background. A finger erases, inside a circle
 * of radius pixels whose centre stands offset pixels above the finger, the pixels whose colour
 * lies within threshold (on each of red, green and blue) of the stroke's colour: the first
 * unerased colour under the centre.
 */
public class EraseView extends View {
    // The layout's bars start at these values.
    public int radius = 30, offset, threshold = 30;
    /**
     * Null until setImage; onDraw and onTouchEvent skip drawing and erasing while it is null, and
     * erase assumes it is set.
     */
    public Bitmap bitmap;
    /**
     * Maps picture pixels to view points, and inverse maps back; both stay identity until
     * refreshView runs with a picture and a laid-out view.
     */
    public final Matrix matrix = new Matrix();
    public final Matrix inverse = new Matrix();
    public final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** Whether a finger is down, and the circle's centre in the view. */
    public boolean touching;
    /**
     * centreX and centreY also hold where the last step ended, which is where the next step's
     * segment starts.
     */
    public float centreX, centreY;
    /** Whether this stroke's colour is picked yet, and that colour. */
    public boolean picked;
    /**
     * Read by erase only once picked is true; every finger-down clears picked, so each stroke
     * takes its own colour.
     */
    public int colour;

    public EraseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        circlePaint.setStyle(Paint.Style.STROKE);
        circlePaint.setStrokeWidth(3);
        circlePaint.setColor(0xFFE91E63);
    }

    /** Erases a copy, so leaving without done keeps the editor's picture whole. */
    public void setImage(Bitmap source) {
        // Mutable ARGB_8888 because erase writes transparent pixels back with setPixels, which
        // needs a mutable bitmap that has alpha.
        bitmap = source.copy(Bitmap.Config.ARGB_8888, true);
        refreshView();
    }

    public void setRadius(int radius) {
        this.radius = radius;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void setThreshold(int threshold) {
        this.threshold = threshold;
    }

    public void refreshView() {
        // Before layout the view is 0 wide and the fit would collapse, so onSizeChanged calls
        // again once the size is known. Example: 320x160 in a 640x640 view scales by 2 to 640x320,
        // shifted down 160.
        if (bitmap != null && getWidth() > 0) {
            matrix.setRectToRect(new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight()),
                    new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
            matrix.invert(inverse);
        }
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        refreshView();
    }

    /** Hands the erased picture to the editor and closes the eraser. */
    public void finishErase() {
        MainActivity.selectedBitmap = bitmap;
        Activity activity = (Activity) getContext();
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap != null) {
            canvas.drawBitmap(bitmap, matrix, null);
        }
        if (touching) {
            // The ring uses radius in view pixels, and erase converts the same radius through the
            // inverse, so the ring outlines what gets erased.
            canvas.drawCircle(centreX, centreY, radius, circlePaint);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        float x = event.getX();
        // A positive offset puts the centre above the finger, a negative one below it.
        float y = event.getY() - offset;
        if (action == MotionEvent.ACTION_DOWN) {
            // The centre jumps to the touch, so the first step has zero length: one erase exactly
            // there, which also picks the colour.
            picked = false;
            centreX = x;
            centreY = y;
        }
        // Every action but lifting or cancelling keeps erasing, moves and extra fingers included;
        // the up event neither erases nor draws the ring.
        touching = action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_CANCEL;
        if (touching && bitmap != null) {
            // Erases along the way from the last centre, in steps of half the radius.
            int steps = (int) (Math.hypot(x - centreX, y - centreY) * 2 / radius) + 1;
            // Starts at 1 so the previous centre is not erased twice, and the last step lands on
            // (x, y). Example: a 75-pixel move at radius 30 gives (int)(75 * 2 / 30) + 1 = 6 steps
            // of 12.5.
            for (int i = 1; i <= steps; i++) {
                erase(centreX + (x - centreX) * i / steps, centreY + (y - centreY) * i / steps);
            }
        }
        // Stored on every event, lifting included; the next down replaces it anyway.
        centreX = x;
        centreY = y;
        invalidate();
        // Returning true keeps the rest of the gesture coming to this view.
        return true;
    }

    /** Erases the circle at the view point (x, y). */
    public void erase(float x, float y) {
        float[] centre = {x, y};
        inverse.mapPoints(centre);
        // Radius in picture pixels: 30 view pixels at a fit scale of 2 give 15.
        float r = inverse.mapRadius(radius);
        // floor rather than a cast, so a point just left of or above the picture, such as -0.5,
        // gives -1 and counts as outside.
        int px = (int) Math.floor(centre[0]);
        int py = (int) Math.floor(centre[1]);
        // The colour comes from the first step whose centre lands on an opaque pixel inside the
        // picture; steps before that, off the picture or over erased pixels, erase nothing.
        if (!picked) {
            if (px < 0 || py < 0 || px >= bitmap.getWidth() || py >= bitmap.getHeight() || Color.alpha(bitmap.getPixel(px, py)) == 0) {
                return;
            }
            colour = bitmap.getPixel(px, py);
            picked = true;
        }
        // Bounding box of the circle, clipped to the picture. Example: centre (10.5, 10.5) with r
        // 15 gives left 0, top 0 and right (int) 25.5 + 1 = 26, so a 26x26 box.
        int left = Math.max(0, (int) (centre[0] - r));
        int top = Math.max(0, (int) (centre[1] - r));
        int width = Math.min(bitmap.getWidth(), (int) (centre[0] + r) + 1) - left;
        int height = Math.min(bitmap.getHeight(), (int) (centre[1] + r) + 1) - top;
        // A circle wholly off the picture leaves a zero or negative size, as with centre x -50 and
        // r 15, whose right edge comes out at -34.
        if (width <= 0 || height <= 0) {
            return;
        }
        int[] pixels = new int[width * height];
        // Read row by row with stride width, so index i is column i % width and row i / width of
        // the box.
        bitmap.getPixels(pixels, 0, width, left, top, width, height);
        for (int i = 0; i < pixels.length; i++) {
            // Pixel centres within the circle.
            float dx = left + i % width + 0.5f - centre[0];
            float dy = top + i / width + 0.5f - centre[1];
            int c = pixels[i];
            // Alpha is not compared. Example: a stroke colour of (0x88, 0x88, 0x88) against (0x88,
            // 0x88, 0xB0) differs by 40 in blue, so that pixel stays at threshold 30.
            if (dx * dx + dy * dy <= r * r && Math.abs(Color.red(c) - Color.red(colour)) <= threshold
                    && Math.abs(Color.green(c) - Color.green(colour)) <= threshold
                    && Math.abs(Color.blue(c) - Color.blue(colour)) <= threshold) {
                pixels[i] = Color.TRANSPARENT;
            }
        }
        // Writes the whole box back, unchanged pixels included.
        bitmap.setPixels(pixels, 0, width, left, top, width, height);
    }
}
