package tortemex.krishnaphotosuit.Activities;

import android.os.Handler;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

// SKELETON: filled by the share screen issue.
public class ShareActivity extends AppCompatActivity {
    public static int dialogCount;
    public int progressValue;
    public Handler handler;
    public ProgressBar progressBar;
    public View progressLayout;

    public static int getProgressValue(ShareActivity activity) {
        return activity.progressValue;
    }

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
    }

    public void showInterstitial() {
    }

    public void rateApp() {
    }
}
