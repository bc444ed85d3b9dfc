package dramerex;

import java.util.List;

/**
 * Shared string-building, hash-combining and small arithmetic helpers called across the app.
 */
public final class g8 {
    private g8() {
    }

    public static void A(StringBuilder builder, String a, String b, String c, String d) {
        builder.append(a);
        builder.append(b);
        builder.append(c);
        builder.append(d);
    }

    /** Linear interpolation: (upper - lower) * fraction + base. */
    public static float a(float upper, float lower, float fraction, float base) {
        return (upper - lower) * fraction + base;
    }

    public static int b(float value, int hash, int multiplier) {
        return (hash + Float.hashCode(value)) * multiplier;
    }

    public static int C(int value, int hash, int multiplier) {
        return (hash + Integer.hashCode(value)) * multiplier;
    }

    /** The element {@code fromEnd} places before the end of the list. */
    public static Object j(int fromEnd, List list) {
        return list.get(list.size() - fromEnd);
    }

    /** Drops {@code start} characters from the front and {@code end} from the back. */
    public static String k(int start, int end, String value) {
        return value.substring(start, value.length() - end);
    }

    public static String m(long value, String suffix, StringBuilder builder) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    public static String n(Object value, String prefix) {
        return prefix + value;
    }

    public static String o(String a, float b, String c, float d, String e) {
        return a + b + c + d + e;
    }

    public static String p(StringBuilder builder, String label, int value, String suffix) {
        builder.append(label);
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    public static String q(StringBuilder builder, String label, String value, String suffix) {
        builder.append(label);
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    /** Fails with a NullPointerException when any argument is null. */
    public static void y(String a, String b, String c) {
        a.getClass();
        b.getClass();
        c.getClass();
    }
}
