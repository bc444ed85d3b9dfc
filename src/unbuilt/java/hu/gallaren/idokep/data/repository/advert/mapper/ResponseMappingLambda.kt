package hu.gallaren.idokep.data.repository.advert.mapper

import com.google.android.play.core.hsdp.service.q
import com.google.protobuf.j0
import hu.gallaren.idokep.data.remote.data.advert.model.AdvertDataResponse
import hu.gallaren.idokep.data.remote.data.advert.model.AdvertResponse
import hu.gallaren.idokep.data.remote.data.camera.model.CameraDetailResponse
import hu.gallaren.idokep.data.remote.data.cognition.model.CognitionReportRequest
import hu.gallaren.idokep.data.remote.data.liveradar.model.RadarResponse
import hu.gallaren.idokep.data.remote.data.maps.model.MapResponseItem
import hu.gallaren.idokep.data.remote.data.weatherStation.data.WeatherStationResponse
import hu.gallaren.idokep.data.local.database.advert.entity.AdvertEntity
import hu.gallaren.idokep.data.local.database.advert.entity.AdvertWithRules
import hu.gallaren.idokep.data.local.database.camera.model.CameraDetailEntity
import hu.gallaren.idokep.data.local.database.liveradar.model.LiveRadarEntity
import hu.gallaren.idokep.data.local.database.maps.entity.MapEntity
import hu.gallaren.idokep.data.local.database.maps.entity.MapRegionEntity
import hu.gallaren.idokep.data.local.database.maps.entity.MapWithRegions
import hu.gallaren.idokep.data.local.database.storedLocation.dao.StoredLocationDaoLambda
import hu.gallaren.idokep.data.local.database.weatherStation.entity.WeatherStationEntity
import hu.gallaren.idokep.data.local.preferences.AppPreferences
import hu.gallaren.idokep.common.advert.AdvertType
import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonObject

/**
 * A suspend function whose selector picks one response-to-entity mapping. lastArg is stored as the
 * timestamp or update time in branches 1, 3, 4 and the default branch.
 */
