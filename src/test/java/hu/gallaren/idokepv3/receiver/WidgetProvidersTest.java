package hu.gallaren.idokepv3.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.testing.WorkManagerTestInitHelper;

import hu.gallaren.idokep.data.local.preferences.IdokepPreferences;
import hu.gallaren.idokepv3.ApplicationComponentImpl2;
import hu.gallaren.idokepv3.IdokepApplication;
import hu.gallaren.idokepv3.ResourceIds;
import hu.gallaren.idokepv3.StandInServer;
import hu.gallaren.idokepv3.TextsApart;

import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.ZoneId;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;

/** A placed widget's update broadcast runs the widget update worker, which fills the widget from the server stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = IdokepApplication.class)
public class WidgetProvidersTest {
    @BeforeClass
    public static void startServer() throws Exception {
        StandInServer.start();
    }

    @AfterClass
    public static void stopServer() {
        StandInServer.stop();
    }

    @After
    public void dropTestWorkManager() {
        WorkManagerImpl.setDelegate(null);
    }

    @Test
    public void theUpdateBroadcastFillsEachPlacedWidget() throws Exception {
        IdokepApplication app = ApplicationProvider.getApplicationContext();
        // Robolectric runs no job scheduler: the test WorkManager runs the app's work with the app's own configuration.
        WorkManagerTestInitHelper.initializeTestWorkManager(app, app.getWorkManagerConfiguration());
        AppWidgetManager manager = AppWidgetManager.getInstance(app);
        Class<?>[] providers = {SmallWidgetProvider.class, BigWidgetProvider.class, LargeWidgetProvider.class, ResizableWidgetProvider.class};
        for (int id = 1; id <= providers.length; id++) shadowOf(manager).bindAppWidgetId(id, new ComponentName(app, providers[id - 1]));
        // two more resizable widgets, resized to 4x3 and 4x4 cells of 70 dp (the first one keeps 2x1)
        for (int id = 5; id <= 6; id++) {
            shadowOf(manager).bindAppWidgetId(id, new ComponentName(app, ResizableWidgetProvider.class));
            Bundle size = new Bundle();
            for (String key : new String[]{"appWidgetMinWidth", "appWidgetMaxWidth"}) size.putInt(key, 280);
            for (String key : new String[]{"appWidgetMinHeight", "appWidgetMaxHeight"}) size.putInt(key, 70 * (id - 2));
            manager.updateAppWidgetOptions(id, size);
        }
        int[][] ids = {{1}, {2}, {3}, {4, 5, 6}};
        String before = temperature("Budapest");
        for (int i = 0; i < providers.length; i++) {
            app.sendBroadcast(new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setComponent(new ComponentName(app, providers[i]))
                    .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids[i]));
        }
        WorkInfo first = awaitUpdate(app);
        assertEachWidgetShows(manager, "Budapest", before, temperature("Budapest"));

        // the user picks another place and taps the small widget's refresh
        Object[] picked = {null};
        ((ApplicationComponentImpl2) app.generatedComponent()).locationRepository().fetchLocation("Szeged", ok -> picked[0] = ok);
        for (int i = 0; i < 240 && picked[0] == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(250);
        }
        assertEquals(true, picked[0]);
        before = temperature("Szeged");
        shadowOf(manager).getViewFor(1).findViewById(ResourceIds.img_widget_small_force_refresh).performClick();
        awaitUpdate(app, first);
        assertEachWidgetShows(manager, "Szeged", before, temperature("Szeged"));

        // The worker keeps the refresh alarm at the next half hour plus one minute while widgets are placed.
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(app.getSystemService(AlarmManager.class)).peekNextScheduledAlarm();
        int minute = Instant.ofEpochMilli(alarm.getTriggerAtMs()).atZone(ZoneId.systemDefault()).getMinute();
        assertTrue(String.valueOf(minute), minute == 1 || minute == 31);
        assertEquals(WidgetAlarmReceiver.class.getName(), shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void theRefreshButtonAndTheRefreshAlarmEachRunTheWidgetUpdateAgain() throws Exception {
        IdokepApplication app = ApplicationProvider.getApplicationContext();
        WorkManagerTestInitHelper.initializeTestWorkManager(app, app.getWorkManagerConfiguration());
        AppWidgetManager manager = AppWidgetManager.getInstance(app);
        ComponentName provider = new ComponentName(app, SmallWidgetProvider.class);
        shadowOf(manager).bindAppWidgetId(1, provider);
        app.sendBroadcast(new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setComponent(provider)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[]{1}));
        WorkInfo first = awaitUpdate(app);

        shadowOf(manager).getViewFor(1).findViewById(hu.gallaren.idokepv3.ResourceIds.img_widget_small_force_refresh).performClick();
        WorkInfo forced = awaitUpdate(app, first);
        assertEquals(WorkInfo.State.SUCCEEDED, forced.getState());

        shadowOf(app.getSystemService(AlarmManager.class)).peekNextScheduledAlarm().operation.send();
        assertEquals(WorkInfo.State.SUCCEEDED, awaitUpdate(app, first, forced).getState());
    }

    /** Runs the main looper until a widget update that is not among the given ones has finished, and returns it. */
    public static WorkInfo awaitUpdate(IdokepApplication app, WorkInfo... earlier) throws Exception {
        WorkManager workManager = WorkManager.getInstance(app);
        List<WorkInfo> seen = java.util.Arrays.asList(earlier);
        for (int i = 0; i < 240; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            for (WorkInfo run : workManager.getWorkInfosForUniqueWork("Widget update worker").get()) {
                if (run.getState().isFinished() && seen.stream().noneMatch(e -> e.getId().equals(run.getId()))) return run;
            }
            Thread.sleep(250);
        }
        throw new AssertionError("the widget update did not finish");
    }

    @Test
    public void afterABootTheRefreshAlarmIsSetOnlyWhileAWidgetIsPlaced() throws Exception {
        IdokepApplication app = ApplicationProvider.getApplicationContext();
        ShadowAlarmManager alarms = shadowOf(app.getSystemService(AlarmManager.class));
        Intent boot = new Intent(Intent.ACTION_BOOT_COMPLETED).setComponent(new ComponentName(app, WidgetUpdaterReceiver.class));
        app.sendBroadcast(boot);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(alarms.peekNextScheduledAlarm());

        shadowOf(AppWidgetManager.getInstance(app)).bindAppWidgetId(7, new ComponentName(app, LargeWidgetProvider.class));
        app.sendBroadcast(boot);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(AlarmManager.RTC, alarms.peekNextScheduledAlarm().getType());
        // The boot's widget refresh goes on in the background: it ends (storing its time) before the next test's Application
        // takes over the preferences that it writes.
        for (int i = 0; i < 240 && IdokepPreferences.INSTANCE.mPrefs.getLong("last-refresh", -1L) < 0; i++) Thread.sleep(250);
    }

    /** Each widget, laid out at its size (the provider's minimum, the resizable one's cells), shows the place and its temperature within its bounds, apart from its other texts. */
    private static void assertEachWidgetShows(AppWidgetManager manager, String place, String... temperatures) {
        int[][] sizeDp = {{110, 40}, {110, 110}, {250, 110}, {140, 70}, {280, 210}, {280, 280}};
        int[] temperatureViews = {ResourceIds.txt_temperature, ResourceIds.txt_temperature, ResourceIds.txt_widget_large_temperature,
                ResourceIds.temperature_text, ResourceIds.temperature_text, ResourceIds.temperature_text};
        for (int id = 1; id <= sizeDp.length; id++) {
            ViewGroup view = (ViewGroup) shadowOf(manager).getViewFor(id);
            float density = view.getResources().getDisplayMetrics().density;
            view.measure(View.MeasureSpec.makeMeasureSpec(Math.round(sizeDp[id - 1][0] * density), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(Math.round(sizeDp[id - 1][1] * density), View.MeasureSpec.EXACTLY));
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
            List<String> texts = TextsApart.inside(view);
            String temperature = ((TextView) view.findViewById(temperatureViews[id - 1])).getText().toString();
            assertTrue(id + ": " + texts, texts.stream().anyMatch(t -> t.startsWith(place)) && texts.contains(temperature)
                    && java.util.Arrays.asList(temperatures).contains(temperature.replaceAll(" ?°$", "")));
            // the small widget's current sky and, at 4x3 and 4x4 cells, the three days' skies show the widget sky images (widget_NN_..., at night widget_3NN_e_...)
            int[] skies = id == 1 ? new int[]{ResourceIds.img_actual} : id < 5 ? new int[0] : new int[]{ResourceIds.img_forecast_1, ResourceIds.img_forecast_2, ResourceIds.img_forecast_3};
            for (int sky : skies) {
                ImageView image = view.findViewById(sky);
                for (View shown = image; shown != view; shown = (View) shown.getParent()) assertEquals(id + ": " + shown, View.VISIBLE, shown.getVisibility());
                assertTrue(id + ": " + image.getDrawable(), image.getWidth() > 0 && image.getHeight() > 0 && image.getDrawable() != null
                        && view.getResources().getResourceEntryName(shadowOf(image.getDrawable()).getCreatedFromResId()).matches("widget_3?\\d\\d_.+"));
            }
            // at 4x3 and 4x4 cells the 2x1 modules show the forecast: three days' highs and lows, three times of the next 36 hours
            if (id < 5) continue;
            assertEquals(texts.toString(), 3, texts.stream().filter(t -> t.matches("-?\\d+° / -?\\d+°")).count());
            assertEquals(texts.toString(), 3, texts.stream().filter(t -> t.matches("-?\\d+ °")).count());
            // at 4x3 cells its lakes' module names each lake with its water temperature
            if (id == 5) assertEquals(texts.toString(), 3, texts.stream().filter(t -> t.matches("(Balaton|Tisza-tó|Velencei-tó): -?[\\d.]+°")).distinct().count());
        }
    }

    /** The place's current temperature at the stand-in. */
    private static String temperature(String place) throws Exception {
        String weather = new String(new URL(System.getProperty("idokep.api.url") + "current_weather/" + place + "/").openStream().readAllBytes(),
                StandardCharsets.UTF_8);
        Matcher temp = Pattern.compile("\"temp\":(-?\\d+)").matcher(weather);
        assertTrue(weather, temp.find());
        return temp.group(1);
    }
}
