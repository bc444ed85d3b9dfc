package hu.gallaren.idokepv3.service

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import androidx.preference.PreferenceManager
import androidx.test.core.app.ApplicationProvider
import androidx.work.ListenableWorker
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.testing.TestListenableWorkerBuilder
import hu.gallaren.idokep.common.skycode.SkyCode
import hu.gallaren.idokep.data.local.preferences.IdokepPreferences
import hu.gallaren.idokepv3.ApplicationComponentImpl2
import hu.gallaren.idokepv3.IdokepApplication
import hu.gallaren.idokepv3.StandInServer
import hu.gallaren.idokepv3.StringResources
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The start schedules the updater; the updater, built by the app's worker factory, posts the weather notification. */
@RunWith(RobolectricTestRunner::class)
@Config(application = IdokepApplication::class)
class UpdaterWorkerTest {
    companion object {
        @JvmStatic @BeforeClass fun startServer() = StandInServer.start()
        @JvmStatic @AfterClass fun stopServer() = StandInServer.stop()
    }

    @Test
    fun theScheduledUpdaterPostsTheWeatherNotification() {
        val app = ApplicationProvider.getApplicationContext<IdokepApplication>()
        // single() throws unless exactly one work item has this unique name, so startup must have
        // enqueued it once.
        val periodic = WorkManager.getInstance(app).getWorkInfosForUniqueWork("Periodic worker").get().single()
        assertEquals(WorkInfo.State.ENQUEUED, periodic.state)

        // the city's weather as the dashboard loads it; the updater shows the stored one
        runBlocking { (app.generatedComponent() as ApplicationComponentImpl2).localWeatherRepository().loadCachedResponse(null, true) }
        // A synchronous commit makes sure the worker sees the setting turned on when it runs.
        PreferenceManager.getDefaultSharedPreferences(app).edit()
            .putBoolean(app.getString(StringResources.key_show_weather_notification), true).commit()
        // The app's configured factory builds the worker with the app's own dependencies, not the
        // builder's default factory.
        val worker = TestListenableWorkerBuilder.from(app, UpdaterWorker::class.java)
            .setWorkerFactory(app.workManagerConfiguration.workerFactory).build()
        // get() blocks until the worker's future completes.
        assertEquals(ListenableWorker.Result.success(), worker.startWork().get())

        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Fails if zero notifications, or more than one, use the weather channel.
        val weather = shadowOf(manager).allNotifications.single { it.channelId == "idokep_notification_channel" }
        // the temperature and the sky's name
        val title = weather.extras.getString(Notification.EXTRA_TITLE)!!
        // The title is passed as the failure message. It must contain a degree sign and end in " -
        // " followed by the title of some SkyCode value.
        assertTrue(title, title.contains("°") && SkyCode.values().any { title.endsWith(" - " + app.getString(it.title)) })
        assertEquals("Budapest", weather.extras.getString(Notification.EXTRA_TEXT))
        // no push token is stored yet, so the updater queues the push registration
        assertTrue(WorkManager.getInstance(app).getWorkInfosByTag(PushRegistrationWorker::class.java.name).get().isNotEmpty())
    }

    @Test
    fun aPushRegistrationWithoutATokenFailsAndStoresNothing() {
        val app = ApplicationProvider.getApplicationContext<IdokepApplication>()
        // without Play services no token comes: the registration ends as a failure (not retried) and records nothing
        val worker = TestListenableWorkerBuilder.from(app, PushRegistrationWorker::class.java)
            .setWorkerFactory(app.workManagerConfiguration.workerFactory).build()
        // Expects failure() exactly, not retry().
        assertEquals(ListenableWorker.Result.failure(), worker.startWork().get())
        // Reads the raw preference, so any token stored under "last-token" would show up here.
        assertNull(IdokepPreferences.INSTANCE.mPrefs.getString("last-token", null))
    }
}
