/*
 * Signed-in UserModel holding stored credentials, permission and weather-station flag.
 */
package hu.gallaren.idokep.data.repository.user.model

data class LoggedIn(
    val userName: String,
    val password: String,
    val permission: Int,
    val hasWeatherStation: Boolean,
) : UserModel()
