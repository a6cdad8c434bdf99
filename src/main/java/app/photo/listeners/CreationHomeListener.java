/*
 * Click handler that returns from the creation screen to the main activity as the root of a fresh
 * task, then finishes the creation screen itself.
 */
package app.photo.listeners;

import android.content.Intent;
import android.view.View;

import tortemex.krishnaphotosuit.Activities.My_Creation_Activity;
import tortemex.krishnaphotosuit.MainActivity;

public class CreationHomeListener implements View.OnClickListener {

    /**
     * Used both as the context that starts the main activity and as the screen that is finished.
     */
    public final My_Creation_Activity activity;

    public CreationHomeListener(My_Creation_Activity myCreationActivity) {
        this.activity = myCreationActivity;
    }

    @Override
    public void onClick(View view) {
        // CLEAR_TASK only takes effect together with NEW_TASK.
        Intent intent = new Intent(activity.getApplicationContext(), MainActivity.class);
        // new task that clears the existing task
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
        activity.finish();
    }
}
