package androidx.compose.foundation

import android.graphics.Bitmap
import hu.gallaren.idokep.common.location.IdokepLocation
import hu.gallaren.idokep.data.repository.camera.SourceRepository
import hu.gallaren.idokep.data.repository.cognition.PhotoCapture
import hu.gallaren.idokep.data.repository.user.UserRepositoryImpl
import hu.gallaren.idokep.data.repository.user.model.LoggedIn
import hu.gallaren.idokepv3.domainstore.DomainStore
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

/**
 * Several suspend lambdas merged into one class; [type] selects which body runs.
 */
class d : suspend (Any?) -> Any? {

    val type : Byte
    var argument : Any? = null
    val extra : Any?
    var receiver : Any? = null

    constructor(receiver: Any?, it: Any?, extra: Any?, continuation: Continuation<*>?, type: Byte) {
        this.type = type
        this.receiver = receiver
        this.argument = it
        this.extra = extra
    }

    /**
     * receiver is left null here; kind 17 reads the value it is invoked with.
     */
    constructor(it: Any?, extra: Any?, continuation: Continuation<*>?, type: Byte) {
        this.type = type
        this.argument = it
        this.extra = extra
    }

    override suspend fun invoke(value: Any?): Any? {
        when (type.toInt()) {
            14 -> {
                val list: List<*>? = (receiver as SourceRepository).getCameras()
                // Only a null result takes the error path with "No items". An empty list still
                // goes to the success callback.
                if (list != null) {
                    (argument as Function1<Any?, Any?>).invoke(list)
                } else {
                    (extra as Function1<Any?, Any?>).invoke(Exception("No items"))
                }
            }
            15 -> (receiver as PhotoCapture).saveBitmap(argument as Bitmap, extra as String)
            16 -> {
                val data = (extra as UserRepositoryImpl).userFlow.first()
                // This is true only when the value read from userFlow is a logged-in user. Any
                // other value gives false.
                (argument as Function1<Any?, Any?>).invoke(data is LoggedIn)
            }
            17 -> {
                val lastLocation = argument as kotlin.jvm.internal.Ref.ObjectRef<Any?>
                val location = value as IdokepLocation?
                // The check uses equals. When the location is unchanged, including both being
                // null, nothing is dispatched.
                if (location != lastLocation.element) {
                    // The new location is stored before dispatching, so a later call with the
                    // same location is skipped even while this update is still running.
                    lastLocation.element = location
                    val store = extra as DomainStore
                    withContext(
                        Dispatchers.Main,
                        com.google.firebase.sessions.settings.r(store, null, 27) as suspend CoroutineScope.() -> Any?
                    )
                }
            }
        }
        return Unit
    }
}
