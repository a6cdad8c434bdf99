/*
 * Applies the current progress value to the share screen's progress bar and hides the progress
 * layout once the value is exactly 100.
 */
package app.photo.listeners;

import android.view.View;

import tortemex.krishnaphotosuit.Activities.ShareActivity;

public class ShareProgressUpdateTask implements Runnable {
    public final ShareProgressTask task;

    public ShareProgressUpdateTask(ShareProgressTask shareProgressTask) {
        this.task = shareProgressTask;
    }

    @Override
    public void run() {
        // Reads the value when the task runs, not when it was posted, so the bar can skip steps.
        ShareActivity.getProgressBar(task.activity).setProgress(ShareActivity.getProgressValue(task.activity));
        if (ShareActivity.getProgressValue(task.activity) == 100) {
            ShareActivity.getProgressLayout(task.activity).setVisibility(View.GONE);
        }
    }
}
