/*
 * Immutable pair of a request code and the denied permission names. The varargs array is stored as
 * passed, so getPermissions returns that same array, or an empty one if no names were given.
 */
package hu.gallaren.idokepv3.event;

public class PermissionDeniedEvent {

    private final String[] mPermissions;
    private final int mRequestCode;

    public PermissionDeniedEvent(int requestCode, String... permissions) {
        this.mPermissions = permissions;
        this.mRequestCode = requestCode;
    }

    public String[] getPermissions() {
        return mPermissions;
    }

    public int getRequestCode() {
        return mRequestCode;
    }

}
