/*
 * Holds a single shared INSTANCE of a subclass of androidx.versionedparcelable.a that adds no
 * members.
 */
package io.ipinfo.device.utils;

public final class Defaults extends androidx.versionedparcelable.a {
    public static final Defaults INSTANCE = new Defaults();
}
