package kotlin.reflect.jvm.internal;

/**
 * The app's helper that R8 filed under kotlin-reflect's package (the library has no class of this
 * name): maps x from the range [from, to] linearly onto [0, size], e.g. a longitude onto a pixel
 * column of a map image.
 */
public final class z4 {
    private z4() {
    }

    public static float y(float size, float from, float to, float x) {
        return size * (x - from) / (to - from);
    }
}
