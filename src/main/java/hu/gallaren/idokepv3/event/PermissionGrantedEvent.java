/*
 * Immutable pair of a request code and the granted permission names. The varargs array is kept by
 * reference, so getGrantedPermissions returns the caller's array, or an empty array, not null,
 * when no names are passed.
 */
package hu.gallaren.idokepv3.event;

public class PermissionGrantedEvent {

    private final String[] mGrantedPermissions;
    private final int mRequestCode;

    public PermissionGrantedEvent(int requestCode, String... grantedPermissions) {
        this.mGrantedPermissions = grantedPermissions;
        this.mRequestCode = requestCode;
    }

    public String[] getGrantedPermissions() {
        return mGrantedPermissions;
    }

    public int getRequestCode() {
        return mRequestCode;
    }

}
