/*
 * Hands only the end of an animation on to SuitSelectActivity.triggerHideControlItems, for the
 * activity given at construction; the start and repeat callbacks do nothing.
 */
package app.photo.listeners;

import android.view.animation.Animation;

import tortemex.krishnaphotosuit.Activities.SuitSelectActivity;

/**
 * Listens to a new sticker's zoom animation; when the zoom ends the control items hide.
 */
public class SuitSelectAnimationListener implements Animation.AnimationListener {
    public final SuitSelectActivity activity;

    public SuitSelectAnimationListener(SuitSelectActivity suitSelectActivity) {
        this.activity = suitSelectActivity;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // A static call with the stored activity, so it runs once per animation end, after any
        // repeats.
        SuitSelectActivity.triggerHideControlItems(activity);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
