package androidx.appcompat.widget;

/**
 * The app's view holder that R8 filed under appcompat's package (appcompat has no class of this
 * name): the cognition card's views - a_2 the root card, b the location view, c the comment, d the
 * picture, e the sky image, f_2 the temperature and g the time.
 */
public final class y2 {
    public Object a_2;
    public Object b;
    public Object c;
    public Object d;
    public Object e;
    public Object f_2;
    public Object g;
}
