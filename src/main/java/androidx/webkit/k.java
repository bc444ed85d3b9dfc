/*
 * Subtype of the j exception that also carries only a message.
 */
package androidx.webkit;

public final class k extends j {
    public k(String message) {
        super(message);
    }
}
