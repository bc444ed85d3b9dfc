/*
 * Wraps a WebView start-up callback so that on success the wrapped callback and its result are
 * handed to a u task posted on the main looper.
 */
package androidx.webkit;

import android.os.Handler;
import android.os.Looper;

public final class s implements WebViewCompat.WebViewStartUpCallback {
    public final byte a;
    public final WebViewCompat.WebViewStartUpCallback b;

    public s(WebViewCompat.WebViewStartUpCallback webViewStartUpCallback, byte mode) {
        this.a = mode;
        this.b = webViewStartUpCallback;
    }

    @Override
    public final void onSuccess(WebViewStartUpResult webViewStartUpResult) {
        // Both branches post to the main thread; the mode byte only changes the byte handed to u.
        switch (a) {
            case 0 -> {
                (new Handler(Looper.getMainLooper())).post(new u(
                        b, webViewStartUpResult, (byte) 0
                ));
            }
            default -> (new Handler(Looper.getMainLooper())).post(new u(
                            b, webViewStartUpResult, (byte) 1
                    ));
        }
    }
}
