package hu.gallaren.idokepv3.activity;

import static org.junit.Assert.assertEquals;

import androidx.fragment.app.Fragment;
import hu.gallaren.idokepv3.AppServerRule;
import hu.gallaren.idokepv3.AppTestRunner;
import hu.gallaren.idokepv3.ResourceIds;
import hu.gallaren.idokepv3.fragment.MapsFragment;
import hu.gallaren.idokepv3.fragment.TiledUrlSource;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** The dashboard's maps tab with the API stand-in behind it. */
@RunWith(AppTestRunner.class)
@Config(application = hu.gallaren.idokepv3.IdokepApplication.class)
public class MapsScreenTest {
    @ClassRule public static final AppServerRule server = new AppServerRule();

    private static void idle() {
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        try {
            Thread.sleep(50);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    private static List<String> names(MapsFragment maps) {
        List<String> out = new ArrayList<>();
        for (int i = 0; maps.mapAdapter != null && i < maps.mapAdapter.getCount(); i++) {
            out.add(maps.mapAdapter.getMapItem(i).getName());
        }
        return out;
    }

    @Test
    public void theMapsTabShowsTheServersMapsAndTheFirstOnesTiles() {
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        idle();
        // the bottom bar's maps tab
        dashboard.findViewById(ResourceIds.maps_navigation).performClick();
        idle();
        Fragment shown = dashboard.getSupportFragmentManager().findFragmentById(ResourceIds.dashboard_container)
                .getChildFragmentManager().getFragments().get(0);
        MapsFragment maps = (MapsFragment) shown;
        long deadline = System.currentTimeMillis() + 60_000;
        while (!(maps.binding2.mapView.getTileProvider().getTileSource() instanceof TiledUrlSource) && System.currentTimeMillis() < deadline) {
            idle();
        }
        // With its maps turned on (contents.maps) the spinner holds the international maps (maps_int); the first,
        // an OSM map, shows the server's tiles (the map view appends zoom/x/y.png).
        assertEquals(List.of("Europe satellite", "Europe radar"), names(maps));
        assertEquals(server.baseUrl + "img/tiles_21/", ((TiledUrlSource) maps.binding2.mapView.getTileProvider().getTileSource()).getBaseUrl());
    }
}
