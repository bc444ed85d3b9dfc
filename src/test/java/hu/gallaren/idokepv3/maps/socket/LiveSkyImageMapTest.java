package hu.gallaren.idokepv3.maps.socket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import hu.gallaren.idokepv3.AppServerRule;
import hu.gallaren.idokepv3.AppTestRunner;
import hu.gallaren.idokepv3.ResourceIds;
import hu.gallaren.idokepv3.activity.DashboardActivity;
import hu.gallaren.idokepv3.event.MapNavigationEvent;
import hu.gallaren.idokepv3.event.NavigationEvent;
import hu.gallaren.idokepv3.fragment.MapsFragment;
import hu.gallaren.idokepv3.maps.MapCallback;
import hu.gallaren.idokepv3.maps.overlay.SkyImageMarker;
import hu.gallaren.idokepv3.maps.strategy.SkyImageMapStrategy;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** The maps screen's sky-image map, whose observations arrive over the stand-in's Socket.IO socket. */
@RunWith(AppTestRunner.class)
@Config(application = hu.gallaren.idokepv3.IdokepApplication.class)
public class LiveSkyImageMapTest {
    @ClassRule public static final AppServerRule server = new AppServerRule();

    private static void waitFor(BooleanSupplier done) {
        long deadline = System.currentTimeMillis() + 60_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return true;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
        }
        return false;
    }

    private static List<Long> markers() {
        List<Long> ids = new ArrayList<>();
        if (MapCallback.getInstance().strategy instanceof SkyImageMapStrategy
                && ((SkyImageMapStrategy) MapCallback.getInstance().strategy).getOverlay().items != null) {
            for (SkyImageMarker marker : ((SkyImageMapStrategy) MapCallback.getInstance().strategy).getOverlay().items) {
                ids.add(marker.event.getId());
            }
        }
        return ids;
    }

    @Test
    public void aPlaceWithoutTheMapsCardGetsTheRegionalMapsAndTheSkyImageMapsObservationsComeOverItsSocket() {
        ActivityController<DashboardActivity> app = Robolectric.buildActivity(DashboardActivity.class).setup();
        DashboardActivity dashboard = app.get();
        NavigationEvent city = new NavigationEvent(0);
        city.setStringExtra("Split");
        dashboard.navigateTo(city);
        waitFor(() -> shows(dashboard.getWindow().getDecorView(), "Split"));
        // The stand-in turns the maps card off (contents.maps = 0) for a place abroad, so the maps screen lists the
        // regional maps too; map 4 is the sky-image map, whose region is a time map with a socket.
        dashboard.navigateTo(new MapNavigationEvent(4));
        waitFor(() -> markers().size() == 2);
        MapsFragment maps = (MapsFragment) dashboard.getSupportFragmentManager().findFragmentById(ResourceIds.dashboard_container)
                .getChildFragmentManager().getFragments().get(0);
        assertEquals("Sky images", maps.activeMap.getName());
        assertEquals(View.VISIBLE, maps.binding2.subsamplingImage.getVisibility());
        // The observations of users.json (ids s1, s2) as "ujegkep" events, newest batch entry first.
        assertEquals(List.of(2L, 1L), markers());
        assertTrue(SocketManager.getInstance().socket.connected());
        app.pause().stop().destroy(); // the maps screen's view goes, and its strategy disconnects the socket
    }
}
