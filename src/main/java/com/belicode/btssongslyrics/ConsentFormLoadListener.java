/*
 * Success callback for the UMP form load. It hands the form to MainActivity through that screen's
 * public fields. It then shows the form only when the screen's consent information reports
 * REQUIRED.
 */
package com.belicode.btssongslyrics;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;
import com.torrono.kisah_nabi_dan_rasul.MainActivity;

/**
 * Keeps the loaded consent form in the home screen and shows it when consent is still required.
 */
public class ConsentFormLoadListener implements UserMessagingPlatform.OnConsentFormLoadSuccessListener {

    /**
     * The screen whose consentForm field is written and whose consentInformation is read; that
     * field must be set before the form finishes loading.
     */
    private final MainActivity activity;

    public ConsentFormLoadListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConsentFormLoadSuccess(ConsentForm consentForm) {
        // Stored before the status check, so the screen holds the form whether or not it is shown
        // now.
        activity.consentForm = consentForm;
        if (activity.consentInformation.getConsentStatus() == ConsentInformation.ConsentStatus.REQUIRED) {
            // The dismissal callback is empty, so a FormError raised while showing is ignored.
            consentForm.show(activity, formError -> {
            });
        }
    }
}
