/*
 * Exercises Ixdatra on Robolectric against one IxdatraServer per test class, whose base URL goes
 * into the ixdatra.baseUrl property before any test runs. Tests go through initialize, which
 * blocks on the main looper until the ready callback fires. They then check the fetched config,
 * the p3crowd adapter starting and stopping under granted consent, the consent banner's answer
 * reaching the server, and the diagnostics screen.
 */
package com.ixdatra

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.ixdatra.consent.ConsentManager
import com.ixdatra.consent.models.ConsentData
import com.ixdatra.consent.models.ConsentSource
import com.ixdatra.core.R
import com.ixdatra.diagnostics.DiagnosticsActivity
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import sdk.network.InstanceIdentityManager
import sdk.network.LocalSdkServer
import sdk.network.MeasurementDatabase
import sdk.network.TestKeyStore
import stubs.sdks.IxdatraServer

@RunWith(RobolectricTestRunner::class)
class IxdatraTest {
    companion object {
        private const val ASSET = "asset-1"
        private lateinit var server: IxdatraServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            // Port 0 takes a free port. The asset turns ping on with interval 15, shown later as
            // "15m", and lists the single partner p3crowd. The banner texts are the ones the
            // consent test reads back.
            server = IxdatraServer(0)
                .addAsset(ASSET, """{"ping":{"enabled":true,"interval":15},"partners":[{"id":"p3crowd","extras":{"backgroundInit":true}}]}""")
                .addBannerTexts("en", "We measure the network.", "Allow", "Deny")
                .start()
            System.setProperty("ixdatra.baseUrl", server.baseUrl())
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = server.stop()
    }

    /**
     * Callbacks posted to the main thread run only when the test idles its looper, so this drains
     * it between checks of done. It sleeps 10 ms for worker threads and fails after 30 seconds.
     */
    private fun idleUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 30_000
        while (!done()) {
            shadowOf(Looper.getMainLooper()).idle()
            check(System.currentTimeMillis() < deadline) { "timed out" }
            Thread.sleep(10)
        }
    }

    // The consent is cached process-wide: a granted one would start the partners in later tests.
    @After
    fun forgetConsent() = ConsentManager.invalidate(ApplicationProvider.getApplicationContext())

    /**
     * ready stays null until the callback runs, and idleUntil waits for that, so the !! cannot
     * fail.
     */
    private fun initialize(asset: String, autoStart: Boolean = false): Boolean {
        var ready: Boolean? = null
        Ixdatra.initialize(ApplicationProvider.getApplicationContext(), asset, autoStart) { ready = it }
        idleUntil { ready != null }
        return ready!!
    }

    @Test
    fun initializeFetchesTheAssetConfig() {
        assertTrue(initialize(ASSET))
        assertTrue(Ixdatra.isReady())
        val config = ConfigStore.current()!!
        assertEquals(listOf("p3crowd"), config.getPartners().map { it.id })
        assertEquals(true, config.getPartners()[0].extras.getBoolean("backgroundInit"))
    }

    @Test
    fun initializeWithAnUnknownAssetIsNotReady() {
        // The server has no asset called "unknown", so the callback is expected to report false.
        assertFalse(initialize("unknown"))
        assertFalse(Ixdatra.isReady())
    }

    @Test
    fun startWithConsentStartsTheCrowdSdkThroughItsAdapter() {
        // Nulling the shared instances makes them get created afresh instead of reusing ones an
        // earlier test left behind.
        TestKeyStore.install()
        MeasurementDatabase.instance = null
        InstanceIdentityManager.instance = null
        val app = ApplicationProvider.getApplicationContext<Application>()
        ConsentManager.set(app, ConsentData(isGranted = true, source = ConsentSource.BANNER))
        // Both paths answer 200: /config with an empty JSON object and /register with no body. use
        // closes the server when the block ends.
        LocalSdkServer(mapOf(
            "/config" to { _: String -> 200 to "{}".toByteArray() },
            "/register" to { _: String -> 200 to ByteArray(0) },
        )).use {
            assertTrue(initialize(ASSET, autoStart = true))
            val crowd = AdapterRegistry.getAdapters().single { it.id == "p3crowd" }
            // Started only once CrowdSDK.init has called back with success.
            idleUntil { crowd.isStarted }

            // isStarted is polled rather than asserted at once, because stopping may finish only
            // after posted work runs.
            Ixdatra.stop(app)
            idleUntil { !crowd.isStarted }
        }
    }

    @Test
    fun consentBannerAnswerIsStoredAndSent() {
        initialize(ASSET)
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        var answer: ConsentData? = null
        ConsentController(activity).apply { setCallback { answer = it } }.requestConsent()
        idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("We measure the network.", dialog.findViewById<TextView>(R.id.textMessage)!!.text.toString())

        // answer is read without idling, so the click must call back at once; the server update
        // comes later, hence the wait below.
        dialog.findViewById<View>(R.id.buttonAllow)!!.performClick()

        assertTrue(answer!!.isGranted)
        assertTrue(ConsentManager.canCollectPersonalData(activity))
        idleUntil { server.consentUpdates.isNotEmpty() }
        // The latest update is taken because the server is shared by all tests in the class.
        val update = server.consentUpdates.last()
        assertEquals(ASSET, update["asset"].asString)
        assertTrue(update["consent"].asJsonObject["granted"].asBoolean)
    }

    @Test
    fun diagnosticsScreenShowsTheReportSections() {
        initialize(ASSET)
        val controller = Robolectric.buildActivity(DiagnosticsActivity::class.java)
        // Set before setup, as the layout is inflated during create.
        controller.get().setTheme(R.style.Theme_Ixdatra_Diagnostics)
        val activity = controller.setup().get()

        val container = activity.findViewById<android.view.ViewGroup>(R.id.container)!!
        val titles = (0 until container.childCount).map {
            container.getChildAt(it).findViewById<TextView>(R.id.textTitle)!!.text.toString()
        }
        // The bracketed counts match the one p3crowd adapter and partner from the asset, and no
        // products.
        assertEquals(listOf("Adapters (1)", "Products (0)", "Status", "Consent", "Config", "Partners (1)"), titles)
        val report = DiagnosticsReporter.formatReport(DiagnosticsReporter.collectSections(activity))
        assertTrue(report, report.contains("- Ping interval: 15m"))
        assertTrue(report, report.contains("### p3crowd"))
    }
}
