/*
 * Body sent to fetchList, with userName written under the JSON key username.
 */
package hu.gallaren.idokep.data.remote.data.cognition.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CognitionListRequest(
    @SerialName("username") val userName: String,
)
