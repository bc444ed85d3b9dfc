/*
 * Declares an empty final class b with no declared fields or methods.
 */
package androidx.navigationevent;

public final class b {
}
