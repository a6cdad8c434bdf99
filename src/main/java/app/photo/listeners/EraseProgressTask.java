/*
 * Posts an EraseFinishTask to the UI thread to call finishErase, pauses 500 ms, then dismisses the
 * progress dialog, following the same steps as EraseLoadingTask.
 */
package app.photo.listeners;

import android.app.ProgressDialog;

import tortemex.krishnaphotosuit.Activities.EraseActivity;

public class EraseProgressTask implements Runnable {
    public final EraseActivity activity;
    public final ProgressDialog dialog;

    public EraseProgressTask(EraseActivity eraseActivity, ProgressDialog loadingDialog) {
        this.activity = eraseActivity;
        this.dialog = loadingDialog;
    }

    @Override
    public void run() {
        try {
            activity.runOnUiThread(new EraseFinishTask(this));
            Thread.sleep(500);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached even when the sleep throws, since the catch only logs.
        dialog.dismiss();
    }

}
