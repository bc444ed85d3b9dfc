package sdk.network.data.remote.webbrowsing

import sdk.data.AiTestSample
import sdk.data.enums.MeasurementType
import sdk.data.enums.TestOrigin
import sdk.data.model.ai.AiTestResult
import sdk.data.model.location.LocationSnapshot
import sdk.data.model.network.NetworkInfo
import sdk.network.InstanceIdentityManager
import sdk.network.MeasurementDatabase
import sdk.network.TrueTimeCollector
import sdk.network.WebBrowsingRuntime
import sdk.network.data.manager.CollectionManager

/** A run of the AI test: one result per provider, and whether the network type changed meanwhile. */
data class AiTestRun(val wasTypeChanged: Boolean, val providerResults: List<AiTestResult>)

/**
 * The AI prompt test's runner: loads each enabled provider's chat page (stage "load"; the chat
 * itself runs in the WebView session, BrowsingSession, which waits in src/unbuilt/java) and stores
 * the run as an AI_PROMPT_TEST measurement unless the network type changed during it.
 */
internal class AiTestMeasurement(
    private val identityManager: InstanceIdentityManager,
    private val database: MeasurementDatabase,
    private val collectionManager: CollectionManager,
    private val trueTimeCollector: TrueTimeCollector,
) {
    fun enabledProviders(config: AiTestConfig): List<AiProviderConfig> =
        config.providers.filter { it.enabled && !it.url.isNullOrBlank() }

    suspend fun measure(
        testConfig: AiTestConfig,
        ispNetworkInfo: NetworkInfo,
        locationSnapshot: LocationSnapshot?,
        testOrigin: TestOrigin,
    ): AiTestRun {
        val typeAtStart = collectionManager.getConnectivityInfo().type
        val results = enabledProviders(testConfig).map { provider ->
            val page = WebBrowsingRuntime.loadPage(provider.url!!, testConfig.timeoutMs)
            AiTestResult(provider = provider.id, success = page.completed, stage = "load",
                prompt = testConfig.prompts.firstOrNull().orEmpty(), loadMs = page.loadMs, error = page.errorMessage)
        }
        val typeChanged = collectionManager.getConnectivityInfo().type != typeAtStart
        if (!typeChanged) {
            database.insertMeasurement(MeasurementType.AI_PROMPT_TEST, AiTestSample(trueTimeCollector.getTrueTime(),
                identityManager.getInstanceId(), testOrigin, results, ispNetworkInfo, locationSnapshot))
        }
        return AiTestRun(typeChanged, results)
    }
}
