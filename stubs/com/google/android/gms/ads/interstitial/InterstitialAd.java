// Stand-in for Google Mobile Ads' InterstitialAd (not served here): load hands a loaded ad to the
// callback, and show(Activity) shows nothing.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;

public class InterstitialAd {

    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback callback) {
        // Calls onAdLoaded at once; the real load is asynchronous.
        callback.onAdLoaded(new InterstitialAd());
    }

    public void show(Activity activity) {
    }
}
