/*
 * Each test opens a fresh editor on a 200x200 picture and drives its tools as a user would: fab
 * buttons open the pickers, and items are clicked or tapped. What the image views show is compared
 * pixel for pixel with the decoded asset or resource. Touches go through TestApp's touch and drag
 * helpers, and pinch builds a two-finger gesture. Save is checked both when it writes the JPEG and
 * moves on, and when writing fails.
 */
package tortemex.krishnaphotosuit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.time.Duration;

import app.photo.listeners.AppConfig;
import app.photo.ui.StickerView;
import tortemex.krishnaphotosuit.Activities.ShareActivity;
import tortemex.krishnaphotosuit.Activities.SuitSelectActivity;
import tortemex.krishnaphotosuit.MyTouch.HorizontalListView;

/** The editor's background, suit, sticker, effect and save. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorTest {
    /**
     * JUnit builds a new instance for each test, so every test gets its own editor.
     */
    private final SuitSelectActivity editor = TestApp.editor(TestApp.picture(200, 200, Color.YELLOW, Color.MAGENTA));

    private static Bitmap shown(View view) {
        // The view must be an ImageView showing a BitmapDrawable; otherwise the casts throw.
        return ((BitmapDrawable) ((ImageView) view).getDrawable()).getBitmap();
    }

    private Bitmap asset(String path) throws Exception {
        // Decoded fresh so that sameAs compares the shown picture with the file's pixels.
        try (InputStream in = editor.getAssets().open(path)) {
            return BitmapFactory.decodeStream(in);
        }
    }

    /** A finger tap on the list's item at that position, as the list lays it out. */
    private static void tapItem(HorizontalListView list, int position) {
        View item = list.getChildAt(position);
        // The item's laid-out bounds include any scroll, so its middle hits it wherever the row
        // stands. y 10 only needs to be inside the row, since the list checks x alone.
        float x = (item.getLeft() + item.getRight()) / 2f;
        TestApp.touch(list, MotionEvent.ACTION_DOWN, x, 10);
        TestApp.touch(list, MotionEvent.ACTION_UP, x, 10);
    }

    @Test
    public void backgroundPickShowsBehindEverything() throws Exception {
        editor.findViewById(R.id.fabbg).performClick();
        assertEquals(View.VISIBLE, editor.bgGrid.getVisibility());
        // Lets the grid lay out its children before one is clicked.
        TestApp.idle();
        // Positions start at 0 and file names at 1, so position 1 is bg2.png.
        editor.bgGrid.performItemClick(editor.bgGrid.getChildAt(1), 1, 1);
        assertTrue(shown(editor.findViewById(R.id.mainbg)).sameAs(asset("bg/bg2.png")));
        assertEquals(View.GONE, editor.bgGrid.getVisibility());
    }

    @Test
    public void suitPickShowsInImgsuitAndTheSuitRadioMovesThatLayer() throws Exception {
        editor.findViewById(R.id.fabsuit).performClick();
        TestApp.idle();
        // Position 2 is suit3.png.
        tapItem(editor.suitList, 2);
        assertTrue(shown(editor.findViewById(R.id.imgsuit)).sameAs(asset("krishnasuit/suit3.png")));
        assertEquals(View.GONE, editor.suitList.getVisibility());

        // Fingers on the frame reach the layer that the radio buttons choose.
        editor.findViewById(R.id.radiosuit).performClick();
        // From (100, 100) to (130, 80): 30 right and 20 up.
        TestApp.drag(editor.mainFrame, 100, 100, 130, 80);
        assertEquals(30, editor.suitImage.getTranslationX(), 0.01f);
        assertEquals(-20, editor.suitImage.getTranslationY(), 0.01f);
        assertEquals(0, editor.galleryImage.getTranslationX(), 0.01f);
        // Two fingers moving apart to twice their distance, turning a quarter: twice the size, 90°.
        pinch(editor.suitImage, new float[]{70, 120, 110, 120}, new float[]{90, 100, 90, 180});
        // Fingers 40 apart side by side end up 80 apart one above the other: a ratio of 2, and an
        // angle going from 0 to 90 degrees.
        assertEquals(2, editor.suitImage.getScaleX(), 0.01f);
        assertEquals(90, editor.suitImage.getRotation(), 0.01f);

        // The face radio sends fingers to the gallery picture: a 50-pixel move left shifts it by
        // -50 while the suit keeps its 30.
        editor.findViewById(R.id.radioface).performClick();
        TestApp.drag(editor.mainFrame, 100, 100, 50, 100);
        assertEquals(30, editor.suitImage.getTranslationX(), 0.01f);
        assertEquals(-50, editor.galleryImage.getTranslationX(), 0.01f);
    }

    /** Two fingers land at the first pair of points (x0, y0, x1, y1) and move to the second. */
    private static void pinch(View view, float[] from, float[] to) {
        // Pointer ids 0 and 1; the second pointer's id is set, and the first keeps the default.
        MotionEvent.PointerProperties[] props = {new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties()};
        props[1].id = 1;
        long now = SystemClock.uptimeMillis();
        // The first finger lands alone, as it would on a device.
        TestApp.touch(view, MotionEvent.ACTION_DOWN, from[0], from[1]);
        for (float[] at : new float[][]{from, to}) {
            MotionEvent.PointerCoords[] coords = {new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords()};
            coords[0].x = at[0];
            coords[0].y = at[1];
            coords[1].x = at[2];
            coords[1].y = at[3];
            // The pointer index in the action's upper bits marks pointer 1 as the finger that just
            // landed; the second event moves both fingers.
            int action = at == from ? MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT) : MotionEvent.ACTION_MOVE;
            // Both events share one time; the remaining arguments are meta state, buttons,
            // precision, device, edges, source and flags.
            view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 2, props, coords, 0, 0, 1, 1, 0, 0, 0, 0));
        }
    }

    @Test
    public void stickerPickAddsAStickerWhoseControlsHideOnSave() {
        // The new sticker is added last, so its index is the old count.
        int children = editor.mainFrame.getChildCount();
        editor.findViewById(R.id.fabstr).performClick();
        TestApp.idle();
        tapItem(editor.stickerList, 0);
        assertEquals(children + 1, editor.mainFrame.getChildCount());
        StickerView sticker = (StickerView) editor.mainFrame.getChildAt(children);
        assertEquals(View.VISIBLE, sticker.deleteControl.getVisibility());
        assertEquals(View.GONE, editor.stickerList.getVisibility());
        // The zoom animation's end hides the controls; a tap on the sticker shows them again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.GONE, sticker.deleteControl.getVisibility());
        TestApp.touch(sticker, MotionEvent.ACTION_DOWN, 30, 30);
        TestApp.touch(sticker, MotionEvent.ACTION_UP, 30, 30);
        assertEquals(View.VISIBLE, sticker.deleteControl.getVisibility());
        // Saving hides the controls and clears the image's background.
        editor.findViewById(R.id.saveimg).performClick();
        assertEquals(View.GONE, sticker.deleteControl.getVisibility());
        assertEquals(null, sticker.image.getBackground());
        // The delete control removes the sticker.
        sticker.setControlItemsHidden(false);
        sticker.deleteControl.performClick();
        assertEquals(children, editor.mainFrame.getChildCount());
    }

    @Test
    public void effectPickShowsThatOverlayAndTheBarSetsItsAlpha() {
        editor.findViewById(R.id.fabeffect).performClick();
        TestApp.idle();
        HorizontalListView list = editor.overlayList;
        // Sixteen effects in the list.
        assertEquals(16, list.getAdapter().getCount());
        // Scroll the row left by a whole item, then tap where the first item was: the second one.
        View first = list.getChildAt(0);
        // Dragging left by exactly one item's width scrolls the row by that item.
        TestApp.drag(list, 300, 10, 300 - first.getWidth(), 10);
        // The scroll only requests a layout; idling runs it so the children have their new bounds.
        TestApp.idle();
        // x 5 now lies in the item at position 1, whose overlay is over1.
        TestApp.touch(list, MotionEvent.ACTION_DOWN, 5, 10);
        TestApp.touch(list, MotionEvent.ACTION_UP, 5, 10);
        ImageView overlay = editor.findViewById(R.id.overlayimage);
        Bitmap over1 = BitmapFactory.decodeResource(editor.getResources(), R.drawable.over1);
        assertTrue(shown(overlay).sameAs(over1));
        editor.overlaySeek.setProgress(325);
        assertEquals(0.5f, overlay.getAlpha(), 0.001f);
    }

    @Test
    public void saveWritesAJpegOfTheFrameAndOpensTheShareScreen() {
        editor.findViewById(R.id.saveimg).performClick();
        File folder = new File(Environment.getExternalStorageDirectory(), AppConfig.prefsName);
        File[] saved = folder.listFiles();
        // Exactly one file: the save wrote one JPEG and nothing else.
        assertEquals(1, saved.length);
        // Eight digits, an underscore and six digits, then .jpeg.
        assertTrue(saved[0].getName().matches("\\d{8}_\\d{6}\\.jpeg"));
        // The saved path is also kept in AppConfig.storePath and handed to the media scanner.
        assertEquals(saved[0].getAbsolutePath(), AppConfig.storePath);
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(AppConfig.storePath));
        Bitmap jpeg = BitmapFactory.decodeFile(saved[0].getPath());
        // The JPEG has the frame's size.
        assertEquals(editor.mainFrame.getWidth(), jpeg.getWidth());
        assertEquals(editor.mainFrame.getHeight(), jpeg.getHeight());
        // A nonzero width keeps the size checks from passing on a frame that was never laid out.
        assertNotEquals(0, editor.mainFrame.getWidth());
        assertEquals(View.GONE, editor.radioGroup.getVisibility());
        assertEquals(ShareActivity.class.getName(), shadowOf(editor).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void saveThatCannotWriteStaysInTheEditor() throws Exception {
        // A file where the folder should be: the JPEG can't be written.
        new File(Environment.getExternalStorageDirectory(), AppConfig.prefsName).createNewFile();
        // Drops anything started earlier, so the check below sees only what this save starts.
        shadowOf(editor).clearNextStartedActivities();
        editor.findViewById(R.id.saveimg).performClick();
        assertEquals(null, shadowOf(editor).getNextStartedActivity());
        // The failure shows this toast instead.
        assertEquals("Could not save the picture", ShadowToast.getTextOfLatestToast());
    }
}
