/*
 * Bridges the asynchronous interstitial load to the static AdHelper field, so any screen can show
 * the ad once it arrives.
 */
package com.belicode.btssongslyrics;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Keeps the loaded interstitial in AdHelper.interstitialAd, where the screens read it.
 */
public class InterstitialLoadCallback extends InterstitialAdLoadCallback {

    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        // Replaces any earlier ad. Only success is handled here, so a failed load leaves the field
        // as it was.
        AdHelper.interstitialAd = interstitialAd;
    }
}
