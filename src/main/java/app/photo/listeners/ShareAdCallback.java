package app.photo.listeners;

import tortemex.krishnaphotosuit.Activities.ShareActivity;

public class ShareAdCallback extends c.e.b.a.a.b_2 {

    public final ShareActivity activity;

    public ShareAdCallback(ShareActivity shareActivity) {
        this.activity = shareActivity;
    }

    /**
     * Only a() acts, calling loadInterstitial; d() and e() are left empty.
     */
    @Override
    public void a() {
        ShareActivity.loadInterstitial(activity);
    }

    @Override
    public void d() {
    }

    @Override
    public void e() {
    }

}
