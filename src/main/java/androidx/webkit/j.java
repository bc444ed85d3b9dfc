/*
 * Checked exception type that carries only a message string.
 */
package androidx.webkit;

public class j extends Exception {
    public j(String message) {
        super(message);
    }
}
