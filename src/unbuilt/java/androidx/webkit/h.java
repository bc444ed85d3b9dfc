/*
 * Wraps a WebView page boundary interface; a resolves an invocation handler to its h peer without
 * returning it.
 */
package androidx.webkit;

import java.lang.reflect.InvocationHandler;
import java.util.Objects;

import org.chromium.support_lib_boundary.WebViewPageBoundaryInterface;

public final class h {
    public final WebViewPageBoundaryInterface a;

    public h(WebViewPageBoundaryInterface webViewPageBoundaryInterface) {
        this.a = webViewPageBoundaryInterface;
    }

    public static void a(InvocationHandler invocationHandler) {
        WebViewPageBoundaryInterface webViewPageBoundaryInterface = (WebViewPageBoundaryInterface) org.chromium.support_lib_boundary.util.BoundaryInterfaceReflectionUtil.castToSuppLibClass(WebViewPageBoundaryInterface.class, invocationHandler);
        // The peer factory is the tag-1 d callable, whose call builds a new h around this same
        // interface.
        h page = (h) webViewPageBoundaryInterface.getOrCreatePeer(new d(webViewPageBoundaryInterface, (byte) 1));
        // The peer is only checked for null, which throws; the method returns nothing.
        Objects.requireNonNull(page);
    }
}
