@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package androidx.datastore.core

import dramerex.f01
import dramerex.x7
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Environment
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleCoroutineScopeImpl
import hu.gallaren.idokep.common.advert.AdvertType
import hu.gallaren.idokep.common.fishindex.FishIndex
import hu.gallaren.idokep.common.image.ImageResultListener
import hu.gallaren.idokep.common.location.GeoPosition
import hu.gallaren.idokep.common.skycode.SkyCodeSource
import hu.gallaren.idokep.common.skycode.SkyCodes
import hu.gallaren.idokep.data.local.database.advert.entity.AdvertWithImages
import hu.gallaren.idokep.data.local.database.liveradar.model.LiveRadarEntity
import hu.gallaren.idokep.data.local.database.localWeather.model.LocalWeatherEntity
import hu.gallaren.idokep.data.local.database.localWeather.model.LocalWeatherPeriod
import hu.gallaren.idokep.data.local.database.maps.entity.MapLayerEntity
import hu.gallaren.idokep.data.local.preferences.AppPreferences
import hu.gallaren.idokep.data.remote.data.image.ImageDownloader
import hu.gallaren.idokep.data.remote.data.image.TimestampSignature
import hu.gallaren.idokep.data.repository.R
import hu.gallaren.idokep.data.repository.advert.domain.ClothingAdvert
import hu.gallaren.idokep.data.repository.advert.domain.InterstitialAdvert
import hu.gallaren.idokep.data.repository.advert.domain.ZoomAdvert
import hu.gallaren.idokep.data.repository.advert.mapper.AdvertMapper
import hu.gallaren.idokep.data.repository.city.CityRepository
import hu.gallaren.idokep.data.repository.cognition.CognitionRepository
import hu.gallaren.idokep.data.repository.file.FileRepository
import hu.gallaren.idokep.data.repository.liveradar.domain.AnimatedLiveRadar
import hu.gallaren.idokep.data.repository.liveradar.domain.LiveRadarDisabled
import hu.gallaren.idokep.data.repository.liveradar.domain.StaticLiveRadar
import hu.gallaren.idokep.data.repository.liveradar.domain.TiledLiveRadar
import hu.gallaren.idokep.data.repository.localWeather.mapper.LocalWeatherMapper
import hu.gallaren.idokep.data.repository.location.model.LocationResult
import hu.gallaren.idokep.data.repository.location.model.LocationStatus
import hu.gallaren.idokep.data.repository.mapOverlay.MapOverlayRepository
import hu.gallaren.idokep.data.repository.maps.domain.MapLayer
import hu.gallaren.idokep.data.repository.maps.domain.MapLayerSource
import hu.gallaren.idokepv3.activity.LocationStatusCallback
import hu.gallaren.idokepv3.fragment.BitmapCallback
import hu.gallaren.idokepv3.fragment.CognitionFragment
import hu.gallaren.idokepv3.fragment.ExceptionCallback
import hu.gallaren.idokepv3.fragment.ResultCallback
import hu.gallaren.idokepv3.fragment.ThrowableCallback
import hu.gallaren.idokepv3.maps.strategy.FileCallback
import java.io.BufferedReader
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.io.InputStreamReader
import java.time.Instant
import java.time.ZoneId
import java.time.ZonedDateTime
import java.util.Calendar
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import okhttp3.ResponseBody

// Suspend block shared by several call sites; t_2 selects which body runs.
class q : suspend (Any?) -> Any? {
    @JvmField
    val t_2: Byte

    /**
     * Holds the first captured value or, for kinds 0, 1, 2 and 4, the argument the block was
     * invoked with.
     */
    @JvmField
    var u_2: Any? = null

    /**
     * Second captured value; it is never reassigned once a task is built.
     */
    @JvmField
    val v: Any?

    constructor(first: Any?, second: Any?, completion: Continuation<*>?, kind: Byte) {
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
        val task = if (kind == 0 || kind == 1 || kind == 2 || kind == 4) q(p1, v, null, t_2) else this
        val result = task.run()
        return when (kind) {
            2, 3, 4, 6, 9, 11, 12, 13, 15, 16, 17, 19, 21, 24, 25, 26, 27 -> Unit
            // Kind 10 always answers null here, whatever run returned.
            10 -> null
            else -> result
        }
    }

