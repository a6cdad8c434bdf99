/*
 * Runs an editor screen where the user types text, previews it in eighteen fonts, styles it, moves
 * it and finally saves it as a cropped bitmap. onCreate must run first: it looks up every view,
 * loads the typefaces into fonts in a fixed order and wires the click, touch, tab and gesture
 * listeners. Those listener classes get the activity itself and share its state through the public
 * fields and the static accessors near the end. Saving crops away the text view's transparent
 * border, leaves the picture in trimmedBitmap and finishes with RESULT_OK.
 */
package tortemex.krishnaphotosuit.TextDemo;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import common.image.BitmapLoader;

import com.flask.colorpicker.ColorPickerView;
import com.roughike.bottombar.BottomBar;

import devlight.io.library.ntb.NavigationTabBar;

import app.text.listeners.BottomTabReselectListener;
import app.text.listeners.BottomTabSelectListener;
import app.text.listeners.ColorPickListener;
import app.text.listeners.ColorStateClickListener;
import app.text.listeners.LineSpacingListener;
import app.text.listeners.RotationListener;
import app.text.listeners.TabSelectListener;
import app.text.listeners.TextColorClickListener;
import app.text.listeners.TextSizeListener;
import app.text.listeners.TextSpacingListener;
import app.text.listeners.TextTouchListener;
import app.text.listeners.rotation.RotationGestureHandler;

import tortemex.krishnaphotosuit.R;

import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

/**
 * Handles the buttons and the eighteen font tiles through onClick, and gets rotation updates from
 * its own RotationGestureHandler through onRotationChanged.
 */
public class TextActivity extends AppCompatActivity implements View.OnClickListener, RotationGestureHandler.RotationCallback {
    /**
     * The Save result is left in this static field, since setResult(RESULT_OK) is called without an
     * Intent.
     */
    public static Bitmap trimmedBitmap;
    /**
     * Set in onCreate, so it refers to the most recently created instance of this activity.
     */
    public static TextActivity instance;

    public int pinchStartDistance;
    /**
     * Shown by the font-effect tab and hidden again by hideAllControls.
     */
    public FrameLayout effectLayout;
    /**
     * Holds eighteen typefaces, loaded in onCreate in a fixed order; entry i backs tile
     * fontStyle(i+1) in applyTextToAllStyles and the tvStyle(i+1) case in onClick.
     */
    public List<Typeface> fonts;
    /**
     * The font-color tab shows this picker and hides backgroundPicker, so only one of the two is
     * visible inside colorPickerLayout.
     */
    public ColorPickerView fontPicker;
    public ColorPickerView backgroundPicker;
    public TextView fontStyle1;
    public TextView fontStyle10;
    public TextView fontStyle11;
    public TextView fontStyle12;
    public TextView fontStyle13;
    public TextView fontStyle14;
    public TextView fontStyle15;
    public TextView fontStyle16;
    public TextView fontStyle17;
    public TextView fontStyle18;
    public TextView fontStyle2;
    public TextView fontStyle3;
    public TextView fontStyle4;
    public TextView fontStyle5;
    public TextView fontStyle6;
    public TextView fontStyle7;
    public TextView fontStyle8;
    public TextView fontStyle9;
    /**
     * The last size chosen on fontSizeSeek; it becomes the bar's progress when the font-size tab
     * is opened again, and reset sets it to 5.
     */
    public int fontSize = 0;
    public SeekBar fontSizeSeek;
    /**
     * Line spacing from seekBarLine, restored into the bar when option 4 is opened; reset sets it
     * to 5.
     */
    public int lineSpacing = 0;
    /**
     * Receives the drag touches through TextTouchListener; reset resizes it to wrapLayout's
     * current size and moves it back to 0,0.
     */
    public FrameLayout signatureLayout;
    public TextView signatureText;
    /**
     * Word spacing from seekBarWord, restored into the bar when option 3 is opened; reset sets it
     * to 5.
     */
    public int wordSpacing = 0;
    /**
     * Starts at 1.0, meaning no scaling, and changes only through setScaleFactor.
     */
    public float scaleFactor = 1.0f;
    public float pinchStartScale;
    /**
     * Created in onCreate with this activity as its callback, so its rotation reaches
     * onRotationChanged.
     */
    public RotationGestureHandler rotationHandler;
    public ImageView saveButton;
    public TextView createTextButton;
    public EditText inputText;
    public LinearLayout wrapLayout;
    /**
     * Its background is the picked photo from onActivityResult, or white after a reset.
     */
    public RelativeLayout screenshotLayout;
    /**
     * Width of the default display in pixels, read once in onCreate.
     */
    public int screenWidth;
    /**
     * Half of signatureLayout's width as read in onCreate; setCenterX can overwrite it later.
     */
    public int centerX;
    /**
     * Editor for this activity's private preferences; the reset tab clears every key and commits.
     */
    public SharedPreferences.Editor prefsEditor;
    public BottomBar bottomBar;
    public SeekBar seekBarBg;
    public SeekBar seekBarLine;
    public SeekBar seekBarWord;
    public SeekBar seekBarX;
    public SeekBar seekBarY;
    public SeekBar seekBarZ;
    /**
     * Degrees used as starting progress on the X, Y and Z rotation bars, whose range
     * setupRotationSeek sets to 0 to 360; reset sets each to 5.
     */
    public int xRotation = 0;
    public int yRotation = 0;
    public int zRotation = 0;
    public boolean styleChanged = false;
    /**
     * Together with italicEnabled, this records which of plain, bold, italic or bold-italic
     * applyTextOption last applied, so each press of option 0 or 1 can pick the next state.
     */
    public boolean boldEnabled = false;
    public boolean colorChanged = false;
    public boolean italicEnabled = false;
    public boolean sizeChanged = false;
    public boolean spacingChanged = false;
    // true while the text is shown without underline
    public boolean underlineEnabled = true;
    /**
     * Shown with the bounce animation by the font-color tab and hidden with bounce_out by
     * hideAllControls; animateLayout changes it only when that actually changes its visibility.
     */
    public LinearLayout colorPickerLayout;
    public Button pickerOkButton;
    public Button pickerCancelButton;
    /**
     * The tile font picked last in onClick; when bold and italic are both turned off,
     * applyTextOption restores it, and after reset it is null.
     */
    public Typeface selectedTypeface;
    /**
     * Set by a two-finger gesture; the single-finger moves that follow clear them one at a time
     * before dragging resumes.
     */
    public boolean skipFourthMove;
    public boolean skipThirdMove;
    public boolean skipFirstMove;
    public boolean skipSecondMove;

