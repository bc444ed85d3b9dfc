/*
 * Groups alerts into today and now lists beside optional text; both lists are non-null.
 */
package hu.gallaren.idokep.data.remote.data.localWeather.model

import kotlinx.serialization.Serializable

@Serializable
data class AlertWrapperResponse(
    val text: String?,
    val today: List<AlertResponse>,
    val now: List<AlertResponse>,
)
