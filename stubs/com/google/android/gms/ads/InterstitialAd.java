// Stand-in for Google Mobile Ads' InterstitialAd: it never loads an ad, so isLoaded() answers
// false and show() has nothing to show.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    public InterstitialAd(Context context) {
    }

    public void setAdListener(AdListener listener) {
    }

    /**
     * Takes no AdRequest here, unlike the real loadAd.
     */
    public void loadAd() {
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}
