/*
 * Runs one of several background jobs, chosen by the variant byte, as a suspend function taking a
 * CoroutineScope. Each job casts the positional arguments to the repository and callbacks it
 * expects and does its work on the calling context, Dispatchers.IO or Dispatchers.Default. Most
 * jobs then switch to Dispatchers.Main to hand a result or exception to a callback. An argument of
 * the wrong type only fails when invoke reaches its cast, so the argument order must match the
 * variant.
 */
package androidx.compose.animation.core

import android.content.Intent
import android.graphics.Bitmap
import android.net.Network
import android.net.Uri
import androidx.compose.foundation.MutatePriority
import androidx.compose.runtime.m3
import hu.gallaren.idokep.data.repository.camera.SourceRepository
import hu.gallaren.idokep.data.repository.camera.ErrorCallbackJob
import hu.gallaren.idokep.data.repository.cognition.PhotoCapture
import hu.gallaren.idokep.data.repository.location.BooleanResultLambda
import hu.gallaren.idokep.data.repository.location.LocationRepositoryImpl
import hu.gallaren.idokep.data.repository.waterTemperature.WaterTemperatureRepository
import hu.gallaren.idokepv3.fragment.FragmentCallback
import java.io.BufferedReader
import java.io.File
import java.io.InputStreamReader
import javax.net.ssl.HttpsURLConnection
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.isActive
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext
import org.json.JSONObject

// Several coroutine bodies sharing one class; [variant] selects which one runs.
class k0 private constructor(
    private val variant: Byte,
    private val firstArg: Any?,
    private val secondArg: Any?,
    private val thirdArg: Any?,
    private val extra: Any?,
) : suspend (CoroutineScope) -> Any? {


    /**
     * Stores the three arguments positionally. Each variant's body decides how they are read, so
     * the same slot can hold a repository in one variant and a callback in another.
     */
    constructor(
        firstArg: Any?,
        secondArg: Any?,
        thirdArg: Any?,
        completion: Continuation<*>?,
        variant: Byte,
    ) : this(variant, firstArg, secondArg, thirdArg, null)

    /**
     * Leaves firstArg null. Of the bodies shown, only captureBitmap reads nothing but secondArg
     * and thirdArg, so it is the only one that suits this form.
     */
    constructor(
        secondArg: Any?,
        thirdArg: Any?,
        completion: Continuation<*>?,
        variant: Byte,
    ) : this(variant, null, secondArg, thirdArg, null)



    /**
     * Maps the variant to one body, for example variant 8 runs fetchLocationByCity. Any value
     * outside 5..10, including 0, falls through to loadNavigationEvent. Only captureBitmap returns
     * something other than Unit.
     */
    override suspend fun invoke(scope: CoroutineScope): Any? {
        return when (variant.toInt()) {
            5 -> retryCameras()
            6 -> captureAndSave()
            7 -> captureBitmap()
            8 -> fetchLocationByCity()
            9 -> fetchStoredCity()
            10 -> loadWaterTemperature()
            else -> loadNavigationEvent()
        }
    }







    private suspend fun retryCameras(): Any? {
        val repository = firstArg as SourceRepository
        val errorTarget = thirdArg as (Any?) -> Any?
        try {
            // Loading runs on the caller's context before the switch to Main. The try also covers
            // the Main-thread job, so an exception from either step reaches errorTarget.
            repository.loadCachedResponse(null, false)
            withContext(
                Dispatchers.Main,
                androidx.compose.foundation.d(repository, secondArg as (Any?) -> Any?, errorTarget, null, 14)
                    as suspend CoroutineScope.() -> Any?,
            )
        } catch (e: Exception) {
            withContext(
                Dispatchers.Main,
                androidx.datastore.core.q(errorTarget, e, null, 9) as suspend CoroutineScope.() -> Any?,
            )
        }
        return Unit
    }

    private suspend fun captureAndSave(): Any? {
        try {
            // Creating the intent sits inside the try, so a failure there is passed to the error
            // callback on Main through ErrorCallbackJob.
            val intent = (firstArg as PhotoCapture).createCaptureIntent() as Intent
            withContext(
                Dispatchers.Main,
                androidx.datastore.core.q(secondArg as Function1<*, *>, intent, null, 13)
                    as suspend CoroutineScope.() -> Any?,
            )
        } catch (e: Exception) {
            withContext(Dispatchers.Main, ErrorCallbackJob(thirdArg as (Exception) -> Unit, e))
        }
        return Unit
    }

    private suspend fun captureBitmap(): Any? {
        val repository = secondArg as PhotoCapture
        // The file is created on IO. A null result ends the body with null before the uri is read
        // or any decoding starts.
        val file = withContext(Dispatchers.IO) { repository.createCacheImageFile() }
        if (file == null) return null
        val uri = thirdArg as Uri
        // The decoded result is returned directly without a Main-thread switch, so the caller
        // receives either the Bitmap or null.
        return withContext(
            Dispatchers.IO,
            androidx.compose.foundation.b(repository.imageStorage, uri, false, null) as suspend CoroutineScope.() -> Any?,
        ) as Bitmap?
    }

    private suspend fun fetchLocationByCity(): Any? {
        val callback = thirdArg as (Boolean) -> Unit
        try {
            (firstArg as LocationRepositoryImpl).setLocationByCity(secondArg as String)
            // The success path and the catch path differ only in the first argument given to
            // BooleanResultLambda.
            withContext(Dispatchers.Main) { BooleanResultLambda(2, callback).invoke() }
        } catch (e: Exception) {
            // Any failure is reported through the same callback as a failed result; the exception
            // itself is not passed on.
            withContext(Dispatchers.Main) { BooleanResultLambda(3, callback).invoke() }
        }
        return Unit
    }

    private suspend fun fetchStoredCity(): Any? {
        try {
            // If loadCityName returns a non-String value, the cast throws inside the try, so the
            // error callback receives the exception.
            val city = (firstArg as LocationRepositoryImpl).loadCityName() as String
            withContext(
                Dispatchers.Main,
                androidx.datastore.core.q(secondArg as Function1<*, *>, city, null, 24)
                    as suspend CoroutineScope.() -> Any?,
            )
        } catch (e: Exception) {
            withContext(Dispatchers.Main, ErrorCallbackJob(thirdArg as (Exception) -> Unit, e))
        }
        return Unit
    }

    private suspend fun loadWaterTemperature(): Any? {
        val repository = firstArg as WaterTemperatureRepository
        // No catch here, so a failed fetch propagates to the caller and the map callback is not
        // called.
        val list = repository.fetchWaterTemperatures(secondArg as String)
        // The fetched list is passed to the callback unchanged on Main.
        withContext(Dispatchers.Main) { (thirdArg as (Any?) -> Any?).invoke(list) }
        return Unit
    }

    private suspend fun loadNavigationEvent(): Any? {
        val source = firstArg as androidx.media3.extractor.metadata.scte35.f
        val uri = secondArg as Uri
        // Resolution runs on Dispatchers.Default. The event, which may be null, is forwarded
        // unchanged to the Main-thread callback.
        val event: Any? = withContext(Dispatchers.Default) { source.resolve(uri) }
        withContext(Dispatchers.Main) { (thirdArg as (Any?) -> Any?).invoke(event) }
        return Unit
    }
}
