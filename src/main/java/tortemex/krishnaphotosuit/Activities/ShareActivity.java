/*
 * Runs the share step. onCreate shows the picture at AppConfig.storePath, starts ShareProgressTask
 * on its own thread, sets up and loads an interstitial, and schedules ShareFinishCheckTask on the
 * main-thread handler. The share button sends the saved file through a chooser, and back may first
 * open a rate dialog whose three buttons go to their listener classes. The static getters and
 * setter let other classes read and change the progress value and reach the handler, the bar and
 * the layout.
 */
package tortemex.krishnaphotosuit.Activities;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.InterstitialAd;

import java.io.File;

import app.photo.listeners.AppConfig;
import app.photo.listeners.ShareAdCallback;
import app.photo.listeners.ShareFinishCheckTask;
import app.photo.listeners.ShareProgressTask;
import app.photo.listeners.ShareRateCancelListener;
import app.photo.listeners.ShareRateDismissListener;
import app.photo.listeners.ShareRatePositiveListener;
import tortemex.krishnaphotosuit.R;

/**
 * Share screen: shows the picture the editor saved (AppConfig.storePath) under a progress bar that
 * climbs to 100, shares it with ACTION_SEND, and offers the rate dialog on back.
 */
public class ShareActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Static, so every ShareActivity sees the value read from the stored key dialog_count at the
     * latest create.
     */
    public static int dialogCount;
    /**
     * Starts at 0 on each new activity; this class changes it only through setProgressValue.
     */
    public int progressValue;
    public Handler handler;
    public ProgressBar progressBar;
    public View progressLayout;
    public InterstitialAd interstitialAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share);
        dialogCount = AppConfig.getInt(this, "dialog_count");
        // Bound to the main looper, so anything posted here, including the delayed check, runs on
        // the UI thread even when it is posted from the progress thread.
        this.handler = new Handler(Looper.getMainLooper());
        this.progressBar = findViewById(R.id.shareprogress);
        this.progressLayout = findViewById(R.id.progresslayout);
        ((ImageView) findViewById(R.id.shareimage)).setImageBitmap(BitmapFactory.decodeFile(AppConfig.storePath));
        findViewById(R.id.share).setOnClickListener(this);
        // The task steps the value on its own thread and posts each step to the handler.
        new Thread(new ShareProgressTask(this)).start();
        this.interstitialAd = new InterstitialAd(this);
        // The listener is set before loadAd so that no load callback is missed.
        this.interstitialAd.setAdListener(new ShareAdCallback(this));
        loadInterstitial(this);
        // The progress takes about 3 s; the ad is offered once it has run.
        this.handler.postDelayed(new ShareFinishCheckTask(this), 3000);
    }

    @Override
    public void onClick(View view) {
        // A file:// URI of the saved picture, as the editor's scan broadcast uses.
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/jpeg");
        intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(AppConfig.storePath)));
        // The chooser asks for a receiving app each time instead of using a remembered default;
        // image/jpeg matches the .jpeg files the editor saves.
        startActivity(Intent.createChooser(intent, "Share via"));
    }

    @Override
    public void onBackPressed() {
        // Showing the dialog clears rateEnabled: only "later" sets it again, so after rate or
        // cancel the next back leaves.
        if (AppConfig.rateEnabled && !AppConfig.getBoolean(this, "isRated")) {
            AppConfig.rateEnabled = false;
            Dialog dialog = new Dialog(this);
            // requestWindowFeature must come before setContentView, or the window rejects it.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_rate);
            // Each button listener receives the dialog along with the activity.
            dialog.findViewById(R.id.ratenow).setOnClickListener(new ShareRatePositiveListener(this, dialog));
            dialog.findViewById(R.id.ratelater).setOnClickListener(new ShareRateDismissListener(this, dialog));
            dialog.findViewById(R.id.ratenever).setOnClickListener(new ShareRateCancelListener(this, dialog));
            dialog.show();
        } else {
            // With no dialog to show, back behaves normally and leaves the screen.
            super.onBackPressed();
        }
    }

    public static int getProgressValue(ShareActivity activity) {
        return activity.progressValue;
    }

    /**
     * Returns the value it stored, so a caller can set it and use it in one expression.
     */
    public static int setProgressValue(ShareActivity activity, int value) {
        activity.progressValue = value;
        return value;
    }

    public static Handler getHandler(ShareActivity activity) {
        return activity.handler;
    }

    public static ProgressBar getProgressBar(ShareActivity activity) {
        return activity.progressBar;
    }

    public static View getProgressLayout(ShareActivity activity) {
        return activity.progressLayout;
    }

    public static void loadInterstitial(ShareActivity activity) {
        activity.interstitialAd.loadAd();
    }

    /** Shows the ad only once it has loaded. */
    public void showInterstitial() {
        if (this.interstitialAd.isLoaded()) {
            this.interstitialAd.show();
        }
    }

    /** Opens the store page of the app. */
    public void rateApp() {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(AppConfig.storeUrl)));
    }
}