class ResponseMappingLambda(val firstArg: Any?, val secondArg: Any?, val lastArg: Long, val selector: Byte) :
    suspend (CoroutineScope) -> Any? {

    /**
     * Takes the same fields with lastArg before secondArg. Only the parameter order differs from
     * the primary constructor.
     */
    constructor(firstArg: Any?, lastArg: Long, secondArg: Any?, selector: Byte) :
        this(firstArg, secondArg, lastArg, selector)

    /**
     * The scope is ignored. The mapping never suspends, so it runs to completion on the caller's
     * dispatcher.
     */
    override suspend fun invoke(scope: CoroutineScope): Any? {
        return invokeSuspend()
    }



    private fun invokeSuspend(): Any? {
        // Only 0 to 4 have their own branches. Any other byte, including negatives, falls through
        // to the weather station mapping.
        when (selector.toInt()) {
            0 -> {
                // fails fast when no mapper was captured
                this.firstArg as q
                val secondArg = this.secondArg as AdvertResponse

                // Entries are appended in a fixed order: eleven fixed types, then one entry per
                // weather-dependent slider element. For example, three such elements give 14
                // entries.
                val advertitsement: MutableList<AdvertWithRules> = mutableListOf()


                fun getData(advertType: AdvertType, advertDataResponse: AdvertDataResponse?) : AdvertWithRules{
                    val advertEntity = q.h(advertType, advertDataResponse, lastArg)
                    val advertExceptions = q.j(advertType, secondArg.rules)
                    return AdvertWithRules(advertEntity, advertExceptions)
                }

                advertitsement.add(getData(AdvertType.SPLASH, secondArg.splash))

                advertitsement.add(getData(AdvertType.SLIDER_MAP, secondArg.sliderMap))

                advertitsement.add(getData(AdvertType.PR_NEWS, secondArg.prNews))

                advertitsement.add(getData(AdvertType.INTERTISTIAL, secondArg.interstitial))

                advertitsement.add(getData(AdvertType.SLIDER_DASH, secondArg.sliderDash))

                advertitsement.add(getData(AdvertType.BILLBOARD, secondArg.billboard))


                val clothesResponse = secondArg.clothing
                // Clothing is built directly instead of through getData. clothing is read without
                // a null check, and a null description is stored as an empty string.
                advertitsement.add(AdvertWithRules(
                    AdvertEntity(AdvertType.CLOTHING,
                        lastArg,
                        null, null, null,
                        true,
                        clothesResponse.link,
                        clothesResponse.imageUrl,
                        clothesResponse.description ?: "",
                        null, null, null, null, null, null, null,
                        clothesResponse.isEnabled,
                        null, null, null, null
                    ), q.j(AdvertType.CLOTHING, secondArg.rules)
                ))

                advertitsement.add(getData(AdvertType.ZOOM, secondArg.zoom))

                advertitsement.add(getData(AdvertType.GYROSCOPE, secondArg.gyroscope))

                advertitsement.add(getData(AdvertType.WEBCAM_FULLSCREEN, secondArg.webcamFullscreen))

                advertitsement.add(getData(AdvertType.SLIDER_MAP_GOOGLE, secondArg.sliderMapGoogle))

                // Each element's value is never read. Every entry is built from the whole
                // sliderMap with an empty rule list, so N elements yield N identical entries.
                if (secondArg.sliderMap.weatherDependent != null) {
                    secondArg.sliderMap.weatherDependent?.forEachIndexed { _, _ ->
                        val advertType = AdvertType.SLIDER_MAP_WEATHER_DEPENDENT
                        val advertEntity = q.h(advertType, secondArg.sliderMap, lastArg)

                        val sliderItem =
                            AdvertWithRules(entity = advertEntity, listOf())
                        advertitsement.add(sliderItem)
                    }

                }

                return advertitsement
            }
            1 -> {
                val firstArg = this.firstArg as CameraDetailResponse
                val secondArg = this.secondArg as String

                val liveCamUrl = firstArg.imageHdUrl
                val urlListTxt = firstArg.imageUrl
                // Preview images are joined with ", ". An empty list gives an empty string.
                val gridArray = firstArg.previewImages.joinToString(
                    ", ",
                    transform = StoredLocationDaoLambda(6)::invoke
                )

                return CameraDetailEntity(
                    id = secondArg,
                    defaultImgUrl = urlListTxt,
                    defaultImgHdUrl = liveCamUrl,
                    previewImgUrls = gridArray,
                    timestamp = lastArg
                )
            }
            2 -> {
                val firstArg = this.firstArg as j0
                // A ClassCastException is thrown if c is not an AppPreferences.
                val weatherEntity = (firstArg.c as AppPreferences)

                // Both !! throw if the user name or the stored "password" preference is missing,
                // so no request is built without credentials.
                val mobile = weatherEntity.getUserName()!!
                val param = weatherEntity.mPrefs.getString("password", null)!!
                val id = secondArg as String

                return CognitionReportRequest(
                    mobile,
                    param,
                    id, lastArg.toString(),
                )

            }
            3 -> {
                // A null response still produces an entity. It is marked unavailable and not
                // animated, and the remaining fields are null.
                val firstArg = this.firstArg as RadarResponse?
                val topLeftGeolocationEntity: Float? = firstArg?.topLeft?.x
                val topLeftLongEntity: Float? = firstArg?.topLeft?.y
                val bottomRightGeolocationEntity: Float? = firstArg?.bottomRight?.x
                val bottomRightLongEntity: Float? = firstArg?.bottomRight?.y

                return LiveRadarEntity(
                    0L,
                    lastArg,
                    secondArg as String,
                    firstArg != null && firstArg.status == 1 && (firstArg.layers?.isNotEmpty() == true),
                    firstArg?.images, firstArg?.formats,
                    firstArg?.layers?.joinToString(","),
                    firstArg?.animated?.let { it == 1 } ?: false,
                    firstArg?.width, firstArg?.height,
                    topLeftGeolocationEntity, topLeftLongEntity,
                    bottomRightGeolocationEntity,
                    bottomRightLongEntity,
                    firstArg?.projection,
                    firstArg?.video?.webUrl, firstArg?.video?.appUrl,
                    firstArg?.videoHq?.webUrl, firstArg?.videoHq?.appUrl,
                    firstArg?.mercatorLeft, firstArg?.mercatorRight,
                    firstArg?.mercatorTop, firstArg?.mercatorBottom,
                    firstArg?.mercatorZoom)

            }
            4 -> {
                val secondArg = this.secondArg as MapResponseItem

                val gridTextEntity: Float? = secondArg.bottomRight?.lat
                val centerLong: Float? = secondArg.bottomRight?.lon

                // socketServer is read by position: element 0 is a primitive holding the URL, and
                // element 1 is an object holding "transports", "reconnection delay" and "path".
                // Only a null socketServer is tolerated. A non-primitive first element throws on
                // the cast.
                val eventTxt: String? = secondArg.socketServer?.get(0)?.let { it as JsonPrimitive }?.content
                val jvmUserArray: JsonArray? =
                    secondArg.socketServer?.get(1)?.jsonObject?.get("transports") as JsonArray?


                val firstMapEntity = MapEntity(
                    id = secondArg.id.toLong(),
                    timestamp = lastArg,
                    type = secondArg.type,
                    mapTxt = secondArg.name,
                    visibleAreaCoordEntity = secondArg.visibleArea,
                    fullMapAreaCoordEntity = secondArg.fullMapArea,
                    videoTextureCoordEntity = secondArg.videoTexture,
                    radarCornerCoordEntity = secondArg.radarCorner,
                    mapUrlTxt = secondArg.mapUrl,
                    visAreaTopLeftLat = secondArg.topLeft?.lat,
                    visAreaTopLeftLong = secondArg.topLeft?.lon,
                    visAreaBottomRightLat = gridTextEntity,
                    visAreaBottomRightLong = centerLong,
                    mapImgUrl = secondArg.imageUrl,
                    mapImgMobileUrl = secondArg.imageMobileUrl,
                    mapImgLowUrl = secondArg.imageLowUrl,
                    mapNightImgUrl = secondArg.nightImageUrl,
                    mapNightImgMobileUrl = secondArg.nightImageMobileUrl,
                    mapNightImglowUrl = secondArg.nightImageLowUrl,
                    socketServerUrl = eventTxt,
                    socketServerTimeout = (secondArg.socketServer?.get(1)?.jsonObject?.get("reconnection delay")
                        as JsonPrimitive?)?.content?.toLong(),
                    socketServerTransportType = jvmUserArray?.joinToString(
                        separator = ",",
                        transform = StoredLocationDaoLambda(7)::invoke),
                    socketServerVideoPath = (secondArg.socketServer?.get(1)?.jsonObject?.get("path")
                        as JsonPrimitive?)?.content
                )

                // Each region stores the parent map's id, which links it to firstMapEntity. Null
                // regions give an empty list.
                val mapRegionEntity = mutableListOf<MapRegionEntity>()

                secondArg.regions?.forEach {

                    mapRegionEntity.add(
                        MapRegionEntity(
                            0L,
                            secondArg.id.toLong(),
                            it.regionId,
                            it.name,
                            it.center?.lat,
                            it.center?.lon,
                            it.title,
                            it.imageUrl,
                            it.imageMobileUrl,
                            it.imageLowUrl,
                            it.video?.appUrl,
                            it.video?.webUrl,
                            it.layers?.joinToString(","),
                            it.topLeft?.lat,
                            it.topLeft?.lon,
                            it.bottomRight?.lat,
                            it.bottomRight?.lon,
                            it.zoom,
                            it.type,
                        )
                    )

                }

                return MapWithRegions(firstMapEntity, mapRegionEntity)
            }
            else -> {
                // Here firstArg is the station id and secondArg the response, the reverse of the
                // roles in branches 1 and 4.
                val firstArg = this.firstArg as String
                val secondArg = this.secondArg as WeatherStationResponse

                return WeatherStationEntity(
                    id = firstArg,
                    stationName = secondArg.name,
                    updateTime = lastArg,
                    webPageUrl = secondArg.webPageUrl,
                    graphs = secondArg.graphs,
                    videoUrl = secondArg.videoUrl
                )
            }

        }
    }


}
