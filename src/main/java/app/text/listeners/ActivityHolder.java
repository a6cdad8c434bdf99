package app.text.listeners;

import tortemex.krishnaphotosuit.TextDemo.TextActivity;

/**
 * Holds only the activity passed in; nothing else is stored here.
 */
public class ActivityHolder implements c.c.a.e_2 {
    public final TextActivity activity;

    public ActivityHolder(TextActivity activity) {
        this.activity = activity;
    }
}
