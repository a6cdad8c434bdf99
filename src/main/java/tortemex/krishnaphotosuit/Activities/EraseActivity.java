package tortemex.krishnaphotosuit.Activities;

import android.graphics.Bitmap;

import androidx.appcompat.app.AppCompatActivity;

import tortemex.krishnaphotosuit.MyTouch.EraseView;

// SKELETON: filled by the eraser issue.
public class EraseActivity extends AppCompatActivity {
    public EraseView eraseView;

    public static EraseView getEraseView(EraseActivity activity) {
        return activity.eraseView;
    }

    public static void setImage(EraseActivity activity, Bitmap bitmap) {
    }
}
