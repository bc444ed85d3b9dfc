package hu.gallaren.idokep.data

import android.os.Looper
import androidx.room.util.performBlocking
import androidx.test.core.app.ApplicationProvider
import hu.gallaren.idokep.data.local.database.IdokepRoomDatabase
import hu.gallaren.idokepv3.ApplicationComponentImpl2
import hu.gallaren.idokepv3.IdokepApplication
import java.io.File
import java.net.ServerSocket
import java.net.Socket
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import org.robolectric.Shadows.shadowOf

/**
 * The app's API stand-in (stubs/server/AppServer.java) on a free port, started once for the test run;
 * [start] points the app's setting idokep.api.url at it (call it before the app builds its Retrofit).
 */
object StandIn {
    val url: String by lazy {
        val port = ServerSocket(0).use { it.localPort }
        val java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java"
        val server = ProcessBuilder(java, "stubs/server/AppServer.java", port.toString())
            .directory(File(System.getProperty("basedir", "."))).redirectErrorStream(true)
            .redirectOutput(ProcessBuilder.Redirect.DISCARD).start()
        Runtime.getRuntime().addShutdownHook(Thread { server.destroy() })
        repeat(240) {
            try {
                Socket("127.0.0.1", port).close()
                return@lazy "http://127.0.0.1:$port/api/"
            } catch (notYet: java.io.IOException) {
                Thread.sleep(250)
            }
        }
        throw AssertionError("stand-in server did not start")
    }

    private var setting: String? = null

    /** Puts the setting back as it was (the other tests' apps find their own servers). */
    fun stop() {
        setting.let { if (it != null) System.setProperty("idokep.api.url", it) else System.clearProperty("idokep.api.url") }
    }

    fun start() {
        setting = System.setProperty("idokep.api.url", url)
        // as on a device, where a default handler is always there for the app's crash handler to hand on to
        if (Thread.getDefaultUncaughtExceptionHandler() == null) Thread.setDefaultUncaughtExceptionHandler { _, e -> e.printStackTrace() }
    }

    /** The app's components, as the application under test built them. */
    val component get() = ApplicationProvider.getApplicationContext<IdokepApplication>().generatedComponent() as ApplicationComponentImpl2

    /** The first column of each row that [sql] selects from the app's database. */
    fun rows(sql: String, vararg args: String): List<String?> =
        performBlocking(component.databaseProvider.get() as IdokepRoomDatabase, true, false) { connection ->
            connection.prepare(sql).use { statement ->
                args.forEachIndexed { i, arg -> statement.bindText(i + 1, arg) }
                buildList { while (statement.step()) add(if (statement.isNull(0)) null else statement.getText(0)) }
            }
        }

    /** Runs [block] on a worker while the main looper keeps running (the app hands results to Dispatchers.Main). */
    @OptIn(ExperimentalCoroutinesApi::class, kotlinx.coroutines.DelicateCoroutinesApi::class)
    fun <T> onApp(block: suspend CoroutineScope.() -> T): T {
        val job = GlobalScope.async(Dispatchers.IO, block = block)
        val end = System.currentTimeMillis() + 30_000
        while (!job.isCompleted && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        check(job.isCompleted) { "timed out" }
        return job.getCompleted()
    }
}
