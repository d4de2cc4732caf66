/*
 * Home screen that asks the User Messaging Platform for updated consent information on creation
 * and loads a consent form when one is available. It also puts a banner ad into the ad container
 * and starts loading an interstitial ad through InterstitialLoadCallback. The song button opens
 * SongActivity on every press, and on every second press it also shows the interstitial that
 * AdHelper.interstitialAd holds, if that field is set. The about button builds a new title-less
 * dialog each time it is pressed.
 */
package com.torrono.kisah_nabi_dan_rasul;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.belicode.btssongslyrics.AdHelper;
import com.belicode.btssongslyrics.ConsentFormLoadFailureListener;
import com.belicode.btssongslyrics.ConsentFormLoadListener;
import com.belicode.btssongslyrics.InterstitialLoadCallback;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

public class MainActivity extends AppCompatActivity {

    public LinearLayout adContainer;

    public ConsentInformation consentInformation;
    public ConsentForm consentForm;

    /**
     * Sets how many presses pass before an interstitial is shown. With the value 1, the first
     * press finds clickCount 0 < 1 and raises it to 1. The second press finds 1 >= 1, tries to
     * show the ad and resets the count to 0, so every second press gets an ad.
     */
    public final int adInterval = 1;
    public int clickCount = 0;
    public Button songButton,aboutButton,aboutOkButton;
    public Dialog aboutDialog;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Requests are marked as not under the age of consent, and the same parameters serve both
        // update requests below.
        ConsentRequestParameters consentRequestParameters = new ConsentRequestParameters.Builder()
                .setTagForUnderAgeOfConsent(false)
                .build();
        consentInformation = UserMessagingPlatform.getConsentInformation(this);
        // The success and failure listeners of this request are empty, so its outcome changes
        // nothing on this screen.
        consentInformation.requestConsentInfoUpdate(
                this,
                consentRequestParameters,
                new ConsentInformation.OnConsentInfoUpdateSuccessListener() {
                    @Override
                    public void onConsentInfoUpdateSuccess() {

                    }
                },
                new ConsentInformation.OnConsentInfoUpdateFailureListener() {
                    @Override
                    public void onConsentInfoUpdateFailure(FormError formError) {

                    }
                });

        // isConsentFormAvailable is checked only after this update succeeds, because the flag
        // reflects the refreshed information. A failure is ignored, and the rest of onCreate runs
        // without waiting for either request.
        consentInformation.requestConsentInfoUpdate(
                this,
                consentRequestParameters,
                () -> {
                    if (consentInformation.isConsentFormAvailable()) {
                        loadForm();
                    }
                },
                formError -> {
                });

        adContainer = findViewById(R.id.ladView);
        songButton = findViewById(R.id.btnsong);
        aboutButton = findViewById(R.id.btnabout);
        AdHelper.loadBannerAd(this,adContainer);
        // The click handler reads the ad from AdHelper.interstitialAd rather than from this call.
        // It skips showing an ad while that field is null.
        InterstitialAd.load(this,"ca-app-pub-0000000000000000/0000000000", new AdRequest.Builder().build(),new InterstitialLoadCallback());

        songButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i  = new Intent(MainActivity.this,SongActivity.class);
                // The song screen is launched on every press, whether or not an ad is shown.
                startActivity(i);
                if (clickCount >= adInterval){
                    InterstitialAd interstitialAd = AdHelper.interstitialAd;
                    if (interstitialAd != null){
                        interstitialAd.show(MainActivity.this);

                    }
                    clickCount = 0;
                }else {
                    clickCount++;
                }
            }
        });
        aboutButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A fresh Dialog is stored in aboutDialog on each press so the OK handler can
                // dismiss it. The no-title feature has to be requested before setContentView.
                aboutDialog = new Dialog(MainActivity.this);
                aboutDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                aboutDialog.setContentView(R.layout.dialog_about);
                aboutDialog.setCancelable(true);
                aboutOkButton = aboutDialog.findViewById(R.id.btnok);
                aboutOkButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        aboutDialog.dismiss();
                    }
                });
                aboutDialog.show();
            }
        });
    }

    /**
     * ConsentFormLoadListener receives the loaded form and is given this activity.
     * ConsentFormLoadFailureListener receives any load error.
     */
    private void loadForm(){
        UserMessagingPlatform.loadConsentForm(
                MainActivity.this,
                new ConsentFormLoadListener(this),
                new ConsentFormLoadFailureListener());
    }
}
