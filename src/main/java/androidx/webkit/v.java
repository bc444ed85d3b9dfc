/*
 * Platform WebView.VisualStateCallback subclass overriding onComplete, which receives the request
 * id given to postVisualStateCallback.
 */
package androidx.webkit;

import android.webkit.WebView;

public final class v extends WebView.VisualStateCallback {
    @Override
    public final void onComplete(long j) {
        throw null;
    }
}
