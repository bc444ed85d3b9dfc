/*
 * Pairs a WebView with a label string and gives the pair value equality: two instances match when
 * both the label and the WebView compare equal.
 */
package androidx.webkit;

import android.webkit.WebView;

import java.util.Objects;

public final class c {
    public final String a;
    public final WebView b;

    public c(WebView webView, String label) {
        this.a = label;
        this.b = webView;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof c)) {
            return false;
        }
        c other = (c) obj;
        return Objects.equals(this.a, other.a) && Objects.equals(this.b, other.b);
    }

    /**
     * Hashes the same two fields that equals compares, so equal pairs always share a hash code.
     */
    @Override
    public final int hashCode() {
        return Objects.hash(this.a, this.b);
    }
}
