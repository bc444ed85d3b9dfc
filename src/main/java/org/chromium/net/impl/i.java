package org.chromium.net.impl;

import kotlin.NoWhenBranchMatchedException;

/**
 * Shared throw helpers: a for an unmatched when branch, b and c for a rejected argument, e for a failure with its
 * cause.
 */
public final class i {
    private i() {
    }

    public static void a() {
        throw new NoWhenBranchMatchedException();
    }

    public static void b(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void c(String prefix, Object value, String suffix) {
        throw new IllegalArgumentException(prefix + value + suffix);
    }

    public static void e(String message, Throwable cause) {
        throw new RuntimeException(message, cause);
    }
}
