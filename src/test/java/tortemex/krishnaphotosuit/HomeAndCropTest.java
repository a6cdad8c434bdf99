/*
 * Checks the home screen's buttons, the gallery pick and the crop screen. The picked picture
 * travels in the static MainActivity.selectedBitmap, which is cleared before each test so that one
 * test's picture can't satisfy another's checks. The crop test drags the crop rectangle in view
 * coordinates and converts back with the picture's scale, then checks the cropped picture the
 * editor receives.
 */
package tortemex.krishnaphotosuit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.RectF;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import tortemex.krishnaphotosuit.Activities.CropImgActivity;
import tortemex.krishnaphotosuit.Activities.My_Creation_Activity;
import tortemex.krishnaphotosuit.Activities.SuitSelectActivity;
import tortemex.krishnaphotosuit.MyTouch.CropImageView;

/** The home screen, the gallery pick and the crop screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeAndCropTest {
    @Before
    public void clear() {
        MainActivity.selectedBitmap = null;
    }

    @Test
    public void launcherShowsHomeWithGalleryAndAlbum() {
        MainActivity main = TestApp.start();
        assertEquals(View.VISIBLE, main.findViewById(R.id.glryopen).getVisibility());
        // isShown also needs every ancestor to be visible, unlike the visibility check above.
        assertTrue(main.findViewById(R.id.glryopen).isShown());
        assertTrue(main.findViewById(R.id.album).isShown());
        main.findViewById(R.id.album).performClick();
        assertEquals(My_Creation_Activity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void pickedImageOpensCropWithIt() {
        MainActivity main = TestApp.start();
        main.findViewById(R.id.glryopen).performClick();
        // peek reads the pick request without taking it from the queue.
        Intent pick = shadowOf(main).peekNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // The pick asks for an image from external storage's media.
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, pick.getData());
        CropImgActivity crop = TestApp.pick(main, TestApp.picture(80, 60, Color.BLUE, Color.RED));
        Bitmap shown = MainActivity.selectedBitmap;
        // The picture keeps its full 80-pixel width and its red middle.
        assertEquals(80, shown.getWidth());
        assertEquals(Color.RED, shown.getPixel(40, 30));
        assertSame(shown, ((android.graphics.drawable.BitmapDrawable) crop.cropImageView.getDrawable()).getBitmap());
    }

    @Test
    public void cancelledOrEmptyPickOpensNothing() {
        MainActivity main = TestApp.start();
        main.findViewById(R.id.glryopen).performClick();
        Intent pick = shadowOf(main).getNextStartedActivityForResult().intent;
        // Also drains the pick from the plain started list, so the null check below sees only what
        // the two results start.
        shadowOf(main).getNextStartedActivity();
        shadowOf(main).receiveResult(pick, Activity.RESULT_CANCELED, null);
        // A cancel with no data and an OK with no picture both open nothing and leave
        // selectedBitmap null.
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, new Intent());
        assertNull(shadowOf(main).getNextStartedActivity());
        assertNull(MainActivity.selectedBitmap);
    }

    @Test
    public void cropOpensEditorWithTheRectangleInPicturePixels() {
        CropImgActivity crop = TestApp.pick(TestApp.start(), TestApp.picture(400, 200, Color.BLUE, Color.RED));
        CropImageView view = crop.cropImageView;
        RectF picture = view.pictureBounds();
        // Picture pixels per view unit.
        float scale = 400 / picture.width();
        // Drag the bottom-right corner up to the middle, then move the rectangle by its inside.
        RectF start = new RectF(view.cropRect);
        TestApp.drag(view, start.right, start.bottom, picture.centerX(), picture.centerY());
        assertEquals(picture.centerX(), view.cropRect.right, 0.01f);
        float insideX = view.cropRect.centerX();
        float insideY = view.cropRect.centerY();
        // Moves the rectangle right by 10 picture pixels.
        TestApp.drag(view, insideX, insideY, insideX + 10 / scale, insideY);
        int width = Math.round(view.cropRect.width() * scale);
        int height = Math.round(view.cropRect.height() * scale);
        // The numbers fit a first rectangle starting at picture pixel (40, 20): dragging its
        // corner to the centre (200, 100) gives 160 by 80, and the move keeps that size while the
        // left edge goes to 50.
        assertEquals(200 - 40, width);
        assertEquals(100 - 20, height);

        crop.findViewById(R.id.cropdone).performClick();
        // The dialog shows until the looper runs the crop.
        assertTrue(crop.progressDialog.isShowing());
        TestApp.idle();
        SuitSelectActivity editor = TestApp.next(crop, SuitSelectActivity.class);
        Bitmap cropped = MainActivity.selectedBitmap;
        assertEquals(width, cropped.getWidth());
        assertEquals(height, cropped.getHeight());
        assertTrue(cropped.isMutable());
        // Its top-left is the picture's pixel (50, 20): blue background; its bottom-right is red.
        assertEquals(Color.BLUE, cropped.getPixel(0, 0));
        // The bottom-right is picture pixel (50 + 159, 20 + 79) = (209, 99), inside the red
        // middle.
        assertEquals(Color.RED, cropped.getPixel(width - 1, height - 1));
        assertSame(cropped, ((android.graphics.drawable.BitmapDrawable) ((ImageView) editor.findViewById(R.id.glryimage)).getDrawable()).getBitmap());
        assertTrue(!crop.progressDialog.isShowing());
    }
}
