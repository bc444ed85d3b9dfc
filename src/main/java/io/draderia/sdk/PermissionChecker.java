/*
 * Reports whether the coarse and fine location permission names appear in the list that
 * PermissionList gives for a context.
 */
package io.draderia.sdk;

import android.content.Context;

import java.util.List;

public final class PermissionChecker {
    public static final PermissionChecker INSTANCE = new PermissionChecker();

    private PermissionChecker() {
    }

    public final LocationPermissions getLocationPermissions(Context context) {
        List permissions = PermissionList.INSTANCE.getPermissions(context);
        // The first argument is the coarse-location flag and the second the fine-location flag,
        // each true only on an exact string match in the list.
        return new LocationPermissions(permissions.contains("android.permission.ACCESS_COARSE_LOCATION"),
                permissions.contains("android.permission.ACCESS_FINE_LOCATION"));
    }
}
