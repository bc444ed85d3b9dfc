package com.google.android.libraries.ads.mobile.sdk.common;

/**
 * Stand-in for the mobile ads SDK's load error (the SDK is not served): the app's listeners only receive it.
 */
public class s {
}
