// Stand-in for the User Messaging Platform's entry point (not served here): loadConsentForm hands
// a form to the success listener.
package com.google.android.ump;

import android.content.Context;

public class UserMessagingPlatform {

    public interface OnConsentFormLoadSuccessListener {
        void onConsentFormLoadSuccess(ConsentForm consentForm);
    }

    public interface OnConsentFormLoadFailureListener {
        void onConsentFormLoadFailure(FormError formError);
    }

    public static ConsentInformation getConsentInformation(Context context) {
        return new ConsentInformation();
    }

    public static void loadConsentForm(Context context, OnConsentFormLoadSuccessListener onSuccess,
            OnConsentFormLoadFailureListener onFailure) {
        // Calls onSuccess at once and never onFailure, unlike the asynchronous library call.
        onSuccess.onConsentFormLoadSuccess(new ConsentForm());
    }
}
