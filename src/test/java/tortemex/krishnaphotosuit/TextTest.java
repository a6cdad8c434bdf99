/*
 * Opens the text screen from the editor's text button and checks its controls on typed text: font,
 * bold, rotation, size, underline, letter spacing, colour picking with OK and cancel, pinch
 * scaling and the effect tab's background photo. It also checks that saving hands back a bitmap
 * trimmed to the drawn text, which the editor adds as its last sticker, and that empty text is
 * refused. open keeps the editor and its started request in fields so a test can later answer the
 * editor with that request; typed, click and vertical press the text screen's buttons.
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
import android.net.Uri;
import android.os.SystemClock;
import android.text.Spanned;
import android.text.style.UnderlineSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.BaseCursor;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;

import app.photo.ui.StickerView;
import tortemex.krishnaphotosuit.Activities.SuitSelectActivity;
import tortemex.krishnaphotosuit.TextDemo.TextActivity;

/** The text screen and its text sticker. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TextTest {
    /**
     * Both are set by open; request keeps the editor's startActivityForResult call so
     * receiveResult can answer with the same intent and request code.
     */
    SuitSelectActivity editor;
    ShadowActivity.IntentForResult request;

    /** The editor's text button, then the text screen it starts. */
    TextActivity open() {
        editor = TestApp.editor(TestApp.picture(80, 60, Color.BLUE, Color.RED));
        click(editor, R.id.textfab);
        request = shadowOf(editor).getNextStartedActivityForResult();
        return TestApp.next(editor, TextActivity.class);
    }

    static TextActivity typed(TextActivity text, String words) {
        text.inputText.setText(words);
        // The create button takes the words typed into inputText; the tests read them back from
        // signatureText and the font previews.
        click(text, R.id.btnCreateText);
        return text;
    }

    static void click(Activity text, int id) {
        text.findViewById(id).performClick();
        TestApp.idle();
    }

    /**
     * From the tests: child 0 makes the typeface bold, 2 toggles the underline and hides the size
     * bar, 3 goes with seekBarWord and 7 with seekBarZ. Unlike click, this does not idle the
     * looper.
     */
    static void vertical(TextActivity text, int index) {
        ((ViewGroup) text.findViewById(R.id.ntb_vertical)).getChildAt(index).performClick();
    }

    static int underlines(TextActivity text) {
        // The cast needs signatureText to hold a Spanned; only spans touching the first two
        // characters are counted.
        return ((Spanned) text.signatureText.getText()).getSpans(0, 2, UnderlineSpan.class).length;
    }

    /** The drawn pixels in the rectangle from (x0, y0) to (x1, y1). */
    static int drawn(Bitmap bitmap, int x0, int y0, int x1, int y1) {
        // A pixel counts as drawn when its ARGB value is not 0; bounds are inclusive at x0 and y0
        // and exclusive at x1 and y1, so (0, 0, 1, h) counts the left column.
        int count = 0;
        for (int x = x0; x < x1; x++) {
            for (int y = y0; y < y1; y++) {
                count += bitmap.getPixel(x, y) != 0 ? 1 : 0;
            }
        }
        return count;
    }

    @Test
    public void styledTextSavedBecomesEditorSticker() {
        TextActivity text = typed(open(), "Hello");
        // The editor asks for the text screen with request code 2.
        assertEquals(2, request.requestCode);
        // After "Hello", the fontStyle18 preview shows only its first three letters, "Hel".
        assertEquals("Hel", text.fontStyle18.getText().toString());
        text.fontStyle3.performClick();
        // fontStyle3 applies the third loaded typeface, fonts.get(2), as the very same object.
        assertSame(text.fonts.get(2), text.signatureText.getTypeface());
        vertical(text, 0);
        assertTrue(text.signatureText.getTypeface().isBold());
        vertical(text, 7);
        // seekBarZ's progress becomes the rotation in degrees: 30 gives 30.
        text.seekBarZ.setProgress(30);
        assertEquals(30f, text.signatureText.getRotation(), 0f);
        TestApp.idle();

        text.saveButton.performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(text).getResultCode());
        assertTrue(text.isFinishing());
        // The trimmed picture is handed over in a static field: the editor is answered with null
        // data below and still shows this same bitmap object.
        Bitmap trimmed = TextActivity.trimmedBitmap;
        int w = trimmed.getWidth(), h = trimmed.getHeight();
        // Trimmed tightly: all the text's drawn pixels, and its edge columns and rows are drawn.
        View shown = text.signatureText;
        Bitmap whole = Bitmap.createBitmap(shown.getWidth(), shown.getHeight(), Bitmap.Config.ARGB_8888);
        shown.draw(new Canvas(whole));
        // Counting drawn pixels of the whole redrawn view and of the trimmed bitmap must agree, so
        // trimming dropped no drawn pixel.
        assertEquals(drawn(whole, 0, 0, shown.getWidth(), shown.getHeight()), drawn(trimmed, 0, 0, w, h));
        // The product is positive only when the left, right, top and bottom edge lines each hold a
        // drawn pixel, so no empty border is left.
        assertTrue(drawn(trimmed, 0, 0, 1, h) * drawn(trimmed, w - 1, 0, w, h) * drawn(trimmed, 0, 0, w, 1) * drawn(trimmed, 0, h - 1, w, h) > 0);

        shadowOf(editor).receiveResult(request.intent, Activity.RESULT_OK, null);
        ViewGroup frame = editor.findViewById(R.id.mainframe);
        // The new sticker is the frame's last child.
        assertSame(trimmed, ((StickerView) frame.getChildAt(frame.getChildCount() - 1)).bitmap);
    }

    @Test
    public void saveWithoutTextShowsToastAndStays() {
        TextActivity text = open();
        text.saveButton.performClick();
        // With nothing typed, save only shows this toast and the screen stays open.
        assertEquals("Please Add Text First", ShadowToast.getTextOfLatestToast());
        assertFalse(text.isFinishing());
        // Spaces draw nothing either.
        typed(text, "   ").saveButton.performClick();
        // Text of only spaces is refused the same way, raising the toast count to 2.
        assertEquals(2, ShadowToast.shownToastCount());
        assertFalse(text.isFinishing());
        // Leaving without saving adds no sticker.
        int children = editor.mainFrame.getChildCount();
        shadowOf(editor).receiveResult(request.intent, Activity.RESULT_CANCELED, null);
        assertEquals(children, editor.mainFrame.getChildCount());
    }

    @Test
    public void tabsReachTheirHandlers() {
        TextActivity text = typed(open(), "Hi");
        click(text, R.id.tab_font_size);
        assertEquals(View.VISIBLE, text.fontSizeSeek.getVisibility());
        text.fontSizeSeek.setProgress(40);
        // The size bar's progress becomes the text size: 40 reads back as 40 px.
        assertEquals(40f, text.signatureText.getTextSize(), 0.01f);
        vertical(text, 2);
        // Choosing child 2 hides the size bar and underlines the text.
        assertEquals(View.GONE, text.fontSizeSeek.getVisibility());
        assertEquals(1, underlines(text));
        vertical(text, 2);
        // A second press of child 2 removes the underline again, so it toggles.
        assertEquals(0, underlines(text));
        vertical(text, 3);
        text.seekBarWord.setProgress(5);
        // seekBarWord's progress is divided by 10: 5 gives a letter spacing of 0.5 em.
        assertEquals(0.5f, text.signatureText.getLetterSpacing(), 0.001f);
        // Reset puts the size back.
        click(text, R.id.tab_reset);
        // Reset brings the size back to 24 px from the 40 set above.
        assertEquals(24f, text.signatureText.getTextSize(), 0.01f);
    }

    @Test
    public void colourPickerOkKeepsAndCancelRestores() {
        TextActivity text = typed(open(), "Hi");
        click(text, R.id.tab_font_color); // reselected
        View picker = text.fontPicker;
        // A down touch at (90, 50) in the picker's own coordinates selects a colour, and the text
        // takes it at once, before OK.
        TestApp.touch(picker, MotionEvent.ACTION_DOWN, 90, 50);
        int kept = text.fontPicker.getSelectedColor();
        assertEquals(kept, text.signatureText.getCurrentTextColor());
        // OK hides the colour layout and keeps the chosen colour.
        text.pickerOkButton.performClick();
        assertEquals(View.GONE, text.colorPickerLayout.getVisibility());
        assertEquals(kept, text.signatureText.getCurrentTextColor());

        click(text, R.id.tab_font_color); // reselected
        // A touch elsewhere gives another colour, again applied to the text at once.
        TestApp.touch(picker, MotionEvent.ACTION_DOWN, 200, 20);
        assertTrue(text.signatureText.getCurrentTextColor() != kept);
        // Cancel puts back the colour the text had when the picker opened.
        text.pickerCancelButton.performClick();
        assertEquals(kept, text.signatureText.getCurrentTextColor());
    }

    /** A touch with a finger at each x. */
    static void fingers(View view, int action, float... xs) {
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[xs.length];
        for (int i = 0; i < xs.length; i++) {
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xs[i];
        }
        long now = SystemClock.uptimeMillis();
        // One pointer per x, all at y 0, with ids 0 and 1, so at most two fingers; the trailing
        // arguments give meta state 0, x and y precision 1, and device, edge flags, source and
        // flags 0.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, xs.length, new int[] {0, 1}, coords, 0, 1, 1, 0, 0, 0, 0));
    }

    /** Two fingers land 100 px apart, spread to 300 px and lift. */
    static void pinch(View view) {
        // Pointer down and up carry the acting pointer's index in their upper bits; 1 shifted by
        // ACTION_POINTER_INDEX_SHIFT names the second finger.
        int second = 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT;
        fingers(view, MotionEvent.ACTION_DOWN, 10);
        fingers(view, MotionEvent.ACTION_POINTER_DOWN | second, 10, 110);
        fingers(view, MotionEvent.ACTION_MOVE, 10, 310);
        fingers(view, MotionEvent.ACTION_POINTER_UP | second, 10, 310);
        fingers(view, MotionEvent.ACTION_UP, 10);
    }

    @Test
    public void pinchScalesTextFromTheScaleItStartedAt() {
        TextActivity text = typed(open(), "Hi");
        pinch(text.signatureLayout);
        // 200 px farther apart doubles the scale, from the scale the last pinch left.
        assertEquals(2f, text.scaleFactor, 0.01f);
        float first = text.signatureText.getTextSize();
        pinch(text.signatureLayout);
        // Starting again from 2, the same pinch reaches 4, and the text size grows with the scale.
        assertEquals(4f, text.scaleFactor, 0.01f);
        assertTrue(text.signatureText.getTextSize() > first);
    }

    @Test
    public void effectTabPicksTheBackgroundPhoto() throws Exception {
        TextActivity text = open();
        click(text, R.id.tab_font_effect);
        assertEquals(View.VISIBLE, text.effectLayout.getVisibility());
        // btnTextBackground opens a photo pick with request code 1.
        click(text, R.id.btnTextBackground);
        ShadowActivity.IntentForResult pick = shadowOf(text).getNextStartedActivityForResult();
        assertEquals(1, pick.requestCode);
        String path = text.getCacheDir() + "/bg.png";
        try (FileOutputStream out = new FileOutputStream(path)) {
            TestApp.picture(4, 4, Color.GREEN, Color.GREEN).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Uri uri = Uri.parse("content://gallery.test/images/9");
        // The picked URI is turned into a file path through a content query, so this cursor claims
        // a first row and answers every column with the cached PNG's path.
        shadowOf(text.getContentResolver()).setCursor(uri, new BaseCursor() {
            public boolean moveToFirst() { return true; }
            public int getColumnIndex(String column) { return 0; }
            public String getString(int column) { return path; }
            public void close() { }
        });
        shadowOf(text).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(uri));
        // The 4×4 picture is green all over, so any pixel of the background, here (2, 2), must be
        // green.
        assertEquals(Color.GREEN, ((BitmapDrawable) text.screenshotLayout.getBackground()).getBitmap().getPixel(2, 2));
    }
}
