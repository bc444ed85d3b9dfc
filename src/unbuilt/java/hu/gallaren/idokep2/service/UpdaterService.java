/*
 * Refreshes the home-screen widgets and the app's data in the background. Each run counts the
 * small, big and large widgets; if any exist, it creates their renderers, redraws them and stores
 * the forced-refresh flag. It then starts an Updater with itself as callback. onCityAvailable
 * fills a TaskQueue with settings, forecast, weather, location and renderer jobs and runs it,
 * while onUpdateFinished redraws from the results. hasWidgets and refreshData, set in
 * onHandleIntent, steer these callbacks, and every run re-registers the repeating refresh alarm.
 */
package hu.gallaren.idokep2.service;

import android.app.AlarmManager;
import android.app.IntentService;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;
import android.widget.Toast;

import hu.gallaren.idokep2.R;
import hu.gallaren.idokep2.receiver.BigWidgetProvider;
import hu.gallaren.idokep2.receiver.LargeWidgetProvider;
import hu.gallaren.idokep2.receiver.SmallWidgetProvider;

import java.util.List;

import unnamed.BigWidgetRenderer;
import unnamed.CacheKey;
import unnamed.CachedData;
import unnamed.CityListener;
import unnamed.CurrentLocationTask;
import unnamed.DataManager;
import unnamed.DialogUtils;
import unnamed.ForecastTask;
import unnamed.Job;
import unnamed.LargeWidgetRenderer;
import unnamed.RequestHolder;
import unnamed.SettingsTask;
import unnamed.SmallWidgetRenderer;
import unnamed.TaskQueue;
import unnamed.UpdateCallback;
import unnamed.UpdateError;
import unnamed.UpdateListener;
import unnamed.Updater;
import unnamed.WeatherTask;
import unnamed.WidgetType;
import unnamed.WidgetTypeMap;

public class UpdaterService extends IntentService implements UpdateCallback, CityListener {

    private static final String TAG = UpdaterService.class.getSimpleName();

    /**
     * Alarm period in seconds; scheduleUpdates multiplies it by 1000, so the default 60 repeats
     * every minute. A change takes effect at the next scheduleUpdates call.
     */
    public static int refreshInterval = 60;

    /**
     * Filled lazily by getWidgetCount and shared by all instances; updateWidgets fetches its own
     * manager instead.
     */
    private static AppWidgetManager widgetManager;

    private LargeWidgetRenderer largeWidgetRenderer;
    private SmallWidgetRenderer smallWidgetRenderer;
    private BigWidgetRenderer bigWidgetRenderer;

    /**
     * Set by every onHandleIntent; onCityAvailable and onUpdateFinished skip all widget work when
     * it is false.
     */
    private boolean hasWidgets;
    /**
     * Copied from the refresh_Fdata extra only when widgets exist; otherwise it keeps its previous
     * value, false on a new instance. It drives cache use, network restrictions and user feedback.
     */
    private boolean refreshData;

    public UpdaterService() {
        super("WidgetUpdaterService");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        scheduleUpdates(this);
    }

