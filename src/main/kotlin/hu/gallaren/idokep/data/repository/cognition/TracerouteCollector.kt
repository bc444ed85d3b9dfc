package hu.gallaren.idokep.data.repository.cognition

import com.google.android.gms.measurement.internal.x
import com.google.protobuf.j0
import hu.gallaren.idokep.common.crashlytics.callCatching
import hu.gallaren.idokep.data.local.preferences.IdokepPreferences
import hu.gallaren.idokep.data.remote.data.cognition.CognitionApi
import hu.gallaren.idokep.data.remote.data.cognition.model.CognitionReportRequest
import hu.gallaren.idokep.data.repository.cognition.domain.CognitionException
import hu.gallaren.idokepv3.fragment.DispatchFunction
import hu.gallaren.idokepv3.utils.ErrorReporter
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The time map's sight-report button as a launch body: reports the sight of key at time, then calls
 * onSuccess or onError on the main thread. The continuation argument is unused (callers pass null).
 */
class TracerouteCollector(
    private val presenter: j0,
    private val key: String,
    private val time: Long,
    private val onSuccess: androidx.room.c,
    private val onError: DispatchFunction,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = updateCognition(presenter, key, time, onSuccess, onError)
}

/**
 * The presenter of kind 1 holds the cognition remote source, the preferences and the error reporter: the report
 * goes out in the logged-in user's name, and an error in the reply is thrown as a CognitionException.
 */
private suspend fun j0.sendReport(user: String, time: Long) {
    val preferences = c as IdokepPreferences
    val request = CognitionReportRequest(preferences.userName!!, preferences.mPrefs.getString("password", null)!!, user, time.toString())
    val response = callCatching(d_2 as ErrorReporter) { ((b_3 as x).b_3 as CognitionApi).sendReport(request) }
    response.error?.let { throw CognitionException(it.message.orEmpty()) }
}

internal suspend fun updateCognition(
    repository: j0,
    key: String,
    time: Long,
    onSuccess: androidx.room.c,
    onError: DispatchFunction
) {
    try {
        repository.sendReport(key, time)
        withContext(Dispatchers.Main) { onSuccess() }
    } catch (e: Throwable) {
        withContext(Dispatchers.Main) { onError(e) }
    }
}
