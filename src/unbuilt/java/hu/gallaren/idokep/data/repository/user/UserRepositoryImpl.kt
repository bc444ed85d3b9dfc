package hu.gallaren.idokep.data.repository.user

import android.os.Bundle
import hu.gallaren.idokep.common.crashlytics.callCatching
import hu.gallaren.idokep.common.location.SelectedLocationHandler
import hu.gallaren.idokep.data.local.preferences.IdokepPreferences
import hu.gallaren.idokep.data.remote.data.user.model.ForgotPasswordResponse
import hu.gallaren.idokep.data.remote.data.user.model.LoginResponse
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
    private val snackbarHost: com.google.android.material.snackbar.d,
    private val userPreferences: IdokepPreferences,
    private val selectedLocationHandler: SelectedLocationHandler,
    private val ratingRepository: RatingRepository,
    errorReporter: ErrorReporter,
    private val dispatcher: ErrorReporter,
) : UserRepository {

    private val userFlow = MutableSharedFlow<UserModel>(replay = 1)

    init {
        // Publish the stored login state right away.
        runBlocking {
            userFlow.emit(getUserState())
        }
    }

    override val user: SharedFlow<UserModel>
        get() = userFlow

    override suspend fun register(username: String, email: String, password: String) {
        val city = selectedLocationHandler.getSelectedLocationSync().mCityName
        val pushToken = userPreferences.mPrefs.getString("last-token", null)
        val registrationResult = callCatching<RegistrationResponse>(dispatcher) {
            snackbarHost.register(username, email, password, city, pushToken)
        }

        registrationResult.let { response ->
            if (response.error != null) {
                throw CognitionException(response.error.message.orEmpty())
            }
        }

        Bundle().putString("user_name", username)
    }

    override suspend fun login(email: String, password: String) {
        val loginResult = callCatching<LoginResponse>(dispatcher) {
            snackbarHost.login(email, password)
        }
        loginResult.let { response ->
            if (response.error != null) {
                throw CognitionException(response.error.message.orEmpty())
            } else {
                withContext(Dispatchers.IO) {
                    userPreferences.saveLogin(email, password, response)
                }
            }
        }
    }

    override suspend fun forgotPassword(email: String) {
        val forgotPasswordResult = callCatching<ForgotPasswordResponse>(dispatcher) {
            snackbarHost.forgotPassword(email)
        }
        forgotPasswordResult.let { response ->
            if (response.error != null) {
                throw CognitionException(response.error.message.orEmpty())
            }
        }
    }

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
