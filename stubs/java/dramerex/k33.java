package dramerex;

/**
 * Stand-in for the mobile ads SDK's banner ad implementation (the SDK is not served). The stand-in AdView never holds a
 * banner, so the app's release call e.b() has nothing to free.
 */
public final class k33 implements com.google.android.libraries.ads.mobile.sdk.banner.d {
    public final Controller e = new Controller();

    /** The banner's controller; b() releases it. */
    public static final class Controller {
        public void b() {
        }
    }
}
