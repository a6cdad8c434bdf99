/*
 * Implements the ad library's interstitial callbacks with every method left empty; the constructor
 * takes the crop activity but stores nothing, so ad events cause no action.
 */
package app.photo.listeners;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

import tortemex.krishnaphotosuit.Activities.CropImgActivity;

public class CropImgAdListener implements InterstitialAdListener {
    @Override
    public void onError(Ad ad, AdError adError) {
    }

    @Override
    public void onAdLoaded(Ad ad) {
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
    }

    public CropImgAdListener(CropImgActivity cropImgActivity) {
    }
}
