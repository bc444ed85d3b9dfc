/*
 * Runs as a suspend function whose fixed kind byte picks one small body: attaching a lifecycle
 * observer, scheduling the ad check in preferences, loading a bitmap with retries, updating a
 * fragment with a loaded image, passing a captured value to a callback, checking for a saved
 * picture, copying a response body into a cache file, mapping a radar entity to a domain object,
 * or mapping stored international maps to descriptors. invoke decides whether to copy itself with
 * the argument as u_2, then calls run. run switches on the kind and casts u_2 and v to the types
 * that kind expects, so a value of the wrong type throws. invoke then turns the result into Unit
 * for the kinds that act only for their effects.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package androidx.datastore.core

import dramerex.x7
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Environment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleCoroutineScopeImpl
import hu.gallaren.idokep.common.image.ImageResultListener
import hu.gallaren.idokep.common.location.GeoPosition
import hu.gallaren.idokep.data.local.preferences.IdokepPreferences
import hu.gallaren.idokep.data.remote.data.image.ImageLoaderHolder
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.signature.ObjectKey
import hu.gallaren.idokep.data.repository.file.FileRepository
import hu.gallaren.idokep.data.repository.location.model.UserCurrentLocation
import hu.gallaren.idokep.data.repository.location.model.UserCurrentLocationState
import hu.gallaren.idokepv3.fragment.CognitionFragment
import hu.gallaren.idokep.data.local.database.liveradar.model.LiveRadarEntity
import hu.gallaren.idokep.data.local.database.maps.entity.InternationalMapEntity
import hu.gallaren.idokep.data.repository.maps.domain.MapDescriptor
import hu.gallaren.idokep.data.repository.maps.domain.OsmRegion
import hu.gallaren.idokep.data.repository.liveradar.domain.LiveRadarNone
import hu.gallaren.idokep.data.repository.liveradar.domain.LiveRadarWithImage
import hu.gallaren.idokep.data.repository.liveradar.domain.LiveRadarWithVideo
import hu.gallaren.idokep.data.repository.liveradar.domain.RadarNews
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.time.Instant
import java.time.ZoneId
import java.time.ZonedDateTime
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import okhttp3.ResponseBody

// Suspend block shared by several call sites; t_2 selects which body runs.
class q : suspend (Any?) -> Any? {
    /**
     * Kind selector read by both invoke and run; it is a val, so it never changes after
     * construction.
     */
    @JvmField
    val t_2: Byte

    /**
     * First captured value, or the invocation argument when invoke builds a fresh task; run casts
     * it to a different type for each kind.
     */
    @JvmField
    var u_2: Any? = null

    /**
     * Second captured value, passed unchanged into any fresh task.
     */
    @JvmField
    val v: Any?

    constructor(first: Any?, second: Any?, completion: Continuation<*>?, kind: Byte) {
        // The completion continuation is accepted but not stored.
        this.t_2 = kind
        this.u_2 = first
        this.v = second
    }

    /**
     * Leaves u_2 null; invoke gives a fresh task its argument as u_2.
     */
    constructor(second: Any?, completion: Continuation<*>?, kind: Byte) {
        this.t_2 = kind
        this.v = second
    }

    /**
     * Kinds 0, 1, 2 and 4 run on a fresh task that takes the argument as u_2. Every other kind works on its
     * captured values and ignores the argument.
     */
    override suspend fun invoke(p1: Any?): Any? {
        val kind = t_2.toInt()
        // The argument reaches the fresh task through its constructor, so this instance's u_2 is
        // not overwritten and the same block can be invoked again.
        val task = if (kind == 0 || kind == 1 || kind == 2 || kind == 4) q(p1, v, null, t_2) else this
        val result = task.run()
        return when (kind) {
            // These kinds drop the value from run. Kinds 7, 18, 20, 22 and 29 return it, so kind
            // 20 yields the written File and kind 18 its Boolean. An unknown kind yields run's
            // null.
            2, 3, 4, 6, 9, 11, 12, 13, 15, 16, 17, 19, 21, 24, 25, 26, 27 -> Unit
            // Kind 10 always answers null here, whatever run returned.
            10 -> null
            else -> result
        }
    }

    private suspend fun run(): Any? {
        when (t_2.toInt()) {
            2 -> {
                val scope = u_2 as CoroutineScope
                val lifecycleScope = v as LifecycleCoroutineScopeImpl
                val lifecycle = lifecycleScope.lifecycle
                // States compare by enum order, so INITIALIZED or later means the lifecycle is not
                // DESTROYED and the scope is attached as an observer; a destroyed lifecycle
                // cancels the coroutine scope instead.
                if (lifecycle.currentState.compareTo(Lifecycle.State.INITIALIZED) >= 0) {
                    lifecycle.addObserver(lifecycleScope)
                } else {
                    scope.coroutineContext.cancel(null)
                }
                return Unit
            }
            6 -> {
                val bottomSheet = v as com.google.android.material.bottomsheet.c
                val now = ZonedDateTime.now()
                val until = u_2 as ZonedDateTime
                // A negative comparison means the deadline in u_2 is still ahead of now.
                val comparison = now.compareTo(until)
                val preferences = bottomSheet.b_3 as IdokepPreferences

                if (comparison < 0) {
                    // The stored check time only ever moves later. If the stored epoch second is
                    // 1000 and until is 1500, 1500 is stored and the due flag is cleared; if until
                    // were 800, nothing changes. A missing key reads as 0, so any future until is
                    // stored.
                    if (until.compareTo(
                            Instant.ofEpochSecond(preferences.mPrefs.getLong("next-ad-check", 0L))
                                .atZone(ZoneId.systemDefault())
                        ) > 0
                    ) {
                        preferences.setNextAdCheck(until.toInstant().epochSecond)
                        preferences.setAdCheckDue(false)
                    }
                } else {
                    // Once now has reached or passed the deadline, the next check moves one day
                    // ahead and the check is flagged as due.
                    preferences.setNextAdCheck(ZonedDateTime.now().plusDays(1L).toInstant().epochSecond)
                    preferences.setAdCheckDue(true)
                }
                return Unit
            }
            7 -> {
                var tries = 0
                var bitmap: Bitmap? = null

                // Up to three attempts, stopping at the first bitmap
                while (true) {
                    // A signature built from the current millisecond makes every request use a new
                    // cache key, and with the disk cache off each attempt loads the URL again
                    // instead of reusing a cached bitmap.
                    val future = (u_2 as ImageLoaderHolder).requestManager
                        .asBitmap()
                        .load(v as String)
                        .signature(ObjectKey(System.currentTimeMillis()))
                        .diskCacheStrategy(DiskCacheStrategy.NONE).submit()

                    try {
                        // get blocks until the request finishes; any exception is swallowed, so a
                        // failed attempt leaves bitmap null and the loop tries again.
                        bitmap = future.get() as Bitmap?
                    } catch (_: Exception) {
                    }

                    val nextTry = tries + 1
                    // tries takes the values 0, 1 and 2, so at most three requests are made; after
                    // the third, null is returned if every attempt failed.
                    if (tries >= 2 || bitmap != null) {
                        return bitmap
                    }
                    tries = nextTry
                }
            }
            // Kinds 9, 13, 15, 16, 17, 19, 21, 24, 25 and 27 pass v, cast to that kind's type, to
            // the callback in u_2; a null v fails these non-null casts.
            9 -> {
                (u_2 as Function1<Any?, Any?>).invoke(v as Exception)
                return Unit
            }
            11 -> {
                val bitmap = u_2 as Bitmap?
                val fragment = v as CognitionFragment

                // A null bitmap means the load failed. Item 0 of the adapter holds the creator
                // item, and it is redrawn only while the fragment is visible.
                if (bitmap != null) {
                    fragment.onImageLoaded()
                    if (fragment.isVisible) {
                        val adapter = fragment.cognitionAdapter
                        adapter.creatorItem.bitmap = bitmap
                        adapter.notifyItemChanged(0)
                    }
                } else {
                    fragment.onImageLoadFailed()
                }

                return Unit
            }
            // Same handling as kind 11, except that v is first cast to ImageResultListener and
            // then to CognitionFragment.
            12 -> {
                val bitmap = u_2 as Bitmap?
                val fragment = (v as ImageResultListener) as CognitionFragment

                if (bitmap != null) {
                    fragment.onImageLoaded()
                    if (fragment.isVisible) {
                        val adapter = fragment.cognitionAdapter
                        adapter.creatorItem.bitmap = bitmap
                        adapter.notifyItemChanged(0)
                    }
                } else {
                    fragment.onImageLoadFailed()
                }

                return Unit
            }
            13 -> {
                (u_2 as Function1<Any?, Any?>).invoke(v as Intent)
                return Unit
            }
            15 -> {
                (u_2 as Function1<Any?, Any?>).invoke(v as Throwable)
                return Unit
            }
            16 -> {
                (u_2 as Function1<Any?, Any?>).invoke(v as String)
                return Unit
            }
            17 -> {
                (u_2 as Function1<Any?, Any?>).invoke(v as Throwable)
                return Unit
            }
            18 -> {
                val fileName = x7.C("Idokep_", u_2 as String, ".jpg")
                val dir = ((v as com.google.android.exoplayer2.extractor.g).c_2 as Context)
                    .getExternalFilesDir(Environment.DIRECTORY_PICTURES)
                // The picture counts as present only if the file exists and is not empty; a
                // zero-length file gives false.
                val file = File(dir, fileName)
                // Same check as kind 14 (in q.2.kt), but the Context comes from c_2.
                return file.exists() && file.length() > 0L
            }
            19 -> {
                (u_2 as Function1<Any?, Any?>).invoke(v as File)
                return Unit
            }
            20 -> {
                val context = (v as FileRepository).context
                var stream: InputStream? = null
                try {
                    val input = (u_2 as ResponseBody).byteStream()
                    stream = input
                    // The images directory under the cache directory is created on demand, and
                    // mkdirs also creates any missing parents.
                    val directory = File(context.cacheDir.absolutePath + "/idokep/.images/")
                    if (!directory.exists()) {
                        directory.mkdirs()
                    }
                    // Every call writes to the same temp_file.idk, so each download overwrites the
                    // previous one.
                    val file = File(context.cacheDir.absolutePath + "/idokep/.images", "temp_file.idk")
                    FileOutputStream(file).use { output ->
                        val buffer = ByteArray(4096)
                        while (true) {
                            // read returns -1 at end of stream; otherwise only the bytes actually
                            // read from the 4096-byte buffer are written.
                            val read = input.read(buffer)
                            if (read == -1) {
                                break
                            }
                            output.write(buffer, 0, read)
                        }
                        output.flush()
                    }
                    return file
                } finally {
                    // The input stream is closed even if the copy throws; use has already closed
                    // the output.
                    stream?.close()
                }
            }
            21 -> {
                (u_2 as Function1<Any?, Any?>).invoke(v as Bitmap)
                return Unit
            }
            22 -> {
                val radar = u_2 as LiveRadarEntity
                // A disabled radar maps to LiveRadarNone whatever its other fields hold.
                if (!radar.enabled) {
                    return LiveRadarNone.INSTANCE
                }
                // The comma-separated urls field takes precedence, so "a,b" gives [a, b]. Without
                // it the single url is used, and if both are null the list is empty.
                val urls = radar.urls?.split(",") ?: listOfNotNull(radar.url)
                // Each corner is set only when both its latitude and longitude are present.
                val topLeft = if (radar.topLeftLatitude != null && radar.topLeftLongitude != null) {
                    GeoPosition(radar.topLeftLatitude, radar.topLeftLongitude)
                } else {
                    null
                }
                val bottomRight = if (radar.bottomRightLatitude != null && radar.bottomRightLongitude != null) {
                    GeoPosition(radar.bottomRightLatitude, radar.bottomRightLongitude)
                } else {
                    null
                }
                val video = radar.videoMp4
                // An entry that is no radar (isradar 0) is a news item: its link and its image.
                if (!radar.isRadar) {
                    // Missing text and url become empty strings, and the last entry in urls serves
                    // as the news image.
                    return RadarNews(radar.text ?: "", radar.url ?: "", urls.last(), radar.imageX, radar.imageY)
                }
                // A radar with a video plays it; otherwise its images are shown one after another.
                return if (video != null) {
                    // The video form also carries the HD video, the mercator bounds, zoom and
                    // projection, and both corners, each of which may be null.
                    LiveRadarWithVideo(
                        urls, radar.imageX, radar.imageY, video, radar.hdVideoMp4, radar.text ?: "",
                        radar.mercatorLeft, radar.mercatorRight, radar.mercatorTop, radar.mercatorBottom,
                        radar.mercatorZoom, radar.projection, topLeft, bottomRight
                    )
                } else {
                    LiveRadarWithImage(radar.text ?: "", urls, radar.imageX, radar.imageY, topLeft, bottomRight)
                }
            }
            24 -> {
                (u_2 as Function1<Any?, Any?>).invoke(v as String)
                return Unit
            }
            25 -> {
                (u_2 as Function1<Any?, Any?>).invoke(v as GeoPosition)
                return Unit
            }
            26 -> {
                (u_2 as androidx.compose.ui.scrollcapture.d).invoke(v as UserCurrentLocation)
                return Unit
            }
            27 -> {
                (u_2 as Function1<Any?, Any?>).invoke(v as UserCurrentLocationState)
                return Unit
            }
            29 -> {
                // Each stored international map is one OSM map: its tiles, with its feed as the overlay.
                return (u_2 as List<*>).map { item ->
                    val map = item as InternationalMapEntity
                    // Each descriptor holds exactly one region, which reuses the map's id and name
                    // and passes null as its third argument.
                    MapDescriptor(map.id, map.name, map.preview, listOf(OsmRegion(map.id, map.name, null, map.tiles, map.feed)))
                }
            }
            else -> return null
        }
    }
}
