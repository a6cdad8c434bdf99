/*
 * Helpers that walk the app the way a user would under Robolectric: start opens the launcher
 * activity, pick clicks the gallery button and answers the picker with a PNG served from a content
 * URI, and next builds whichever activity the last one started. editor chains these through the
 * crop screen, while touch and drag send synthetic pointer events. Most steps idle the main looper
 * so posted work has run before the caller looks. MediaDecoding is a Robolectric shadow, so it
 * replaces getBitmap only where a test's configuration lists it.
 */
package tortemex.krishnaphotosuit;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import tortemex.krishnaphotosuit.Activities.CropImgActivity;
import tortemex.krishnaphotosuit.Activities.SuitSelectActivity;

/** Drives the app from its launcher the way a user does. */
public final class TestApp {
    private TestApp() {
    }

    /** The launcher activity, started from the manifest's MAIN/LAUNCHER intent. */
    public static MainActivity start() {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // setup() takes the activity through create, start, resume and making it visible, so its
        // views exist and are attached.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        // Runs whatever the lifecycle posted to the main looper before the test looks at the
        // screen.
        idle();
        return main;
    }

    /**
     * Robolectric answers MediaStore.Images.Media.getBitmap with a blank picture; this test shadow
     * decodes the content URI's stream as the platform does.
     */
    @Implements(MediaStore.Images.Media.class)
    public static class MediaDecoding {
        @Implementation
        protected static Bitmap getBitmap(ContentResolver resolver, Uri uri) throws IOException {
            // The stream is closed whether decoding succeeds or throws; bytes BitmapFactory cannot
            // decode give null, which the caller receives.
            try (InputStream in = resolver.openInputStream(uri)) {
                return BitmapFactory.decodeStream(in);
            }
        }
    }

    public static void idle() {
        // Runs the tasks already due on the main looper; work posted with a delay keeps waiting.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Builds the activity that from started last, checking that it is of the given class. */
    public static <T extends Activity> T next(Activity from, Class<T> cls) {
        // Each call takes the oldest started intent off the queue; with nothing started it is null
        // and the next line throws.
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Checking the class first gives a plain mismatch message rather than a failure while
        // building the wrong screen.
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        idle();
        return activity;
    }

    /** A picture of the given size: one colour, with a square of another in its middle half. */
    public static Bitmap picture(int width, int height, int background, int middle) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(background);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        paint.setColor(middle);
        // The square covers the middle half: for 60×60 it spans 15 to 45 on both axes, for 80×60 x
        // 20 to 60 and y 15 to 45.
        canvas.drawRect(width / 4f, height / 4f, width * 3 / 4f, height * 3 / 4f, paint);
        return bitmap;
    }

    /** Gallery, then the picker answering with the picture as a content URI. */
    public static CropImgActivity pick(MainActivity main, Bitmap picture) {
        main.findViewById(R.id.glryopen).performClick();
        // The gallery click must have used startActivityForResult; its intent is needed so
        // receiveResult returns the answer with the same request code.
        Intent pickIntent = shadowOf(main).getNextStartedActivityForResult().intent;
        // The URI only has to match the one registered on the content resolver below.
        Uri uri = Uri.parse("content://media/external/images/media/7");
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // PNG is lossless, so the activity reads back exactly these pixels; the quality argument
        // does not matter for PNG.
        picture.compress(Bitmap.CompressFormat.PNG, 100, png);
        // Registered before the result is delivered, since the activity may open the URI as soon
        // as its result handler runs.
        shadowOf(main.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(png.toByteArray()));
        // Answers like a gallery picker: RESULT_OK with the chosen URI as the data.
        shadowOf(main).receiveResult(pickIntent, Activity.RESULT_OK, new Intent().setData(uri));
        return next(main, CropImgActivity.class);
    }

    /** From the launcher through the pick and the crop's done to the editor. */
    public static SuitSelectActivity editor(Bitmap face) {
        CropImgActivity crop = pick(start(), face);
        crop.findViewById(R.id.cropdone).performClick();
        // Idling lets work posted by the done click run, so the editor's start is recorded before
        // next reads it.
        idle();
        return next(crop, SuitSelectActivity.class);
    }

    /** A one-finger touch event at (x, y) in the view's own coordinates, dispatched to it. */
    public static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Down time and event time are the same instant; the last argument is the meta state, so
        // no modifier keys are held.
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        // The event goes back to the pool once dispatch returns.
        event.recycle();
    }

    /** A finger pressed at the first point, moved to the second and lifted. */
    public static void drag(View view, float fromX, float fromY, float toX, float toY) {
        touch(view, MotionEvent.ACTION_DOWN, fromX, fromY);
        for (int step = 1; step <= 4; step++) {
            // Four moves at quarters of the way: from (0, 0) to (100, 40) they land on (25, 10),
            // (50, 20), (75, 30) and (100, 40), so the last move is already at the lift point.
            touch(view, MotionEvent.ACTION_MOVE, fromX + (toX - fromX) * step / 4, fromY + (toY - fromY) * step / 4);
        }
        touch(view, MotionEvent.ACTION_UP, toX, toY);
    }
}
