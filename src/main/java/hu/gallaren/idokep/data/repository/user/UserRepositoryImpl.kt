/*
 * Keeps the app's user state. register, login and forgotPassword each call the UserApi reached
 * through userDataSource.a_2, and they turn a non-null error in the response into a
 * CognitionException carrying its message. A successful login first writes the credentials,
 * permission, station flag and login time to IdokepPreferences, then emits a LoggedIn on userFlow.
 * userFlow replays its latest value, and the constructor seeds it from those same preferences, so
 * loginState collectors get a state at once.
 */
package hu.gallaren.idokep.data.repository.user

import android.os.Bundle
import hu.gallaren.idokep.common.crashlytics.callCatching
import hu.gallaren.idokep.common.location.SelectedLocationHandler
import hu.gallaren.idokep.data.local.preferences.IdokepPreferences
import hu.gallaren.idokep.data.remote.data.user.UserApi
import hu.gallaren.idokep.data.remote.data.user.model.ForgotPasswordRequest
import hu.gallaren.idokep.data.remote.data.user.model.ForgotPasswordResponse
import hu.gallaren.idokep.data.remote.data.user.model.LoginRequest
import hu.gallaren.idokep.data.remote.data.user.model.LoginResponse
import hu.gallaren.idokep.data.remote.data.user.model.RegistrationRequest
import hu.gallaren.idokep.data.remote.data.user.model.RegistrationResponse
import hu.gallaren.idokep.data.repository.cognition.domain.CognitionException
import hu.gallaren.idokep.data.repository.rating.RatingRepository
import hu.gallaren.idokep.data.repository.user.model.LoggedIn
import hu.gallaren.idokep.data.repository.user.model.LoggedOut
import hu.gallaren.idokep.data.repository.user.model.UserModel
import hu.gallaren.idokepv3.utils.ErrorReporter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

class UserRepositoryImpl(
    val userDataSource: com.google.android.material.snackbar.d,
    val userPreferences: IdokepPreferences,
    private val selectedLocationHandler: SelectedLocationHandler,
    val ratingRepository: RatingRepository,
    errorReporter: ErrorReporter,
    private val dispatcher: ErrorReporter,
) : UserRepository {

    /**
     * With replay = 1, a collector that subscribes late immediately receives the most recent
     * UserModel.
     */
    val userFlow = MutableSharedFlow<UserModel>(replay = 1)

    /**
     * runBlocking holds the constructing thread until getUserState has read preferences and
     * emitted, so the replay slot is filled before the instance is used.
     */
    init {
        // Publish the stored login state right away.
        runBlocking {
            userFlow.emit(getUserState())
        }
    }

    /**
     * Same flow as userFlow, typed as a SharedFlow.
     */
    val loginState: SharedFlow<UserModel>
        get() = userFlow

    override suspend fun register(username: String, email: String, password: String) {
        val city = selectedLocationHandler.getSelectedLocationSync().mCityName
        // A missing push token is sent as an empty string in the request below.
        val pushToken = userPreferences.mPrefs.getString("last-token", null)
        val registrationResult = callCatching<RegistrationResponse>(dispatcher) {
            (userDataSource.a_2 as UserApi).register(RegistrationRequest(username, password, email, city, pushToken ?: ""))
        }

        // Only the error field is checked here; a successful registration neither stores
        // credentials nor emits on userFlow, so the user stays in the same state.
        registrationResult.let { response ->
            if (response.error != null) {
                throw CognitionException(response.error.message.orEmpty())
            }
        }

        Bundle().putString("user_name", username)
    }

    override suspend fun login(email: String, password: String) {
        val loginResult = callCatching<LoginResponse>(dispatcher) {
            (userDataSource.a_2 as UserApi).login(LoginRequest(email, password, userPreferences.mPrefs.getString("last-token", null) ?: ""))
        }
        loginResult.let { response ->
            if (response.error != null) {
                throw CognitionException(response.error.message.orEmpty())
            } else {
                // Preferences are written before the user is emitted, so collectors reading them
                // see the new login. A missing cam section stores permission 0 and no station.
                val permission = response.cam?.permission ?: 0
                // Example: automata 3 gives true; automata 0 or a missing cam section gives false.
                val hasStation = (response.cam?.automata ?: 0) != 0
                withContext(Dispatchers.IO) {
                    userPreferences.setUserName(email)
                    userPreferences.setPassword(password)
                    userPreferences.setUserPermission(permission)
                    userPreferences.setUserHasStation(hasStation)
                    userPreferences.setLastLoginTime(System.currentTimeMillis())
                    userFlow.emit(LoggedIn(email, password, permission, hasStation))
                }
                // Runs only after the IO block has stored and emitted the new state, back on the
                // caller's context.
                RatingRepository.sendRating(ratingRepository, "login", 1)
                Bundle().putString("user_name", email)
            }
        }
    }

    override suspend fun forgotPassword(email: String) {
        // A success returns nothing; only an error in the response is surfaced, as an exception.
        val forgotPasswordResult = callCatching<ForgotPasswordResponse>(dispatcher) {
            (userDataSource.a_2 as UserApi).forgotPassword(ForgotPasswordRequest(email))
        }
        forgotPasswordResult.let { response ->
            if (response.error != null) {
                throw CognitionException(response.error.message.orEmpty())
            }
        }
    }

    /**
     * The login decision rests only on a non-null stored user name. The stored password must then
     * exist too, or the !! throws. An unset permission reads as -1 here, unlike the 0 that login
     * stores when the cam section is missing.
     */
    private suspend fun getUserState(): UserModel {
        val isLoggedIn = withContext(Dispatchers.IO) {
            userPreferences.userName != null
        }
        return if (isLoggedIn) {
            val userName = userPreferences.userName!!
            val password = userPreferences.mPrefs.getString("password", null)!!
            val weatherStation = userPreferences.mPrefs.getBoolean("user-has-station", false)
            val permission = userPreferences.mPrefs.getInt("user-permission", -1)
            LoggedIn(userName, password, permission, weatherStation)
        } else {
            LoggedOut
        }
    }
}
