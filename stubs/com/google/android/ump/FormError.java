// Stand-in for the User Messaging Platform's FormError (not served here).
package com.google.android.ump;

/**
 * Carries no code or message.
 */
public class FormError {
}
