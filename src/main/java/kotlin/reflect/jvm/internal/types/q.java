package kotlin.reflect.jvm.internal.types;

/**
 * Shared throw helpers: u for a rejected (usually null) value, l for an unexpected checked failure, e for a failure
 * that cannot happen.
 */
public final class q {
    private q() {
    }

    public static void u(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void l(Throwable cause) {
        throw new IllegalStateException(cause);
    }

    public static void e(Throwable cause) {
        throw new AssertionError(cause);
    }
}
