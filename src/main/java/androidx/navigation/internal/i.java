/*
 * Declares an empty final class i with no declared fields or methods.
 */
package androidx.navigation.internal;

public final class i {
}
