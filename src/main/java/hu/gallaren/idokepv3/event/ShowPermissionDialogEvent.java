package hu.gallaren.idokepv3.event;

/**
 * Asks the dashboard to explain a permission before it is requested; carries the request code
 * and the permission names.
 */
public class ShowPermissionDialogEvent {

    private final int mRequestCode;
    private final String[] mPermissions;

    public ShowPermissionDialogEvent(int requestCode, String... permissions) {
        this.mRequestCode = requestCode;
        this.mPermissions = permissions;
    }

    public int getRequestCode() {
        return mRequestCode;
    }

    public String[] getPermissions() {
        return mPermissions;
    }

}
