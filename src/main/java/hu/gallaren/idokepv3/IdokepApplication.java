/*
 * Application that finishes start-up once the user's storage is unlocked. onCreate lets the base
 * class fill the injected fields, then puts CrashHandler in front of the existing default handler.
 * It then either calls initializeServices at once or registers a receiver for the user-unlocked
 * broadcast. initializeServices sets up preferences, the Ixdatra state, ads when consent was
 * saved, Firebase, a periodic updater job and widget updates, and it launches two coroutines.
 */
package hu.gallaren.idokepv3;

import android.content.IntentFilter;
import android.content.res.Resources;

import androidx.appcompat.app.d0;
import androidx.compose.foundation.gestures.e1;
import androidx.hilt.work.a;
import androidx.work.Configuration;
import androidx.work.Constraints;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import com.bumptech.glide.request.target.ViewTarget;
import com.gemius.sdk.internal.Dependencies;

import hu.gallaren.idokep.common.oldDb.LegacyDatabase;
import hu.gallaren.idokep.data.local.preferences.IdokepPreferences;
import hu.gallaren.idokep.data.repository.rating.RatingRepository;
import hu.gallaren.idokepv3.ads.AdsInitializer;
import hu.gallaren.idokepv3.service.UpdaterWorker;
import hu.gallaren.idokepv3.service.WidgetUpdateSchedulerKt;
import hu.gallaren.idokepv3.utils.ErrorReporter;
import hu.gallaren.idokepv3.ixdatra.IxdatraManager;
import hu.gallaren.idokepv3.widget.WidgetAlarmScheduler;
import hu.gallaren.idokepv3.widget.WidgetUpdater;

import java.time.Duration;


public class IdokepApplication extends BaseIdokepApplication implements Configuration.Provider {

    //<editor-fold desc="FIELDS">
    public LegacyDatabase oldDatabase;
    public WidgetUpdater widgetUpdater;
    public RatingRepository ratingRepository;
    public a workerFactory;
    public Resources resources;
    public static IdokepApplication instance;
    public static androidx.appcompat.widget.y helper;
    public ErrorReporter appUtils;
    public Thread.UncaughtExceptionHandler defaultExceptionHandler;
    /**
     * Created with this object at construction, before the fields it reads are set; it reads them
     * only when an exception arrives.
     */
    public final CrashHandler exceptionHandler = new CrashHandler(this);
    //</editor-fold>

    public static final com.squareup.otto.Bus eventBus = new com.squareup.otto.Bus(com.squareup.otto.ThreadEnforcer.ANY);

    public static com.squareup.otto.Bus getEventBus() {
        return eventBus;
    }

    public static androidx.appcompat.widget.y getHelper() {
        if (helper == null) {
            helper = new androidx.appcompat.widget.y((byte) 14);
        }
        return helper;
    }

    public final void initializeServices() {
        // Launched in GlobalScope, so the coroutine isn't tied to any lifecycle, and this method
        // doesn't wait for it.
        kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.GlobalScope.INSTANCE, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (kotlin.jvm.functions.Function2) new e1(oldDatabase, null, (byte) 8));

        IdokepPreferences preferences = IdokepPreferences.INSTANCE;
        preferences.initialize(this);

        IxdatraManager.appContext = getApplicationContext();
        preferences.mPrefs.registerOnSharedPreferenceChangeListener(IxdatraManager.preferenceChangeListener);
        IxdatraManager.updateState();

        // Ads start only when consentObtained has been saved as true; a missing key counts as
        // false.
        if (preferences.mPrefs.getBoolean("consentObtained", false)) {
            AdsInitializer.initialize(this);
        }

        // The day name strings are loaded here, but their values are not kept.
        ErrorReporter.getInstance();
        resources.getStringArray(ArrayIds.day_names);
        resources.getString(StringResources.today_name);
        resources.getString(StringResources.tomorrow_name);

        com.google.firebase.FirebaseApp.initializeApp(this);

        WorkManager workManager = WorkManager.getInstance(this);
        // UpdaterWorker runs every 15 minutes, only while a network is connected, with the first
        // run delayed by 5 minutes.
        PeriodicWorkRequest task = new PeriodicWorkRequest.Builder(
                UpdaterWorker.class,
                Duration.ofMinutes(15)
        ).setConstraints(
                new Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()
        ).setInitialDelay(Duration.ofMinutes(5)).build();
        // KEEP leaves an already queued "Periodic worker" in place, so running this on every start
        // neither duplicates nor resets the schedule.
        workManager.enqueueUniquePeriodicWork("Periodic worker", ExistingPeriodicWorkPolicy.KEEP, task);

        WidgetAlarmScheduler.updateWidgetAlarm(this);
        WidgetUpdateSchedulerKt.enqueueWidgetUpdate(this, false);

        Dependencies.init(this);

        kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.GlobalScope.INSTANCE, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (kotlin.jvm.functions.Function2) new e1(widgetUpdater, null, (byte) 20));
    }

    @Override
    public Configuration getWorkManagerConfiguration() {
        // workerFactory is filled in by BaseIdokepApplication.onCreate, so WorkManager has to ask
        // for this configuration after that.
        return new Configuration.Builder()
                .setWorkerFactory(workerFactory)
                .build();
    }

    @Override
    public void onCreate() {
        // Must stay first: the base onCreate fills appUtils, resources and the other fields used
        // below and in initializeServices.
        super.onCreate();

        androidx.fragment.app.FragmentManager.enablePredictiveBack(false);

        com.google.firebase.FirebaseApp.initializeApp(this);

        ViewTarget.setTagId(ResourceIds.glide_tag);

        instance = this;

        try {
            // Class.forName initializes AsyncTask here, on the thread running onCreate.
            Class.forName("android.os.AsyncTask");
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }

        appUtils.setEnabled(true);

        // Saved before being replaced, so CrashHandler can forward to whatever handler was
        // installed earlier.
        defaultExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(exceptionHandler);

        getHelper();

        // Before unlock, credential-protected storage is unavailable, so initializeServices isn't
        // called now. RECEIVER_NOT_EXPORTED keeps other apps from sending to this receiver.
        if (androidx.core.os.UserManagerCompat.isUserUnlocked(this)) {
            initializeServices();
        } else {
            androidx.core.content.ContextCompat.registerReceiver(
                    this,
                    new d0(this, (byte) 6),
                    new IntentFilter("android.intent.action.USER_UNLOCKED"),
                    androidx.core.content.ContextCompat.RECEIVER_NOT_EXPORTED
            );
        }
    }
}
