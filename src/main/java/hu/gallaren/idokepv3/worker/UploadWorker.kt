/*
 * Uploads a pending video in the background as a foreground WorkManager job and reports the
 * outcome through a notification. doWork takes the pending CognitionData from WorkStateTracker,
 * promotes the worker to foreground with a "0" progress notification, refreshes the language code
 * and then hands off to uploadVideo. uploadVideo builds a multipart part from the content URI,
 * reads the base URL from preferences and the logged-in user's name and password, calls the API,
 * and maps each outcome to a Result plus a final notification. After a successful upload it also
 * asks the cognition repository to reload its cached response for the current user.
 */
package hu.gallaren.idokepv3.worker

import android.annotation.SuppressLint
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent.FLAG_IMMUTABLE
import android.app.PendingIntent.FLAG_UPDATE_CURRENT
import android.content.ContentResolver
import android.content.Context
import android.content.pm.ServiceInfo
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.TaskStackBuilder
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.ForegroundInfo
import androidx.work.WorkerParameters
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import hu.gallaren.idokep.data.local.preferences.IdokepPreferences
import hu.gallaren.idokep.data.remote.data.videoUpload.VideoUploadApi
import hu.gallaren.idokep.data.remote.data.videoUpload.model.ProgressRequestBody
import hu.gallaren.idokep.data.remote.data.videoUpload.model.VideoRequestBody
import hu.gallaren.idokep.data.remote.language.LanguageService
import hu.gallaren.idokep.data.repository.cognition.CognitionRepositoryBase
import hu.gallaren.idokep.data.repository.user.UserRepository
import hu.gallaren.idokep.data.repository.user.model.LoggedIn
import hu.gallaren.idokepv3.R
import hu.gallaren.idokepv3.activity.Launcher
import hu.gallaren.idokepv3.backend.pojo.CognitionData
import hu.gallaren.idokep.data.repository.user.UserRepositoryImpl
import hu.gallaren.idokepv3.databinding.ActivityBinding
import hu.gallaren.idokepv3.utils.WorkStateTracker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import okhttp3.MultipartBody
import okhttp3.MediaType.Companion.toMediaType
import retrofit2.awaitResponse

/**
 * The context and WorkerParameters come from WorkManager through assisted injection, and the
 * remaining dependencies come from the Hilt graph.
 */
