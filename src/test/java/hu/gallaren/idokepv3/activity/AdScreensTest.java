/*
 * Robolectric tests, under AppTestRunner with IdokepApplication, for the app's advert screens as
 * set up here. Each test builds and sets up the advert activity. It then reads the activity that
 * the screen started and checks that the advert activity is finishing, so it steps aside for that
 * screen.
 */
package hu.gallaren.idokepv3.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import androidx.fragment.app.FragmentActivity;
import hu.gallaren.idokepv3.AppTestRunner;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

/** The app's own adverts (splash, custom interstitial): with no advert served they step aside for the next screen. */
@RunWith(AppTestRunner.class)
@Config(application = hu.gallaren.idokepv3.IdokepApplication.class)
public class AdScreensTest {

    @Test
    public void splashWithoutAdvertOpensTheDashboardWithTheLaunchersExtras() {
        // The extra carries tab id 3. The test later checks that the same id reaches the
        // dashboard's intent, which shows the splash forwards the launcher's extras.
        Intent fromLauncher = new Intent().putExtra("tab-host", new hu.gallaren.idokepv3.event.NavigationEvent(3));
        SplashAdActivity splash = Robolectric.buildActivity(SplashAdActivity.class, fromLauncher).setup().get();

        Intent next = Shadows.shadowOf(splash).getNextStartedActivity();
        assertEquals(DashboardActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(3, ((hu.gallaren.idokepv3.event.NavigationEvent) next.getSerializableExtra("tab-host")).getTabHostId());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void customInterstitialWithoutAdvertOpensTheScreenItStandsBefore() {
        // A plain FragmentActivity stands for the screen that opens the interstitial.
        FragmentActivity from = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Intent target = new Intent(from, UserHandlerActivity.class);
        // createIntent wraps the target intent. The check below expects the wrapped
        // UserHandlerActivity to be the one started.
        CustomIntertistialAdActivity ad = Robolectric.buildActivity(CustomIntertistialAdActivity.class,
                CustomIntertistialAdActivity.createIntent(from, target)).setup().get();

        Intent next = Shadows.shadowOf(ad).getNextStartedActivity();
        assertEquals(UserHandlerActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(ad.isFinishing());
    }
}
