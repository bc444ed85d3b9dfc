/*
 * Holds a message payload that is either a byte array or a string, plus an array of ports; d
 * records which form the constructor received, and a checks a requested form against it.
 */
package androidx.webkit;

import java.util.Objects;

public final class q {
    public final byte[] c;
    public final boolean d;
    public final WebMessagePortCompat[] a;
    public final String b;

    public q(byte[] data, WebMessagePortCompat[] ports) {
        Objects.requireNonNull(data);
        this.c = data;
        this.b = null;
        this.a = ports;
        this.d = true;
    }

    /**
     * Type 1 means byte array and 0 means string; a mismatch throws, e.g. a(0) on a byte-array
     * message reports ArrayBuffer expected but got String.
     */
    public final void a(int type) {
        if (type == (this.d ? 1 : 0)) {
            return;
        }
        throw new IllegalStateException("Wrong data accessor type detected. " + (this.d ? "ArrayBuffer" : "String") + " expected, but got " + (type != 0 ? type != 1 ? "Unknown" : "ArrayBuffer" : "String"));
    }

    public q(String data, WebMessagePortCompat[] ports) {
        this.b = data;
        this.c = null;
        this.a = ports;
        this.d = false;
    }
}
