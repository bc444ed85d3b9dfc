/*
 * Immutable holder of one int position, fixed at construction and read through getPosition.
 */
package hu.gallaren.idokepv3.event;

public class SkyCodeEvent {

    private final int mPosition;

    public SkyCodeEvent(int position) {
        this.mPosition = position;
    }

    public int getPosition() {
        return mPosition;
    }
}
