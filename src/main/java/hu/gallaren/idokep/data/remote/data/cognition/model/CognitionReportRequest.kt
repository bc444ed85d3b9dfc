/*
 * Request body with credentials, a user and a time; userName is serialized under the JSON key
 * "username".
 */
package hu.gallaren.idokep.data.remote.data.cognition.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CognitionReportRequest(

    @SerialName("username")
    val userName: String,

    val password: String,

    val user: String,

    val time: String,

)
