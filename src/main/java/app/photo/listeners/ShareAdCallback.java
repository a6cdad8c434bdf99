package app.photo.listeners;

import com.google.android.gms.ads.AdListener;

import tortemex.krishnaphotosuit.Activities.ShareActivity;

public class ShareAdCallback extends AdListener {

    public final ShareActivity activity;

    public ShareAdCallback(ShareActivity shareActivity) {
        this.activity = shareActivity;
    }

    /**
     * Only onAdClosed acts, calling loadInterstitial to load the next ad; onAdLoaded and onAdOpened
     * are left empty.
     */
    @Override
    public void onAdClosed() {
        ShareActivity.loadInterstitial(activity);
    }

    @Override
    public void onAdLoaded() {
    }

    @Override
    public void onAdOpened() {
    }

}
