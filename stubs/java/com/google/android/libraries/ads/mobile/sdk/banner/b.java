package com.google.android.libraries.ads.mobile.sdk.banner;

/**
 * Stand-in for the mobile ads SDK's banner size (the SDK is not served): the two sizes the app asks for.
 */
public final class b {
    public static final b h = new b();
    public static final b i = new b();
}
