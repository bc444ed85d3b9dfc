// Piece of androidx.compose.foundation.b (b.kt): the whole R8-merged coroutine class as it stood. Cases other than 23, 27, 28
// and 29 are compose/datastore/firebase/ads internals under R8 names (or app bodies nothing builds); b.kt keeps the four cases
// the app builds (23 image pick, 27 city search, 28 cognition refresh, 29 user-id flow) as plain suspend code.
// SuspendLambda and its members are internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package androidx.compose.foundation

import android.content.ContentUris
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri
import android.os.Environment
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.view.View
import androidx.compose.foundation.gestures.z1
import androidx.compose.runtime.i2
import androidx.compose.runtime.k3
import androidx.compose.runtime.l2
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.y1
import androidx.compose.ui.platform.c2
import androidx.compose.ui.platform.f3
import com.google.firebase.sessions.u1
import hu.gallaren.idokep.common.advert.AdvertType
import hu.gallaren.idokep.common.image.ImageHelper
import hu.gallaren.idokep.data.remote.data.file.FileApi
import hu.gallaren.idokep.data.remote.data.image.ImageDataSource
import hu.gallaren.idokep.data.repository.BaseRepository
import hu.gallaren.idokep.data.repository.advert.AdvertRepositoryImpl
import hu.gallaren.idokep.data.repository.advert.domain.Advert
import hu.gallaren.idokep.data.repository.cognition.CognitionRepository
import hu.gallaren.idokep.data.repository.cognition.CognitionUserRepository
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.util.Objects
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Response

// Several suspend lambda bodies share this class; [caseIndex] selects the body that runs.
// For the suspending bodies [argument] marks that the single suspension point was already reached.
class b : SuspendLambda, Function2<Any?, Any?, Any?> {
    @JvmField
    val caseIndex: Byte

    @JvmField
    var invoked: Any? = null

    @JvmField
    val receiver: Any?

    @JvmField
    var argument: Boolean = false

    constructor(imageHelper: ImageHelper, uri: Uri, saveToGallery: Boolean, completion: Continuation<Any?>?) :
        super(2, completion) {
        caseIndex = 23
        invoked = imageHelper
        receiver = uri
        argument = saveToGallery
    }

    /**
     * Keeps both captured values. [argument] stays false until the body reaches its suspension
     * point.
     */
    constructor(invoked: Any?, receiver: Any?, completion: Continuation<Any?>?, caseIndex: Byte) :
        super(2, completion) {
        this.caseIndex = caseIndex
        this.invoked = invoked
        this.receiver = receiver
    }

    /**
     * Leaves [invoked] null; create fills it with the lambda's first argument for the indexes that
     * use it.
     */
    constructor(receiver: Any?, completion: Continuation<Any?>?, caseIndex: Byte) : super(2, completion) {
        this.caseIndex = caseIndex
        this.receiver = receiver
    }

