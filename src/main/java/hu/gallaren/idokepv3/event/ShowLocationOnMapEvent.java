/*
 * Immutable holder of one boolean flag, fixed at construction and read through isShow.
 */
package hu.gallaren.idokepv3.event;

public class ShowLocationOnMapEvent {

    private final boolean mShow;

    public ShowLocationOnMapEvent(boolean show) {
        this.mShow = show;
    }

    public boolean isShow() {
        return mShow;
    }
}
