/*
 * A fresh Robolectric application holds no granted permissions, so the first test expects false;
 * the second grants only coarse location through the shadow application and expects true.
 */
package androidx.navigation.internal;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The location repository asks f (kind 9) before it reads the device position. */
@RunWith(RobolectricTestRunner.class)
public class LocationPermissionTest {

    private final Application app = ApplicationProvider.getApplicationContext();

    @Test
    public void noLocationPermissionIsReported() {
        assertFalse(new f(app, (byte) 9).hasLocationPermission());
    }

    @Test
    public void approximateLocationIsEnough() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        // Fine location stays ungranted here, so coarse alone is enough.
        assertTrue(new f(app, (byte) 9).hasLocationPermission());
    }
}
