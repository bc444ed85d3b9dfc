/*
 * Builds WorkManager workers for a fixed set of worker class names, with their dependencies taken
 * from a Dagger application component. createWorker looks the requested class name up in the
 * provider map and reads the ComponentKey it yields. The key's id picks one of three builds, and
 * the key's container supplies the component that provides the shared dependencies. Names missing
 * from the map return null, which lets WorkManager fall back to its default way of creating
 * workers.
 */
package androidx.hilt.work

import dagger.internal.Preconditions
import android.content.Context
import android.content.SharedPreferences
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import com.google.android.play.core.hsdp.service.q
import hu.gallaren.idokep.common.location.SelectedLocationHandler
import hu.gallaren.idokep.data.local.database.storedLocation.dao.StoredLocationDaoLambda
import hu.gallaren.idokep.data.local.preferences.IdokepPreferences
import hu.gallaren.idokep.data.remote.data.push.PushApi
import hu.gallaren.idokep.data.repository.push.PushRepositoryImpl
import hu.gallaren.idokep.data.remote.data.videoUpload.VideoUploadApi
import hu.gallaren.idokep.data.remote.di.TimeoutConfig
import hu.gallaren.idokep.data.remote.interceptor.UserAgentInterceptor
import hu.gallaren.idokep.data.repository.cognition.CognitionRepository
import hu.gallaren.idokep.data.repository.location.LocationLoader
import hu.gallaren.idokep.data.repository.user.UserRepository
import hu.gallaren.idokepv3.ComponentKey
import hu.gallaren.idokepv3.ApplicationComponentImpl2
import hu.gallaren.idokepv3.notification.WeatherNotifier
import hu.gallaren.idokepv3.service.PushRegistrationWorker
import hu.gallaren.idokepv3.service.UpdaterWorker
import hu.gallaren.idokepv3.utils.ErrorReporter
import hu.gallaren.idokepv3.widget.WidgetUpdater
import hu.gallaren.idokepv3.worker.UploadWorker
import hu.gallaren.idokepv3.databinding.ActivityBinding
import java.util.concurrent.TimeUnit
import java.time.Duration
import javax.inject.Provider
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory

/** A `WorkerFactory` that creates workers from a map of providers keyed by worker class name. */
class a(
        @JvmField val a: Map<String, Provider<ComponentKey>>
) : WorkerFactory() {

    /**
     * Each call builds a new worker and fresh copies of the dependencies made here. Id 0 builds
     * PushRegistrationWorker, id 1 builds UpdaterWorker, and any other id builds UploadWorker.
     */
    override fun createWorker(
            appContext: Context,
            workerClassName: String,
            workerParameters: WorkerParameters
    ): ListenableWorker? {
        // An unknown class name gives null rather than an exception, so other factories or the
        // default creation can still handle it.
        val workerProvider = this.a.get(workerClassName) ?: return null
        // The provider is asked again on every call, so nothing from an earlier worker is reused
        // here.
        val workerCreator = workerProvider.get()
        val worker: CoroutineWorker
        // The provider id selects which worker gets built
        when (workerCreator.id.toInt()) {
            // Two separate ErrorReporter instances go into PushRepositoryImpl, at the first and
            // last argument positions.
            0 -> {
                val component: ApplicationComponentImpl2 = workerCreator.provider.container
                val errorReporter = ErrorReporter()
                val idokepPreferences = IdokepPreferences.INSTANCE
                // Dagger's check throws if the preferences singleton is null, so the worker is
                // never built around a missing instance.
                Preconditions.checkNotNullFromProvides(idokepPreferences)
                val preferences: SharedPreferences = component.defaultPreferences()
                val handler: SelectedLocationHandler = component.selectedLocationHandler()
                // PushApi comes from the component's shared Retrofit, so push calls use that
                // client's settings.
                val pushApi = (component.retrofitProvider.get() as Retrofit).create(PushApi::class.java)
                val pushRepository = com.google.android.material.snackbar.d(pushApi)
                val workerErrorReporter = ErrorReporter()
                val context: Context = component.contextHolder.b
                val useCase = PushRepositoryImpl(errorReporter, idokepPreferences, preferences, handler, pushRepository, context,
                        workerErrorReporter)
                worker = PushRegistrationWorker(appContext, workerParameters, useCase)
            }
            // Apart from a new ErrorReporter, every argument for UpdaterWorker comes from the
            // component.
            1 -> {
                val component: ApplicationComponentImpl2 = workerCreator.provider.container
                val widgetUpdater: WidgetUpdater = component.createWidgetComponent()
                val weatherNotifier: WeatherNotifier = component.weatherNotifier()
                val handler: SelectedLocationHandler = component.selectedLocationHandler()
                val locationLoader: LocationLoader = component.locationRepository()
                val errorReporter = ErrorReporter()
                worker = UpdaterWorker(appContext, workerParameters, widgetUpdater, weatherNotifier, handler,
                        locationLoader, errorReporter)
            }
            else -> {
                // Any id other than 0 or 1, negatives included, reaches this branch. It builds its
                // own OkHttp client and Retrofit, so uploads do not share the component client's
                // timeouts or base URL.
                val component: ApplicationComponentImpl2 = workerCreator.provider.container
                val userAgentInterceptor = UserAgentInterceptor(q())
                // With redirects turned off here, and SSL redirects turned off below, a redirect
                // response goes back to the caller instead of being followed.
                val builder = OkHttpClient.Builder().addInterceptor(userAgentInterceptor).followRedirects(false)
                val unit = TimeUnit.MINUTES
                // The upload's call timeout is TimeoutConfig's 10-minute duration, which Java holds as
                // Kotlin's raw value.
                @Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "DEPRECATION_ERROR")
                val callTimeout = kotlin.time.Duration(TimeoutConfig.cacheExpiry)
                // toComponents splits the duration into whole seconds and a nanosecond remainder.
                // For example, 10 minutes becomes 600 seconds and 0 nanoseconds.
                val duration = callTimeout.toComponents { seconds, nanoseconds ->
                    Duration.ofSeconds(seconds, nanoseconds.toLong())
                }
                // In OkHttp a value of 0 means no limit for reading, writing or connecting, so
                // only the call timeout bounds the whole upload.
                val client = builder.readTimeout(0L, unit)
                        .callTimeout(duration)
                        .writeTimeout(0L, unit)
                        .connectTimeout(0L, unit)
                        .followSslRedirects(false)
                        .build()
                Preconditions.checkNotNullFromProvides(client)
                val json = Json(builderAction = StoredLocationDaoLambda(5) as JsonBuilder.() -> Unit)
                Preconditions.checkNotNullFromProvides(json)
                // The converter serializes request and response bodies as JSON.
                val type = "application/json".toMediaType()
                // Retrofit needs the base URL to end in a slash, which this one does.
                val retrofit = Retrofit.Builder()
                        .addConverterFactory(json.asConverterFactory(type))
                        .client(client)
                        .baseUrl("https://video.weatherapp.example/plugin/MobileManager/mobileupload.php/")
                        .build()
                val videoUploadApi: VideoUploadApi = retrofit.create(VideoUploadApi::class.java)
                // The remaining UploadWorker arguments come from the component.
                val cognitionRepository: CognitionRepository = component.cognitionRepository()
                val userRepository: UserRepository = component.userRepository()
                val activityBinding: ActivityBinding = component.activityBinding()
                worker = UploadWorker(appContext, workerParameters, videoUploadApi, cognitionRepository,
                        userRepository, activityBinding)
            }
        }
        // Past the early null return, every branch assigns a worker, so this result is never null.
        return worker
    }
}
