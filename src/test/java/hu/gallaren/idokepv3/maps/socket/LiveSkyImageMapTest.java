package hu.gallaren.idokepv3.maps.socket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.test.core.app.ApplicationProvider;
import hu.gallaren.idokepv3.AppServerRule;
import hu.gallaren.idokepv3.AppTestRunner;
import hu.gallaren.idokepv3.ApplicationComponentImpl2;
import hu.gallaren.idokepv3.IdokepApplication;
import hu.gallaren.idokepv3.ResourceIds;
import hu.gallaren.idokepv3.activity.DashboardActivity;
import hu.gallaren.idokepv3.activity.DeeplinkActivity;
import hu.gallaren.idokepv3.event.NavigationEvent;
import hu.gallaren.idokepv3.fragment.MapsFragment;
import hu.gallaren.idokepv3.maps.MapCallback;
import hu.gallaren.idokepv3.maps.overlay.SkyImageMarker;
import hu.gallaren.idokepv3.maps.overlay.TemperatureItem;
import hu.gallaren.idokepv3.maps.strategy.SkyImageMapStrategy;
import hu.gallaren.idokepv3.maps.strategy.WaterTemperatureStrategy;
import hu.gallaren.idokepv3.view.IdokepSubsamplingScaleImageView;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import org.junit.ClassRule;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** The maps screen's sky-image map, whose observations arrive over the stand-in's Socket.IO socket. */
@RunWith(AppTestRunner.class)
@Config(application = hu.gallaren.idokepv3.IdokepApplication.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING) // the fourth test reports one of the stand-in's observations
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

    /** Split, a place abroad: the stand-in turns its maps card off (contents.maps = 0), so the maps screen lists the
     *  regional maps too; then the site's link to a map (/idokep: the sky-image map, 1, whose region is a time map with
     *  a socket; /radar: the radar, 4) opens the dashboard on it. */
    private static ActivityController<DashboardActivity> openMap(String link) {
        ActivityController<DashboardActivity> app = Robolectric.buildActivity(DashboardActivity.class).setup();
        NavigationEvent city = new NavigationEvent(0);
        city.setStringExtra("Split");
        app.get().navigateTo(city);
        waitFor(() -> shows(app.get().getWindow().getDecorView(), "Split"));
        app.pause().stop().destroy();
        DeeplinkActivity linked = Robolectric.buildActivity(DeeplinkActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.weather-news.example/" + link))).setup().get();
        waitFor(() -> Shadows.shadowOf(linked).peekNextStartedActivity() != null);
        ActivityController<DashboardActivity> opened = Robolectric.buildActivity(DashboardActivity.class, Shadows.shadowOf(linked).getNextStartedActivity()).setup();
        // the list is whole once the place's live radar (1111) is in it: a list that grows is shown again, its map reopened
        waitFor(() -> maps(opened) != null && maps(opened).mapAdapter != null && java.util.stream.IntStream.range(0, maps(opened).mapAdapter.getCount())
                .anyMatch(i -> maps(opened).mapAdapter.getMapItem(i).getId() == 1111));
        return opened;
    }

    private static ActivityController<DashboardActivity> openSkyImageMap() {
        ActivityController<DashboardActivity> app = openMap("idokep");
        waitFor(() -> markers().size() == 2);
        return app;
    }

    private static MapsFragment maps(ActivityController<DashboardActivity> app) {
        Fragment shown = app.get().getSupportFragmentManager().findFragmentById(ResourceIds.dashboard_container)
                .getChildFragmentManager().getFragments().get(0);
        return shown instanceof MapsFragment ? (MapsFragment) shown : null;
    }

    @Test
    public void aPlaceWithoutTheMapsCardGetsTheRegionalMapsAndTheSkyImageMapsObservationsComeOverItsSocket() {
        ActivityController<DashboardActivity> app = openSkyImageMap();
        MapsFragment maps = maps(app);
        assertEquals("Sky images", maps.activeMap.getName());
        assertEquals(View.VISIBLE, maps.binding2.subsamplingImage.getVisibility());
        // shown, the map leaves its loading state: the loading frame goes, the map fills the screen
        waitFor(() -> maps.binding2.topLayout.getVisibility() == View.GONE);
        assertEquals(View.GONE, maps.binding2.topLayout.getVisibility());
        assertTrue(maps.binding2.subsamplingImage.isShown() && maps.binding2.subsamplingImage.getWidth() > 0 && maps.binding2.subsamplingImage.getHeight() > 0);
        // The observations of users.json (ids s1, s2) as "ujegkep" events, newest batch entry first.
        assertEquals(List.of(2L, 1L), markers());
        // a map that starts or reopens connects its socket again, which is down until the new connection opens
        waitFor(() -> SocketManager.getInstance().socket.connected());
        assertTrue(SocketManager.getInstance().socket.connected());
        app.pause().stop().destroy(); // the maps screen's view goes, and its strategy disconnects the socket
    }

    /** The socket's markers are drawn on the map in their sky code's art, under the banner of when it was refreshed. */
    @Test
    public void aSkyImageMapDrawsTheMarkersThatItsSocketSends() {
        ActivityController<DashboardActivity> app = openSkyImageMap();
        IdokepSubsamplingScaleImageView map = MapCallback.getInstance().imageView;
        SkyImageMarker viewers = ((SkyImageMapStrategy) MapCallback.getInstance().strategy).getOverlay().items.stream()
                .filter(m -> m.event.getId() == 2).findFirst().get();
        Bitmap shot = Bitmap.createBitmap(map.getWidth(), map.getHeight(), Bitmap.Config.ARGB_8888);
        PointF at = new PointF();
        // the marker fades in: the map is drawn until its place differs from the background beside it
        waitFor(() -> {
            shot.eraseColor(0);
            map.draw(new Canvas(shot));
            map.sourceToViewCoord(viewers.position.x, viewers.position.y, at);
            return map.isReady() && shot.getPixel((int) at.x, (int) at.y) != shot.getPixel((int) at.x, (int) at.y + 60);
        });
        assertTrue(at.toString(), at.x > 0 && at.x < map.getWidth() && at.y > 0 && at.y + 60 < map.getHeight());
        assertNotEquals(shot.getPixel((int) at.x, (int) at.y + 60), shot.getPixel((int) at.x, (int) at.y));
        assertTrue(map.refreshedAtText, map.refreshedAtText.matches("Frissítve: \\d{4}\\. \\S+ \\d\\d\\. \\d\\d:\\d\\d"));
        app.pause().stop().destroy();
    }

    /** The station marker of [user] on the water map, once its temperature has come over the map's socket. */
    private static TemperatureItem station(String user) {
        return marker(i -> user.equals(i.event.getUser()));
    }

    /** The water map's marker that [which] picks: a lake's from its water temperatures, a station's from its socket. */
    private static TemperatureItem marker(java.util.function.Predicate<TemperatureItem> which) {
        if (!(MapCallback.getInstance().strategy instanceof WaterTemperatureStrategy)) return null;
        List<TemperatureItem> items = ((WaterTemperatureStrategy) MapCallback.getInstance().strategy).getOverlay().items;
        synchronized (hu.gallaren.idokepv3.maps.overlay.TemperatureOverlay.class) {
            return items == null ? null : items.stream().filter(which).findFirst().orElse(null);
        }
    }

    /**
     * The water map picked in the maps screen's list: the stations' temperatures come over its socket; viewer's station
     * tapped (the map zoomed and dragged so that its bubble opens low, over the bottom box), its dialog shows the place, the
     * user and the temperature apart over its chart, and its station button, drawn over the map's other views, opens the
     * station at a touch.
     */
    @Test
    public void theWaterMapsStationTappedOpensFromItsTemperatureDialog() {
        ActivityController<DashboardActivity> app = openMap("idokep");
        waitFor(() -> maps(app) != null && maps(app).mapAdapter != null && ((List<?>) maps(app).mapAdapter.items).stream()
                .anyMatch(map -> "Water temperature".equals(((hu.gallaren.idokep.data.repository.maps.domain.MapDescriptor) map).getName())));
        MapsFragment maps = maps(app);
        for (int i = 0; i < maps.mapAdapter.items.size(); i++) {
            if (((hu.gallaren.idokep.data.repository.maps.domain.MapDescriptor) maps.mapAdapter.items.get(i)).getName().equals("Water temperature")) maps.mMapSpinner.setSelection(i);
        }
        IdokepSubsamplingScaleImageView map = maps.binding2.subsamplingImage;
        Canvas screen = new Canvas(Bitmap.createBitmap(map.getWidth(), map.getHeight(), Bitmap.Config.ARGB_8888));
        waitFor(() -> {
            map.draw(screen);
            return map.isReady() && station("viewer") != null && station("viewer").visible;
        });
        assertTrue(map.isReady() && station("viewer") != null && station("viewer").visible);
        assertEquals(View.GONE, maps.binding2.topLayout.getVisibility());
        // lakes and stations lie on one grid: Szeged's station (20.15°E) east of Agárd's lake (18.60°E), Kékestető's
        // (20.01°E) west of Poroszló's (20.66°E), each drawn so
        waitFor(() -> station("kekes") != null && marker(i -> "Poroszló".equals(i.event.getTip())) != null);
        assertTrue(station("viewer").screenPosition.x > marker(i -> "Agárd".equals(i.event.getTip())).screenPosition.x);
        assertTrue(station("kekes").screenPosition.x < marker(i -> "Poroszló".equals(i.event.getTip())).screenPosition.x);
        WaterTemperatureStrategy strategy = (WaterTemperatureStrategy) MapCallback.getInstance().strategy;
        // zoomed in at the station with one finger (a double tap, dragged down), then dragged up until the station lies within
        // the bubble's height of the top: its bubble opens below it, low on the map
        PointF from = map.sourceToViewCoord(station("viewer").screenPosition.x, station("viewer").screenPosition.y);
        map.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, from.x, from.y, 0));
        map.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, from.x, from.y, 0));
        map.dispatchTouchEvent(MotionEvent.obtain(100, 100, MotionEvent.ACTION_DOWN, from.x, from.y, 0));
        for (int i = 1; i < 10; i++) map.dispatchTouchEvent(MotionEvent.obtain(100, 100 + 20 * i, MotionEvent.ACTION_MOVE, from.x, from.y + 10 * i, 0));
        map.dispatchTouchEvent(MotionEvent.obtain(100, 300, MotionEvent.ACTION_UP, from.x, from.y + 90, 0));
        from = map.sourceToViewCoord(station("viewer").screenPosition.x, station("viewer").screenPosition.y);
        float to = map.getResources().getDimensionPixelOffset(hu.gallaren.idokepv3.Dimens.temperature_map_dialog_height) - 10;
        map.dispatchTouchEvent(MotionEvent.obtain(1000, 1000, MotionEvent.ACTION_DOWN, from.x, from.y, 0));
        map.dispatchTouchEvent(MotionEvent.obtain(1000, 1200, MotionEvent.ACTION_MOVE, from.x, to, 0));
        map.dispatchTouchEvent(MotionEvent.obtain(1000, 1400, MotionEvent.ACTION_UP, from.x, to, 0));
        PointF at = map.sourceToViewCoord(station("viewer").screenPosition.x, station("viewer").screenPosition.y);
        assertTrue(at.toString(), at.x > 0 && at.x < map.getWidth() && at.y > 0 && at.y < map.getHeight());
        map.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, at.x, at.y, 0));
        map.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, at.x, at.y, 0));
        View dialog = strategy.dialogController.binding.root;
        TextView stationButton = strategy.dialogController.binding.stationButton;
        waitFor(() -> dialog.isShown() && stationButton.isShown() && strategy.dialogController.binding.temperatureChart.isShown());
        List<String> texts = hu.gallaren.idokepv3.TextsApart.of((ViewGroup) dialog);
        assertTrue(texts.toString(), texts.contains("Szeged") && texts.contains("viewer") && texts.stream().anyMatch(t -> t.matches("-?\\d+°C")));
        // the button has its room in the bubble under the chart: a touch there, sent through the window, reaches it
        android.graphics.Rect button = new android.graphics.Rect();
        assertTrue(button.toString(), stationButton.getGlobalVisibleRect(button) && !button.isEmpty());
        View window = app.get().getWindow().getDecorView();
        assertSame("the button is drawn over the map's other views", stationButton, under(window, button.centerX(), button.centerY()));
        window.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, button.centerX(), button.centerY(), 0));
        window.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, button.centerX(), button.centerY(), 0));
        waitFor(() -> shown(app) instanceof hu.gallaren.idokepv3.fragment.WeatherStationFragment);
        assertTrue(shown(app) instanceof hu.gallaren.idokepv3.fragment.WeatherStationFragment);
        app.pause().stop().destroy();
    }

    /** The view drawn topmost at a window point: the last shown child there, down to a leaf or a view with a background. */
    private static View under(View view, int x, int y) {
        android.graphics.Rect at = new android.graphics.Rect();
        if (!view.isShown() || !view.getGlobalVisibleRect(at) || !at.contains(x, y)) return null;
        for (int i = view instanceof ViewGroup ? ((ViewGroup) view).getChildCount() - 1 : -1; i >= 0; i--) {
            View child = under(((ViewGroup) view).getChildAt(i), x, y);
            if (child != null) return child;
        }
        return view instanceof ViewGroup && view.getBackground() == null ? null : view;
    }

    private static Fragment shown(ActivityController<DashboardActivity> app) {
        List<Fragment> shown = app.get().getSupportFragmentManager().findFragmentById(ResourceIds.dashboard_container)
                .getChildFragmentManager().getFragments();
        return shown.isEmpty() ? null : shown.get(0);
    }

    @Test
    public void aRegionalRadarMapShowsItsFramesTimesOnTheTimeBar() {
        ActivityController<DashboardActivity> app = openMap("radar");
        // The radar opens on its first region, an animation of pictures; the user picks its forecast region in the selector.
        waitFor(() -> maps(app) != null && maps(app).binding2.touchImage.getDrawable() != null);
        maps(app).binding2.startLayout.performClick();
        ViewGroup regions = maps(app).binding2.bottomLayout;
        for (int i = 0; i < regions.getChildCount(); i++) if (shows(regions.getChildAt(i), "Hungary forecast")) regions.getChildAt(i).performClick();
        // The stand-in's radar_frames/4/: nine frames ten minutes apart, then three predicted ones (shown in blue); the map
        // plays them over its background, and the time bar follows the frame shown.
        waitFor(() -> maps(app) != null && maps(app).binding2.seekBar.getMax() == 11 && maps(app).binding2.seekBar.getProgress() > 0);
        MapsFragment maps = maps(app);
        assertEquals("Radar", maps.activeMap.getName());
        assertTrue(maps.binding2.seekBar.getProgress() > 0);
        // The user drags the bar to its end: the last frame is asked for, and its time shows.
        SeekBar bar = maps.binding2.seekBar;
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, bar.getWidth() - 1, bar.getHeight() / 2f, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, bar.getWidth() - 1, bar.getHeight() / 2f, 0));
        assertEquals(11, bar.getProgress());
        String last = maps.binding2.timeText.getText().toString();
        assertEquals(maps.getResources().getColor(hu.gallaren.idokepv3.R.color.blue_dark), maps.binding2.timeText.getCurrentTextColor());
        maps.binding2.seekBar.setProgress(0);
        assertNotEquals(last, maps.binding2.timeText.getText().toString());
        assertEquals(-1, maps.binding2.timeText.getCurrentTextColor());
        // both the predicted (blue) and the past (white) frame's time read on the bottom box
        int box = ((android.graphics.drawable.ColorDrawable) maps.binding2.overlayLayout.getBackground()).getColor();
        assertTrue(androidx.core.graphics.ColorUtils.calculateContrast(-1, box) >= 3);
        assertTrue(androidx.core.graphics.ColorUtils.calculateContrast(maps.getResources().getColor(hu.gallaren.idokepv3.R.color.blue_dark), box) >= 3);
        app.pause().stop().destroy();
    }

    @Test
    public void reportingAnObservationFromItsBubbleTakesItsMarkerOffTheMap() throws InterruptedException {
        IdokepApplication context = ApplicationProvider.getApplicationContext();
        kotlinx.coroutines.BuildersKt.runBlocking(kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
                (scope, done) -> ((ApplicationComponentImpl2) context.generatedComponent()).userRepository().login("demo", "demo1234", done));
        ActivityController<DashboardActivity> app = openSkyImageMap();
        IdokepSubsamplingScaleImageView map = MapCallback.getInstance().imageView;
        SkyImageMapStrategy strategy = (SkyImageMapStrategy) MapCallback.getInstance().strategy;
        // Robolectric draws no frames; the view loads its image's tiles as it draws, and then it takes taps.
        Canvas screen = new Canvas(Bitmap.createBitmap(map.getWidth(), map.getHeight(), Bitmap.Config.ARGB_8888));
        waitFor(() -> {
            map.draw(screen);
            return map.isReady();
        });
        // demo taps viewer's observation (id 2) and reports it from its bubble: the stand-in sends "torol" with its id.
        SkyImageMarker viewers = strategy.getOverlay().items.stream().filter(m -> m.event.getId() == 2).findFirst().get();
        PointF at = map.sourceToViewCoord(viewers.position.x, viewers.position.y);
        map.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, at.x, at.y, 0));
        map.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, at.x, at.y, 0));
        View bubble = (View) strategy.touchHandler.binding.b_3;
        waitFor(() -> bubble.getVisibility() == View.VISIBLE && ((TextView) strategy.touchHandler.binding.m).getText().toString().equals("viewer"));
        // the bubble names viewer's sky (010, clear)
        assertEquals(context.getString(hu.gallaren.idokepv3.StringResources.skycode_bright), ((TextView) strategy.touchHandler.binding.k).getText().toString());
        ((Button) strategy.touchHandler.binding.h).performClick();
        waitFor(() -> markers().size() == 1);
        assertEquals(List.of(1L), markers());
        app.pause().stop().destroy();
    }
}
