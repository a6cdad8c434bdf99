/*
 * Steps the share screen's progress counter from its current value up to 100, one step every 30
 * ms, and after each step posts a ShareProgressUpdateTask through the activity's handler.
 */
package app.photo.listeners;

import tortemex.krishnaphotosuit.Activities.ShareActivity;

public class ShareProgressTask implements Runnable {

    public final ShareActivity activity;

    public ShareProgressTask(ShareActivity shareActivity) {
        this.activity = shareActivity;
    }

    @Override
    public void run() {
        // Starting from 0, this takes 100 steps, about 3 seconds; a value already at 100 or above
        // exits at once and posts nothing.
        while (ShareActivity.getProgressValue(activity) < 100) {
            ShareActivity.setProgressValue(activity, ShareActivity.getProgressValue(activity) + 1);
            try {
                Thread.sleep(30);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            ShareActivity.getHandler(activity).post(new ShareProgressUpdateTask(this));
        }
    }
}
