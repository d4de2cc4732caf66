/*
 * Robolectric tests for the home screen. They cover what creation loads (consent form, banner,
 * interstitial), the song button starting SongActivity with an interstitial on every second tap,
 * and the about dialog's open and close. Each test starts from a fresh activity built in setUp.
 */
package com.torrono.kisah_nabi_dan_rasul;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;

import com.belicode.btssongslyrics.AdHelper;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MainActivity activity;

    @Before
    public void setUp() {
        // The field is static and outlives a single test, so it is cleared first; otherwise a
        // value left by another test could satisfy the load assertion.
        AdHelper.interstitialAd = null;
        activity = Robolectric.setupActivity(MainActivity.class);
    }

    @Test
    public void openingLoadsConsentFormBannerAndInterstitial() {
        assertNotNull(activity.consentForm);
        assertTrue(activity.adContainer.getChildAt(0) instanceof AdView);
        assertNotNull(AdHelper.interstitialAd);
    }

    @Test
    public void songOpensSongScreenAndEverySecondTapShowsTheInterstitial() {
        final int[] shows = {0};
        // A fake whose show only counts calls, so the test sees how often the screen asks for the
        // ad.
        AdHelper.interstitialAd = new InterstitialAd() {
            @Override
            public void show(Activity shownOn) {
                shows[0]++;
            }
        };
        for (int tap = 1; tap <= 4; tap++) {
            activity.songButton.performClick();
            assertEquals(SongActivity.class.getName(),
                    shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
            // Integer division: taps 1, 2, 3 and 4 expect 0, 1, 1 and 2 shows, so the ad must
            // appear on even taps only.
            assertEquals(tap / 2, shows[0]);
        }
    }

    @Test
    public void aboutOpensTheDialogAndOkClosesIt() {
        activity.aboutButton.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The dialog's own OK button must dismiss it.
        dialog.findViewById(R.id.btnok).performClick();
        assertFalse(dialog.isShowing());
    }
}