    /**
     * Puts the same text into all eighteen tiles and gives each one its own font from fonts, so
     * the strip previews the user's text in every choice. fonts must hold at least eighteen
     * entries or an IndexOutOfBoundsException is thrown. onCreate passes the whole text, while the
     * create button passes only its first three characters.
     */
    public final void applyTextToAllStyles(String text) {
        fontStyle1.setText(text);
        fontStyle2.setText(text);
        fontStyle3.setText(text);
        fontStyle4.setText(text);
        fontStyle5.setText(text);
        fontStyle6.setText(text);
        fontStyle7.setText(text);
        fontStyle8.setText(text);
        fontStyle9.setText(text);
        fontStyle10.setText(text);
        fontStyle11.setText(text);
        fontStyle12.setText(text);
        fontStyle13.setText(text);
        fontStyle14.setText(text);
        fontStyle15.setText(text);
        fontStyle16.setText(text);
        fontStyle17.setText(text);
        fontStyle18.setText(text);
        fontStyle1.setTypeface(fonts.get(0));
        fontStyle2.setTypeface(fonts.get(1));
        fontStyle3.setTypeface(fonts.get(2));
        fontStyle4.setTypeface(fonts.get(3));
        fontStyle5.setTypeface(fonts.get(4));
        fontStyle6.setTypeface(fonts.get(5));
        fontStyle7.setTypeface(fonts.get(6));
        fontStyle8.setTypeface(fonts.get(7));
        fontStyle9.setTypeface(fonts.get(8));
        fontStyle10.setTypeface(fonts.get(9));
        fontStyle11.setTypeface(fonts.get(10));
        fontStyle12.setTypeface(fonts.get(11));
        fontStyle13.setTypeface(fonts.get(12));
        fontStyle14.setTypeface(fonts.get(13));
        fontStyle15.setTypeface(fonts.get(14));
        fontStyle16.setTypeface(fonts.get(15));
        fontStyle17.setTypeface(fonts.get(16));
        fontStyle18.setTypeface(fonts.get(17));
    }

    /**
     * Closes every control panel so that only the one the next tab or click opens is on screen.
     * The color picker gets the bounce_out animation only when it is currently visible.
     */
    public final void hideAllControls() {
        animateLayout(colorPickerLayout, R.anim.bounce_out, View.GONE);
        effectLayout.setVisibility(View.GONE);
        fontSizeSeek.setVisibility(View.GONE);
        seekBarX.setVisibility(View.GONE);
        seekBarY.setVisibility(View.GONE);
        seekBarZ.setVisibility(View.GONE);
        seekBarLine.setVisibility(View.GONE);
        seekBarWord.setVisibility(View.GONE);
        seekBarBg.setVisibility(View.GONE);
    }

