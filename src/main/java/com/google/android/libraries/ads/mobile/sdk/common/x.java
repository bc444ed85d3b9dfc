/*
 * Empty class, used as the type of c0's static Companion field.
 */
package com.google.android.libraries.ads.mobile.sdk.common;

public final class x {
}
