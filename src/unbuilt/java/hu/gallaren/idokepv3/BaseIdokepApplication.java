package hu.gallaren.idokepv3;

import android.app.Application;

import androidx.hilt.work.HiltWorkerFactory;

import com.google.common.collect.r2;

import hu.gallaren.idokep.common.oldDb.LegacyDatabase;
import hu.gallaren.idokep.data.remote.data.wether.WeatherTaskHandler;
import hu.gallaren.idokepv3.utils.ErrorReporter;

/**
 * Owns the Hilt component manager. In onCreate it fills IdokepApplication's fields before the
 * subclass body uses them.
 */
public abstract class BaseIdokepApplication extends Application implements dagger.hilt.internal.c {

    //<editor-fold desc="FIELDS">
    public final dagger.hilt.android.internal.managers.g componentManager;
    public boolean initialized = false;
    //</editor-fold>

    public BaseIdokepApplication() {
        componentManager = new dagger.hilt.android.internal.managers.g(new WeatherTaskHandler(this));
    }

    @Override
    public final Object e() {
        return componentManager.e();
    }

    @Override
    public void onCreate() {
        // The guard fills the fields only once, even if onCreate runs again.
        if (!initialized) {
            initialized = true;
            // Because of this cast, IdokepApplication is the only subclass that can work.
            IdokepApplication application = (IdokepApplication) this;

            ServiceEntryPoint entryPoint = (ServiceEntryPoint) componentManager.e();
            final SingletonComponentImpl component = (SingletonComponentImpl) entryPoint;
            // Alternating pairs of worker class name and its factory provider. Three pairs give a
            // map with 3 entries.
            final Object[] workerFactories = new Object[]
                    {
                            "hu.gallaren.idokepv3.service.PushRegistrationWorker", component.cacheProvider,
                            "hu.gallaren.idokepv3.service.UpdaterWorker", component.mapHandlerProvider,
                            "hu.gallaren.idokepv3.worker.UploadWorker", component.liveRadarProvider
                    };
            com.google.common.collect.v.c("hu.gallaren.idokepv3.service.PushRegistrationWorker", component.cacheProvider);
            com.google.common.collect.v.c("hu.gallaren.idokepv3.service.UpdaterWorker", component.mapHandlerProvider);
            com.google.common.collect.v.c("hu.gallaren.idokepv3.worker.UploadWorker", component.liveRadarProvider);
            final r2 map = r2.h(3, workerFactories, null);

            application.workerFactory = new HiltWorkerFactory(map);
            application.ratingRepository = component.createRatingRepository();
            application.widgetUpdater = component.createWidgetComponent();
            application.appUtils = new ErrorReporter();
            application.oldDatabase = new LegacyDatabase(component.contextHolder.b);
            application.resources = component.getLocalizedResources();
        }
        // The fields are set before Application.onCreate runs.
        super.onCreate();
    }
}
