// Piece of androidx.datastore.core.q (q.kt): the when-branches that nothing in this program builds: kinds 0, 1, 3 and 4 hold
// DataStore's and the ads SDK's internals under R8 names that no file holds; kinds 5, 8, 10, 14, 23, 28 and the
// map-layer else branch (29) name app classes that no file holds (SkyCodeSource, AdvertWithImages, LocalWeatherPeriod,
// MapOverlayRepository, MapLayerEntity, ...). Kind 22 here maps a live-radar entity of another version (tiles, layers,
// zoom: AnimatedLiveRadar, ...); q.kt's kind 22 maps the build's LiveRadarEntity to its LiveRadarItem.
// Moved here, unchanged, so that q builds with the kinds the app uses.
package androidx.datastore.core
import hu.gallaren.idokep.data.local.database.liveradar.model.LiveRadarEntity
import hu.gallaren.idokep.data.local.database.maps.entity.MapLayerEntity
import hu.gallaren.idokep.data.repository.liveradar.domain.AnimatedLiveRadar
import hu.gallaren.idokep.data.repository.liveradar.domain.LiveRadarDisabled
import hu.gallaren.idokep.data.repository.liveradar.domain.StaticLiveRadar
import hu.gallaren.idokep.data.repository.liveradar.domain.TiledLiveRadar
import hu.gallaren.idokep.data.repository.maps.domain.MapLayer
import hu.gallaren.idokep.data.repository.maps.domain.MapLayerSource
import dramerex.f01
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import hu.gallaren.idokep.common.advert.AdvertType
import hu.gallaren.idokep.common.fishindex.FishIndex
import hu.gallaren.idokep.common.skycode.SkyCodeSource
import hu.gallaren.idokep.common.skycode.SkyCodes
import hu.gallaren.idokep.data.local.database.advert.entity.AdvertWithImages
import hu.gallaren.idokep.data.local.database.localWeather.model.LocalWeatherEntity
import hu.gallaren.idokep.data.local.database.localWeather.model.LocalWeatherPeriod
import hu.gallaren.idokep.data.repository.R
import hu.gallaren.idokep.data.repository.advert.domain.ClothingAdvert
import hu.gallaren.idokep.data.repository.advert.domain.InterstitialAdvert
import hu.gallaren.idokep.data.repository.advert.domain.ZoomAdvert
import hu.gallaren.idokep.data.repository.advert.mapper.AdvertMapper
import hu.gallaren.idokep.data.repository.city.CityRepository
import hu.gallaren.idokep.data.repository.cognition.CognitionRepository
import hu.gallaren.idokep.data.repository.localWeather.mapper.LocalWeatherMapper
import hu.gallaren.idokep.data.repository.mapOverlay.MapOverlayRepository
import java.io.BufferedReader
import java.io.InputStreamReader
import java.util.Calendar
import androidx.compose.runtime.v2
import com.google.android.libraries.ads.mobile.sdk.banner.AdView
import dramerex.zz0
import dramerex.vf0
import dramerex.k33
import dramerex.ck1

            0 -> {
                val state = u_2 as o1
                // False when the state is anything other than d, even if its a is smaller.
                return state is d && state.a <= (v as o1).a
            }
            1 -> {
                val storedNames = (u_2 as androidx.datastore.preferences.core.b).a().keys.map { it.a }
                val keys = v as Set<*>
                // The n.a set is matched by identity, not by content; passing it always yields
                // true.
                if (keys !== androidx.datastore.preferences.n.a) {
                    // True when at least one requested key is not stored yet
                    return keys.any { !storedNames.contains(it as String) }
                }
                // An empty key set gives false above, since any() finds no missing key.
                return true
            }
            3 -> {
                val adView = u_2 as AdView
                val banner = v as com.google.android.libraries.ads.mobile.sdk.banner.d
                val context = adView.context
                // With a non-Activity context, such as the application context, the lifecycle
                // notification below is skipped.
                val activity: Activity? = if (context is Activity) context else null
                // Old children are removed before the new banner is attached, so the AdView never
                // holds two banner views.
                adView.removeAllViews()
                adView.a = banner
                val bannerImpl = banner as k33
                val bannerView: View = bannerImpl.c
                adView.b = (bannerImpl.e.u.a("The backing field has not yet been initialized.") as ck1).m()
                adView.b()
                if (activity != null) {
                    ((zz0.a() as vf0).E.get() as dramerex.f0).a(activity, dramerex.r.CREATED)
                }
                // A view that already has a parent makes ViewGroup.addView throw
                // IllegalStateException, so it is detached from its old parent first.
                val parent = bannerView.parent
                if (parent is ViewGroup) {
                    val source = (banner as v2).a().responseInfo.b()
                    f01.c(
                        "Banner view provided from " + source
                                + " already has a parent view. Removing its old parent.", null
                    )
                    parent.removeView(bannerView)
                }
                adView.addView(bannerView)
                return Unit
            }
            4 -> {
                val mutablePreferences = u_2 as androidx.datastore.preferences.core.b
                (v as Function1<Any?, Any?>).invoke(mutablePreferences)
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

                // With MONTH zero-based, this moves January and February into the previous year as
                // months 12 and 13.
                if (month < 2) {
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
                    // The positions are built here and handed back to the caller
                    if (row == null && kotlin.text.j.N(cityName, "Budapest", false)) {
                        return GeoPosition(47.497f, 19.04f)
                    }
                    if (row != null) {
                        return GeoPosition(row[1].toFloat(), row[2].toFloat())
                    }
                }
                return null
            }
            14 -> {
                val fileName = x7.C("Idokep_", u_2 as String, ".jpg")
                val dir = (v as CognitionRepository).context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
                val file = File(dir, fileName)
                // A zero-length file counts as absent. If getExternalFilesDir returns null, the
                // File is resolved from the bare name alone.
                return file.exists() && file.length() > 0L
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
