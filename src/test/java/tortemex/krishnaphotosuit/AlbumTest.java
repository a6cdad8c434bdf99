/*
 * Drives the album of saved pictures. JPEGs are written straight into the folder the editor saves
 * to, then the album is opened from the home screen. The grid, the full-size dialog, the home
 * button and the file filter are checked. The album keeps its paths in a static list, so the list
 * is emptied before each test.
 */
package tortemex.krishnaphotosuit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.widget.GridView;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import app.photo.listeners.AppConfig;
import tortemex.krishnaphotosuit.Activities.My_Creation_Activity;

/** The album of saved pictures. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AlbumTest {
    @Before
    public void clear() {
        // The list outlives activities and tests within one run, so entries left by another test
        // would change the counts.
        My_Creation_Activity.imagePaths.clear();
    }

    private static File folder() {
        return new File(Environment.getExternalStorageDirectory(), AppConfig.prefsName);
    }

    /** A one-colour JPEG in the folder the editor saves to. */
    private static void save(String name, int color) throws IOException {
        // FileOutputStream does not create folders, so the folder has to exist first.
        folder().mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(folder(), name))) {
            // Quality 100 keeps colours near their values, but JPEG may still shift them, so
            // checks compare blue against ranges rather than exact values.
            TestApp.picture(40, 40, color, color).compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
    }

    private static My_Creation_Activity album() {
        MainActivity main = TestApp.start();
        main.findViewById(R.id.album).performClick();
        return TestApp.next(main, My_Creation_Activity.class);
    }

    private static int blue(ImageView view) {
        // The picture is one colour throughout, so a pixel inside it gives that colour's blue.
        return Color.blue(((BitmapDrawable) view.getDrawable()).getBitmap().getPixel(20, 20));
    }

    @Test
    public void gridShowsSavedPicturesTapShowsOneAndHomeLeaves() throws IOException {
        save("20240101_100000.jpeg", Color.RED);
        save("20240101_100001.jpeg", Color.BLUE);
        My_Creation_Activity album = album();
        GridView grid = album.findViewById(R.id.creationgrid);
        // The red picture's name sorts first and is shown first: low blue at child 0, high blue at
        // child 1.
        assertEquals(2, grid.getChildCount());
        assertTrue(blue((ImageView) grid.getChildAt(0)) < 50);
        assertTrue(blue((ImageView) grid.getChildAt(1)) > 200);
        // Clicking position 1 opens a dialog that shows the blue picture.
        grid.performItemClick(grid.getChildAt(1), 1, 1);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(blue(dialog.findViewById(R.id.iv_image)) > 200);
        dialog.dismiss();

        album.findViewById(R.id.home).performClick();
        Intent home = shadowOf(album).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        // Home starts the home screen in a fresh task and closes the album.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK, home.getFlags());
        assertTrue(album.isFinishing());
    }

    @Test
    public void onlyJpegsAreListedOnceAndNoFolderGivesEmptyGrid() throws IOException {
        // No folder at all gives an empty grid, and so does an empty folder.
        assertEquals(0, album().imageAdapter.getCount());
        folder().mkdirs();
        assertEquals(0, album().imageAdapter.getCount());
        save("20240101_100000.jpeg", Color.RED);
        // Only the .jpeg is listed; the .png is skipped.
        save("20240101_100001.png", Color.RED);
        assertEquals(1, album().imageAdapter.getCount());
        // A second visit lists the folder afresh rather than adding to the static list.
        assertEquals(1, album().imageAdapter.getCount());
    }
}
