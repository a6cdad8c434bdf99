/*
 * Runnable that EraseLoadingTask posts to the UI thread; it calls refreshView on the erase view of
 * that task's activity.
 */
package app.photo.listeners;

import tortemex.krishnaphotosuit.Activities.EraseActivity;

public class EraseRefreshTask implements Runnable {

    public final EraseLoadingTask task;

    public EraseRefreshTask(EraseLoadingTask eraseLoadingTask) {
        this.task = eraseLoadingTask;
    }

    @Override
    public void run() {
        EraseActivity.getEraseView(task.activity).refreshView();
    }
}
