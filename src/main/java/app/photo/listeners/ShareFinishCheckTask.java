/*
 * Shows the share screen's interstitial only while the activity is not finishing, so nothing
 * appears once the screen is closing.
 */
package app.photo.listeners;

import tortemex.krishnaphotosuit.Activities.ShareActivity;

public class ShareFinishCheckTask implements Runnable {
    public final ShareActivity activity;

    public ShareFinishCheckTask(ShareActivity shareActivity) {
        activity = shareActivity;
    }

    @Override
    public void run() {
        if (!activity.isFinishing()) {
            activity.showInterstitial();
        }
    }
}
