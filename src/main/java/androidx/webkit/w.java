/*
 * Empty interface with no methods, so implementing it adds only a marker type.
 */
package androidx.webkit;

public interface w {
}
