/*
 * Sets up the eraser. onCreate wires the three seek bars to their listeners and the done button to
 * onClick, runs EraseMaskTask, then shows a loading dialog while EraseLoadingTask works on a
 * background thread. A click shows an erasing dialog and starts EraseProgressTask on another
 * thread. Both tasks receive their dialog directly and can reach the view through the static
 * helpers.
 */
package tortemex.krishnaphotosuit.Activities;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.SeekBar;

import androidx.appcompat.app.AppCompatActivity;

import app.photo.listeners.EraseLoadingTask;
import app.photo.listeners.EraseMaskTask;
import app.photo.listeners.EraseOffsetListener;
import app.photo.listeners.EraseProgressTask;
import app.photo.listeners.EraseRadiusListener;
import app.photo.listeners.EraseThresholdListener;
import tortemex.krishnaphotosuit.MyTouch.EraseView;
import tortemex.krishnaphotosuit.R;

/**
 * Eraser: shows MainActivity.selectedBitmap in an EraseView with radius, offset and threshold
 * bars; done hands the erased picture back to the editor (request 122) through EraseProgressTask.
 */
public class EraseActivity extends AppCompatActivity implements View.OnClickListener {
    public EraseView eraseView;
    public ProgressDialog progressDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_erase);
        this.eraseView = findViewById(R.id.eraseview);
        ((SeekBar) findViewById(R.id.eraseradius)).setOnSeekBarChangeListener(new EraseRadiusListener(this));
        ((SeekBar) findViewById(R.id.eraseoffset)).setOnSeekBarChangeListener(new EraseOffsetListener(this));
        ((SeekBar) findViewById(R.id.erasethreshold)).setOnSeekBarChangeListener(new EraseThresholdListener(this));
        findViewById(R.id.erasedone).setOnClickListener(this);
        // Called from onCreate on the UI thread, runOnUiThread runs the task at once, before the
        // dialog below appears.
        runOnUiThread(new EraseMaskTask(this));
        // The loading task fits the picture once the view is laid out, then dismisses the dialog.
        this.progressDialog = ProgressDialog.show(this, "", "Loading...", true);
        new Thread(new EraseLoadingTask(this, this.progressDialog)).start();
    }

    @Override
    public void onClick(View view) {
        // Replaces the field with a new dialog; the loading task keeps its own reference to the
        // earlier one.
        this.progressDialog = ProgressDialog.show(this, "", "Erasing...", true);
        new Thread(new EraseProgressTask(this, this.progressDialog)).start();
    }

    public static EraseView getEraseView(EraseActivity activity) {
        return activity.eraseView;
    }

    public static void setImage(EraseActivity activity, Bitmap bitmap) {
        // A static entry point for other classes to put a bitmap into the EraseView.
        activity.eraseView.setImage(bitmap);
    }
}
