/*
 * Checks that InterstitialAdActivity, when the interstitial load fails, starts its target intent
 * with the ad_from extra and finishes. It also checks that the shared InterstitialAdManager
 * records the failure with no launch pending. A plain FragmentActivity acts as the caller that
 * builds both intents.
 */
package hu.gallaren.idokepv3.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import androidx.fragment.app.FragmentActivity;
import hu.gallaren.idokepv3.AppTestRunner;
import hu.gallaren.idokepv3.activity.DashboardActivity;
import hu.gallaren.idokepv3.activity.InterstitialAdActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

@RunWith(AppTestRunner.class)
@Config(application = hu.gallaren.idokepv3.IdokepApplication.class)
public class InterstitialAdManagerTest {

    /** The ads SDK has no interstitial to give (its load fails): the ad screen goes on to the screen it stands before, and closes. */
    @Test
    public void aFailedLoadOpensTheWaitingScreen() {
        FragmentActivity from = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Intent target = new Intent(from, DashboardActivity.class);

        InterstitialAdActivity ad = Robolectric.buildActivity(InterstitialAdActivity.class,
                InterstitialAdActivity.createIntent(from, target)).setup().get();

        // The intent the ad screen started during setup must name the dashboard as its component.
        Intent next = Shadows.shadowOf(ad).getNextStartedActivity();
        assertEquals(DashboardActivity.class.getName(), next.getComponent().getClassName());
        // The default is false, so this passes only if the extra is present and true.
        assertTrue(next.getBooleanExtra("ad_from", false));
        assertTrue(ad.isFinishing());
        // The manager is a process-wide singleton, so its flags show the state left by the load
        // above.
        InterstitialAdManager manager = InterstitialAdManager.getInstance();
        assertTrue(manager.loadFailed);
        assertFalse(manager.launchPending);
    }
}
