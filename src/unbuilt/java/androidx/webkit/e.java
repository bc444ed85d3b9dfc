/*
 * Wraps a WebView navigation boundary interface; a turns an invocation handler into the e peer
 * attached to that interface.
 */
package androidx.webkit;

import java.lang.reflect.InvocationHandler;
import java.util.Objects;

import org.chromium.support_lib_boundary.WebViewNavigationBoundaryInterface;

public final class e {
    public final WebViewNavigationBoundaryInterface a;

    public e(WebViewNavigationBoundaryInterface webViewNavigationBoundaryInterface) {
        this.a = webViewNavigationBoundaryInterface;
    }

    public static e a(InvocationHandler invocationHandler) {
        WebViewNavigationBoundaryInterface webViewNavigationBoundaryInterface = (WebViewNavigationBoundaryInterface) org.chromium.support_lib_boundary.util.BoundaryInterfaceReflectionUtil.castToSuppLibClass(WebViewNavigationBoundaryInterface.class, invocationHandler);
        // The peer factory is the tag-0 d callable, whose call builds a new e around this same
        // interface.
        e navigation = (e) webViewNavigationBoundaryInterface.getOrCreatePeer(new d(webViewNavigationBoundaryInterface, (byte) 0));
        // A null peer throws NullPointerException instead of being returned.
        Objects.requireNonNull(navigation);
        return navigation;
    }
}