    /**
     * Option numbers follow the order of the models that onCreate adds to the vertical tab bar: 0
     * bold, 1 italic, 2 underline, 3 word spacing, 4 line spacing, 5 to 7 rotation about X, Y and
     * Z. Every seek bar is hidden first, so an option outside 0 to 7 only hides them.
     */
    public static void applyTextOption(TextActivity activity, int option) {
        activity.fontSizeSeek.setVisibility(View.GONE);
        activity.seekBarX.setVisibility(View.GONE);
        activity.seekBarY.setVisibility(View.GONE);
        activity.seekBarZ.setVisibility(View.GONE);
        activity.seekBarLine.setVisibility(View.GONE);
        activity.seekBarWord.setVisibility(View.GONE);
        activity.seekBarBg.setVisibility(View.GONE);
        // Bold toggles between BOLD_ITALIC and ITALIC while italic is on, and between BOLD and
        // plain while it is off. Example: both flags false, one press gives bold true and
        // Typeface.BOLD on the current typeface.
        if (option == 0) {
            if (activity.italicEnabled) {
                if (activity.boldEnabled) {
                    // From bold-italic, this drops back to italic only by applying ITALIC to the
                    // current typeface.
                    activity.italicEnabled = true;
                    activity.boldEnabled = false;
                    activity.signatureText.setTypeface(activity.signatureText.getTypeface(), Typeface.ITALIC);
                } else {
                    activity.boldEnabled = true;
                    activity.italicEnabled = true;
                    activity.signatureText.setTypeface(activity.signatureText.getTypeface(), Typeface.BOLD_ITALIC);
                }
            } else if (activity.boldEnabled) {
                activity.boldEnabled = false;
                // Turning off the last style first sets a plain default typeface and then
                // selectedTypeface, so the chosen tile font returns; with no tile chosen,
                // selectedTypeface is null and the view falls back to the default font.
                activity.signatureText.setTypeface(null, Typeface.NORMAL);
                activity.signatureText.setTypeface(activity.selectedTypeface);
            } else {
                activity.boldEnabled = true;
                activity.signatureText.setTypeface(activity.signatureText.getTypeface(), Typeface.BOLD);
            }
        }
        // Mirrors option 0 with the roles swapped: italic toggles between BOLD_ITALIC and BOLD
        // while bold is on, and between ITALIC and plain while it is off.
        if (option == 1) {
            if (activity.boldEnabled) {
                if (activity.italicEnabled) {
                    activity.boldEnabled = true;
                    activity.italicEnabled = false;
                    activity.signatureText.setTypeface(activity.signatureText.getTypeface(), Typeface.BOLD);
                } else {
                    activity.italicEnabled = true;
                    activity.boldEnabled = true;
                    activity.signatureText.setTypeface(activity.signatureText.getTypeface(), Typeface.BOLD_ITALIC);
                }
            } else if (activity.italicEnabled) {
                activity.italicEnabled = false;
                activity.signatureText.setTypeface(null, Typeface.NORMAL);
                activity.signatureText.setTypeface(activity.selectedTypeface);
            } else {
                activity.italicEnabled = true;
                activity.signatureText.setTypeface(activity.signatureText.getTypeface(), Typeface.ITALIC);
            }
        }
        if (option == 2) {
            // toString drops any spans, so the underlined copy is built from plain text covering
            // every character. underlineEnabled true means the text is currently plain, so it gets
            // the underline; otherwise a new plain SpannableString replaces it and removes the
            // underline.
            SpannableString content = new SpannableString(activity.signatureText.getText().toString());
            content.setSpan(new UnderlineSpan(), 0, activity.signatureText.getText().toString().length(), 0);
            if (activity.underlineEnabled) {
                activity.signatureText.setText(content);
                activity.underlineEnabled = false;
            } else {
                activity.underlineEnabled = true;
                activity.signatureText.setText(new SpannableString(activity.signatureText.getText().toString()));
            }
        }
        if (option == 3) {
            activity.seekBarWord.setVisibility(View.VISIBLE);
            // The bar is set to the stored value before a new TextSpacingListener is attached, so
            // reopening the option shows the last chosen spacing.
            activity.seekBarWord.setProgress(activity.wordSpacing);
            activity.seekBarWord.setOnSeekBarChangeListener(new TextSpacingListener(activity));
        }
        if (option == 4) {
            activity.seekBarLine.setVisibility(View.VISIBLE);
            // The bar is moved to 2 and then to the stored lineSpacing before the
            // LineSpacingListener is attached.
            activity.seekBarLine.setProgress(2);
            activity.seekBarLine.setProgress(activity.lineSpacing);
            activity.seekBarLine.setOnSeekBarChangeListener(new LineSpacingListener(activity));
        }
        if (option == 5) {
            // Each rotation option shares setupRotationSeek and differs only in the bar, the axis
            // label passed to RotationListener and the stored starting angle.
            activity.setupRotationSeek(activity.seekBarX, "X", activity.xRotation);
        }
        if (option == 6) {
            activity.setupRotationSeek(activity.seekBarY, "Y", activity.yRotation);
        }
        if (option == 7) {
            activity.setupRotationSeek(activity.seekBarZ, "Z", activity.zRotation);
        }
    }

