/*
 * registerPush blocks its thread in Tasks.await until Firebase Messaging returns the token, so it
 * cannot run on the main thread, and a failed token task throws before anything is sent. It then
 * reads the selected city synchronously and sends the token and city, with the user name and the
 * push type string, through the PushApi behind remoteSource.
 */
package hu.gallaren.idokep.data.repository.push

import android.content.Context
import android.content.SharedPreferences
import com.google.android.gms.tasks.Tasks
import com.google.android.material.snackbar.d
import com.google.firebase.messaging.FirebaseMessaging
import hu.gallaren.idokep.common.location.SelectedLocationHandler
import hu.gallaren.idokep.data.local.preferences.IdokepPreferences
import hu.gallaren.idokep.data.remote.data.push.PushApi
import hu.gallaren.idokep.data.remote.data.push.model.PushRequest
import hu.gallaren.idokep.data.repository.StringResources
import hu.gallaren.idokepv3.utils.ErrorReporter

/**
 * Registers this device's push token for the selected city (and the logged-in user) with the
 * server, and records the token, city and time that the updater's staleness check reads.
 */
class PushRepositoryImpl(
    errorReporter: ErrorReporter,
    private val preferences: IdokepPreferences,
    settings: SharedPreferences,
    private val locationHandler: SelectedLocationHandler,
    private val remoteSource: d,
    private val context: Context,
    workerErrorReporter: ErrorReporter,
) : PushRepository {

    override suspend fun registerPush() {
        val token = Tasks.await(FirebaseMessaging.getInstance().token)
        val city = locationHandler.getSelectedLocationSync().mCityName
        (remoteSource.a_2 as PushApi).sendPush(
            PushRequest(token, preferences.getUserName(), city, context.getString(StringResources.gcm_push_type))
        )
        // The token, city and time are stored only after sendPush returns, so a failed send keeps
        // the previous values.
        preferences.setLastToken(token)
        preferences.setLastCityName(city)
        preferences.setLastPushRefresh(System.currentTimeMillis())
    }
}
