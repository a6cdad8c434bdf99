package app.photo.listeners;

import tortemex.krishnaphotosuit.Activities.EraseActivity;
import tortemex.krishnaphotosuit.MainActivity;

public class EraseMaskTask implements Runnable {

    public final EraseActivity activity;

    public EraseMaskTask(EraseActivity eraseActivity) {
        this.activity = eraseActivity;
    }

    @Override
    public void run() {
     // Loads the bitmap that CropImgFinishTask left in the static MainActivity.selectedBitmap.
     EraseActivity.setImage(activity, MainActivity.selectedBitmap);
    }

}
