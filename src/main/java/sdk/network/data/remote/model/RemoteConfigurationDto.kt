/*
 * Holds one remote configuration as a single immutable value that groups per-feature settings with
 * fetch and upload timing, so callers read every section from one object.
 */
package sdk.network.data.remote.model

import sdk.network.PowerState
import sdk.network.data.remote.speedtest.SpeedTestBackgroundConfig
import sdk.network.data.remote.speedtest.SpeedTestConfig
import sdk.network.data.remote.webbrowsing.AiTestConfig
import sdk.network.data.remote.webbrowsing.WebBrowsingConfig

/**
 * Every property has a default, so a call with no arguments yields a complete configuration:
 * version 0, a fetch every 60 minutes, uploads every 30 minutes on Wi-Fi and every 60 on mobile.
 * Outage detection, AI test, retention period and throttle state stay null unless given.
 */
data class RemoteConfigurationDto(
    val configVersion: Long = 0,
    val speedTestConfig: SpeedTestConfig = SpeedTestConfig("", ""),
    val speedTestBackgroundConfig: SpeedTestBackgroundConfig = SpeedTestBackgroundConfig("", ""),
    val multiLatencyTestConfig: MultiLatencyTestConfig = MultiLatencyTestConfig(),
    val locationConfig: LocationConfig = LocationConfig(),
    val coverageConfig: CoverageConfig = CoverageConfig(),
    val sharedConfig: SharedConfig = SharedConfig(),
    val voiceCallConfig: VoiceCallConfig = VoiceCallConfig(),
    val privacyConfig: PrivacyConfig = PrivacyConfig(),
    val wiFiConfig: WiFiConfig = WiFiConfig(),
    val cellInfoConfig: CellInfoConfig = CellInfoConfig(),
    val webBrowsingConfig: WebBrowsingConfig = WebBrowsingConfig(),
    val outageDetectionConfig: OutageDetectionConfig? = null,
    val aiTestConfig: AiTestConfig? = null,
    val configurationFetchIntervalMinutes: Int = 60,
    val uploadIntervalMinutesWifi: Int = 30,
    val uploadIntervalMinutesMobile: Int = 60,
    val maxDataRetentionPeriodDays: Int? = null,
    val dauThrottleState: PowerState? = null,
    val collectAll: Boolean = false,
)
