package app.text.listeners;

import c.f.a.v;

import tortemex.krishnaphotosuit.TextDemo.TextActivity;

public class ActivityWrapper implements v {
    public final TextActivity activity;

    /**
     * Holds only the activity passed in; nothing else is stored here.
     */
    public ActivityWrapper(TextActivity activity) {
        this.activity = activity;
    }
}
