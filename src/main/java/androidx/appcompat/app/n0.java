package androidx.appcompat.app;

import java.util.ArrayList;

/**
 * The app's dashboard state that R8 filed under appcompat's package (appcompat has no class of this
 * name): b tells whether background location access is granted, c holds the dashboard fragments to
 * refresh.
 */
public final class n0 {
    private static final n0 INSTANCE = new n0();

    public boolean b;
    public final Object c = new ArrayList<Object>();

    public static n0 j() {
        return INSTANCE;
    }
}
