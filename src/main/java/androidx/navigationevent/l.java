/*
 * Abstract class holding one static Companion instance of the empty class i.
 */
package androidx.navigationevent;

public abstract class l {
    public static final i Companion = new i();
}
