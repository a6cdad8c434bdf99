/*
 * Opens the eraser from an editor built on a 400x200 picture, waits for its loading dialog, then
 * drives EraseView with touches placed by its matrix at chosen picture pixels. It checks what the
 * view draws, that done hands the erased picture back to the editor, and how the offset, radius
 * and threshold bars limit the erasing. Pixels are read straight from the view's bitmap, and a
 * pixel counts as erased when its alpha is 0.
 */
package tortemex.krishnaphotosuit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.SeekBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import tortemex.krishnaphotosuit.Activities.EraseActivity;
import tortemex.krishnaphotosuit.Activities.SuitSelectActivity;
import tortemex.krishnaphotosuit.MyTouch.EraseView;

/** The eraser. The crop keeps the picture's middle 320x160, its middle square at (60..260, 30..130). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EraseTest {
    /** Idles the main looper until the task thread has dismissed the eraser's dialog. */
    static void settle(EraseActivity erase) throws InterruptedException {
        // Up to 500 rounds of 20 ms, about 10 seconds: sleeping lets the task thread run, and
        // idling runs what it posts to the main thread.
        for (int i = 0; i < 500 && erase.progressDialog.isShowing(); i++) {
            Thread.sleep(20);
            TestApp.idle();
        }
        // Fails if the dialog is still up after the wait.
        assertFalse(erase.progressDialog.isShowing());
    }

    static EraseActivity open(SuitSelectActivity editor) throws InterruptedException {
        editor.findViewById(R.id.faberase).performClick();
        EraseActivity erase = TestApp.next(editor, EraseActivity.class);
        settle(erase);
        return erase;
    }

    /** The view point where the picture's pixel (x, y) shows. */
    static float[] at(EraseView view, float x, float y) {
        // Aims at the pixel's centre, so the mapped point floors back to the same pixel in
        // EraseView.erase.
        float[] point = {x + 0.5f, y + 0.5f};
        view.matrix.mapPoints(point);
        return point;
    }

    /** A finger pressed and lifted, below pixels under the circle's centre at the pixel (x, y). */
    static void tap(EraseView view, float x, float y, float below) {
        float[] p = at(view, x, y);
        // EraseView subtracts its offset from y, so a below equal to the offset puts the centre
        // back on the pixel. The down erases once there, and the up erases nothing.
        TestApp.touch(view, MotionEvent.ACTION_DOWN, p[0], p[1] + below);
        TestApp.touch(view, MotionEvent.ACTION_UP, p[0], p[1] + below);
    }

    static boolean gone(EraseView view, int x, int y) {
        return Color.alpha(view.bitmap.getPixel(x, y)) == 0;
    }

    @Test
    public void dragErasesBackgroundAndDoneBringsItToEditor() throws Exception {
        SuitSelectActivity editor = TestApp.editor(TestApp.picture(400, 200, Color.BLUE, Color.RED));
        EraseActivity erase = open(editor);
        EraseView view = erase.eraseView;
        // The drag starts on the blue background at (10, 10), so blue becomes the stroke's colour
        // and the red middle stays.
        float[] from = at(view, 10, 10);
        float[] to = at(view, 310, 10);
        TestApp.drag(view, from[0], from[1], to[0], to[1]);
        Bitmap screen = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(screen));
        assertEquals(Color.RED, screen.getPixel(view.getWidth() / 2, view.getHeight() / 2));
        // The erased spot shows the colour drawn behind the picture.
        assertEquals(0xFFBDBDBD, screen.getPixel((int) from[0], (int) from[1]));

        erase.findViewById(R.id.erasedone).performClick();
        // Done also runs behind the dialog, so the test waits for it before checking.
        settle(erase);
        assertTrue(erase.isFinishing());
        // Robolectric does not deliver the result by itself; this hands the eraser's code and data
        // to the editor.
        shadowOf(editor).receiveResult(new Intent(editor, EraseActivity.class), shadowOf(erase).getResultCode(), shadowOf(erase).getResultIntent());
        Bitmap shown = ((BitmapDrawable) ((ImageView) editor.findViewById(R.id.glryimage)).getDrawable()).getBitmap();
        // The editor shows the very bitmap the eraser left in selectedBitmap.
        assertSame(MainActivity.selectedBitmap, shown);
        assertEquals(Activity.RESULT_OK, shadowOf(erase).getResultCode());
        assertEquals(320, shown.getWidth());
        assertEquals(160, shown.getHeight());
        // The circle (radius 30) reached the middle's top rows, which stay; the bottom was not touched.
        for (int x = 0; x < 320; x += 20) {
            assertEquals(Color.TRANSPARENT, shown.getPixel(x, 5));
        }
        assertEquals(Color.RED, shown.getPixel(160, 32));
        assertEquals(Color.BLUE, shown.getPixel(160, 150));
    }

    @Test
    public void offsetRadiusAndThresholdBoundTheErasing() throws Exception {
        // Gray background with a middle of (0x88, 0x88, 0xB0), whose blue is 40 above the gray's.
        EraseActivity erase = open(TestApp.editor(TestApp.picture(400, 200, Color.GRAY, Color.rgb(0x88, 0x88, 0xB0))));
        EraseView view = erase.eraseView;
        SeekBar radius = erase.findViewById(R.id.eraseradius);
        SeekBar offset = erase.findViewById(R.id.eraseoffset);
        radius.setProgress(0);
        // The circle stands 50 above the finger, then 50 below it; radius 10.
        offset.setProgress(350);
        // With offset 50 and the finger 50 below, the centre lands on (20, 20).
        tap(view, 20, 20, 50);
        // (27, 20) is 7 from the centre and inside the circle; (33, 20) is 13 away and outside;
        // (20, 70), where the finger was, stays.
        assertTrue(gone(view, 20, 20) && gone(view, 27, 20));
        assertFalse(gone(view, 20, 70) || gone(view, 33, 20));
        offset.setProgress(250);
        // Now the circle stands 50 below the finger, so the finger goes 50 above (300, 100), and
        // (300, 50) under the finger stays.
        tap(view, 300, 100, -50);
        assertTrue(gone(view, 300, 100));
        assertFalse(gone(view, 300, 50));

        // The middle is 40 bluer than the background: left at threshold 30, erased at 50.
        offset.setProgress(300);
        radius.setProgress(10);
        // (50, 60) is background, so gray is picked: (45, 60) is gray and goes, while (65, 60)
        // lies in the middle and stays.
        tap(view, 50, 60, 0);
        assertTrue(gone(view, 45, 60));
        assertFalse(gone(view, 65, 60));
        ((SeekBar) erase.findViewById(R.id.erasethreshold)).setProgress(40);
        tap(view, 50, 110, 0);
        // A new tap picks gray again, and the middle now falls within the raised threshold, so
        // both sides go.
        assertTrue(gone(view, 45, 110) && gone(view, 65, 110));
    }
}