    /**
     * Handles the bottom bar tabs. Every tab first closes all controls and slides the font-style
     * strip down if it is showing, then opens only its own panel.
     */
    public static void showTab(TextActivity activity, int tab) {
        activity.hideAllControls();
        LinearLayout styleLayout = (LinearLayout) activity.findViewById(R.id.tvStyle);
        if (styleLayout.getVisibility() == View.VISIBLE) {
            styleLayout.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.bottom_down));
            styleLayout.setVisibility(View.GONE);
        }
        switch (tab) {
            // Reset stores 5 rather than 0 for every value that seeds a bar, clears bold and
            // italic, and sets underlineEnabled to true so that the next underline press
            // underlines again.
            case R.id.tab_reset:
                activity.xRotation = 5;
                activity.yRotation = 5;
                activity.zRotation = 5;
                activity.fontSize = 5;
                activity.lineSpacing = 5;
                activity.wordSpacing = 5;
                activity.boldEnabled = false;
                activity.italicEnabled = false;
                activity.underlineEnabled = true;
                activity.selectedTypeface = null;
                activity.signatureText.setTextColor(Color.parseColor("#000000"));
                activity.signatureText.setTextSize(24.0f);
                activity.signatureText.setTypeface(activity.fonts.get(1));
                activity.signatureText.setTypeface(null, Typeface.NORMAL);
                activity.screenshotLayout.setBackgroundResource(R.color.white);
                // The text frame takes wrapLayout's current measured size, and both layouts move
                // back to 0,0, which undoes any dragging.
                activity.signatureLayout.getLayoutParams().height = activity.wrapLayout.getHeight();
                activity.signatureLayout.getLayoutParams().width = activity.wrapLayout.getWidth();
                activity.signatureLayout.setX(0.0f);
                activity.signatureLayout.setY(0.0f);
                activity.wrapLayout.setX(0.0f);
                activity.wrapLayout.setY(0.0f);
                activity.signatureText.setRotationX(0.0f);
                activity.signatureText.setRotationY(0.0f);
                activity.signatureText.setRotation(0.0f);
                // setLetterSpacing exists only from API 21, so on older devices letter and line
                // spacing keep whatever was last set.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    activity.signatureText.setLetterSpacing(0.0f);
                    activity.signatureText.setLineSpacing(0.0f, 1.0f);
                }
                // The text view is looked up again, and its text comes from the input field or
                // becomes "abc" when the field is empty; for example, an empty field shows "abc".
                activity.signatureText = (TextView) activity.findViewById(R.id.tvShowSignature);
                activity.signatureText.setText(activity.inputText.getText().toString());
                TextView textView = activity.signatureText;
                String text = "abc";
                if (!activity.inputText.getText().toString().isEmpty()) {
                    text = activity.inputText.getText().toString();
                }
                textView.setText(text);
                // commit writes the cleared preferences synchronously before the tab handler
                // returns.
                activity.prefsEditor.clear();
                activity.prefsEditor.commit();
                return;
            // The size bar opens at the last stored fontSize and gets a new TextSizeListener each
            // time the tab is chosen.
            case R.id.tab_font_size:
                activity.fontSizeSeek.setVisibility(View.VISIBLE);
                activity.fontSizeSeek.setProgress(activity.fontSize);
                activity.fontSizeSeek.setOnSeekBarChangeListener(new TextSizeListener(activity));
                return;
            case R.id.tab_font_color:
                activity.fontPicker.setVisibility(View.VISIBLE);
                activity.backgroundPicker.setVisibility(View.GONE);
                activity.animateLayout(activity.colorPickerLayout, R.anim.bounce, View.VISIBLE);
                // The current colors are captured before any change so that the cancel button's
                // ColorStateClickListener can put them back, while the OK button goes to
                // TextColorClickListener.
                ColorStateList textColor = activity.signatureText.getTextColors();
                activity.fontPicker.addOnColorChangedListener(new ColorPickListener(activity));
                activity.pickerOkButton.setOnClickListener(new TextColorClickListener(activity));
                activity.pickerCancelButton.setOnClickListener(new ColorStateClickListener(activity, textColor));
                return;
            // The effect panel stays open until the next tab or click calls hideAllControls.
            case R.id.tab_font_effect:
                activity.effectLayout.setVisibility(View.VISIBLE);
                return;
            case R.id.tab_font_style:
                LinearLayout fontStyleLayout = (LinearLayout) activity.findViewById(R.id.tvStyle);
                // The strip was hidden at the top of this method, so this check always passes and
                // the tab always reopens it.
                if (fontStyleLayout.getVisibility() == View.GONE) {
                    fontStyleLayout.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.bottom_up));
                    fontStyleLayout.setVisibility(View.VISIBLE);
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request code 1 that carries data is used.
        if (resultCode == RESULT_OK && requestCode == 1 && data != null) {
            try {
                Uri selectedImage = data.getData();
                // "_data" is the MediaStore column that holds a file path, so only providers that
                // fill that column lead to a picture.
                String[] filePathColumn = new String[]{"_data"};
                Cursor cursor = getContentResolver().query(selectedImage, filePathColumn, null, null, null);
                String picturePath;
                try {
                    // A null cursor throws here, and the finally throws again; both end in the
                    // outer catch and show the toast. The finally closes a real cursor even when
                    // reading the path fails.
                    cursor.moveToFirst();
                    picturePath = cursor.getString(cursor.getColumnIndex(filePathColumn[0]));
                } finally {
                    cursor.close();
                }
                Bitmap background = BitmapLoader.loadFromPath(picturePath);
                // A provider with no file path, or a file that can't be decoded, gives no picture.
                if (background == null) {
                    throw new FileNotFoundException(picturePath);
                }
                this.screenshotLayout.setBackground(new BitmapDrawable(getResources(), background));
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(this, "Could not load the picture", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        hideAllControls();
        ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(view.getWindowToken(), 0);
        switch (viewId) {
            // Creating text centres it, copies the input and sets underlineEnabled back to true,
            // since plain setText drops any underline span. The tiles preview at most three
            // characters: "Krishna" shows "Kri", "abc" shows "abc", and "abcd" (length 4) shows
            // "abc". Empty text leaves the tiles unchanged.
            case R.id.btnCreateText:
                this.signatureText.setGravity(Gravity.CENTER);
                this.signatureText.setText(this.inputText.getText().toString());
                this.underlineEnabled = true;
                if (!this.signatureText.getText().toString().isEmpty()) {
                    applyTextToAllStyles(this.signatureText.getText().toString().length() < 4 ? this.signatureText.getText().toString() : this.signatureText.getText().toString().substring(0, 3));
                    return;
                }
                return;
            case R.id.btnTextBackground:
                // The picked photo becomes the background in onActivityResult (request 1).
                startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 1);
                return;
            case R.id.btnSave:
                // Saving needs text; with none, a toast is shown and the activity stays open.
                if (this.signatureText.getText().toString().equals("")) {
                    Toast.makeText(this, "Please Add Text First", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The drawing cache is switched on only long enough to take a bitmap of the text
                // view as it is drawn, then switched off again.
                this.signatureText.setDrawingCacheEnabled(true);
                Bitmap bitmap = Bitmap.createBitmap(this.signatureText.getDrawingCache());
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    bitmap.setConfig(Bitmap.Config.ARGB_8888);
                }
                this.signatureText.setDrawingCacheEnabled(false);
                int height = bitmap.getHeight();
                int width = bitmap.getWidth();
                // left and top start at the far edges and shrink to the first drawn column and
                // row. right and bottom start at full size and shrink to the number of columns and
                // rows after the last drawn ones.
                int bottom = height;
                int left = width;
                int top = bottom;
                int right = left;
                // Find the transparent margins around the drawn text so they can be cropped away
                for (int w = 0; w < width; w++) {
                    for (int h = 0; h < height; h++) {
                        // A pixel counts as drawn unless its packed ARGB value is exactly 0. The
                        // scan goes column by column and checks every pixel of the capture.
                        if (bitmap.getPixel(w, h) != 0) {
                            if (w + 0 < left) {
                                left = w + 0;
                            }
                            // Example: a width of 100 with drawn columns 10 to 89 gives left 10
                            // and right 10.
                            if (width - 1 - w < right) {
                                right = width - 1 - w;
                            }
                            // Example: a height of 50 with drawn rows 5 to 44 gives top 5 and
                            // bottom 50 - 1 - 44 = 5.
                            if (h + 0 < top) {
                                top = h + 0;
                            }
                            if (height - 1 - h < bottom) {
                                bottom = height - 1 - h;
                            }
                        }
                    }
                }
                // Text that draws nothing, such as only spaces, leaves nothing to capture either.
                if (left == width) {
                    Toast.makeText(this, "Please Add Text First", Toast.LENGTH_SHORT).show();
                    return;
                }
                Log.d("Trimed bitmap", "left:" + left + " right:" + right + " top:" + top + " bottom:" + bottom);
                // The crop size is the full size minus both margins: with the width example above,
                // 100 - 10 - 10 gives 80 columns starting at column 10, that is columns 10 to 89.
                // finish then returns to the caller, which can read trimmedBitmap.
                trimmedBitmap = Bitmap.createBitmap(bitmap, left, top, (width - left) - right, (height - top) - bottom);
                setResult(RESULT_OK);
                finish();
                return;
            default:
                // A tile click sets the matching font from fonts on the text and stores it in
                // selectedTypeface, so the bold and italic toggles can later return to it; ids not
                // listed here do nothing.
                List<Typeface> typefaces = this.fonts;
                switch (viewId) {
                    case R.id.tvStyle1:
                        this.signatureText.setTypeface(typefaces.get(0));
                        this.selectedTypeface = this.fonts.get(0);
                        return;
                    case R.id.tvStyle2 :
                        this.signatureText.setTypeface(typefaces.get(1));
                        this.selectedTypeface = this.fonts.get(1);
                        return;
                    case R.id.tvStyle3:
                        this.signatureText.setTypeface(typefaces.get(2));
                        this.selectedTypeface = this.fonts.get(2);
                        return;
                    case R.id.tvStyle4:
                        this.signatureText.setTypeface(typefaces.get(3));
                        this.selectedTypeface = this.fonts.get(3);
                        return;
                    case R.id.tvStyle5:
                        this.signatureText.setTypeface(typefaces.get(4));
                        this.selectedTypeface = this.fonts.get(4);
                        return;
                    case R.id.tvStyle6:
                        this.signatureText.setTypeface(typefaces.get(5));
                        this.selectedTypeface = this.fonts.get(5);
                        return;
                    case R.id.tvStyle7:
                        this.signatureText.setTypeface(typefaces.get(6));
                        this.selectedTypeface = this.fonts.get(6);
                        return;
                    case R.id.tvStyle8:
                        this.signatureText.setTypeface(typefaces.get(7));
                        this.selectedTypeface = this.fonts.get(7);
                        return;
                    case R.id.tvStyle9:
                        this.signatureText.setTypeface(typefaces.get(8));
                        this.selectedTypeface = this.fonts.get(8);
                        return;
                    case R.id.tvStyle10:
                        this.signatureText.setTypeface(typefaces.get(9));
                        this.selectedTypeface = this.fonts.get(9);
                        return;
                    case R.id.tvStyle11:
                        this.signatureText.setTypeface(typefaces.get(10));
                        this.selectedTypeface = this.fonts.get(10);
                        return;
                    case R.id.tvStyle12:
                        this.signatureText.setTypeface(typefaces.get(11));
                        this.selectedTypeface = this.fonts.get(11);
                        return;
                    case R.id.tvStyle13:
                        this.signatureText.setTypeface(typefaces.get(12));
                        this.selectedTypeface = this.fonts.get(12);
                        return;
                    case R.id.tvStyle14:
                        this.signatureText.setTypeface(typefaces.get(13));
                        this.selectedTypeface = this.fonts.get(13);
                        return;
                    case R.id.tvStyle15:
                        this.signatureText.setTypeface(typefaces.get(14));
                        this.selectedTypeface = this.fonts.get(14);
                        return;
                    case R.id.tvStyle16:
                        this.signatureText.setTypeface(typefaces.get(15));
                        this.selectedTypeface = this.fonts.get(15);
                        return;
                    case R.id.tvStyle17:
                        this.signatureText.setTypeface(typefaces.get(16));
                        this.selectedTypeface = this.fonts.get(16);
                        return;
                    case R.id.tvStyle18:
                        this.signatureText.setTypeface(typefaces.get(17));
                        this.selectedTypeface = this.fonts.get(17);
                        return;
                    default:
                        return;
                }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_maker_main);
        instance = this;
        setSupportActionBar((Toolbar) findViewById(R.id.toolBar1));
        // The default title is hidden; the layout's tvToolBar text view shows "Add Text" in its
        // place.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        DisplayMetrics displaymetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        this.screenWidth = displaymetrics.widthPixels;
        ((TextView) findViewById(R.id.tvToolBar)).setText("Add Text");
        // getPreferences gives this activity's own preference file; only its editor is kept, for
        // the reset tab to clear.
        this.prefsEditor = getPreferences(MODE_PRIVATE).edit();
        this.inputText = (EditText) findViewById(R.id.etGetString);
        this.signatureText = (TextView) findViewById(R.id.tvShowSignature);
        this.createTextButton = (TextView) findViewById(R.id.btnCreateText);
        this.pickerOkButton = (Button) findViewById(R.id.btn_picker_ok);
        this.pickerCancelButton = (Button) findViewById(R.id.btn_picker_cancel);
        this.fontSizeSeek = (SeekBar) findViewById(R.id.seekBarSize);
        this.seekBarX = (SeekBar) findViewById(R.id.seekBarX);
        this.seekBarY = (SeekBar) findViewById(R.id.seekBarY);
        this.seekBarZ = (SeekBar) findViewById(R.id.seekBarZ);
        this.seekBarLine = (SeekBar) findViewById(R.id.seekBarLine);
        this.seekBarWord = (SeekBar) findViewById(R.id.seekBarWord);
        this.seekBarBg = (SeekBar) findViewById(R.id.seekBarBackground);
        this.colorPickerLayout = (LinearLayout) findViewById(R.id.color_picker_layout);
        this.fontPicker = (ColorPickerView) findViewById(R.id.pickerFont);
        this.backgroundPicker = (ColorPickerView) findViewById(R.id.pickerBackground);
        this.signatureLayout = (FrameLayout) findViewById(R.id.layoutSignature);
        this.effectLayout = (FrameLayout) findViewById(R.id.fvFontEffect);
        this.fontStyle1 = (TextView) findViewById(R.id.tvStyle1);
        this.fontStyle2 = (TextView) findViewById(R.id.tvStyle2);
        this.fontStyle3 = (TextView) findViewById(R.id.tvStyle3);
        this.fontStyle4 = (TextView) findViewById(R.id.tvStyle4);
        this.fontStyle5 = (TextView) findViewById(R.id.tvStyle5);
        this.fontStyle6 = (TextView) findViewById(R.id.tvStyle6);
        this.fontStyle7 = (TextView) findViewById(R.id.tvStyle7);
        this.fontStyle8 = (TextView) findViewById(R.id.tvStyle8);
        this.fontStyle9 = (TextView) findViewById(R.id.tvStyle9);
        this.fontStyle10 = (TextView) findViewById(R.id.tvStyle10);
        this.fontStyle11 = (TextView) findViewById(R.id.tvStyle11);
        this.fontStyle12 = (TextView) findViewById(R.id.tvStyle12);
        this.fontStyle13 = (TextView) findViewById(R.id.tvStyle13);
        this.fontStyle14 = (TextView) findViewById(R.id.tvStyle14);
        this.fontStyle15 = (TextView) findViewById(R.id.tvStyle15);
        this.fontStyle16 = (TextView) findViewById(R.id.tvStyle16);
        this.fontStyle17 = (TextView) findViewById(R.id.tvStyle17);
        this.fontStyle18 = (TextView) findViewById(R.id.tvStyle18);
        this.saveButton = (ImageView) findViewById(R.id.btnSave);
        this.wrapLayout = (LinearLayout) findViewById(R.id.layoutWrapSignature);
        this.screenshotLayout = (RelativeLayout) findViewById(R.id.layoutSreenShortSignature);
        this.bottomBar = ((BottomBar) findViewById(R.id.bottomBar1));
        // The eighteen fonts are added in the order of the tiles fontStyle1 to fontStyle18;
        // adding, removing or reordering entries changes which font each tile and click applies.
        this.fonts = new ArrayList();
        this.fonts.add(Typeface.createFromAsset(getAssets(), "fonts/Admiration Pains.ttf"));
        this.fonts.add(Typeface.createFromAsset(getAssets(), "fonts/AlexBrush-Regular.ttf"));
        this.fonts.add(Typeface.createFromAsset(getAssets(), "fonts/Allura-Regular.otf"));
        this.fonts.add(Typeface.createFromAsset(getAssets(), "fonts/androidnation_i.ttf"));
        this.fonts.add(Typeface.createFromAsset(getAssets(), "fonts/Arizonia-Regular.ttf"));
        this.fonts.add(Typeface.createFromAsset(getAssets(), "fonts/BILLY ARGEL TRIAL___.otf"));
        this.fonts.add(Typeface.createFromAsset(getAssets(), "fonts/blackjack.otf"));
        this.fonts.add(Typeface.createFromAsset(getAssets(), "fonts/cac_champagne.ttf"));
        this.fonts.add(Typeface.createFromAsset(getAssets(), "fonts/CaviarDreams.ttf"));
        this.fonts.add(Typeface.createFromAsset(getAssets(), "fonts/Chunkfive.otf"));
        this.fonts.add(Typeface.createFromAsset(getAssets(), "fonts/DancingScript-Regular.otf"));
        this.fonts.add(Typeface.createFromAsset(getAssets(), "fonts/FFF_Tusj.ttf"));
        this.fonts.add(Typeface.createFromAsset(getAssets(), "fonts/GoodDog.otf"));
        this.fonts.add(Typeface.createFromAsset(getAssets(), "fonts/GrandHotel-Regular.otf"));
        this.fonts.add(Typeface.createFromAsset(getAssets(), "fonts/GreatVibes-Regular.otf"));
        this.fonts.add(Typeface.createFromAsset(getAssets(), "fonts/SEASRN__.ttf"));
        this.fonts.add(Typeface.createFromAsset(getAssets(), "fonts/Sail-Regular.otf"));
        this.fonts.add(Typeface.createFromAsset(getAssets(), "fonts/Windsong.ttf"));
        // Passing this activity as the callback is what routes gesture rotation into
        // onRotationChanged.
        this.rotationHandler = new RotationGestureHandler(this);
        this.createTextButton.setOnClickListener(this);
        this.saveButton.setOnClickListener(this);
        findViewById(R.id.btnTextBackground).setOnClickListener(this);
        this.fontStyle1.setOnClickListener(this);
        this.fontStyle2.setOnClickListener(this);
        this.fontStyle3.setOnClickListener(this);
        this.fontStyle4.setOnClickListener(this);
        this.fontStyle5.setOnClickListener(this);
        this.fontStyle6.setOnClickListener(this);
        this.fontStyle7.setOnClickListener(this);
        this.fontStyle8.setOnClickListener(this);
        this.fontStyle9.setOnClickListener(this);
        this.fontStyle10.setOnClickListener(this);
        this.fontStyle11.setOnClickListener(this);
        this.fontStyle12.setOnClickListener(this);
        this.fontStyle13.setOnClickListener(this);
        this.fontStyle14.setOnClickListener(this);
        this.fontStyle15.setOnClickListener(this);
        this.fontStyle16.setOnClickListener(this);
        this.fontStyle17.setOnClickListener(this);
        this.fontStyle18.setOnClickListener(this);
        // One-element arrays let the touch listener and this activity share the finger offsets as
        // mutable values. Before the first layout pass these reads give 0.
        final Float[] downOffsetX = {this.signatureText.getX()};
        final Float[] downOffsetY = {this.signatureText.getY()};
        // centerY is local and is used only in the log line below.
        this.centerX = this.signatureLayout.getWidth() / 2;
        int centerY = this.signatureLayout.getHeight() / 2;
        System.out.println("Devise With:::1080 " + this.centerX);
        System.out.println("Devise Height:::1776 " + centerY);
        // The touch listener gets the activity and both offset arrays, so it can move the text and
        // keep the finger offsets between events.
        this.signatureLayout.setOnTouchListener(new TextTouchListener(this, downOffsetX, downOffsetY));
        // Selecting and reselecting a bottom tab both go to listener objects that hold this
        // activity.
        this.bottomBar.setOnTabSelectListener(new BottomTabSelectListener(this));
        this.bottomBar.setOnTabReselectListener(new BottomTabReselectListener(this));
        ArrayList<NavigationTabBar.Model> models = new ArrayList<>();
        // Each tab's color comes from the string array by position 0 to 7, so the array needs at
        // least eight entries that Color.parseColor accepts, or onCreate throws.
        String[] content = getResources().getStringArray(R.array.vertical_ntb);
        NavigationTabBar navigationTabBar = (NavigationTabBar) findViewById(R.id.ntb_vertical);
        navigationTabBar.setBackgroundResource(R.color.colorPrimary);
        // The models are added as bold, italic, underline, word spacing, line spacing and rotation
        // X, Y, Z, the same order as option numbers 0 to 7 in applyTextOption; each uses the same
        // drawable for its normal and selected icon.
        NavigationTabBar.Model.Builder boldBuilder = new NavigationTabBar.Model.Builder(getResources().getDrawable(R.drawable.bold), Color.parseColor(content[0]));
        boldBuilder.selectedIcon(getResources().getDrawable(R.drawable.bold));
        models.add(new NavigationTabBar.Model(boldBuilder));
        NavigationTabBar.Model.Builder italicBuilder = new NavigationTabBar.Model.Builder(getResources().getDrawable(R.drawable.ic_italic), Color.parseColor(content[1]));
        italicBuilder.selectedIcon(getResources().getDrawable(R.drawable.ic_italic));
        models.add(new NavigationTabBar.Model(italicBuilder));
        NavigationTabBar.Model.Builder underlineBuilder = new NavigationTabBar.Model.Builder(getResources().getDrawable(R.drawable.ic_underline), Color.parseColor(content[2]));
        underlineBuilder.selectedIcon(getResources().getDrawable(R.drawable.ic_underline));
        models.add(new NavigationTabBar.Model(underlineBuilder));
        NavigationTabBar.Model.Builder wordSpacingBuilder = new NavigationTabBar.Model.Builder(getResources().getDrawable(R.drawable.ic_word_spacing), Color.parseColor(content[3]));
        wordSpacingBuilder.selectedIcon(getResources().getDrawable(R.drawable.ic_word_spacing));
        models.add(new NavigationTabBar.Model(wordSpacingBuilder));
        NavigationTabBar.Model.Builder lineSpacingBuilder = new NavigationTabBar.Model.Builder(getResources().getDrawable(R.drawable.ic_line_spacing), Color.parseColor(content[4]));
        lineSpacingBuilder.selectedIcon(getResources().getDrawable(R.drawable.ic_line_spacing));
        models.add(new NavigationTabBar.Model(lineSpacingBuilder));
        NavigationTabBar.Model.Builder rotateXBuilder = new NavigationTabBar.Model.Builder(getResources().getDrawable(R.drawable.rotate_x), Color.parseColor(content[5]));
        rotateXBuilder.selectedIcon(getResources().getDrawable(R.drawable.rotate_x));
        models.add(new NavigationTabBar.Model(rotateXBuilder));
        NavigationTabBar.Model.Builder rotateYBuilder = new NavigationTabBar.Model.Builder(getResources().getDrawable(R.drawable.rotate_y), Color.parseColor(content[6]));
        rotateYBuilder.selectedIcon(getResources().getDrawable(R.drawable.rotate_y));
        models.add(new NavigationTabBar.Model(rotateYBuilder));
        NavigationTabBar.Model.Builder rotateZBuilder = new NavigationTabBar.Model.Builder(getResources().getDrawable(R.drawable.rotate_z), Color.parseColor(content[7]));
        rotateZBuilder.selectedIcon(getResources().getDrawable(R.drawable.rotate_z));
        models.add(new NavigationTabBar.Model(rotateZBuilder));
        navigationTabBar.setModels(models);
        navigationTabBar.setIsSwiped(false);
        // Choosing a tab on the vertical bar goes to a TabSelectListener that holds this activity.
        navigationTabBar.setOnTabBarSelectedIndexListener(new TabSelectListener(this));
        // The tiles are filled at start-up only when the layout already gives the text view some
        // text.
        if (!this.signatureText.getText().toString().isEmpty()) {
            applyTextToAllStyles(this.signatureText.getText().toString());
        }
    }

    /**
     * This and the static methods below give the listener classes read and write access to this
     * activity's state; each setter stores the value and returns it unchanged.
     */
    public static float setScaleFactor(TextActivity activity, float scaleFactor) {
        activity.scaleFactor = scaleFactor;
        return scaleFactor;
    }

    /**
     * Pinch distances come from pinchDistance, so the same two-pointer requirement applies.
     */
    public static int pinchDistanceOf(TextActivity textActivity, MotionEvent event) {
        return textActivity.pinchDistance(event);
    }

    public static SharedPreferences.Editor getPrefsEditor(TextActivity textActivity) {
        return textActivity.prefsEditor;
    }

    public static void animateLayoutOf(TextActivity textActivity, LinearLayout layout, int resId, int visibility) {
        textActivity.animateLayout(layout, resId, visibility);
    }

    public static float setPinchStartScale(TextActivity textActivity, float pinchStartScale) {
        textActivity.pinchStartScale = pinchStartScale;
        return pinchStartScale;
    }

    public static RotationGestureHandler getRotationHandler(TextActivity textActivity) {
        return textActivity.rotationHandler;
    }

    public static LinearLayout getColorPickerLayout(TextActivity textActivity) {
        return textActivity.colorPickerLayout;
    }

    public static int setWordSpacing(TextActivity activity, int v) {
        activity.wordSpacing = v;
        return v;
    }

    public static ColorPickerView getFontPicker(TextActivity textActivity) {
        return textActivity.fontPicker;
    }

    public static int getScreenWidth(TextActivity activity) {
        return activity.screenWidth;
    }

    public static int setLineSpacing(TextActivity activity, int v) {
        activity.lineSpacing = v;
        return v;
    }

    public static float getScaleFactor(TextActivity textActivity) {
        return textActivity.scaleFactor;
    }

    public static int setXRotation(TextActivity activity, int v) {
        activity.xRotation = v;
        return v;
    }

    public static float getPinchStartScale(TextActivity textActivity) {
        return textActivity.pinchStartScale;
    }

    public static int setYRotation(TextActivity activity, int v) {
        activity.yRotation = v;
        return v;
    }

    public static int getPinchStartDistance(TextActivity textActivity) {
        return textActivity.pinchStartDistance;
    }

    public static int setZRotation(TextActivity activity, int v) {
        activity.zRotation = v;
        return v;
    }

    public static int setFontSize(TextActivity activity, int v) {
        activity.fontSize = v;
        return v;
    }

    public static FrameLayout getSignatureLayout(TextActivity textActivity) {
        return textActivity.signatureLayout;
    }

    public static int setCenterX(TextActivity activity, int v) {
        activity.centerX = v;
        return v;
    }

    public static int setPinchStartDistance(TextActivity activity, int v) {
        activity.pinchStartDistance = v;
        return v;
    }

    @Override
    public void onRotationChanged(RotationGestureHandler rotation) {
        this.signatureText.setRotation(rotation.rotation);
    }

    // Distance between the first two touch pointers
    public final int pinchDistance(MotionEvent event) {
        int x = (int) (event.getX(0) - event.getX(1));
        int y = (int) (event.getY(0) - event.getY(1));
        return (int) Math.sqrt((y * y) + (x * x));
    }

    /**
     * Animates and changes visibility only on a real change: bounce when the layout is gone,
     * bounce_out when it is visible. Any other animation id, or a call that would not change the
     * state, does nothing at all.
     */
    public final void animateLayout(LinearLayout layout, int resId, int visibility) {
        if ((resId == R.anim.bounce && layout.getVisibility() == View.GONE) || (resId == R.anim.bounce_out && layout.getVisibility() == View.VISIBLE)) {
            layout.startAnimation(AnimationUtils.loadAnimation(this, resId));
            layout.setVisibility(visibility);
        }
    }

    /**
     * Limits the bar to 0 to 360, starts it at the stored angle and attaches a new
     * RotationListener that carries the axis label; the minimum stays at the bar's default.
     */
    public final void setupRotationSeek(SeekBar seekBar, String axis, int initialValue) {
        seekBar.setVisibility(View.VISIBLE);
        seekBar.setMax(360);
        seekBar.setProgress(initialValue);
        seekBar.setOnSeekBarChangeListener(new RotationListener(this, axis));
    }
}