    public static void scheduleUpdates(Context context) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(ALARM_SERVICE);
        // The same action, request code 0 and FLAG_UPDATE_CURRENT yield the same PendingIntent
        // each time, so setRepeating replaces the earlier alarm rather than adding one.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, new Intent(
                "hu.gallaren.idokep2.ACTION_REFRESH_WIDGET_ALARM"), PendingIntent.FLAG_UPDATE_CURRENT);
        // The first trigger falls on the next whole minute: at 125000 ms, 125000 / 60000 = 2, plus
        // one is 3, times 60000 gives 180000. RTC does not wake the device, so a tick during sleep
        // waits until it wakes.
        alarmManager.setRepeating(AlarmManager.RTC, (1 + System.currentTimeMillis() / 60000) * 60000,
                refreshInterval * 1000, pendingIntent);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        try {
            Log.d(TAG, "WidgetUpdaterService is handling intent");
            // A total of zero skips all widget setup, but the Updater below still runs.
            if (getWidgetCount(WidgetType.SMALL, this) + getWidgetCount(WidgetType.BIG, this)
                + getWidgetCount(WidgetType.LARGE, this) > 0) {
                hasWidgets = true;
                largeWidgetRenderer = LargeWidgetRenderer.create(this);
                smallWidgetRenderer = SmallWidgetRenderer.create(this);
                bigWidgetRenderer = new BigWidgetRenderer(this);
                updateWidgets();
                refreshData = intent.getExtras().getBoolean("refresh_Fdata");
            } else {
                hasWidgets = false;
            }

            Updater updater = new Updater(this, this);
            updater.start(false, false);
        } catch (Error e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            scheduleUpdates(this);
        }
    }

    private static int getWidgetCount(int widgetType, Context context) {
        if (UpdaterService.widgetManager == null) UpdaterService.widgetManager = AppWidgetManager.getInstance(context);
        ComponentName provider = null;
        // the widget type is translated through a lookup table to pick its provider
        switch (WidgetTypeMap.caseIndices[widgetType - 1]) {
            case 1:
                provider = new ComponentName(context, SmallWidgetProvider.class);
                break;
            case 2:
                provider = new ComponentName(context, BigWidgetProvider.class);
                break;
            case 3:
                provider = new ComponentName(context, LargeWidgetProvider.class);
        }
        return (provider == null ? 0 : UpdaterService.widgetManager.getAppWidgetIds(provider).length);
    }

    public static Intent createUpdateIntent(Context context, boolean refreshData) {
        Intent refreshIntent = new Intent(context, UpdaterService.class);
        refreshIntent.putExtra("refresh_Fdata", refreshData);
        return refreshIntent;
    }

    public static PendingIntent createUpdatePendingIntent(Context context, boolean refreshData, int requestCode) {
        Intent refreshIntent = createUpdateIntent(context, refreshData);
        refreshIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // requestCode tells apart otherwise equal pending intents; with FLAG_UPDATE_CURRENT,
        // reusing a code overwrites the refresh_Fdata extra of the earlier one.
        PendingIntent refreshPendingIntent = PendingIntent.getService(context, requestCode, refreshIntent,
                PendingIntent.FLAG_UPDATE_CURRENT);

        return refreshPendingIntent;
    }

    private void updateWidgets() {
        int i;
        Log.i(TAG, "Setting up widgets");
        AppWidgetManager widgetManager = AppWidgetManager.getInstance(this);
        int[] largeIds = widgetManager.getAppWidgetIds(new ComponentName(this, LargeWidgetProvider.class));
        int[] smallIds = widgetManager.getAppWidgetIds(new ComponentName(this, SmallWidgetProvider.class));
        int[] bigIds = widgetManager.getAppWidgetIds(new ComponentName(this, BigWidgetProvider.class));

        // Only sizes with placed widgets are rendered, and each renderer's single set of views is
        // then pushed to every id of that size.
        if (largeIds.length > 0) {
            largeWidgetRenderer.refresh();
        }
        if (smallIds.length > 0) {
            smallWidgetRenderer.refresh();
        }
        if (bigIds.length > 0) {
            bigWidgetRenderer.refresh();
        }

        for (i = 0; i < largeIds.length; i++)
            widgetManager.updateAppWidget(largeIds[i], largeWidgetRenderer.views);

        for (i = 0; i < smallIds.length; i++)
            widgetManager.updateAppWidget(smallIds[i], smallWidgetRenderer.views);

        for (i = 0; i < bigIds.length; i++)
            widgetManager.updateAppWidget(bigIds[i], bigWidgetRenderer.views);
    }

    @Override
    public final void onCityAvailable(String location, float[] coordinates) {
        Log.d(TAG, "City is available");

        RequestHolder request = new RequestHolder();
        request.params.listener = this;
        TaskQueue queue = new TaskQueue(1001, request.params);

        if (hasWidgets) {
            queue.addTask(new SettingsTask(1003, null, this));
            // ForecastTask 1002 can be queued twice: here for widgets and again below when
            // notifications are on.
            queue.addTask(new ForecastTask(location, 1002, null, this));

            if (getWidgetCount(WidgetType.SMALL, this) > 0) {
                Job cmd = smallWidgetRenderer.createJob(1005);
                if (cmd != null) queue.addTask(cmd);
            }

            if (getWidgetCount(WidgetType.BIG, this) > 0) {
                queue.addTask(new WeatherTask(location, 1006, null, this));
            }

            if (getWidgetCount(WidgetType.LARGE, this) > 0) {
                Job cmd = largeWidgetRenderer.createJob(1004);
                if (cmd != null) queue.addTask(cmd);
            }
        }

        SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        if (defaultSharedPreferences.getBoolean(getString(R.string.notifications_notify), getResources().getBoolean(R.bool.notifications_default_notify))) {
            queue.addTask(new ForecastTask(location, 1002, null, this));
        }

        // The location check runs only when a cached location entry exists; if no entry matches
        // the current city id, name and coordinates, a CurrentLocationTask is queued.
        CachedData cached = ((CachedData) DataManager.getInstance(this).query(CacheKey.LOCATION, true, new String[0]));
        if (cached != null) {
            int cityId = CurrentLocationTask.getCityId(this);
            String name = ((CachedData) cached).name;
            float[] coords = Updater.getCoordinates(this);
            if ((CachedData) DataManager.getInstance(this).query(CacheKey.LOCATION, new String[]{cityId + "", name, coords[0] + "", coords[1] + ""}) == null) {
                queue.addTask(new CurrentLocationTask(1001, null, this).job);
            }
        }
        Log.d(TAG, "executing background update");
        Log.d(TAG, "  canUseCache? " + !refreshData);
        Log.d(TAG, "  ignoreNetworkRestrictions? " + refreshData);
        Log.d(TAG, "  size: " + queue.size());
        queue.addTask(UpdateListener.INSTANCE);
        // A forced refresh skips the cache and ignores network restrictions, while a scheduled run
        // uses the cache and respects them, as the log lines above record.
        queue.execute(!refreshData, refreshData);
    }

    @Override
    public final void onUpdateFinished(List results) {
        if (hasWidgets) {
            if (results != null && results.size() > 0) updateWidgets();
            if (refreshData) {
                // On a forced refresh, an empty result shows the info message and a non-empty one
                // the completed message, both with Toast.LENGTH_LONG.
                if (results.isEmpty())
                    DialogUtils.showDialog(this, R.drawable.info, R.string.Info, Toast.LENGTH_LONG);
                else
                    DialogUtils.showDialog(this, R.drawable.check, R.string.Completed, Toast.LENGTH_LONG);
            }
        }
    }

    @Override
    public final void onUpdateFailed(String message, float[] coordinates, UpdateError updateError) {
        // Failures are reported only for forced refreshes; scheduled runs fail silently.
        if (refreshData)
            DialogUtils.showDialog(this, R.drawable.info, R.string.Info, Toast.LENGTH_LONG);
    }
}
