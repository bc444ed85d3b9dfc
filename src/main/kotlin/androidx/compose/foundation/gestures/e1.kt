@file:Suppress("UNCHECKED_CAST")

package androidx.compose.foundation.gestures

import android.content.Intent
import android.os.Bundle
import hu.gallaren.idokep.common.network.speed.NetworkSpeedMonitor
import hu.gallaren.idokep.data.repository.location.LocationRepositoryImpl
import hu.gallaren.idokep.data.repository.rating.RatingRepository
import hu.gallaren.idokep.data.repository.storedLocation.StoredLocationRepository
import hu.gallaren.idokep.data.repository.user.UserRepositoryImpl
import hu.gallaren.idokep.data.repository.user.model.LoggedOut
import hu.gallaren.idokepv3.ApplicationComponentImpl2
import hu.gallaren.idokepv3.activity.DashboardActivity
import hu.gallaren.idokepv3.activity.DeeplinkActivity
import hu.gallaren.idokepv3.databinding.ActivityBinding
import hu.gallaren.idokepv3.receiver.BigWidgetProvider
import hu.gallaren.idokepv3.receiver.LargeWidgetProvider
import hu.gallaren.idokepv3.receiver.SmallWidgetProvider
import hu.gallaren.idokepv3.receiver.WidgetUpdaterReceiver
import hu.gallaren.idokepv3.widget.WidgetUpdater
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

/**
 * Coroutine bodies of the app shared by several call sites: [tag] selects the body and [payload]
 * holds the value it works on. (R8 merged library and SDK bodies here too - compose gestures 0,
 * datastore 1, the location SDK 2, glide compose 3, the ads SDK 4, firebase storage 5, wizard flows
 * 21-23, SDK location/BSSID bookkeeping 24-26; the libraries and the SDK part run their own.)
 */
class e1(
    @JvmField val payload: Any?,
    completion: Continuation<Any?>?,
    @JvmField val tag: Byte
) : suspend (CoroutineScope) -> Any? {

    /** Tag 14 only: the value the state is set to the opposite of. */
    @JvmField
    var flag: Boolean = false

    constructor(invoked: Boolean, payload: androidx.compose.runtime.MutableState<Boolean>, completion: Continuation<Any?>?) :
        this(payload, completion, 14) {
        this.flag = invoked
    }

    override suspend fun invoke(scope: CoroutineScope): Any? = when (tag.toInt()) {
        6 -> (payload as com.google.android.gms.measurement.internal.x).y()
        7 -> withContext(Dispatchers.Default, com.google.firebase.sessions.settings.r(payload as NetworkSpeedMonitor, null, 3))
        8 -> withContext(Dispatchers.IO, com.google.firebase.sessions.settings.r(payload, null, 4))
        9 -> withContext(Dispatchers.Default) { (payload as ActivityBinding).updateLanguageCode() }
        11 -> (payload as LocationRepositoryImpl).getDeviceFlow().first()
        12 -> (payload as StoredLocationRepository).observeStoredLocations().first()
        13 -> {
            val users = payload as UserRepositoryImpl
            users.userFlow.emit(LoggedOut)
            RatingRepository.sendRating(users.ratingRepository, "logout", -2)
            users.userPreferences.setUserName(null)
            users.userPreferences.setPassword(null)
            users.userPreferences.setUserHasStation(false)
        }
        14 -> { (payload as androidx.compose.runtime.MutableState<Boolean>).value = !flag }
        15 -> {
            val activity = payload as DeeplinkActivity
            val event = withContext(Dispatchers.Default) { activity.deeplinkHandler.resolve(activity.intent.data ?: return@withContext null) }
            if (event != null) {
                val intent = Intent(activity, DashboardActivity::class.java)
                val bundle = Bundle()
                bundle.putSerializable("deep_link_data", event)
                intent.putExtra("deep_link_data", bundle)
                intent.setFlags(268468224)
                activity.startActivity(intent)
            }
            activity.finish()
        }
        16 -> (payload as BigWidgetProvider).widgetUpdater.refreshWidgets()
        17 -> (payload as LargeWidgetProvider).widgetUpdater.refreshWidgets()
        18 -> (payload as SmallWidgetProvider).widgetUpdater.refreshWidgets()
        19 -> (payload as WidgetUpdaterReceiver).widgetUpdater.refreshWidgets()
        // A language chosen in the settings: the requests and the cached weather rows carry its code from now on, the
        // place is stored again so that its flows read their rows in that language, and the store's screens are
        // refreshed, which fetches the weather in it.
        27 -> (payload as ApplicationComponentImpl2).run {
            withContext(Dispatchers.Default) { activityBinding().updateLanguageCode() }
            val places = locationRepository() as LocationRepositoryImpl
            places.selectLocation(places.observeStoredLocation().first())
            withContext(Dispatchers.Main, com.google.firebase.sessions.settings.r(domainStoreProvider.get(), null, 27))
        }
        else -> (payload as WidgetUpdater).refreshWidgets()
    }
}
