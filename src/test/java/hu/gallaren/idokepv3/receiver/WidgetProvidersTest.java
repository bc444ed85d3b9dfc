package hu.gallaren.idokepv3.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.testing.WorkManagerTestInitHelper;

import hu.gallaren.idokepv3.IdokepApplication;
import hu.gallaren.idokepv3.StandInServer;

import java.time.Instant;
import java.time.ZoneId;
import java.util.List;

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
        for (int id = 1; id <= providers.length; id++) {
            ComponentName provider = new ComponentName(app, providers[id - 1]);
            shadowOf(manager).bindAppWidgetId(id, provider);
            app.sendBroadcast(new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setComponent(provider)
                    .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[]{id}));
        }
        awaitUpdate(app);
        for (int id = 1; id <= providers.length; id++) {
            View view = shadowOf(manager).getViewFor(id);
            // the selected city, then the server's temperature (or, on the resizable widget, its sky)
            assertTrue(providers[id - 1].getSimpleName(), view != null && texts(view).matches("(?s).*Budapest.*(°|: \\S).*"));
        }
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
    private static WorkInfo awaitUpdate(IdokepApplication app, WorkInfo... earlier) throws Exception {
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
    public void afterABootTheRefreshAlarmIsSetOnlyWhileAWidgetIsPlaced() {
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
    }

    private static String texts(View view) {
        if (view instanceof TextView) return ((TextView) view).getText() + " ";
        StringBuilder out = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out.toString();
    }
}
