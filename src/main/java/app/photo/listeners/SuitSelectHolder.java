/*
 * Adapts the suit selection activity to the SuitHost interface, keeping it in a final field and
 * adding no behaviour of its own.
 */
package app.photo.listeners;

import app.photo.editor.callback.SuitHost;
import tortemex.krishnaphotosuit.Activities.SuitSelectActivity;

public class SuitSelectHolder implements SuitHost {

    public final SuitSelectActivity activity;

    public SuitSelectHolder(SuitSelectActivity suitSelectActivity) {
        this.activity = suitSelectActivity;
    }
}
