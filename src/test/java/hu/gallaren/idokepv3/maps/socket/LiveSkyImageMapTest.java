package hu.gallaren.idokepv3.maps.socket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PointF;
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
import hu.gallaren.idokepv3.event.MapNavigationEvent;
import hu.gallaren.idokepv3.event.NavigationEvent;
import hu.gallaren.idokepv3.fragment.MapsFragment;
import hu.gallaren.idokepv3.maps.MapCallback;
import hu.gallaren.idokepv3.maps.overlay.SkyImageMarker;
import hu.gallaren.idokepv3.maps.strategy.SkyImageMapStrategy;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** The maps screen's sky-image map, whose observations arrive over the stand-in's Socket.IO socket. */
@RunWith(AppTestRunner.class)
@Config(application = hu.gallaren.idokepv3.IdokepApplication.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING) // the second test reports one of the stand-in's observations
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
     *  regional maps too; map 1 is the sky-image map, whose region is a time map with a socket. */
    private static ActivityController<DashboardActivity> openMap(int id) {
        ActivityController<DashboardActivity> app = Robolectric.buildActivity(DashboardActivity.class).setup();
        NavigationEvent city = new NavigationEvent(0);
        city.setStringExtra("Split");
        app.get().navigateTo(city);
        waitFor(() -> shows(app.get().getWindow().getDecorView(), "Split"));
        app.get().navigateTo(new MapNavigationEvent(id));
        return app;
    }

    private static ActivityController<DashboardActivity> openSkyImageMap() {
        ActivityController<DashboardActivity> app = openMap(1);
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
        // The observations of users.json (ids s1, s2) as "ujegkep" events, newest batch entry first.
        assertEquals(List.of(2L, 1L), markers());
        assertTrue(SocketManager.getInstance().socket.connected());
        app.pause().stop().destroy(); // the maps screen's view goes, and its strategy disconnects the socket
    }

    @Test
    public void aRegionalRadarMapShowsItsFramesTimesOnTheTimeBar() {
        ActivityController<DashboardActivity> app = openMap(4);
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
        ((Button) strategy.touchHandler.binding.h).performClick();
        waitFor(() -> markers().size() == 1);
        assertEquals(List.of(1L), markers());
        app.pause().stop().destroy();
    }
}
