/*
 * Declares an empty interface with no methods, usable only as a type.
 */
package androidx.webkit;

public interface l {
}
