package com.google.android.libraries.ads.mobile.sdk.common;

public enum r {
    INTERNAL_ERROR(0),
    INVALID_REQUEST(1),
    NETWORK_ERROR(2),
    NO_FILL(3),
    TIMEOUT(4),
    CANCELLED(5),
    NOT_FOUND(7),
    APP_ID_MISSING(8),
    REQUEST_ID_MISMATCH(10),
    INVALID_AD_RESPONSE(11),
    AD_RESPONSE_ALREADY_USED(12);

    private final int a;

    private r(int value) {
        this.a = value;
    }

    public final int a() {
        return this.a;
    }
}