    /**
     * Every call builds a fresh instance, so [argument] starts false unless copied. Indexes 3, 7,
     * 15, 17, 20 and 22, and any unlisted index, keep the lambda's first argument in [invoked].
     * Case 23 copies its saveToGallery flag. Any index not listed becomes 29, which the else
     * branch of invokeSuspend handles.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val continuation = completion as Continuation<Any?>
        val created = when (caseIndex.toInt()) {
            3, 7, 15, 17, 20, 22 -> b(receiver, continuation, caseIndex).also { it.invoked = value }
            23 -> b(invoked as ImageHelper, receiver as Uri, argument, continuation)
            0, 1, 2, 4, 5, 6, 8, 9, 10, 11, 12, 13, 14, 16, 18, 19, 21, 24, 25, 26, 27, 28 ->
                b(invoked, receiver, continuation, caseIndex)
            else -> b(receiver, continuation, 29.toByte()).also { it.invoked = value }
        }
        return created as Continuation<Unit>
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // The body is always entered with a successful Unit result; only resumptions after a
        // suspension carry a real value or failure.
        return (create(p1, p2 as Continuation<*>) as b).invokeSuspend(Result.success(Unit))
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        when (caseIndex.toInt()) {
            0 -> {
                // A true flag means this is the resumption; getOrThrow rethrows any failure of the
                // suspended call here.
                if (argument) {
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val interactionSource = invoked as androidx.compose.foundation.interaction.i
                    val interaction = receiver as androidx.compose.foundation.interaction.f
                    // The flag is set before the call so that, if the call suspends, the
                    // resumption skips the call and does not repeat it.
                    argument = true
                    if (interactionSource.a(interaction, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }
            1 -> {
                if (argument) {
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val interactionSource = invoked as androidx.compose.foundation.interaction.i
                    val interaction = receiver as androidx.compose.foundation.interaction.g
                    argument = true
                    if (interactionSource.a(interaction, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }
            2 -> {
                if (argument) {
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val scrollableState = (invoked as androidx.compose.foundation.gestures.i1).a_2
                    val priority = y0.UserInput
                    val block = receiver as Function2<Any?, Any?, Any?>
                    argument = true
                    if (scrollableState.g(priority, block, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }
            3 -> {
                // The job started here is held until the receive finishes; a(null) is called on it
                // on success and on failure.
                val job: kotlinx.coroutines.m1
                val received: Any?
                if (argument) {
                    job = invoked as kotlinx.coroutines.m1
                    received = try {
                        result.getOrThrow()
                    } catch (e: Throwable) {
                        job.a(null)
                        throw e
                    }
                } else {
                    result.getOrThrow()
                    job = kotlinx.coroutines.i.c(
                        invoked as kotlinx.coroutines.e0, null, null,
                        androidx.compose.foundation.gestures.j1(2, null, 0.toByte()), 3
                    )
                    received = try {
                        val channel = receiver as kotlinx.coroutines.channels.j
                        // The job is stored before suspending because the resumption reads it back
                        // from [invoked] to call a(null).
                        invoked = job
                        argument = true
                        channel.u(this)
                    } catch (e: Throwable) {
                        job.a(null)
                        throw e
                    }
                    if (received === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                // Reached on a direct return and on a resumption, so the job gets a(null) on every
                // exit that does not throw.
                job.a(null)
                return received
            }
            4 -> {
                if (argument) {
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val scrollDelta = invoked as androidx.compose.foundation.gestures.a0
                    // When scrollDelta.b is set, both axes are negated, so the stored delta is
                    // applied in the opposite direction.
                    val sign = if (scrollDelta.b) -1.0f else 1.0f
                    val scrollingLogic = (receiver as z1).R
                    val packed = scrollDelta.a
                    val x = Float.fromBits((packed shr 32).toInt()) * sign
                    // shr 32 takes x from the high word and the mask takes y from the low word. On
                    // repacking, the same mask stops a negative y bit pattern from sign-extending
                    // over x. For example, x = 1.5f gives raw bits 0x3FC00000 in the high 32 bits.
                    val y = Float.fromBits((packed and 0xffffffffL).toInt()) * sign
                    // Packs both coordinates into one long, x in the high 32 bits.
                    val offset = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
                    argument = true
                    if (scrollingLogic.c(offset, false, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }
            5 -> {
                if (argument) {
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val pointerScope = invoked as androidx.compose.ui.input.pointer.r
                    val handler = androidx.compose.foundation.pager.h(
                        receiver as androidx.compose.foundation.pager.e, null
                    )
                    argument = true
                    if (androidx.compose.foundation.gestures.c.b(pointerScope, handler, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }
            6 -> {
                if (argument) {
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val requester = invoked as androidx.compose.foundation.relocation.c
                    val node = receiver as androidx.compose.foundation.gestures.l
                    argument = true
                    if (org.slf4j.helpers.j.c(requester, node, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }
            7 -> {
                if (argument) {
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val scope = invoked as kotlinx.coroutines.e0
                    val ripple = receiver as androidx.compose.material.ripple.a
                    val interactions = ripple.o.a_2
                    val collector = androidx.compose.material.ripple.g(ripple, scope, 0.toByte())
                    argument = true
                    if (kotlinx.coroutines.flow.t0.l(interactions, collector, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }
            8 -> {
                if (argument) {
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val animatable = (invoked as androidx.compose.material.ripple.i).c as androidx.compose.animation.core.e
                    val animationSpec = receiver as androidx.compose.animation.core.j
                    argument = true
                    if (androidx.compose.animation.core.e.a(animatable, 0.0f, animationSpec, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }
            9 -> {
                if (argument) {
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val interactions = (invoked as androidx.compose.foundation.interaction.i).a_2
                    val collector = androidx.compose.material3.c(receiver as SnapshotStateList<*>, 0.toByte())
                    argument = true
                    if (kotlinx.coroutines.flow.t0.l(interactions, collector, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }
            10 -> {
                if (argument) {
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val source = invoked as kotlinx.coroutines.flow.o0
                    val collector = k3(receiver as y1, 1.toByte())
                    argument = true
                    if (source.a_2.collect(collector, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }
            11 -> {
                if (argument) {
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val flow: kotlinx.coroutines.flow.i = invoked as kotlinx.coroutines.flow.d1
                    val collector = androidx.compose.material3.c(receiver as c2, 1.toByte())
                    argument = true
                    if (flow.collect(collector, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                // v0.v() runs only after collection completes normally. The body then returns null
                // instead of Unit.
                dramerex.v0.v()
                return null
            }
            12 -> {
                // The composition-context tag is cleared only while the view still holds this
                // recomposer, so a context set on the view later is left in place.
                val recomposer = invoked as l2
                val view = receiver as View
                if (argument) {
                    try {
                        result.getOrThrow()
                    } catch (e: Throwable) {
                        if (f3.a(view) === recomposer) {
                            view.setTag(androidx.compose.ui.q.androidx_compose_ui_view_composition_context, null)
                        }
                        throw e
                    }
                } else {
                    result.getOrThrow()
                    try {
                        argument = true
                        val awaited = kotlinx.coroutines.flow.m.m(recomposer.u, i2(2, null, 0.toByte()), this)
                        if (awaited === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    } catch (e: Throwable) {
                        if (f3.a(view) === recomposer) {
                            view.setTag(androidx.compose.ui.q.androidx_compose_ui_view_composition_context, null)
                        }
                        throw e
                    }
                }
                // Clears the tag on normal completion as well.
                if (f3.a(view) === recomposer) {
                    view.setTag(androidx.compose.ui.q.androidx_compose_ui_view_composition_context, null)
                }
                return Unit
            }
            13 -> {
                val session = invoked as androidx.compose.ui.scrollcapture.c
                if (argument) {
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val scrollTracker = session.f_2
                    argument = true
                    // Scrolls by the negative of scrollTracker.c. The state write and the Runnable
                    // run only after the scroll returns; if the scroll throws, neither happens.
                    val scrolled = scrollTracker.a(0.0f - scrollTracker.c, this)
                    if (scrolled === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                (session.c.b as androidx.compose.runtime.h1).setValue(false)
                (receiver as Runnable).run()
                return Unit
            }
            14 -> {
                if (argument) {
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val holder = invoked as androidx.compose.ui.viewinterop.n
                    val rect = receiver as androidx.compose.ui.geometry.g
                    val rectProvider = androidx.activity.h0(rect, 22.toByte())
                    argument = true
                    if (org.slf4j.helpers.j.c(holder, rectProvider, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }
            15 -> {
                if (argument) {
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val initializerApi = invoked as androidx.datastore.core.n
                    val companion = androidx.datastore.core.h.Companion
                    val migrations = receiver as List<Any?>
                    argument = true
                    if (companion.a(migrations, initializerApi, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }
            16 -> {
                if (argument) {
                    // The block's own result is returned unchanged, whether it arrives directly or
                    // on resumption.
                    return result.getOrThrow()
                }
                result.getOrThrow()
                val block = invoked as Function2<Any?, Any?, Any?>
                val data = (receiver as androidx.datastore.core.d).b
                argument = true
                // Returns the block's value, or COROUTINE_SUSPENDED if the block suspends.
                return block.invoke(data, this)
            }
            17 -> {
                if (argument) {
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val scope = invoked as androidx.datastore.core.v0
                    val store = receiver as androidx.datastore.core.h0
                    argument = true
                    if (store.d(scope, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }
            18 -> {
                if (argument) {
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val source = invoked as kotlinx.coroutines.flow.n0
                    val collector = androidx.lifecycle.j(receiver as kotlinx.coroutines.channels.y)
                    argument = true
                    if (kotlinx.coroutines.flow.t0.l(source.a, collector, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }
            19 -> {
                if (argument) {
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val flow = invoked as kotlinx.coroutines.flow.i
                    val collector = k3(receiver as y1, 3.toByte())
                    argument = true
                    if (flow.collect(collector, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }
            20 -> {
                val scope: kotlinx.coroutines.e0
                val size: Any?
                if (argument) {
                    scope = invoked as kotlinx.coroutines.e0
                    size = result.getOrThrow()
                } else {
                    result.getOrThrow()
                    scope = invoked as kotlinx.coroutines.e0
                    val sizeSource = (receiver as com.bumptech.glide.integration.ktx.b).b as com.bumptech.glide.integration.ktx.a
                    // The scope is kept in [invoked] so the resumption can lock on the same
                    // object.
                    invoked = scope
                    argument = true
                    size = sizeSource.b.A(this)
                    if (size === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                val resolvedSize = size as com.bumptech.glide.integration.ktx.i
                val target = receiver as com.bumptech.glide.integration.ktx.b
                // The size is stored, then the pending callbacks are copied and the list cleared,
                // all under one lock. Each queued callback is therefore called once, and the calls
                // below run without holding the lock.
                val callbacks = synchronized(scope) {
                    target.c = resolvedSize
                    val pending = ArrayList<com.bumptech.glide.request.j>(target.f)
                    target.f.clear()
                    pending
                }
                for (callback in callbacks) {
                    callback.l(resolvedSize.a, resolvedSize.b)
                }
                return Unit
            }
            21 -> {
                val storage = invoked as com.google.firebase.datastorage.b
                val editLock = storage.b
                val updated: Any?
                if (argument) {
                    updated = try {
                        result.getOrThrow()
                    } catch (e: Throwable) {
                        editLock.set(false)
                        throw e
                    }
                } else {
                    result.getOrThrow()
                    // A nested edit is refused. It is reported through r0.i and null is returned
                    // without touching the store.
                    if (editLock.get() == true) {
                        androidx.navigation.r0.i("Don't call JavaDataStorage.edit() from within an existing edit() callback.\nThis causes deadlocks, and is generally indicative of a code smell.\nInstead, either pass around the initial `MutablePreferences` instance, or don't do everything in a single callback. ")
                        return null
                    }
                    // The flag stays set for the whole edit and is reset on success and on
                    // failure, so a later edit is not refused.
                    editLock.set(true)
                    updated = try {
                        val dataStore = storage.c_2
                        val transform = androidx.datastore.core.q(receiver as kotlin.jvm.functions.k, null, 4.toByte())
                        argument = true
                        val edited = dataStore.a(androidx.datastore.preferences.core.c(transform, null, 1.toByte()), this)
                        if (edited === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                        edited
                    } catch (e: Throwable) {
                        editLock.set(false)
                        throw e
                    }
                }
                editLock.set(false)
                return updated as androidx.datastore.preferences.core.b
            }
            22 -> {
                val settingsFetcher = receiver as com.google.firebase.sessions.settings.e
                if (argument) {
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val json = invoked as JSONObject
                    Objects.toString(json)
                    var sessionsEnabled: Boolean? = null
                    var samplingRate: Double? = null
                    var sessionTimeoutSeconds: Int? = null
                    var cacheDuration: Int? = null
                    // Without "app_quality", all four values stay null. A JSONException stops
                    // reading the remaining keys but keeps the values already read.
                    if (json.has("app_quality")) {
                        val appQuality = json.get("app_quality") as JSONObject
                        try {
                            sessionsEnabled = if (appQuality.has("sessions_enabled")) appQuality.get("sessions_enabled") as Boolean else null
                            samplingRate = if (appQuality.has("sampling_rate")) appQuality.get("sampling_rate") as Double else null
                            sessionTimeoutSeconds = if (appQuality.has("session_timeout_seconds")) appQuality.get("session_timeout_seconds") as Int else null
                            if (appQuality.has("cache_duration")) {
                                cacheDuration = appQuality.get("cache_duration") as Int
                            }
                        } catch (e: JSONException) {
                        }
                    }
                    val settingsCache = settingsFetcher.e
                    // An absent cache_duration falls back to the fetcher's default from
                    // settings.e.g.
                    val cacheDurationSeconds = cacheDuration ?: com.google.firebase.sessions.settings.e.g
                    val now = u1.a().c
                    val settings = com.google.firebase.sessions.settings.j(
                        sessionsEnabled, samplingRate, sessionTimeoutSeconds, cacheDurationSeconds, now
                    )
                    argument = true
                    if (settingsCache.c(settings, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }
            23 -> {
                result.getOrThrow()
                val imageHelper = invoked as ImageHelper
                val uri = receiver as Uri
                val context = imageHelper.context
                val path: String?
                if (DocumentsContract.isDocumentUri(context, uri)) {
                    if ("com.android.externalstorage.documents" == uri.authority) {
                        val documentId = DocumentsContract.getDocumentId(uri)
                        // For example, document id "primary:DCIM/a.jpg" splits into ["primary",
                        // "DCIM/a.jpg"] and becomes the external storage directory +
                        // "/DCIM/a.jpg". Volumes other than primary give null.
                        val split = documentId.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                        path = if ("primary".equals(split[0], ignoreCase = true)) {
                            Environment.getExternalStorageDirectory().toString() + "/" + split[1]
                        } else {
                            null
                        }
                    } else if ("com.android.providers.downloads.documents" == uri.authority) {
                        val documentId = DocumentsContract.getDocumentId(uri)
                        // A "raw:" download id carries the file path itself; any other non-numeric
                        // id is looked up on the document uri.
                        var id = 0L
                        var numeric = true
                        try {
                            id = documentId.toLong()
                        } catch (e: Exception) {
                            numeric = false
                        }
                        path = if (numeric) {
                            val contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), id)
                            imageHelper.getDataColumn(contentUri, null, null)
                        } else if (documentId.startsWith("raw:")) {
                            documentId.substring(4)
                        } else {
                            imageHelper.getDataColumn(uri, null, null)
                        }
                    } else if ("com.android.providers.media.documents" == uri.authority) {
                        val documentId = DocumentsContract.getDocumentId(uri)
                        // For example, "image:42" picks the images table and looks up the row with
                        // _id = 42. Types other than video, image or audio give null.
                        val split = documentId.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                        val type = split[0]
                        val contentUri = when (type) {
                            "video" -> MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                            "image" -> MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                            "audio" -> MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                            else -> null
                        }
                        val selectionArgs = arrayOf(split[1])
                        path = if (contentUri != null) {
                            imageHelper.getDataColumn(contentUri, "_id=?", selectionArgs)
                        } else {
                            null
                        }
                    } else {
                        path = null
                    }
                } else if ("content".equals(uri.scheme, ignoreCase = true)) {
                    path = imageHelper.getDataColumn(uri, null, null)
                } else if ("file".equals(uri.scheme, ignoreCase = true)) {
                    path = uri.path
                } else {
                    path = null
                }
                // -1 stays in place when the provider query does not return exactly one row.
                var orientation = -1
                var rotation: Int
                if (path != null) {
                    rotation = try {
                        // These are the EXIF orientation values for 0, 180, 90 and 270 degree
                        // rotation. Any other value, or an unreadable file, gives -1. A null path
                        // gives 0.
                        when (androidx.exifinterface.media.h(path).c()) {
                            1 -> 0
                            3 -> 180
                            6 -> 90
                            8 -> 270
                            else -> -1
                        }
                    } catch (e: IOException) {
                        -1
                    }
                } else {
                    rotation = 0
                }
                // Without a usable EXIF rotation, fall back to the orientation column of the content provider.
                if (rotation <= 0) {
                    try {
                        val cursor = context.contentResolver.query(uri, arrayOf("orientation"), null, null, null)
                        cursor.use {
                            if (it != null && it.count == 1) {
                                it.moveToFirst()
                                orientation = it.getInt(0)
                            }
                        }
                    } catch (e: Exception) {
                        orientation = 0
                    }
                    rotation = orientation
                }
                // The flag captured by the case 23 constructor decides whether the image is also
                // saved to the gallery.
                val saveToGallery = argument
                val options = BitmapFactory.Options()
                var sampleSize = 1
                try {
                    val boundsOptions = BitmapFactory.Options()
                    boundsOptions.inJustDecodeBounds = true
                    context.contentResolver.openInputStream(uri).use {
                        BitmapFactory.decodeStream(it, null, boundsOptions)
                    }
                    val outWidth = boundsOptions.outWidth
                    val outHeight = boundsOptions.outHeight
                    // Divides the longer side by 3839 and rounds up. For example, 8000 x 6000
                    // gives ceil(8000 / 3839) = 3, while 3000 x 2000 gives 1. BitmapFactory rounds
                    // a non-power-of-two inSampleSize down, so 3 decodes at 1/2. If reading the
                    // bounds fails, the value stays 1.
                    sampleSize = (if (outWidth > outHeight) Math.ceil(outWidth / 3839.0) else Math.ceil(outHeight / 3839.0)).toInt()
                } catch (e: Exception) {
                }
                // Uses one fixed cache file name, so each call overwrites the previous temp image.
                val file = File(context.cacheDir, "image_selection_temp.jpg")
                options.inJustDecodeBounds = false
                options.inSampleSize = sampleSize
                var resultPath: String? = null
                var bitmap = try {
                    context.contentResolver.openInputStream(uri).use {
                        BitmapFactory.decodeStream(it, null, options)
                    }
                } catch (e: FileNotFoundException) {
                    return BitmapFactory.decodeFile(resultPath)
                }
                if (bitmap != null) {
                    // Rotation is applied only for a positive angle. The -1 and 0 results from
                    // above leave the bitmap as decoded.
                    if (rotation > 0) {
                        val matrix = Matrix()
                        matrix.postRotate(rotation.toFloat())
                        bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
                    }
                    if (bitmap != null) {
                        try {
                            // The gallery copy is written before the temp file. A
                            // FileNotFoundException from either step leaves resultPath null.
                            if (saveToGallery) {
                                val contentResolver = context.contentResolver
                                ImageHelper.saveToGallery(contentResolver, bitmap)
                            }
                            FileOutputStream(file).use {
                                // The temp file is written as JPEG at quality 90. The returned
                                // bitmap is decoded again from this file, not taken from memory.
                                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it)
                            }
                            resultPath = file.absolutePath
                        } catch (e: FileNotFoundException) {
                        }
                    }
                }
                return BitmapFactory.decodeFile(resultPath)
            }
            24 -> {
                val response: Any?
                if (argument) {
                    response = result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val fileApi = (invoked as com.google.android.material.snackbar.d).a_2 as FileApi
                    val url = receiver as String
                    argument = true
                    response = fileApi.downloadFile(url, this)
                    if (response === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                // A null response body is reported through q.u, and null is returned.
                val body = (response as Response<*>).body()
                if (body == null) {
                    kotlin.reflect.jvm.internal.types.q.u("Required value was null.")
                    return null
                }
                return body
            }
            25 -> {
                if (argument) {
                    return result.getOrThrow()
                }
                result.getOrThrow()
                val dataSource = invoked as ImageDataSource
                val url = receiver as String
                argument = true
                // Runs the download block on the dispatcher in scheduling.f.b_3 and returns its
                // value as is.
                return kotlinx.coroutines.i.d(
                    kotlinx.coroutines.scheduling.f.b_3,
                    androidx.datastore.core.q(dataSource, url, null, 7.toByte()),
                    this
                )
            }
            26 -> {
                val adverts: Any?
                if (argument) {
                    adverts = result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val advertsFlow = (invoked as AdvertRepositoryImpl).adverts
                    argument = true
                    adverts = kotlinx.coroutines.flow.m.l(advertsFlow, this)
                    if (adverts === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                val type = receiver as AdvertType
                // Returns the first advert whose type equals the requested one, or null when none
                // match.
                for (advert in adverts as Iterable<*>) {
                    if ((advert as Advert).type == type) {
                        return advert
                    }
                }
                return null
            }
            27 -> {
                val list: Any?
                if (argument) {
                    // A failure on resumption is swallowed and yields null.
                    list = try {
                        result.getOrThrow()
                    } catch (e: Throwable) {
                        return null
                    }
                } else {
                    result.getOrThrow()
                    list = try {
                        val source = invoked as com.google.android.exoplayer2.h
                        val key = receiver as String
                        argument = true
                        val loaded = source.o(key, this)
                        if (loaded === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                        loaded
                    } catch (e: Throwable) {
                        return null
                    }
                }
                // A value that is not a List yields null instead of a cast failure.
                return list as? List<*>
            }
            28 -> {
                if (argument) {
                    // Exceptions from the fetch are swallowed both before and after suspending, so
                    // this body always ends with Unit. Errors that are not Exceptions still
                    // propagate.
                    try {
                        result.getOrThrow()
                    } catch (e: Exception) {
                    }
                } else {
                    result.getOrThrow()
                    try {
                        val repository: BaseRepository = invoked as CognitionRepository
                        val key = receiver as String
                        argument = true
                        // The last argument passes false to fetch.
                        if (repository.fetch(key, this, false) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    } catch (e: Exception) {
                    }
                }
                return Unit
            }
            else -> {
                val collector = invoked as kotlinx.coroutines.flow.j
                if (argument) {
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val userId = (receiver as CognitionUserRepository).userStore.readUserId()
                    // With no stored user id, q.u is called and null is returned without emitting
                    // anything.
                    if (userId == null) {
                        kotlin.reflect.jvm.internal.types.q.u("Required value was null.")
                        return null
                    }
                    argument = true
                    if (collector.emit(userId, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }
        }
    }
}
