/*
 * Small static helpers that join strings, fill StringBuilders and fold a value into a running
 * hash, plus one that logs a three-part debug message under the Ads tag. Each hash helper returns
 * (hash + value's hash code) * multiplier, so chained calls build a hashCode field by field, with
 * int arithmetic wrapping on overflow.
 */
package dramerex;

import android.util.Log;

/**
 * Shared string-building and hash-combining helpers called by the generated toString, hashCode
 * and message code across the app.
 */
public final class x7 {
    private x7() {
    }

    /** Logs a message built from three parts, with an optional cause. */
    public static void A(String prefix, String value, String suffix, Throwable t) {
        Log.d("Ads", prefix + value + suffix, t);
    }

    /**
     * Long.hashCode XORs the high and low 32 bits; e.g. hash 1, multiplier 31 and value 5 give (1
     * + 5) * 31 = 186.
     */
    public static int b(int hash, int multiplier, long value) {
        return (hash + Long.hashCode(value)) * multiplier;
    }

    /**
     * value must not be null: value.hashCode() throws NullPointerException, while the string
     * helpers here print null as text.
     */
    public static int c(int hash, int multiplier, String value) {
        return (hash + value.hashCode()) * multiplier;
    }

    public static int d(int hash, int multiplier, Object value) {
        return (hash + value.hashCode()) * multiplier;
    }

    public static String C(String a, String b, String c) {
        return a + b + c;
    }

    public static String h(int value, String prefix) {
        return prefix + value;
    }

    public static String i(int value, String prefix, String suffix) {
        return prefix + value + suffix;
    }

    public static String k(String prefix, String value) {
        return prefix + value;
    }

    public static String m(String a, Object b, String c, Object d) {
        return a + b + c + d;
    }

    /**
     * Appends to the caller's builder, which keeps the added text, and returns its whole contents.
     */
    public static String o(String a, String b, StringBuilder builder) {
        builder.append(a);
        builder.append(b);
        return builder.toString();
    }

    public static String p(String prefix, String suffix, Object value) {
        return prefix + value + suffix;
    }

    public static String q(StringBuilder builder, int value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    /**
     * Argument order differs from output order: t(3, "(", 4, ", ", ")") builds "(3, 4)".
     */
    public static StringBuilder t(int first, String prefix, int second, String middle, String suffix) {
        StringBuilder builder = new StringBuilder(prefix);
        builder.append(first);
        builder.append(middle);
        builder.append(second);
        builder.append(suffix);
        return builder;
    }

    public static StringBuilder w(String prefix, String suffix, long value) {
        StringBuilder builder = new StringBuilder(prefix);
        builder.append(value);
        builder.append(suffix);
        return builder;
    }

    public static StringBuilder x(String a, String b, String c, String d, String e) {
        StringBuilder builder = new StringBuilder(a);
        builder.append(b);
        builder.append(c);
        builder.append(d);
        builder.append(e);
        return builder;
    }
}
