/*
 * Cancel button of the rate dialog: it stores isRated as false, resets the stored dialog_count to
 * 1 and cancels the dialog, leaving AppConfig.rateEnabled unchanged.
 */
package app.photo.listeners;

import android.app.Dialog;
import android.view.View;

import tortemex.krishnaphotosuit.Activities.ShareActivity;

public class ShareRateCancelListener implements View.OnClickListener {

    public final ShareActivity activity;
    public final Dialog dialog;

    public ShareRateCancelListener(ShareActivity shareActivity, Dialog dialog) {
        this.activity = shareActivity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        AppConfig.saveBoolean(activity, "isRated", false);
        AppConfig.saveInt(activity, "dialog_count", 1);
        this.dialog.cancel();
    }
}
