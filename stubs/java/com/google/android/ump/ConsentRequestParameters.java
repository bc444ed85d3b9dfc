/*
 * Stand-in for the User Messaging Platform request parameters (not served by Maven Central).
 */
package com.google.android.ump;

public final class ConsentRequestParameters {
    public final String adMobAppId;

    ConsentRequestParameters(Builder builder) {
        this.adMobAppId = builder.adMobAppId;
    }

    public static final class Builder {
        String adMobAppId;

        public Builder setAdMobAppId(String appId) {
            this.adMobAppId = appId;
            return this;
        }

        public ConsentRequestParameters build() {
            return new ConsentRequestParameters(this);
        }
    }
}
