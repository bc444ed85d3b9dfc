/*
 * Holds an HTTP cache boundary interface object as a single final value.
 */
package androidx.webkit;

import org.chromium.support_lib_boundary.HttpCacheBoundaryInterface;

public final class b {
    public final HttpCacheBoundaryInterface a;

    public b(HttpCacheBoundaryInterface httpCacheBoundaryInterface) {
        this.a = httpCacheBoundaryInterface;
    }
}
