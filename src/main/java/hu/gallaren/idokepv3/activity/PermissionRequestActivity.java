/*
 * Base activity that requests runtime permissions and reports the outcome on the application event
 * bus. requestPermissionsIfNeeded returns true at once when everything is already granted.
 * Otherwise it remembers the request code, either posts a ShowPermissionDialogEvent or calls
 * requestPermissions, and returns false. onRequestPermissionsResult then posts a denied or granted
 * event for a matching code, ignoring some location denials.
 */
package hu.gallaren.idokepv3.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.annotation.NonNull;

import hu.gallaren.idokepv3.IdokepApplication;
import hu.gallaren.idokepv3.event.PermissionDeniedEvent;
import hu.gallaren.idokepv3.event.PermissionGrantedEvent;
import hu.gallaren.idokepv3.event.ShowPermissionDialogEvent;

public abstract class PermissionRequestActivity extends ProgressActivity {
    /**
     * Code of the latest request; a newer request overwrites it, so a late result for an earlier
     * code only reaches super.
     */
    public short requestCode;

    /**
     * Use this method only!!!
     * @param requestCode Any code.
     * @param showDialog If true а dialog may be shown instead of a simple permission request.
     * @return If true all the permition is granted otherwise false.
     */
    public final boolean requestPermissionsIfNeeded(int requestCode, boolean showDialog, @NonNull String... permissions) {
        // An empty permissions array leaves isAll true and returns true, which also keeps the
        // permissions[0] reads below in bounds.
        boolean isAll = true;
        for (String toCheck : permissions) {
            if (checkSelfPermission(toCheck) != PackageManager.PERMISSION_GRANTED) {
                isAll = false;
            }
        }
        if (isAll) {
            return true;
        }

        // Narrowed to short; codes up to 32767, such as 10111, keep their value, and the same
        // narrowed value goes to requestPermissions, so the result compares equal to this field.
        this.requestCode = (short) requestCode;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (permissions[0].equals(Manifest.permission.ACCESS_BACKGROUND_LOCATION)) {
                if (shouldShowRequestPermissionRationale(permissions[0]) && showDialog) {
                    IdokepApplication.getEventBus().post(new ShowPermissionDialogEvent(this.requestCode, permissions));
                    return false;
                }
            }
        }

        requestPermissions(permissions, this.requestCode);
        return false;
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode2, String[] permissions, int[] grantResults) {
        if (requestCode2 == requestCode) {
            // The first denied permission that isPermissionWeShouldCare counts posts a denied
            // event carrying the whole array, and super is still called exactly once on that path.
            // Example on API 31: fine denied and coarse granted ends in a granted event, since
            // fine denials are ignored there.
            for (int i = 0; i < permissions.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    if (isPermissionWeShouldCare(permissions[i])) {
                        IdokepApplication.getEventBus().post(new PermissionDeniedEvent(requestCode, permissions));
                        super.onRequestPermissionsResult(requestCode2, permissions, grantResults);
                        return;
                    }
                }
            }
            IdokepApplication.getEventBus().post(new PermissionGrantedEvent(requestCode, permissions));
        }
        super.onRequestPermissionsResult(requestCode2, permissions, grantResults);
    }

    /**
     * On S and up, background and fine location denials are ignored. Below S only background is
     * ignored.
     */
    private boolean isPermissionWeShouldCare(String permission) {
        boolean shouldCare = true;

        int sdkVersion = Build.VERSION.SDK_INT;

        if (sdkVersion >= Build.VERSION_CODES.S) {
            if (permission.equals(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
                    || permission.equals(Manifest.permission.ACCESS_FINE_LOCATION)) {
                shouldCare = false;
            }
        } else if (sdkVersion >= Build.VERSION_CODES.Q) {
            shouldCare = !permission.equals(Manifest.permission.ACCESS_BACKGROUND_LOCATION);
        } else {
            shouldCare = !permission.equals(Manifest.permission.ACCESS_BACKGROUND_LOCATION);
        }

        return shouldCare;
    }
}
