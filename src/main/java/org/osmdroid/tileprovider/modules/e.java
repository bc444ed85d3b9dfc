/*
 * Supplies SDK components built around the application context, unwrapping the passed context in
 * every provider so static fields receive the application context rather than the caller's. Most
 * providers write that context, the package manager or system services into static fields of
 * singleton collectors before returning or building on them, so calling them sets those fields as
 * a side effect. h wires the whole collection graph and is reached from the speed-test and AI
 * providers, while i creates one InstanceIdentityManager under a class lock and reuses it.
 * Preferences and upload repositories are built anew on each call.
 */
package org.osmdroid.tileprovider.modules;

import android.content.Context;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;

import sdk.network.AppPreferences;
import sdk.network.CaptivePortalBssidStore;
import sdk.network.CellInfoCollector;
import sdk.network.CellLabelCache;
import sdk.network.ConnectionState;
import sdk.network.CrowdDatabaseProvider;
import sdk.network.InstanceIdentityManager;
import sdk.network.MobileSnapshotCollector2;
import sdk.network.RequestedPermissions;
import sdk.network.SystemInfoCollector;
import sdk.network.TestStepRunner;
import sdk.network.TrueTimeCollector;
import sdk.network.UsageCollector;
import sdk.network.UploadRepository;
import sdk.network.data.manager.CollectionManager;
import sdk.network.data.remote.network.HiveApi;
import sdk.network.data.remote.network.TracerouteEngine;
import sdk.network.data.remote.speedtest.SpeedTestEngine;
import sdk.network.data.remote.webbrowsing.AiTestMeasurement;
import sdk.network.repository.collectors.connectivity.ConnectivityCollector;
import sdk.network.repository.collectors.location.LocationCollector;
import sdk.network.repository.collectors.sensor.SensorCollector;
import sdk.network.repository.collectors.wifi.WiFiCollector;

/**
 * The SDK's providers, reached under this name: each hands out a component set up for the
 * application context.
 */
public final class e {

    /** The synced-time collector, with its preferences set. */
    public static TrueTimeCollector q(Context context) {
        // Each call replaces the singleton's preferences with a newly built AppPreferences before
        // returning the same instance.
        TrueTimeCollector.INSTANCE.p3Prefs = n(context);
        return TrueTimeCollector.INSTANCE;
    }

    /** The SDK's preferences, kept in its measurement database. */
    public static AppPreferences n(Context context) {
        // A new instance per call, so h, i and q each receive separate objects.
        return new AppPreferences(context.getApplicationContext());
    }

    /** The collection manager, its collectors wired to the application context on the first call. */
    public static CollectionManager h(Context context) {
        // The static wiring below reruns on every call, reassigning the same application-context
        // values each time.
        Context app = context.getApplicationContext();
        ConnectivityCollector.appContext = app;
        SensorCollector.appContext = app;
        RequestedPermissions.appContext = app;
        RequestedPermissions.packageManager = app.getPackageManager();
        RequestedPermissions.packageName = app.getPackageName();
        MobileSnapshotCollector2.appContext = app;
        MobileSnapshotCollector2.telephonyManager = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        MobileSnapshotCollector2.subscriptionManager = (SubscriptionManager) app.getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE);
        MobileSnapshotCollector2.mainExecutor = app.getMainExecutor();
        // ConnectivityCollector gets its context just above, before its instance is handed to the
        // mobile snapshot collector here.
        MobileSnapshotCollector2.connectivityCollector = ConnectivityCollector.INSTANCE;
        CaptivePortalBssidStore.appContext = app;
        // Calling q here also resets the time collector's preferences as a side effect.
        CaptivePortalBssidStore.trueTimeCollector = q(app);
        CellLabelCache.appContext = app;
        // These two are initialized before the WiFi collector and the collection manager receive
        // them.
        SystemInfoCollector.INSTANCE.initialize(app);
        UsageCollector.INSTANCE.initialize(app, n(app));
        // Built only after its three dependencies have their context fields set.
        WiFiCollector wiFiCollector = WiFiCollector.INSTANCE.getInstance$idokepv3(
                app, ConnectivityCollector.INSTANCE, CaptivePortalBssidStore.INSTANCE, CellLabelCache.INSTANCE);
        return CollectionManager.INSTANCE.init$idokepv3(app, SystemInfoCollector.INSTANCE, wiFiCollector,
                MobileSnapshotCollector2.INSTANCE, ConnectivityCollector.INSTANCE, LocationCollector.INSTANCE.getInstance(app),
                ConnectionState.instance, RequestedPermissions.INSTANCE, UsageCollector.INSTANCE, TestStepRunner.INSTANCE,
                SensorCollector.INSTANCE, CellInfoCollector.INSTANCE, n(app));
    }

    /** A speed-test engine over the collectors and the measurement store. */
    public static SpeedTestEngine p(Context context) {
        Context app = context.getApplicationContext();
        // Calling i may create the identity manager, and h rewires every collector; each engine
        // gets its own TracerouteEngine.
        return new SpeedTestEngine(i(app), CrowdDatabaseProvider.getInstance(app), h(app), HiveApi.INSTANCE,
                UsageCollector.INSTANCE, RequestedPermissions.INSTANCE, q(app), SystemInfoCollector.INSTANCE, new TracerouteEngine());
    }

    /** The AI prompt test's runner. */
    public static AiTestMeasurement a(Context context) {
        Context app = context.getApplicationContext();
        // Shares the identity manager, store, collection manager and clock with the speed-test
        // provider, without its extra collectors.
        return new AiTestMeasurement(i(app), CrowdDatabaseProvider.getInstance(app), h(app), q(app));
    }

    /** The SDK's view of the permissions the app holds, set up for the application context. */
    public static RequestedPermissions o(Context context) {
        // The same three field writes as in h and i, so permission reads work without wiring the
        // rest of the collection graph.
        Context app = context.getApplicationContext();
        RequestedPermissions.appContext = app;
        RequestedPermissions.packageManager = app.getPackageManager();
        RequestedPermissions.packageName = app.getPackageName();
        return RequestedPermissions.INSTANCE;
    }

    /** The uploader of stored measurements. */
    public static UploadRepository r(Context context) {
        return new UploadRepository(context.getApplicationContext());
    }

    /** The instance identity manager, one per process. */
    public static InstanceIdentityManager i(Context context) {
        // The class lock makes the check and the creation one step, so threads calling i at the
        // same time cannot each build a manager.
        synchronized (InstanceIdentityManager.class) {
            InstanceIdentityManager manager = InstanceIdentityManager.Companion.getInstance();
            // Setup runs only on the first call; later calls return the stored manager without
            // touching any static field.
            if (manager == null) {
                Context app = context.getApplicationContext();
                // Its dependencies are initialized before the constructor receives them.
                SystemInfoCollector.INSTANCE.initialize(app);
                UsageCollector.INSTANCE.initialize(app, n(app));
                RequestedPermissions.appContext = app;
                RequestedPermissions.packageManager = app.getPackageManager();
                RequestedPermissions.packageName = app.getPackageName();
                manager = new InstanceIdentityManager(n(app), SystemInfoCollector.INSTANCE,
                        CrowdDatabaseProvider.getInstance(app), q(app));
                // Stored so that every later call, here and through the speed-test and AI
                // providers, reuses this manager.
                InstanceIdentityManager.Companion.setInstance(manager);
            }
            return manager;
        }
    }
}
