package hu.gallaren.idokepv3;

import android.permission.PermissionControllerManager;
import java.util.List;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowPermissionControllerManager;

/**
 * Robolectric's permission controller, which also takes Context.revokeSelfPermissionsOnKill (API 33+; the dashboard calls it
 * in onCreate): Android drops the permissions once the app's processes have all ended, which a test's never do. Robolectric
 * binds the controller's service for it and hands back no binder (NullPointerException in ServiceConnector).
 */
@Implements(value = PermissionControllerManager.class, isInAndroidSdk = false)
public class PermissionControllerShadow extends ShadowPermissionControllerManager {
    @Implementation
    protected void revokeSelfPermissionsOnKill(String packageName, List<String> permissions) {
    }
}
