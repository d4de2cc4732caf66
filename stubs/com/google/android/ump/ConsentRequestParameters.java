// Stand-in for the User Messaging Platform's ConsentRequestParameters (not served here).
package com.google.android.ump;

public class ConsentRequestParameters {
    public boolean tagForUnderAgeOfConsent;

    public static class Builder {
        private final ConsentRequestParameters parameters = new ConsentRequestParameters();

        public Builder setTagForUnderAgeOfConsent(boolean tag) {
            parameters.tagForUnderAgeOfConsent = tag;
            return this;
        }

        public ConsentRequestParameters build() {
            // Each call returns the same object, which later setters still change.
            return parameters;
        }
    }
}
