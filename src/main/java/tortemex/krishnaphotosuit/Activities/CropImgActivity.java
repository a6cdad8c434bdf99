/*
 * Runs the crop step. onCreate shows the static MainActivity.selectedBitmap in a CropImageView,
 * and onResume prepares an interstitial. The done click shows a progress dialog, offers the ad if
 * it has loaded and queues CropImgFinishTask on the view. The static helpers give other classes
 * access to the source, the view, the dialog, the crop and the reset.
 */
package tortemex.krishnaphotosuit.Activities;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.InterstitialAd;

import app.photo.listeners.CropImgAdListener;
import app.photo.listeners.CropImgFinishTask;
import tortemex.krishnaphotosuit.MainActivity;
import tortemex.krishnaphotosuit.MyTouch.CropImageView;
import tortemex.krishnaphotosuit.R;

/**
 * Crop screen: shows the picked picture with a crop rectangle; done puts the part inside the
 * rectangle into MainActivity.selectedBitmap and opens the editor, through CropImgFinishTask.
 */
public class CropImgActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Taken from MainActivity.selectedBitmap at create. clearSource sets it to null, after which
     * clicks do nothing.
     */
    public Bitmap sourceBitmap;
    public CropImageView cropImageView;
    public ProgressDialog progressDialog;
    public InterstitialAd interstitialad;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crop_img);
        this.sourceBitmap = MainActivity.selectedBitmap;
        this.cropImageView = findViewById(R.id.cropimage);
        this.cropImageView.setImageBitmap(this.sourceBitmap);
        findViewById(R.id.cropdone).setOnClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // As in the editor, a new interstitial is created and loaded on every resume.
        interstitialad = new InterstitialAd(this, getResources().getString(R.string.fb_interstitial2));
        interstitialad.setAdListener(new CropImgAdListener(this));
        interstitialad.loadAd();
    }

    @Override
    public void onClick(View view) {
        // Guards against a click after the source was cleared or was never set.
        if (this.sourceBitmap == null) {
            return;
        }
        this.progressDialog = ProgressDialog.show(this, "", "Cropping...", true);
        // Shown only once it has loaded; otherwise the crop goes on without an ad.
        if (interstitialad != null && interstitialad.isAdLoaded()) {
            interstitialad.show();
        }
        // Posted so the dialog shows before the crop runs.
        this.cropImageView.post(new CropImgFinishTask(this));
    }

    public static Bitmap getCroppedBitmap(CropImgActivity activity) {
        // Crops the source picture by the rectangle the user set, so sourceBitmap must not be null
        // here.
        return activity.cropImageView.getCroppedBitmap(activity.sourceBitmap);
    }

    /** A mutable ARGB_8888 copy, since the eraser changes its pixels. */
    public static Bitmap prepareBitmap(CropImgActivity activity, Bitmap bitmap) {
        // Bitmap.copy gives a new bitmap and leaves the input as it was.
        return bitmap.copy(Bitmap.Config.ARGB_8888, true);
    }

    public static void resetCrop(CropImgActivity activity) {
        activity.cropImageView.resetCrop();
    }

    public static CropImageView getCropImageView(CropImgActivity activity) {
        return activity.cropImageView;
    }

    public static void clearSource(CropImgActivity activity) {
        activity.sourceBitmap = null;
    }

    public static ProgressDialog getProgressDialog(CropImgActivity activity) {
        return activity.progressDialog;
    }
}
