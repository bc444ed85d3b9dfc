package hu.gallaren.idokepv3.worker

import android.app.NotificationManager
import android.content.Context
import android.os.Looper
import androidx.core.content.FileProvider
import androidx.test.core.app.ApplicationProvider
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import androidx.work.testing.WorkManagerTestInitHelper
import hu.gallaren.idokep.data.local.preferences.IdokepPreferences
import hu.gallaren.idokepv3.ApplicationComponentImpl2
import hu.gallaren.idokepv3.IdokepApplication
import hu.gallaren.idokepv3.StandInServer
import hu.gallaren.idokepv3.StringResources
import hu.gallaren.idokepv3.backend.pojo.CognitionData
import hu.gallaren.idokepv3.utils.WorkStateTracker
import java.io.File
import java.util.UUID
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A video post is uploaded by the upload worker, which the app's factory builds, and the result is notified. */
@RunWith(RobolectricTestRunner::class)
@Config(application = IdokepApplication::class)
class UploadWorkerTest {
    companion object {
        @JvmStatic @BeforeClass fun startServer() = StandInServer.start()
        @JvmStatic @AfterClass fun stopServer() = StandInServer.stop()
    }

    /**
     * Clears the test WorkManager installed by initializeTestWorkManager, so the next test
     * installs a new one instead of finding this one.
     */
    @After
    fun dropTestWorkManager() = WorkManagerImpl.setDelegate(null)

    // FileProvider keeps each authority's folders for the whole process: an earlier test's temporary folder is not this one's
    @Before
    fun forgetEarlierFileProviderRoots() =
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as HashMap<*, *>).clear()

    @Test
    fun aVideoPostIsUploadedOnceTheUserIsLoggedInAndARefusalIsNotifiedWithTheServersMessage() {
        val app = ApplicationProvider.getApplicationContext<IdokepApplication>()
        // Initialized with the application's own configuration, so the worker is built through the
        // app's factory rather than WorkManager's default one.
        WorkManagerTestInitHelper.initializeTestWorkManager(app, app.workManagerConfiguration)
        // logged out: the worker sends no credentials and the server refuses the video
        val refused = upload(app)
        assertEquals(WorkInfo.State.FAILED, refused.state)
        assertEquals("Wrong user name or password", refused.outputData.getString("ERROR_MESSAGE"))
        assertEquals("Wrong user name or password", resultNotification(app))

        runBlocking { (app.generatedComponent() as ApplicationComponentImpl2).userRepository().login("demo", "demo1234") }
        assertEquals(WorkInfo.State.SUCCEEDED, upload(app).state)
        assertEquals(app.getString(StringResources.cognition_sending_success), resultNotification(app))
    }

    private fun upload(app: IdokepApplication): WorkInfo {
        IdokepPreferences.INSTANCE.setVideoUploadBaseUrl(System.getProperty("idokep.api.url") + "video_upload/")
        // 2048 bytes whose values run 0 to 255 and wrap, since toByte keeps only the low eight
        // bits (index 256 becomes 0).
        val clip = File(app.getExternalFilesDir("Pictures"), "clip.mp4").apply { writeBytes(ByteArray(2048) { it.toByte() }) }

        // as CognitionFragment posts a video: the post waits in the tracker, the worker is enqueued under the tracker's id
        val tracker = WorkStateTracker.getInstance()
        // The tracker is a singleton, so this post replaces any pending one left by the earlier
        // upload in the same test.
        tracker.pendingRequest = CognitionData().apply {
            videoUri = FileProvider.getUriForFile(app, "hu.idokep.idokep.provider", clip)
            // The timestamp is set to the file length, 2048.
            timestamp = clip.length()
            skyName = "clip.mp4"; skyCode = "021"; comment = "low clouds"; mLatitude = 47.5f; mLongitude = 19.04f
        }
        // A fresh id on every call makes the second upload a new work item rather than the already
        // finished one.
        tracker.workId = UUID.randomUUID()
        WorkManager.getInstance(app).enqueue(OneTimeWorkRequest.Builder(UploadWorker::class.java).setId(tracker.workId).build())

        var run = WorkManager.getInstance(app).getWorkInfoById(tracker.workId).get()!!
        // Up to 240 rounds with 250 ms sleeps, about a minute. If the work is still unfinished
        // after that, the last unfinished WorkInfo is returned and the caller's state assertion
        // fails.
        for (i in 0 until 240) {
            // Runs whatever has been posted to the Robolectric main looper, which does not advance
            // by itself in this test.
            shadowOf(Looper.getMainLooper()).idle()
            run = WorkManager.getInstance(app).getWorkInfoById(tracker.workId).get()!!
            if (run.state.isFinished) break
            Thread.sleep(250)
        }
        return run
    }

    private fun resultNotification(app: IdokepApplication): String? {
        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Both uploads are read under id 112, so the later result replaces the earlier one and
        // this returns the latest title.
        return shadowOf(manager).getNotification(112).extras.getString(android.app.Notification.EXTRA_TITLE)
    }
}
