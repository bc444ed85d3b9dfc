package androidx.appcompat.widget;

/**
 * The app's view holder that R8 filed under appcompat's package (appcompat has no class of this
 * name): a_2 is the bound root view (the cognition location card).
 */
public final class y2 {
    public Object a_2;
}
