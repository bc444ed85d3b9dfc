/*
 * Stand-in for the audience-measurement SDK's configuration (the SDK is not served): it keeps the
 * collector host and script id the app sets; nothing is sent anywhere.
 */
package com.gemius.sdk.audience;

public final class AudienceConfig {
    private static final AudienceConfig SINGLETON = new AudienceConfig();

    private String hitCollectorHost;
    private String scriptIdentifier;

    public static AudienceConfig getSingleton() {
        return SINGLETON;
    }

    public void setHitCollectorHost(String host) {
        this.hitCollectorHost = host;
    }

    public void setScriptIdentifier(String identifier) {
        this.scriptIdentifier = identifier;
    }
}
