package app.text.listeners;

import c.f.a.w;

import tortemex.krishnaphotosuit.TextDemo.TextActivity;

public class ActivityBinder implements w {
    public final TextActivity activity;

    /**
     * Holds only the activity passed in; nothing else is stored here.
     */
    public ActivityBinder(TextActivity activity) {
        this.activity = activity;
    }
}
