/*
 * Declares an empty final class i with no declared members.
 */
package androidx.navigationevent;

public final class i {
}
