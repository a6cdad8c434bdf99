// Stand-in for Google Mobile Ads' AdListener: the callbacks of an interstitial.
package com.google.android.gms.ads;

/**
 * Has fewer callbacks than the real class, which adds onAdFailedToLoad.
 */
public abstract class AdListener {
    public void onAdClosed() {
    }

    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }
}
