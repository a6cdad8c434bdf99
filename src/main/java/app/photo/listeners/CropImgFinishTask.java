/*
 * Finishes a crop. The cropped image is prepared and placed in the static
 * MainActivity.selectedBitmap, the suit selection screen is started, and then the crop view, its
 * source and the progress dialog are cleared.
 */
package app.photo.listeners;

import android.content.Intent;

import tortemex.krishnaphotosuit.Activities.CropImgActivity;
import tortemex.krishnaphotosuit.Activities.SuitSelectActivity;
import tortemex.krishnaphotosuit.MainActivity;

public class CropImgFinishTask implements Runnable {
    public final CropImgActivity activity;

    public CropImgFinishTask(CropImgActivity cropImgActivity) {
        activity = cropImgActivity;
    }

    @Override
    public void run() {
        // Taken first, before resetCrop and clearSource below run on the same crop view.
        MainActivity.selectedBitmap = CropImgActivity.prepareBitmap(activity, CropImgActivity.getCroppedBitmap(activity));
        activity.startActivity(new Intent(activity, SuitSelectActivity.class));
        CropImgActivity.resetCrop(activity);
        CropImgActivity.getCropImageView(activity).setImageBitmap(null);
        CropImgActivity.clearSource(activity);
        CropImgActivity.getProgressDialog(activity).dismiss();
    }
}
