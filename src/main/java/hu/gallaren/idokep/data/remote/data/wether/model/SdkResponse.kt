package hu.gallaren.idokep.data.remote.data.wether.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Defaults to null, so a body without ixdatra_android still decodes.
 */
@Serializable
data class SdkResponse(
    @SerialName("ixdatra_android")
    val ixdatraAndroid: Int? = null
)
