/*
 * Declares a final class with no members, so no subclass can extend it.
 */
package hu.gallaren.idokepv3.activity;

public final class ActivityUtils {
}
