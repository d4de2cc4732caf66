// Stand-in for the User Messaging Platform's ConsentForm (not served here): show reports it dismissed.
package com.google.android.ump;

import android.app.Activity;

public class ConsentForm {

    public interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }

    public void show(Activity activity, OnConsentFormDismissedListener listener) {
        // Reports dismissal at once, without showing a form.
        listener.onConsentFormDismissed(null);
    }
}
