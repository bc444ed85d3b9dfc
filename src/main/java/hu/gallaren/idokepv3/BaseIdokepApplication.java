/*
 * Application base class that owns the dependency graph and copies objects from it into the
 * application's fields. onCreate fills them at most once per instance and only then calls
 * Application.onCreate. It casts this to IdokepApplication, so the running application must be an
 * IdokepApplication.
 */
package hu.gallaren.idokepv3;

import android.app.Application;


import hu.gallaren.idokep.common.oldDb.LegacyDatabase;
import hu.gallaren.idokepv3.utils.ErrorReporter;

public abstract class BaseIdokepApplication extends Application implements dagger.hilt.internal.GeneratedComponentManager {

    //<editor-fold desc="FIELDS">
    public final dagger.hilt.android.internal.managers.ApplicationComponentManager componentManager;
    public boolean initialized = false;
    //</editor-fold>

    public BaseIdokepApplication() {
        // The supplier isn't run here; the manager calls it when the component is first needed.
        componentManager = new dagger.hilt.android.internal.managers.ApplicationComponentManager(
                () -> new ApplicationComponentImpl2(new androidx.navigation.internal.f(this, (byte) 0)));
    }

    @Override
    public final Object generatedComponent() {
        return componentManager.generatedComponent();
    }

    @Override
    public void onCreate() {
        if (!initialized) {
            initialized = true;
            IdokepApplication application = (IdokepApplication) this;

            ServiceEntryPoint entryPoint = (ServiceEntryPoint) componentManager.generatedComponent();
            // The component is first viewed as a ServiceEntryPoint, then cast to
            // ApplicationComponentImpl2 to reach its providers and factory methods.
            final ApplicationComponentImpl2 component = (ApplicationComponentImpl2) entryPoint;
            // Worker class names mapped to their factory providers: a map with 3 entries.
            final java.util.Map map = com.google.common.collect.ImmutableMap.of(
                    "hu.gallaren.idokepv3.service.PushRegistrationWorker", component.cacheProvider,
                    "hu.gallaren.idokepv3.service.UpdaterWorker", component.mapHandlerProvider,
                    "hu.gallaren.idokepv3.worker.UploadWorker", component.liveRadarProvider);

            // getWorkManagerConfiguration in IdokepApplication returns this factory to
            // WorkManager.
            application.workerFactory = new androidx.hilt.work.a(map);
            application.ratingRepository = component.ratingRepository();
            application.widgetUpdater = component.createWidgetComponent();
            application.appUtils = new ErrorReporter();
            application.oldDatabase = new LegacyDatabase(component.contextHolder.b);
            application.resources = component.localizedResources();
        }
        // IdokepApplication.onCreate calls this first and then uses appUtils, so the fields must
        // be set before this method returns.
        super.onCreate();
    }
}
