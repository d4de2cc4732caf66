/*
 * Receives the UMP load failure and ignores its FormError; nothing is logged, retried or stored.
 */
package com.belicode.btssongslyrics;

import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

/**
 * A consent form that fails to load is dropped; the ads load as they would without it.
 */
public class ConsentFormLoadFailureListener implements UserMessagingPlatform.OnConsentFormLoadFailureListener {

    @Override
    public void onConsentFormLoadFailure(FormError formError) {
    }
}