@HiltWorker
class UploadWorker @AssistedInject constructor(
    @Assisted context: Context, @Assisted workerParams: WorkerParameters,
    val videoUploadService: VideoUploadApi, val cognitionRepository: CognitionRepositoryBase,
    val userRepository: UserRepository, val languageCodeHandler: LanguageService
) :
    CoroutineWorker(context, workerParams) {
    /**
     * Used to read both the MIME type and the content of the video URI.
     */
    val contentResolver: ContentResolver = context.contentResolver

    /**
     * Builds the ongoing notification shown while the worker runs in the foreground, with the
     * progress text as its title. Because the id 11200 is fixed, each call replaces the same
     * notification.
     */
    fun createForegroundInfo(progress: String): ForegroundInfo {
        val context = applicationContext
        // Notification channels exist only from API 26. Creating a channel whose id already exists
        // does not add a second one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(
                NotificationChannel("idokep_upload_channel", context.getString(R.string.channel_video_upload), NotificationManager.IMPORTANCE_LOW))
        }

        val notification = NotificationCompat.Builder(context, "idokep_upload_channel")
            .setContentTitle(progress)
            .setTicker(progress)
            .setSmallIcon(R.drawable.ic_stat_idokep_arculat_logo_large_negativ)
            .setOngoing(true)
            .build()

        // The constructor that takes a foreground service type exists only from API 29, so older
        // versions use the untyped form.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ForegroundInfo(11200, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC)
        } else {
            ForegroundInfo(11200, notification)
        }
    }

    /**
     * Reads the current login state once. The user name is null when the state is not LoggedIn.
     */
    private suspend fun submitCognitionRequest() {
        val loginState = (userRepository as UserRepositoryImpl).userFlow.first()
        cognitionRepository.loadCachedResponse((loginState as? LoggedIn)?.userName, true)
    }

    /**
     * Posts the final result under id 112, which differs from the foreground id 11200, so it does
     * not overwrite the progress notification.
     */
    private fun showNotification(message: String?, success: Boolean) {
        val context = applicationContext
        val nm = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(
                NotificationChannel("idokep_upload_channel", context.getString(R.string.channel_video_upload), NotificationManager.IMPORTANCE_LOW)
            )
        }

        // Only a null message falls back to the success or error string. An empty message is shown
        // as it is.
        val contentText = message ?: context.getString(if (success) R.string.cognition_sending_success else R.string.cogntion_sending_error)
        // Send notification
        val downloadCompleteIntent = Launcher.createIntentForTab(context, 0, "s-notification")

        // From API 31 a PendingIntent must declare its mutability. With request code 11 and
        // FLAG_UPDATE_CURRENT, each new notification updates the same PendingIntent.
        val pendingIntent = TaskStackBuilder.create(context)
            .addNextIntent(downloadCompleteIntent)
            .getPendingIntent(
                11,
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) FLAG_IMMUTABLE or FLAG_UPDATE_CURRENT else FLAG_UPDATE_CURRENT
            )

        val notification = NotificationCompat.Builder(context, "idokep_upload_channel")
            .setContentTitle(contentText)
            .setTicker(contentText)
            .setSmallIcon(R.drawable.ic_stat_idokep_arculat_logo_large_negativ)
            .setContentIntent(pendingIntent)
            .build()

        nm.notify(112, notification)
    }

    private suspend fun uploadVideo(languageCode: String, request: CognitionData): Result {
        // A one-element array lets UploadTask share a mutable counter with this worker.
        val progress = intArrayOf(0)

        // This runs before the try, so an unknown MIME type throws out of doWork and never reaches
        // the catch below.
        val mediaType = requireNotNull(contentResolver.getType(request.videoUri)).toMediaType()
        val requestFile = VideoRequestBody(mediaType, contentResolver, request.videoUri, request.timestamp)
        val progressRequestBody = ProgressRequestBody(requestFile, UploadTask(progress, this))
        // The file goes in the form field "upl", with skyName as its file name.
        val body = MultipartBody.Part.createFormData("upl", request.skyName, progressRequestBody)

        setForegroundAsync(createForegroundInfo(applicationContext.getString(R.string.video_upload_status, "0")))

        return try {
            WorkStateTracker.getInstance()
            val baseUrl = IdokepPreferences.INSTANCE.mPrefs.getString("video_upload_base_url", null)
            // Without a stored base URL the upload fails before any network call is made.
            if (baseUrl == null) {
                showNotification(null, false)
                return Result.failure()
            }
            else {
                // Each first() reads the current value of the flow. A logged-out user sends null
                // for both the name and the password.
                val username = ((userRepository as UserRepositoryImpl).userFlow.first() as? LoggedIn)?.let { loggedIn -> loggedIn.userName }
                val credential = ((userRepository as UserRepositoryImpl).userFlow.first() as? LoggedIn)?.let { loggedIn -> loggedIn.password }
                val downloadCall = videoUploadService.uploadVideo(baseUrl,
                    request.skyName,
                    languageCode,
                    request.skyCode,
                    username,
                    credential,
                    request.comment,
                    request.mLatitude.toString(),
                    request.mLongitude.toString(),
                    body)
                val response = downloadCall.awaitResponse()
                if (!response.isSuccessful) {
                    showNotification(null, false)
                    Result.failure()
                }
                else {
                    val data = response.body()
                    if (data == null) {
                        showNotification(null, false)
                        Result.failure()
                    }
                    else {
                        // A body that carries an error still counts as failure. Its message goes
                        // into the notification and into the output Data under ERROR_MESSAGE, as
                        // an empty string when the message is null.
                        if (data.error != null) {
                            showNotification(data.error?.message ?: "", false)
                            Result.failure(Data.Builder().putString("ERROR_MESSAGE", data.error?.message ?: "").build())
                        }
                        else {
                            showNotification(null, true)
                            // A failed cognition refresh is swallowed, so the upload is still
                            // reported as a success.
                            try {
                                submitCognitionRequest()
                            }
                            catch(_: Exception) { }
                            Result.success()
                        }
                    }
                }
            }
        }
        catch (_: Exception) {
            // A CancellationException is also caught here. ensureActive rethrows it when the
            // worker was cancelled, so a cancellation does not produce a failure notification.
            currentCoroutineContext().ensureActive()
            showNotification(null, false)
            Result.failure()
        }
    }

    /**
     * The lint check is suppressed because the foreground service type is supplied inside
     * createForegroundInfo.
     */
    @SuppressLint("ForegroundServiceType")
    override suspend fun doWork(): Result {
        val request = WorkStateTracker.getInstance().pendingRequest
        // With no pending request the worker fails at once, before it enters the foreground.
        if (request == null) {
            showNotification(null, false)
            return Result.failure()
        }
        else {
            setForegroundAsync(createForegroundInfo(applicationContext.getString(R.string.video_upload_status, "0")))
            // Publishes a starting progress of 0 under the "PROGRESS" key for observers.
            setProgressAsync(Data.Builder().putInt("PROGRESS", 0).build())
        }

        // updateLanguageCode runs on Dispatchers.Default and completes before language is read on
        // the next line.
        withContext(Dispatchers.Default) {
            (languageCodeHandler as ActivityBinding).updateLanguageCode()
        }
        val languageCode = (languageCodeHandler as ActivityBinding).language

        return uploadVideo(languageCode, request)
    }
}
