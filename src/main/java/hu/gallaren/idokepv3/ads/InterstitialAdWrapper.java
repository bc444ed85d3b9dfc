/*
 * Keeps the manager it was built with; show attaches it as the ad's event callback.
 */
package hu.gallaren.idokepv3.ads;

public final class InterstitialAdWrapper {
    public final InterstitialAdManager manager;

    public InterstitialAdWrapper(InterstitialAdManager manager) {
        this.manager = manager;
    }
}
