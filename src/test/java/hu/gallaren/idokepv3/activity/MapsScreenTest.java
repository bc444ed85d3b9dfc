package hu.gallaren.idokepv3.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import hu.gallaren.idokepv3.AppServerRule;
import hu.gallaren.idokepv3.AppTestRunner;
import hu.gallaren.idokepv3.ResourceIds;
import hu.gallaren.idokepv3.dialog.LocationPickerDialog;
import hu.gallaren.idokepv3.fragment.CameraMapFragment;
import hu.gallaren.idokepv3.fragment.DashboardFirstFragment;
import hu.gallaren.idokepv3.fragment.MapsFragment;
import hu.gallaren.idokepv3.fragment.TiledUrlSource;
import hu.gallaren.idokepv3.maps.HeatMapOverlayMarker;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.osmdroid.views.overlay.Overlay;
import org.robolectric.shadows.ShadowLooper;

/** The dashboard's maps and cameras tabs, opened from its bottom bar, with the API stand-in behind them. */
@RunWith(AppTestRunner.class)
@Config(application = hu.gallaren.idokepv3.IdokepApplication.class)
public class MapsScreenTest {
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

    /** Taps the bottom bar's item and waits for its screen. */
    private static Fragment tap(DashboardActivity dashboard, int item, Class<? extends Fragment> screen) {
        dashboard.findViewById(item).performClick();
        waitFor(() -> screen.isInstance(shown(dashboard)) && shown(dashboard).getView() != null);
        return shown(dashboard);
    }

    private static Fragment shown(DashboardActivity dashboard) {
        List<Fragment> shown = dashboard.getSupportFragmentManager().findFragmentById(ResourceIds.dashboard_container)
                .getChildFragmentManager().getFragments();
        return shown.isEmpty() ? null : shown.get(0);
    }

    private static List<String> names(MapsFragment maps) {
        List<String> out = new ArrayList<>();
        for (int i = 0; maps.mapAdapter != null && i < maps.mapAdapter.getCount(); i++) {
            out.add(maps.mapAdapter.getMapItem(i).getName());
        }
        return out;
    }

    /** The OSM map's markers: each marker's place and temperature. */
    private static Map<String, Integer> temperatures(MapsFragment maps) {
        Map<String, Integer> out = new TreeMap<>();
        for (Overlay overlay : maps.binding2.mapView.getOverlays()) {
            for (int i = 0; overlay instanceof org.osmdroid.views.overlay.c && i < ((org.osmdroid.views.overlay.c) overlay).size(); i++) {
                HeatMapOverlayMarker marker = (HeatMapOverlayMarker) ((org.osmdroid.views.overlay.c) overlay).getItem(i);
                out.put(marker.getTitle(), marker.item.data.getTemperature());
            }
        }
        return out;
    }

    @Test
    public void theMapsTabShowsTheServersMapsAndThePickedOnesTilesAndTemperatures() throws Exception {
        ActivityController<DashboardActivity> app = Robolectric.buildActivity(DashboardActivity.class).setup();
        DashboardActivity dashboard = app.get();
        MapsFragment maps = (MapsFragment) tap(dashboard, ResourceIds.maps_navigation, MapsFragment.class);
        waitFor(() -> maps.activeMap != null && names(maps).contains("Élő radar") && maps.binding2.touchImage.getDrawable() != null);
        // With its maps turned on (contents.maps) the spinner holds the place's live radar (Budapest's images) and the
        // international maps (maps_int); the default map (1, the sky-image map) is not among them, so the first shows its
        // frames; the satellite map, an OSM map, picked then, shows the server's tiles (the map view appends zoom/x/y.png).
        assertEquals(List.of("Élő radar", "Europe satellite", "Europe radar"), names(maps));
        maps.mMapSpinner.setSelection(1, false); // picked as the spinner's list does
        waitFor(() -> temperatures(maps).containsKey("Budapest"));
        assertEquals("Europe satellite", maps.activeMap.getName());
        assertEquals(server.baseUrl + "img/tiles_21/", ((TiledUrlSource) maps.binding2.mapView.getTileProvider().getTileSource()).getBaseUrl());
        // Over the tiles, the temperature of each place in view (centred on Budapest) as the server gives it (its stand-in's
        // temperatures change by the minute).
        JSONArray rows = new JSONObject(new String(new URL(server.baseUrl + "globalHoterkep/?a=19&b=47&c=20&d=48").openStream().readAllBytes(),
                StandardCharsets.UTF_8)).getJSONArray("datas");
        assertEquals("Budapest", rows.getJSONArray(0).getString(3));
        assertEquals(rows.getJSONArray(0).getInt(0), temperatures(maps).get("Budapest"), 1);
        app.pause().stop().destroy(); // nothing of this dashboard stays on the static event bus for the next tests
    }

    @Test
    public void aSecondVisitOpensTheMapsOfAnotherPlace() {
        ActivityController<DashboardActivity> app = Robolectric.buildActivity(DashboardActivity.class).setup();
        DashboardActivity dashboard = app.get();
        MapsFragment first = (MapsFragment) tap(dashboard, ResourceIds.maps_navigation, MapsFragment.class);
        waitFor(() -> first.activeMap != null);
        tap(dashboard, ResourceIds.dashboard_navigation, DashboardFirstFragment.class);
        // The user picks Vienna by its name and opens the maps tab again right away: it reopens the map left open, in a
        // list built on the maps in the cache (Budapest's), which the regional maps join once Vienna's weather has come
        // (a place abroad: its maps card is off).
        pickVienna(dashboard);
        MapsFragment second = (MapsFragment) tap(dashboard, ResourceIds.maps_navigation, MapsFragment.class);
        waitFor(() -> second.activeMap != null && names(second).containsAll(List.of("Sky images", "Élő radar")));
        assertEquals("Élő radar", second.activeMap.getName());
        assertTrue(names(second).containsAll(List.of("Radar", "Sky images", "Europe satellite")));
        app.pause().stop().destroy(); // nothing of this dashboard stays on the static event bus for the next tests
    }

