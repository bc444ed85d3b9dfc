/*
 * Decoded login reply. The JSON key lastpic fills lastPic, name and lastPic are non-null, and the
 * other fields may be null.
 */
package hu.gallaren.idokep.data.remote.data.user.model

import hu.gallaren.idokep.data.remote.data.cognition.model.ResponseError
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class LoginCamResponse(
    val name: String,
    val permission: Int?,
    @SerialName("lastpic")
    val lastPic: Long,
    val automata: Int?,
    val error: ResponseError?
)
