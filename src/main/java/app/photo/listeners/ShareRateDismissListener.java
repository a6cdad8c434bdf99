package app.photo.listeners;

import android.app.Dialog;
import android.view.View;

import tortemex.krishnaphotosuit.Activities.ShareActivity;

public class ShareRateDismissListener implements View.OnClickListener {

    public final ShareActivity activity;
    public final Dialog dialog;

    public ShareRateDismissListener(ShareActivity shareActivity, Dialog dialog) {
        this.activity = shareActivity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Keeps rating prompts enabled and resets the stored count to 1, the same default getInt
        // returns for a missing key.
        AppConfig.rateEnabled = true;
        AppConfig.saveBoolean(activity, "isRated", false);
        AppConfig.saveInt(activity, "dialog_count", 1);
        this.dialog.cancel();
    }
}
