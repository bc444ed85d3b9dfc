package sdk.network.data.remote.webbrowsing

/**
 * The AI prompt test's runner, as SdkBootstrap holds it. Its run (enabledProviders, measure) is
 * called only from TestManager, which waits in src/unbuilt/java with the web-browsing test.
 */
internal class AiTestMeasurement
