/*
 * Runnable that EraseProgressTask posts to the UI thread; it calls finishErase on the erase view
 * of that task's activity.
 */
package app.photo.listeners;

import tortemex.krishnaphotosuit.Activities.EraseActivity;

public class EraseFinishTask implements Runnable {

    public final EraseProgressTask task;

    public EraseFinishTask(EraseProgressTask eraseProgressTask) {
        this.task = eraseProgressTask;
    }

    @Override
    public void run() {
        EraseActivity.getEraseView(task.activity).finishErase();
    }
}
