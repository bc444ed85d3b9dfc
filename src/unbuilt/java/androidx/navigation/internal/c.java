/*
 * Abstract class holding one static Companion instance of b, created on class load.
 */
package androidx.navigation.internal;

public abstract class c {
    public static final b Companion = new b();
}
