/*
 * Four precision levels used by AdValue. They carry no stored codes, only their declaration order.
 */
package com.google.android.libraries.ads.mobile.sdk.common;

public enum w {
  UNKNOWN,
  ESTIMATED,
  PUBLISHER_PROVIDED,
  PRECISE;
}
