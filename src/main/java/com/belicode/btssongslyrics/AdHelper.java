/*
 * Static helpers with no instance state. The banner is built and requested afresh on each call.
 * The only shared state is the interstitial field: the load callback writes it, and the screens
 * read it when they call showInterstitial.
 */
package com.belicode.btssongslyrics;

import android.app.Activity;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;

/**
 * Puts the banner into a screen's container and keeps the interstitial that InterstitialLoadCallback
 * loaded, for the screens that show it.
 */
public class AdHelper {

    /**
     * Null until a load succeeds. Nothing in this class clears it after showing, so later calls
     * show the same ad object again.
     */
    public static InterstitialAd interstitialAd;

    /**
     * The view is added to the container before its request is sent, so the container keeps it
     * whether or not the ad loads.
     */
    public static void loadBannerAd(Activity activity, LinearLayout container) {
        AdView adView = new AdView(activity);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        container.addView(adView);
        adView.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Does nothing while no interstitial has loaded.
     */
    public static void showInterstitial(Activity activity) {
        if (interstitialAd != null) {
            interstitialAd.show(activity);
        }
    }
}
