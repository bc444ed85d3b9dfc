/*
 * Sets the downstream bandwidth on the capabilities of the shadow ConnectivityManager's active
 * network and checks the NetworkSpeed that NetworkSpeedMonitor derives from it.
 */
package hu.gallaren.idokep.common.network.speed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkCapabilities;

@RunWith(RobolectricTestRunner.class)
public class NetworkSpeedMonitorTest {

    @Test
    public void bandwidthOfTheActiveNetworkSetsTheSpeed() {
        ConnectivityManager manager = (ConnectivityManager) ApplicationProvider.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkSpeedMonitor monitor = new NetworkSpeedMonitor(manager);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(manager).setNetworkCapabilities(manager.getActiveNetwork(), capabilities);

        // 100 kbps gives SLOWEST, 999 gives SLOW and 1000 gives DEFAULT, so 1000 is the lowest
        // value tried here that reaches DEFAULT.
        shadowOf(capabilities).setLinkDownstreamBandwidthKbps(100);
        assertEquals(NetworkSpeed.SLOWEST, monitor.updateSpeed());
        shadowOf(capabilities).setLinkDownstreamBandwidthKbps(999);
        // The result is ignored here; getSpeed must return the speed this call stored.
        monitor.updateSpeed();
        assertEquals(NetworkSpeed.SLOW, monitor.getSpeed());
        shadowOf(capabilities).setLinkDownstreamBandwidthKbps(1000);
        assertEquals(NetworkSpeed.DEFAULT, monitor.updateSpeed());
    }
}
