// Stand-in for Google's consent SDK (UMP) ConsentRequestParameters (not served by any registry).
package com.google.android.ump;

public class ConsentRequestParameters {
    private final boolean tagForUnderAgeOfConsent;
    private final String adMobAppId;

    protected ConsentRequestParameters(Builder builder) {
        this.tagForUnderAgeOfConsent = builder.tagForUnderAgeOfConsent;
        this.adMobAppId = builder.adMobAppId;
    }

    protected ConsentRequestParameters(ConsentRequestParameters other) {
        this.tagForUnderAgeOfConsent = other.tagForUnderAgeOfConsent;
        this.adMobAppId = other.adMobAppId;
    }

    public boolean isTagForUnderAgeOfConsent() {
        return tagForUnderAgeOfConsent;
    }

    public String getAdMobAppId() {
        return adMobAppId;
    }

    public static class Builder {
        boolean tagForUnderAgeOfConsent;
        String adMobAppId;

        public Builder setTagForUnderAgeOfConsent(boolean tag) {
            this.tagForUnderAgeOfConsent = tag;
            return this;
        }

        public Builder setAdMobAppId(String id) {
            this.adMobAppId = id;
            return this;
        }

        /**
         * The argument is dropped here, while the real builder keeps the debug settings for the
         * consent request.
         */
        public Builder setConsentDebugSettings(Object debugSettings) {
            return this;
        }

        public ConsentRequestParameters build() {
            return new ConsentRequestParameters(this);
        }
    }
}
