/*
 * Runnable that, when run, passes the stored WebViewStartUpResult to the stored callback's
 * onSuccess, so that call can be queued and made later on whatever thread runs it.
 */
package androidx.webkit;


public final class u implements Runnable {
    public final WebViewCompat.WebViewStartUpCallback b;
    public final WebViewStartUpResult c;
    public final byte a;

    @Override
    public final void run() {
        // Both branches make the same onSuccess call with c, so the value of a does not change
        // what run does.
        switch (this.a) {
            case 0:
                WebViewStartUpResult webViewStartUpResult = this.c;
                this.b.onSuccess(webViewStartUpResult);
                return;
            default:
                this.b.onSuccess(this.c);
                return;
        }
    }

    public u(WebViewCompat.WebViewStartUpCallback webViewStartUpCallback, WebViewStartUpResult webViewStartUpResult, byte classId) {
        this.a = classId;
        this.b = webViewStartUpCallback;
        this.c = webViewStartUpResult;
    }
}
