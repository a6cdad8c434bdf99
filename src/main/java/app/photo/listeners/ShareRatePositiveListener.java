/*
 * Positive button of the rate dialog: it calls rateApp, then counts the prompt and marks the app
 * as rated before dismissing the dialog.
 */
package app.photo.listeners;

import android.app.Dialog;
import android.view.View;

import tortemex.krishnaphotosuit.Activities.ShareActivity;

public class ShareRatePositiveListener implements View.OnClickListener {

    public final ShareActivity activity;
    public final Dialog dialog;

    public ShareRatePositiveListener(ShareActivity shareActivity, Dialog dialog) {
        this.activity = shareActivity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        activity.rateApp();
        ShareActivity.dialogCount++;
        // The static count is incremented first and that value is saved, so a count of 1 is stored
        // as 2.
        AppConfig.saveInt(activity, "dialog_count", ShareActivity.dialogCount);
        AppConfig.saveBoolean(activity, "isRated", true);
        this.dialog.dismiss();
    }
}
