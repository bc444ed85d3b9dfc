package sdk.network.data.remote.model

import sdk.data.enums.StandbyBucket

/**
 * Operator country and location may be null; configVersion stays null unless the held config's
 * version is passed.
 */
data class ConfigurationRequestDto(
    val instanceId: String,
    val networkOperatorCountry: String?,
    val latitude: Double?,
    val longitude: Double?,
    val standbyBucket: StandbyBucket,
    val grantedPermissions: List<String>,

    /**
     * The currently running code version.
     */
    val sdkVersion: Int,

    /**
     * Version of the config we currently hold. `null` when no config is held yet.
     */
    val configVersion: Long? = null,
)
