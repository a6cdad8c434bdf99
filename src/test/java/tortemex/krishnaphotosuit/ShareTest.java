/*
 * Drives the app from launch through the editor's save to the share screen, then checks the shown
 * picture, the progress bar, the share chooser and the rate dialog that back may raise.
 * AppConfig's rateEnabled and storePath and ShareActivity.dialogCount are static, so reset sets
 * them before every test to keep one test's values out of the next. The stored dialog_count and
 * isRated are read and written through AppConfig's preference helpers.
 */
package tortemex.krishnaphotosuit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import app.photo.listeners.AppConfig;
import tortemex.krishnaphotosuit.Activities.ShareActivity;
import tortemex.krishnaphotosuit.Activities.SuitSelectActivity;

/** The share screen after the editor's save, and its rate dialog. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShareTest {
    @Before
    public void reset() {
        AppConfig.rateEnabled = true;
        // The editor's save fills storePath, which the first test reads to find the saved file.
        AppConfig.storePath = null;
        ShareActivity.dialogCount = 0;
    }

    /** From the start through the editor's save. */
    private static ShareActivity share() {
        // A 60×60 blue picture with a red square from 15 to 45 on both axes is picked and cropped
        // before the editor opens.
        SuitSelectActivity editor = TestApp.editor(TestApp.picture(60, 60, Color.BLUE, Color.RED));
        editor.findViewById(R.id.saveimg).performClick();
        return TestApp.next(editor, ShareActivity.class);
    }

    @Test
    public void saveShowsPictureRunsProgressAndSharesIt() throws InterruptedException {
        ShareActivity share = share();
        File saved = new File(AppConfig.storePath);
        // The saved file must sit directly in the folder named by prefsName under external
        // storage.
        assertEquals(new File(Environment.getExternalStorageDirectory(), AppConfig.prefsName), saved.getParentFile());
        Bitmap shown = ((BitmapDrawable) ((ImageView) share.findViewById(R.id.shareimage)).getDrawable()).getBitmap();
        // The share screen must show the saved file's pixels exactly, checked against a fresh
        // decode of that file.
        assertTrue(shown.sameAs(BitmapFactory.decodeFile(saved.getPath())));
        // The progress thread posts each step to the main looper: idle it until the layout hides.
        long end = System.currentTimeMillis() + 10000;
        // The 10 s cap keeps a stuck progress thread from hanging the test; if the layout never
        // hides, the asserts after the loop fail instead.
        while (share.progressLayout.getVisibility() != View.GONE && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            TestApp.idle();
        }
        assertEquals(View.GONE, share.progressLayout.getVisibility());
        assertEquals(100, share.progressBar.getProgress());

        share.findViewById(R.id.share).performClick();
        // The share button must start a chooser whose wrapped ACTION_SEND carries the saved file
        // as a file URI.
        Intent chooser = shadowOf(share).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/jpeg", send.getType());
        assertEquals(Uri.fromFile(saved), send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void rateOpensStoreAndMarksRatedSoBackLeaves() {
        // A stored count of 4 is set before the app starts; after the rate click it reads 5.
        AppConfig.saveInt(RuntimeEnvironment.getApplication(), "dialog_count", 4);
        ShareActivity share = share();
        // Not yet rated and with prompts on, back shows the rate dialog instead of finishing.
        share.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertFalse(share.isFinishing());
        dialog.findViewById(R.id.ratenow).performClick();
        Intent store = shadowOf(share).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(Uri.parse(AppConfig.storeUrl), store.getData());
        assertFalse(dialog.isShowing());
        assertTrue(AppConfig.getBoolean(share, "isRated"));
        assertEquals(5, AppConfig.getInt(share, "dialog_count"));
        // Even with prompts enabled again, the stored isRated keeps the dialog away.
        AppConfig.rateEnabled = true;
        share.onBackPressed();
        assertTrue(share.isFinishing());
        // The latest dialog is still the first one, so the second back opened no new dialog.
        assertSame(dialog, ShadowDialog.getLatestDialog());
    }

    @Test
    public void backAfterLaterAsksAgainButNotAfterCancel() {
        ShareActivity share = share();
        share.onBackPressed();
        Dialog first = ShadowDialog.getLatestDialog();
        // Later closes the dialog without storing isRated, so the next back builds and shows a new
        // dialog.
        first.findViewById(R.id.ratelater).performClick();
        assertFalse(first.isShowing());
        share.onBackPressed();
        Dialog again = ShadowDialog.getLatestDialog();
        assertNotSame(first, again);
        assertTrue(again.isShowing());
        assertFalse(share.isFinishing());
        // Never also leaves isRated false, yet the back after it finishes with no new dialog.
        again.findViewById(R.id.ratenever).performClick();
        assertFalse(again.isShowing());
        assertFalse(AppConfig.getBoolean(share, "isRated"));
        share.onBackPressed();
        assertTrue(share.isFinishing());
        assertSame(again, ShadowDialog.getLatestDialog());
    }
}
