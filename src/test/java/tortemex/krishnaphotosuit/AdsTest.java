/*
 * Walks from a picked picture through crop, editor and share, checking that each screen made its
 * interstitial. It then checks that the share screen stays open after its delayed ad check finds
 * nothing loaded.
 */
package tortemex.krishnaphotosuit;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

import tortemex.krishnaphotosuit.Activities.CropImgActivity;
import tortemex.krishnaphotosuit.Activities.ShareActivity;
import tortemex.krishnaphotosuit.Activities.SuitSelectActivity;

/** The crop, editor and share screens make and load their ads, and go on without one. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AdsTest {
    @Test
    public void screensLoadTheirInterstitialsAndGoOnWhenNoneLoads() {
        // A 60x60 picture is enough, since nothing here reads its pixels.
        CropImgActivity crop = TestApp.pick(TestApp.start(), TestApp.picture(60, 60, Color.BLUE, Color.RED));
        assertNotNull(crop.interstitialad);
        crop.findViewById(R.id.cropdone).performClick();
        // Runs the crop's queued work so the editor has started before it is looked up.
        TestApp.idle();
        SuitSelectActivity editor = TestApp.next(crop, SuitSelectActivity.class);
        assertNotNull(editor.interstitialad);
        editor.findViewById(R.id.saveimg).performClick();
        ShareActivity share = TestApp.next(editor, ShareActivity.class);
        assertNotNull(share.interstitialAd);
        // The check after the progress finds no loaded ad and leaves the screen as it is.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        // Not finishing shows the screen neither closed nor moved on without an ad.
        assertFalse(share.isFinishing());
    }
}