    /**
     * Bodies that return without suspending hand their value straight to the caller.
     */
    private suspend fun run(): Any? {
        when (t_2.toInt()) {
            2 -> {
                val scope = u_2 as CoroutineScope
                val lifecycleScope = v as LifecycleCoroutineScopeImpl
                val lifecycle = lifecycleScope.lifecycle
                // Only DESTROYED ranks below INITIALIZED, so the scope is cancelled only after the
                // lifecycle has ended.
                if (lifecycle.currentState.compareTo(Lifecycle.State.INITIALIZED) >= 0) {
                    lifecycle.addObserver(lifecycleScope)
                } else {
                    // Cancelling with a null cause leaves the job with a default cancellation
                    // exception.
                    scope.coroutineContext.cancel(null)
                }
                return Unit
            }
            5 -> {
                val skyCode = (v as SkyCodeSource).currentSkyCode()
                val calendar = Calendar.getInstance()
                // Calendar fields 1, 2, 5 and 11 are YEAR, MONTH (zero-based), DAY_OF_MONTH and
                // HOUR_OF_DAY.
                var year = calendar.get(1)
                var month = calendar.get(2)
                val day = calendar.get(5)
                val hour = calendar.get(11)

                // With MONTH zero-based, this moves January to March into the previous year as
                // months 12 to 14.
                if (month < 3) {
                    year--
                    month += 12
                }
                // Approximate moon phase (0..8) from the current date
                val lunations = (hour / 24.0f + ((month + 1) * 30.6f + year * 365.25f + day) - 694039.06f) / 29.530588f
                // The fractional part of the lunation count, scaled to eight steps.
                var phase = (lunations - lunations.toInt()) * 8.0f
                // Guards against float rounding pushing the scaled fraction up to 8.
                while (phase >= 8.0f) {
                    phase -= 8.0f
                }

                // The cosine term gives 4 at phase 0 and phase 4, and 0 at phases 2 and 6. A
                // boosting sky code adds 1, so the input stays within 0..5.
                val rawLevel = androidx.datastore.preferences.protobuf.v1.D(
                    ((Math.cos(phase / 2.0f * 3.141592653589793) + 1.0) * 2.0).toFloat()
                            + (if (skyCode != null && SkyCodes.boostingCodes.contains(SkyCodes.fromCode(skyCode))) 1 else 0)
                )
                // Levels below 1 are raised to 1.
                val level = if (rawLevel >= 1) rawLevel else 1

                // Falls back to AVERAGE when no FishIndex reports the computed level.
                return FishIndex.values().firstOrNull {
                    it.level() == level
                } ?: FishIndex.AVERAGE
            }
            6 -> {
                val bottomSheet = v as com.google.android.material.bottomsheet.c
                val now = ZonedDateTime.now()
                val until = u_2 as ZonedDateTime
                val comparison = now.compareTo(until)
                val preferences = bottomSheet.b_3 as AppPreferences

                // The next check is only moved later, never earlier. A stored value of 0 reads as
                // the epoch, so the first future deadline is always stored.
                if (comparison < 0) {
                    if (until.compareTo(
                            Instant.ofEpochSecond(preferences.mPrefs.getLong("next-ad-check", 0L))
                                .atZone(ZoneId.systemDefault())
                        ) > 0
                    ) {
                        preferences.setNextAdCheck(until.toInstant().epochSecond)
                        preferences.setAdCheckDue(false)
                    }
                } else {
                    // Once the deadline has passed, or is exactly now, a check is marked due and
                    // the next one is set 24 hours ahead.
                    preferences.setNextAdCheck(ZonedDateTime.now().plusDays(1L).toInstant().epochSecond)
                    preferences.setAdCheckDue(true)
                }
                return Unit
            }
            7 -> {
                // Counts completed attempts; attempts 0, 1 and 2 give three downloads in total.
                var tries = 0
                var bitmap: Bitmap? = null

                // Up to three attempts, stopping at the first bitmap
                while (true) {
                    // The current-time signature gives each attempt a new cache key, so a cached
                    // bitmap is never reused. future.get() blocks this thread until the load ends.
                    val future = (((u_2 as ImageDownloader).glide
                        .b()
                        .z(v as String)
                        .m(TimestampSignature(System.currentTimeMillis())) as com.bumptech.glide.t<*>)
                        .d(com.bumptech.glide.load.engine.o.b) as com.bumptech.glide.t<*>).A()

                    // A failed load leaves bitmap null and is retried rather than thrown.
                    try {
                        bitmap = future.get() as Bitmap?
                    } catch (_: Exception) {
                    }

                    val nextTry = tries + 1
                    // Returns null when the third attempt also fails.
                    if (tries >= 2 || bitmap != null) {
                        return bitmap
                    }
                    tries = nextTry
                }
            }
            8 -> {
                val mapper = v as AdvertMapper
                val advertWithImages = u_2 as AdvertWithImages
                val advertImages = advertWithImages.images
                val advert = advertWithImages.advert

                // Types without a branch here end in the else call and a null result.
                return when (advert.type) {
                    AdvertType.SPLASH ->
                        mapper.toDomain(advert, AdvertMapper.mapImages(AdvertType.SPLASH, advertImages))

                    // Both slider map types yield null here once that call returns.
                    AdvertType.SLIDER_MAP -> {
                        androidx.navigation.r0.i("You should map with toWeatherDependentDomain")
                        null
                    }

                    AdvertType.SLIDER_MAP_WEATHER_DEPENDENT -> {
                        androidx.navigation.r0.i("You should map with toWeatherDependentDomain")
                        null
                    }

                    AdvertType.PR_NEWS ->
                        mapper.toDomain(advert, AdvertMapper.mapImages(AdvertType.PR_NEWS, advertImages))

                    AdvertType.INTERTISTIAL -> {
                        val images = AdvertMapper.mapImages(AdvertType.INTERTISTIAL, advertImages)
                        val id = advert.id
                        val fileName = advert.fileName
                        val path = advert.path
                        val title = advert.title
                        val link = advert.link
                        val enabled = advert.enabled
                        val baseUrl = advert.baseUrl
                        val width = advert.width
                        val height = advert.height
                        // An interstitial needs baseUrl, path, fileName, width and height; any
                        // missing one yields null.
                        if (baseUrl == null || path == null || fileName == null || width == null || height == null) {
                            kotlin.reflect.jvm.internal.types.q.u("Required value was null.")
                            null
                        } else {
                            val url = mapper.buildUrl(baseUrl, path, fileName)
                            // A null url from buildUrl also ends in null rather than a partial
                            // advert.
                            if (url != null) {
                                InterstitialAdvert(
                                    id, title, link, images, enabled, baseUrl, path, fileName, url,
                                    width.toInt(), height.toInt()
                                )
                            } else {
                                kotlin.reflect.jvm.internal.types.q.u("Required value was null.")
                                null
                            }
                        }
                    }

                    AdvertType.SLIDER_DASH ->
                        mapper.toDomain(advert, AdvertMapper.mapImages(AdvertType.SLIDER_DASH, advertImages))

                    AdvertType.BILLBOARD ->
                        mapper.toDomain(advert, AdvertMapper.mapImages(AdvertType.BILLBOARD, advertImages))

                    AdvertType.CLOTHING -> {
                        val images = AdvertMapper.mapImages(AdvertType.CLOTHING, advertImages)
                        // A null highlighted flag counts as false.
                        ClothingAdvert(advert.id, advert.title, advert.link, images, advert.highlighted == true)
                    }

                    AdvertType.ZOOM -> {
                        val images = AdvertMapper.mapImages(AdvertType.ZOOM, advertImages)
                        val id = advert.id
                        val fileName = advert.fileName
                        val path = advert.path
                        val title = advert.title
                        val link = advert.link
                        val enabled = advert.enabled
                        val baseUrl = advert.baseUrl
                        val minZoom = advert.minZoom
                        val maxZoom = advert.maxZoom
                        val initialZoom = advert.initialZoom
                        // A zoom advert needs all three zoom levels as well as the url parts; any
                        // missing one yields null.
                        if (baseUrl == null || path == null || fileName == null
                            || minZoom == null || maxZoom == null || initialZoom == null
                        ) {
                            kotlin.reflect.jvm.internal.types.q.u("Required value was null.")
                            null
                        } else {
                            val url = mapper.buildUrl(baseUrl, path, fileName)
                            if (url != null) {
                                ZoomAdvert(
                                    id, title, link, images, enabled, baseUrl, path, fileName, url,
                                    minZoom.toFloat(), maxZoom.toFloat(), initialZoom.toFloat()
                                )
                            } else {
                                kotlin.reflect.jvm.internal.types.q.u("Required value was null.")
                                null
                            }
                        }
                    }

                    AdvertType.GYROSCOPE ->
                        mapper.toDomain(advert, AdvertMapper.mapImages(AdvertType.GYROSCOPE, advertImages))

                    AdvertType.WEBCAM_FULLSCREEN ->
                        mapper.toDomain(advert, AdvertMapper.mapImages(AdvertType.WEBCAM_FULLSCREEN, advertImages))

                    AdvertType.SLIDER_MAP_GOOGLE ->
                        mapper.toDomain(advert, AdvertMapper.mapImages(AdvertType.SLIDER_MAP_GOOGLE, advertImages))

                    else -> {
                        org.chromium.net.impl.i.a()
                        null
                    }
                }
            }
            9 -> {
                (u_2 as ExceptionCallback).invoke(v as Exception)
                return Unit
            }
            10 -> {
                // The raw resource is read line by line as UTF-8 and closed by use when reading
                // ends or fails.
                val stream = (u_2 as CityRepository).context.resources.openRawResource(R.raw.city_coordinates)
                val cityName = v as String
                BufferedReader(InputStreamReader(stream, Charsets.UTF_8), 8192).use { reader ->
                    val rows = (org.acra.util.d.x(reader) as List<String>).map { line ->
                        line.split(";")
                    }
                    // Each row is "name;lat;lon". Only the first row whose first column equals
                    // cityName exactly is used.
                    val row = rows.firstOrNull { it.firstOrNull() == cityName }
                    // The positions are built here but not handed back to the caller
                    if (row == null && kotlin.text.j.N(cityName, "Budapest", false)) {
                        GeoPosition(47.497f, 19.04f)
                    }
                    if (row != null) {
                        GeoPosition(row[1].toFloat(), row[2].toFloat())
                    }
                }
                return null
            }
            11 -> {
                val bitmap = u_2 as Bitmap?
                val fragment = v as CognitionFragment

                // onImageLoaded runs even when the fragment is not visible; only the adapter
                // update depends on visibility.
                if (bitmap != null) {
                    fragment.onImageLoaded()
                    if (fragment.isVisible) {
                        val adapter = fragment.adapter
                        adapter.header.image = bitmap
                        // The header sits at position 0, so only that row is redrawn.
                        adapter.notifyItemChanged(0)
                    }
                } else {
                    fragment.onImageLoadFailed()
                }

                return Unit
            }
            12 -> {
                val bitmap = u_2 as Bitmap?
                val fragment = (v as ImageResultListener) as CognitionFragment

                if (bitmap != null) {
                    fragment.onImageLoaded()
                    if (fragment.isVisible) {
                        val adapter = fragment.adapter
                        adapter.header.image = bitmap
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
            14 -> {
                val fileName = x7.C("Idokep_", u_2 as String, ".jpg")
                val dir = (v as CognitionRepository).context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
                val file = File(dir, fileName)
                // A zero-length file counts as absent. If getExternalFilesDir returns null, the
                // File is resolved from the bare name alone.
                return file.exists() && file.length() > 0L
            }
            15 -> {
                (u_2 as ThrowableCallback).invoke(v as Throwable)
                return Unit
            }
            16 -> {
                (u_2 as ResultCallback).invoke(v as String)
                return Unit
            }
            17 -> {
                (u_2 as ResultCallback).invoke(v as Throwable)
                return Unit
            }
            18 -> {
                val fileName = x7.C("Idokep_", u_2 as String, ".jpg")
                val dir = ((v as com.google.android.exoplayer2.extractor.g).c_2 as Context)
                    .getExternalFilesDir(Environment.DIRECTORY_PICTURES)
                val file = File(dir, fileName)
                // Same check as kind 14, but the Context comes from c_2.
                return file.exists() && file.length() > 0L
            }
            19 -> {
                (u_2 as FileCallback).invoke(v as File)
                return Unit
            }
            20 -> {
                val context = (v as FileRepository).context
                var stream: InputStream? = null
                try {
                    val input = (u_2 as ResponseBody).byteStream()
                    stream = input
                    // The directory is created before the file is opened, since FileOutputStream
                    // fails on a missing parent.
                    val directory = File(context.cacheDir.absolutePath + "/idokep/.images/")
                    if (!directory.exists()) {
                        directory.mkdirs()
                    }
                    // Every call writes to the same file name, replacing what an earlier call
                    // wrote.
                    val file = File(context.cacheDir.absolutePath + "/idokep/.images", "temp_file.idk")
                    // Copies in 4096-byte chunks until read returns -1. The output is flushed and
                    // closed by use, even if a write throws.
                    FileOutputStream(file).use { output ->
                        val buffer = ByteArray(4096)
                        while (true) {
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
                    // The response stream is closed even when the copy throws.
                    stream?.close()
                }
            }
            21 -> {
                (u_2 as BitmapCallback).invoke(v as Bitmap)
                return Unit
            }
            22 -> {
                val radar = u_2 as LiveRadarEntity
                val enabled = radar.isEnabled
                val endLatitude = radar.endLatitude
                val startLatitude = radar.startLatitude
                val startLongitude = radar.startLongitude
                val endLongitude = radar.endLongitude
                val animationUrl = radar.animationUrl
                val maxZoom = radar.maxZoom
                val minZoom = radar.minZoom
                val layers = radar.layers
                val name = radar.name
                var mapped: Any? = null

                // A disabled radar maps to LiveRadarDisabled whatever its other fields hold.
                if (!enabled) {
                    mapped = LiveRadarDisabled
                } else if (!radar.isAnimated) {
                    // The static radar needs name and url. A missing one leaves mapped null, as
                    // long as the call below returns.
                    if (name != null) {
                        val url = radar.url
                        if (url != null) {
                            if (layers != null) {
                                // split always returns at least one element, so a non-null layers
                                // string always yields a first layer, possibly empty. Only that
                                // first layer is used.
                                val firstLayer = layers.split(",").firstOrNull()
                                if (firstLayer != null) {
                                    return StaticLiveRadar(
                                        name, url, firstLayer,
                                        com.google.android.play.core.hsdp.service.q.k(minZoom),
                                        com.google.android.play.core.hsdp.service.q.k(maxZoom)
                                    )
                                }
                            }
                            kotlin.reflect.jvm.internal.types.q.u("Required value was null.")
                        } else {
                            kotlin.reflect.jvm.internal.types.q.u("Required value was null.")
                        }
                    } else {
                        kotlin.reflect.jvm.internal.types.q.u("Required value was null.")
                    }
                } else if (animationUrl != null && !kotlin.text.j.Y(animationUrl)) {
                    // The animated form needs a non-blank animationUrl. A blank or null one falls
                    // through to the tiled form even when isAnimated is true.
                    val title = name ?: ""
                    if (layers != null) {
                        val layerList = layers.split(",")
                        val minZoomLevel = com.google.android.play.core.hsdp.service.q.k(minZoom)
                        val maxZoomLevel = com.google.android.play.core.hsdp.service.q.k(maxZoom)
                        val startPosition = if (startLatitude != null && startLongitude != null) {
                            GeoPosition(startLatitude.toFloat(), startLongitude.toFloat())
                        } else {
                            null
                        }
                        val endPosition = if (endLatitude != null && endLongitude != null) {
                            GeoPosition(endLatitude.toFloat(), endLongitude.toFloat())
                        } else {
                            null
                        }
                        if (animationUrl != null) {
                            mapped = AnimatedLiveRadar(
                                layerList, minZoomLevel, maxZoomLevel, animationUrl, radar.animationFormat, title,
                                radar.frameCount, radar.frameDelay, radar.startFrame, radar.endFrame,
                                radar.loopDelay, radar.timestamp, startPosition, endPosition
                            )
                        } else {
                            kotlin.reflect.jvm.internal.types.q.u("Required value was null.")
                        }
                    } else {
                        kotlin.reflect.jvm.internal.types.q.u("Required value was null.")
                    }
                } else {
                    // A null name becomes an empty title. Each position is set only when both its
                    // latitude and longitude are present.
                    val title = name ?: ""
                    if (layers != null) {
                        val layerList = layers.split(",")
                        val minZoomLevel = com.google.android.play.core.hsdp.service.q.k(minZoom)
                        val maxZoomLevel = com.google.android.play.core.hsdp.service.q.k(maxZoom)
                        val startPosition = if (startLatitude != null && startLongitude != null) {
                            GeoPosition(startLatitude.toFloat(), startLongitude.toFloat())
                        } else {
                            null
                        }
                        var endPosition: GeoPosition? = null
                        if (endLatitude != null && endLongitude != null) {
                            endPosition = GeoPosition(endLatitude.toFloat(), endLongitude.toFloat())
                        }
                        mapped = TiledLiveRadar(title, layerList, minZoomLevel, maxZoomLevel, startPosition, endPosition)
                    } else {
                        kotlin.reflect.jvm.internal.types.q.u("Required value was null.")
                    }
                }
                return mapped
            }
            23 -> {
                val periods = ArrayList<Any?>()
                val entries = v as List<LocalWeatherEntity>
                // Only NOW and TODAY entries are kept, NOW first. Entries with any other period
                // are dropped.
                val nowEntries = entries.filter { it.period == LocalWeatherPeriod.NOW }
                periods.addAll(LocalWeatherMapper.map(nowEntries, LocalWeatherPeriod.NOW))
                val todayEntries = entries.filter { it.period == LocalWeatherPeriod.TODAY }
                periods.addAll(LocalWeatherMapper.map(todayEntries, LocalWeatherPeriod.TODAY))
                return periods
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
                (u_2 as androidx.compose.ui.scrollcapture.d).invoke(v as LocationResult)
                return Unit
            }
            27 -> {
                (u_2 as LocationStatusCallback).invoke(v as LocationStatus)
                return Unit
            }
            28 -> {
                val repository = u_2 as MapOverlayRepository
                val cache = repository.iconCache
                val code = v as String
                // Icons are cached by sky code, and only the scaled bitmap is stored, so a hit
                // skips both rendering and scaling.
                var bitmap = cache.get(code)
                if (bitmap == null) {
                    val icon = SkyCodes.fromCode(code).toBitmap(repository.context)
                    val size = repository.iconSize
                    // Scaled to a square of iconSize, with filtering off.
                    val scaled = Bitmap.createScaledBitmap(icon, size, size, false)
                    bitmap = scaled
                    cache.put(code, scaled)
                }
                return bitmap
            }
            else -> {
                val entities = u_2 as List<MapLayerEntity>
                // Ids are offset by 1000 from the entity id, for example entity 5 becomes layer
                // 1005. The same id is used for the layer and its single source.
                return entities.map { entity ->
                    val id = 1000L + entity.id
                    val name = entity.name
                    var url = entity.url
                    // When the tile template "{z}/{x}/{y}.png" is found, it is cut out of the url
                    // before the source is built.
                    if (kotlin.text.j.N(url, "{z}/{x}/{y}.png", false)) {
                        url = kotlin.text.q.I(url, "{z}/{x}/{y}.png", "")
                    }
                    val sources = com.bumptech.glide.k.y(MapLayerSource(id, name, url, entity.attribution))
                    MapLayer(id, name, "", sources)
                }
            }
        }
    }
}
