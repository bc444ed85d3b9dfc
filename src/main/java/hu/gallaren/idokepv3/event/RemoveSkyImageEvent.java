/*
 * Immutable holder of a single long id, set in the constructor.
 */
package hu.gallaren.idokepv3.event;

public class RemoveSkyImageEvent {

    private final long mId;

    public RemoveSkyImageEvent(long id) {
        this.mId = id;
    }

    public long getId() {
        return mId;
    }

}
