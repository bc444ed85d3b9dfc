/*
 * Drives the web-browsing test through the heartbeat worker against a local server whose config
 * body each test sets before fetching. The first test checks that a block's country override list
 * replaces its target URLs; the network country is set as "hu" and matched against the key "HU".
 * It also checks that a completed run counts once against the quota and records its time. The
 * second checks that a page whose name cannot be resolved fails the run and logs the outcome in
 * the encrypted stats table, leaving quota and timestamp unchanged.
 */
package sdk.network

import android.app.Application
import android.telephony.TelephonyManager
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import sdk.data.enums.MeasurementType
import sdk.network.data.jobScheduler.CollectorWorker
import sdk.network.data.jobScheduler.implementation.Worker
import sdk.network.data.remote.config.RemoteConfig

@RunWith(RobolectricTestRunner::class)
class WebBrowsingTest {
    private lateinit var app: Application
    /**
     * The /config handler reads this at request time, so it must be set before
     * fetchAndPersistConfig.
     */
    private var config = ""
    /**
     * A getter, so each use asks the provider again and picks up the instance created after the
     * reset in setUp.
     */
    private val db get() = CrowdDatabaseProvider.getInstance(app)

    @Before
    fun setUp() {
        TestKeyStore.install()
        MeasurementDatabase.instance = null
        InstanceIdentityManager.instance = null
        // The run's dependencies are registered once per process; each test has its own application.
        WebBrowsingRuntime.initialized = false
        TestRegistry.initialized = false
        app = ApplicationProvider.getApplicationContext()
    }

    private fun server() = LocalSdkServer(mapOf(
        "/config" to { _: String -> 200 to config.toByteArray() },
        "/register" to { _: String -> 200 to ByteArray(0) },
        "/page" to { _: String -> 200 to "<html><body>page</body></html>".toByteArray() },
    ))

    /**
     * single fails unless exactly one web-browsing measurement is stored.
     */
    private fun urlResults() = JSONObject(db.recentMeasurements.single { it.type == MeasurementType.WEB_BROWSING }.data)
        .getJSONArray("urlResults")

    // The run counts against the quota of the network type it ran on.
    private fun count() = db.getLongPreference("bg_web_browsing_count_wifi", 0L) + db.getLongPreference("bg_web_browsing_count_mobile", 0L)

    @Test
    fun theNetworkCountrysPagesReplaceTheBlocksAndTheRunCountsOnceLoaded() = runBlocking<Unit> {
        shadowOf(app.getSystemService(TelephonyManager::class.java)).setNetworkCountryIso("hu")
        server().use { server ->
            config = """{"configVersion":5,"collectAll":true,"webBrowsingConfig":{"blocks":[{"uniqueId":"local",
                "targetUrls":[{"url":"${server.base}/missing"}],"countryUrlOverrides":{"HU":[{"url":"${server.base}/page"}]}}]}}"""
            // The config names the server's own base address, so it can only be built and fetched
            // inside use.
            RemoteConfig.fetchAndPersistConfig(app)

            // The heartbeat starts the web-browsing test through TestManager.
            assertEquals(Worker.Result.Success, CollectorWorker(app).doWork())

            val page = urlResults().getJSONObject(0)
            assertEquals(1, urlResults().length())
            assertEquals("${server.base}/page", page.getString("url"))
            assertTrue(page.getBoolean("completed"))
            // The block's original target must never be requested once the override replaced it.
            assertFalse(server.requests.contains("GET /missing"))
            // count() sums the Wi-Fi and mobile counters, so 1 holds whichever network type the
            // run used.
            assertEquals(1L, count())
            assertTrue(db.getLongPreference("last_web_execution_timestamp", 0L) > 0L)
        }
    }

    @Test
    fun pagesWhoseNamesDoNotResolveFailTheRunWithoutUsingTheQuota() = runBlocking<Unit> {
        server().use {
            config = """{"configVersion":6,"collectAll":true,"webBrowsingConfig":{"blocks":[{"uniqueId":"gone",
                "targetUrls":[{"url":"http://nowhere.invalid/"}]}]}}"""
            RemoteConfig.fetchAndPersistConfig(app)

            assertEquals(Worker.Result.Success, CollectorWorker(app).doWork())

            assertTrue(urlResults().getJSONObject(0).getString("errorMessage").startsWith("DNS"))
            // Reads the raw text of every stats row; generateSequence stops when the cursor runs
            // out, and use closes the cursor. Each row is then decrypted with the helper's key.
            val outcomes = db.readableDatabase.rawQuery("SELECT stats_data FROM stats", null).use { c ->
                generateSequence { if (c.moveToNext()) c.getString(0) else null }.toList()
            }.map { EncryptionHelper.instance.decrypt(it, EncryptionHelper.instance.key) }
            // Passing the decrypted rows as the message shows what was actually logged if no row
            // matches.
            assertTrue(outcomes.toString(), outcomes.any { "WEB_BROWSING" in it && "FAILED_DNS" in it })
            assertEquals(0L, count())
            // A failed run must not record a last execution time either; 0 is the default returned
            // when nothing was written.
            assertEquals(0L, db.getLongPreference("last_web_execution_timestamp", 0L))
        }
    }
}
