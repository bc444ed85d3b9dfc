/*
 * Robolectric tests, run under AppTestRunner with IdokepApplication, that follow the app's start
 * path. launch() runs the manifest's MAIN/LAUNCHER activity and returns the intent it starts.
 * throughTheWizard() pages FirstWizardActivity to its end, and waitFor() and idle() pump the main
 * looper while background work reaches the API server. startServer() starts that server once for
 * the class and stopServer() puts idokep.api.url back. Setup state in IdokepPreferences.INSTANCE
 * carries across launches within a test.
 */
package hu.gallaren.idokepv3

import android.app.Activity
import android.content.Intent
import android.widget.Spinner
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import hu.gallaren.idokep.data.local.preferences.IdokepPreferences
import hu.gallaren.idokepv3.activity.DashboardActivity
import hu.gallaren.idokepv3.activity.FirstWizardActivity
import hu.gallaren.idokepv3.activity.Launcher
import java.io.File
import java.net.ServerSocket
import java.net.Socket
import java.util.concurrent.TimeUnit
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/** The program's start as Android runs it: the Application, the manifest's launcher, the first-run wizard. */
@RunWith(AppTestRunner::class)
@Config(application = IdokepApplication::class)
class StartTest {

    @Test
    fun aFreshInstallOpensTheWizardAndASetUpOneTheDashboard() {
        // On a fresh install the launcher hands over to the wizard.
        assertEquals(FirstWizardActivity::class.java.name, launch().component!!.className)
        // Once setup is marked done, the same launch leads to the dashboard instead.
        IdokepPreferences.INSTANCE.setWizardReady()
        assertEquals(DashboardActivity::class.java.name, launch().component!!.className)
    }

    @Test
    fun theWizardDownloadsTheDataFromTheServerThenHandsOverToTheLauncher() {
        val wizard = throughTheWizard()
        // The counter reads "6 / 6" on the last page once all its downloads have answered.
        assertEquals("6 / 6", wizard.findViewById<TextView>(ResourceIds.txt_progress)!!.text.toString())

        // Pressing next on the last page stores wizard_ready=true and starts the Launcher.
        wizard.findViewById<TextView>(ResourceIds.txt_wizard_next)!!.performClick()
        assertTrue(IdokepPreferences.INSTANCE.mPrefs.getBoolean("wizard_ready", false))
        assertEquals(Launcher::class.java.name, shadowOf(wizard).nextStartedActivity.component!!.className)
    }

    /** A fresh install: after the wizard, and again on the next start, the toolbar's place spinner shows the selected place. */
    @Test
    fun aFreshInstallsToolbarShowsTheSelectedPlaceAfterTheWizardAndOnTheSecondStart() {
        val wizard = throughTheWizard()
        wizard.findViewById<TextView>(ResourceIds.txt_wizard_next)!!.performClick()
        val launcher = Robolectric.buildActivity(Launcher::class.java, shadowOf(wizard).nextStartedActivity).setup().get()
        // Pass 1 uses the intent that the Launcher started right after the wizard. Pass 2 calls
        // launch() again, as the app's next start.
        for (start in listOf(1, 2)) {
            val dashboard = Robolectric.buildActivity(DashboardActivity::class.java,
                if (start == 1) shadowOf(launcher).nextStartedActivity else launch()).setup()
            val places = dashboard.get().findViewById<Spinner>(ResourceIds.spinner_city_toolbar)!!
            // selectedView may still be null, and the cast allows for that. The check is repeated
            // until the place text appears or 120 s pass.
            waitFor("the toolbar's place") { (places.selectedView as TextView?)?.text == "Budapest" }
            // TextsApart also fails if the toolbar's texts overlap or run past its width.
            assertEquals(listOf("Budapest"), TextsApart.of(dashboard.get().findViewById(ResourceIds.toolbar)))
            // The first dashboard is ended before the second start builds a new one.
            dashboard.pause().stop().destroy()
        }
    }

    /** The first start's wizard, paged through to its last page, whose downloads have answered. */
    private fun throughTheWizard(): FirstWizardActivity {
        val wizard = Robolectric.buildActivity(FirstWizardActivity::class.java, launch()).setup().get()
        val next = wizard.findViewById<TextView>(ResourceIds.txt_wizard_next)!!
        // Each click turns one page. The idle() after it lets that page turn run.
        while (wizard.currentPage < wizard.pages.size - 1) {
            next.performClick()
            idle()
        }
        waitFor("the wizard's six downloads") { next.isEnabled }
        return wizard
    }

    companion object {
        private var server: Process? = null
        private var api: String? = null

        /** Starts the launcher that the manifest names (MAIN/LAUNCHER) and returns what it starts. */
        fun launch(): Intent {
            val app = ApplicationProvider.getApplicationContext<android.content.Context>()
            val main = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
            val name = app.packageManager.queryIntentActivities(main, 0)[0].activityInfo.name
            @Suppress("UNCHECKED_CAST")
            val launcher = Robolectric.buildActivity(Class.forName(name) as Class<Activity>, main.setClassName(app, name)).setup().get()
            // The launcher shows nothing itself: it must finish after starting the next screen.
            assertTrue(launcher.isFinishing)
            return shadowOf(launcher).nextStartedActivity
        }

        /**
         * One step gives 250 ms of main-looper time, then 250 ms of real time for background
         * threads.
         */
        fun idle() {
            ShadowLooper.idleMainLooper(250, TimeUnit.MILLISECONDS)
            Thread.sleep(250)
        }

        /** Idles the main looper (and lets the app's background work run) until [done] holds; fails after 120 s. */
        fun waitFor(what: String, done: () -> Boolean) {
            // nanoTime is used for the deadline because it is not affected by changes to the wall
            // clock.
            val deadline = System.nanoTime() + TimeUnit.SECONDS.toNanos(120)
            while (!done()) {
                // done() is checked before each idle step, so a condition that already holds
                // returns without waiting.
                if (System.nanoTime() > deadline) throw AssertionError("not within 120 s: $what")
                idle()
            }
        }

        /** The app's API stand-in (stubs/server) on a free port, where the app's setting points. */
        @JvmStatic
        @BeforeClass
        fun startServer() {
            // A device has a default crash handler, which the app's CrashHandler hands on to; the test JVM has none.
            Thread.setDefaultUncaughtExceptionHandler { _, e -> e.printStackTrace() }
            val port = ServerSocket(0).use { it.localPort }
            val java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java"
            server = ProcessBuilder(java, "stubs/server/AppServer.java", port.toString())
                .directory(File(System.getProperty("basedir", "."))).redirectOutput(ProcessBuilder.Redirect.DISCARD).start()
            // setProperty returns the previous value. It is kept in api so stopServer() can
            // restore it.
            api = System.setProperty("idokep.api.url", "http://127.0.0.1:$port/api/")
            // The loop makes up to 120 tries with 250 ms sleeps, about 30 s in all.
            repeat(120) {
                try {
                    Socket("127.0.0.1", port).close()
                    // Because repeat is inline, this return leaves startServer() as soon as a
                    // connection succeeds.
                    return
                } catch (notYet: java.io.IOException) {
                    Thread.sleep(250)
                }
            }
            throw AssertionError("stand-in server did not start")
        }

        @JvmStatic
        @AfterClass
        fun stopServer() {
            server?.destroy()
            // The property gets its earlier value back, or is removed if none was set before.
            if (api != null) System.setProperty("idokep.api.url", api!!) else System.clearProperty("idokep.api.url")
        }
    }
}