    @Test
    public void theMapsTabOpenedAgainShowsItsImageMapAndTakesPicks() {
        ActivityController<DashboardActivity> app = Robolectric.buildActivity(DashboardActivity.class).setup();
        DashboardActivity dashboard = app.get();
        MapsFragment first = (MapsFragment) tap(dashboard, ResourceIds.maps_navigation, MapsFragment.class);
        waitFor(() -> first.activeMap != null && names(first).contains("Élő radar") && first.binding2.touchImage.getDrawable() != null);
        tap(dashboard, ResourceIds.dashboard_navigation, DashboardFirstFragment.class);
        // The maps tab again: the live radar left open, its frames already loaded once, shows its image, not the loading picture.
        MapsFragment maps = (MapsFragment) tap(dashboard, ResourceIds.maps_navigation, MapsFragment.class);
        android.widget.ImageView image = maps.binding2.touchImage;
        waitFor(() -> image.isShown() && image.getDrawable() != null && !maps.binding2.topLayout.isShown());
        assertEquals("Élő radar", maps.activeMap.getName());
        assertTrue(image.getDrawable() != null && image.getWidth() > 0 && image.getHeight() > 0);
        assertFalse(maps.binding2.topLayout.isShown());
        // A later pick from the spinner opens the picked map (the satellite map, an OSM map).
        maps.mMapSpinner.setSelection(names(maps).indexOf("Europe satellite"), false); // picked as the spinner's list does
        waitFor(() -> maps.binding2.mapView.isShown() && "Europe satellite".equals(maps.activeMap.getName()));
        assertEquals("Europe satellite", maps.activeMap.getName());
        assertTrue(maps.binding2.mapView.isShown() && maps.binding2.mapView.getWidth() > 0 && maps.binding2.mapView.getHeight() > 0);
        assertFalse(image.isShown());
        app.pause().stop().destroy(); // nothing of this dashboard stays on the static event bus for the next tests
    }

    /** The user picks Vienna by its name in the dashboard's location dialog. */
    private static void pickVienna(DashboardActivity dashboard) {
        Shadows.shadowOf(dashboard).clickMenuItem(ResourceIds.dashboard_location);
        waitFor(() -> dashboard.getSupportFragmentManager().findFragmentByTag("location-dialog") != null);
        LocationPickerDialog picker = (LocationPickerDialog) dashboard.getSupportFragmentManager().findFragmentByTag("location-dialog");
        ((RadioGroup) picker.getDialog().findViewById(ResourceIds.radiogroup_location)).check(ResourceIds.radio_location_by_city);
        ((EditText) picker.getDialog().findViewById(ResourceIds.edit_location_city)).setText("Vienna");
        picker.okButton.performClick();
        waitFor(() -> picker.getDialog() == null);
    }

    @Test
    public void theTemperatureMapOpensFromTheMapsList() throws Exception {
        ActivityController<DashboardActivity> app = Robolectric.buildActivity(DashboardActivity.class).setup();
        DashboardActivity dashboard = app.get();
        pickVienna(dashboard); // a place abroad: the regional maps join the maps screen
        MapsFragment maps = (MapsFragment) tap(dashboard, ResourceIds.maps_navigation, MapsFragment.class);
        waitFor(() -> maps.activeMap != null && names(maps).containsAll(List.of("Temperature", "Élő radar"))); // the list whole: a list that grows is shown again
        // picked as the spinner's list does, told once by the spinner (Robolectric's setSelection(i) tells it twice)
        maps.mMapSpinner.setSelection(names(maps).indexOf("Temperature"), false);
        android.widget.ImageView image = maps.binding2.touchImage;
        waitFor(() -> image.isShown() && image.getDrawable() != null);
        assertEquals("Temperature", maps.activeMap.getName());
        assertTrue(image.getWidth() > 0 && image.getHeight() > 0);
        // the map's own image, as the server serves it
        android.graphics.Bitmap served = android.graphics.BitmapFactory.decodeStream(new URL(server.baseUrl + "img/temperature_map.png").openStream());
        android.graphics.Bitmap shown = ((android.graphics.drawable.BitmapDrawable) image.getDrawable()).getBitmap();
        assertEquals(served.getPixel(1, 1), shown.getPixel(1, 1));
        app.pause().stop().destroy(); // nothing of this dashboard stays on the static event bus for the next tests
    }

    @Test
    public void theCamerasTabShowsTheServersCameras() {
        ActivityController<DashboardActivity> app = Robolectric.buildActivity(DashboardActivity.class).setup();
        DashboardActivity dashboard = app.get();
        CameraMapFragment cameras = (CameraMapFragment) tap(dashboard, ResourceIds.camera_navigation, CameraMapFragment.class);
        waitFor(() -> cameras.cameras != null && cameras.cameras.size() == 3);
        assertEquals(3, cameras.cameras.size());
        app.pause().stop().destroy(); // nothing of this dashboard stays on the static event bus for the next tests
    }
}
