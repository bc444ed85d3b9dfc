/*
 * Turns a network response, or stored preferences, into a database entity or request object,
 * choosing the conversion by the selector byte. The class is itself a suspend function of a
 * CoroutineScope: invoke hands straight off to a synchronous when over the selector. The two Any?
 * arguments are cast to the types each branch expects, so a wrong type fails at the cast. lastArg
 * is carried into every result, as cacheId where that name is visible.
 */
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
import hu.gallaren.idokep.data.local.database.advert.entity.AdvertRuleEntity
import hu.gallaren.idokep.data.local.database.advert.entity.AdvertWithRules
import hu.gallaren.idokep.data.local.database.camera.model.CameraDetailEntity
import hu.gallaren.idokep.data.local.database.liveradar.model.LiveRadarEntity
import hu.gallaren.idokep.data.local.database.maps.entity.MapEntity
import hu.gallaren.idokep.data.local.database.maps.entity.MapRegionEntity
import hu.gallaren.idokep.data.local.database.maps.entity.MapWithRegions
import hu.gallaren.idokep.data.local.database.weatherStation.entity.WeatherStationEntity
import hu.gallaren.idokep.data.local.preferences.IdokepPreferences
import hu.gallaren.idokep.common.advert.AdvertType
import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

/**
 * firstArg and secondArg have no fixed role. Case 1 takes the response first and an id second,
 * while the else branch takes a user name first and the response second.
 */
class ResponseMappingLambda(val firstArg: Any?, val secondArg: Any?, val lastArg: Long, val selector: Byte) :
    suspend (CoroutineScope) -> Any? {

    /**
     * Only reorders parameters. ResponseMappingLambda(a, 5L, b, 1) builds the same object as
     * ResponseMappingLambda(a, b, 5L, 1).
     */
    constructor(firstArg: Any?, lastArg: Long, secondArg: Any?, selector: Byte) :
        this(firstArg, secondArg, lastArg, selector)

    /**
     * The scope is unused. Nothing below suspends, so the whole mapping runs in the caller's
     * coroutine before it returns.
     */
    override suspend fun invoke(scope: CoroutineScope): Any? {
        return invokeSuspend()
    }



    /**
     * Every branch returns its own result. The when is a statement, so no branch falls into
     * another.
     */
    private fun invokeSuspend(): Any? {
        // Any byte other than 0 to 4, negatives included, takes the weather station branch. For
        // example, -1 maps a WeatherStationResponse.
        when (selector.toInt()) {
            0 -> {
                // fails fast when no mapper was captured
                this.firstArg as q
                // Casting null to this non-null type throws a NullPointerException rather than
                // mapping an empty list.
                val secondArg = this.secondArg as AdvertResponse

                // Entries are appended in a fixed order: eleven fixed types. Every advert takes the
                // response's non-consent fields, and each user named in exceptions gets a rule that
                // hides the advert.
                val advertitsement: MutableList<AdvertWithRules> = mutableListOf()

                // Builds one rule per exceptions entry, in order, with 0L as the first and false
                // as the last argument. An empty exceptions list gives no rules, and a repeated
                // entry gives a repeated rule. Every advert type gets the same users.
                fun rules(advertType: AdvertType) =
                    secondArg.exceptions.map { AdvertRuleEntity(0L, it, advertType, false) }

                // A null isEnabled is stored as true. The seventeenth argument is always null
                // here, while the clothing entry fills that slot with isMeasureEnabled.
                fun getData(advertType: AdvertType, advertDataResponse: AdvertDataResponse) : AdvertWithRules{
                    val advertEntity = with(advertDataResponse) {
                        AdvertEntity(advertType, lastArg, imageNormal, imageLarge, imageHuge, isEnabled ?: true, av, av2, ct,
                            rule, targetingType, interval, length, xPosition, yPosition, zoomLevel, null, secondArg.nonConsentCt,
                            secondArg.nonConsentImageNormal, secondArg.nonConsentImageLarge, secondArg.nonConsentImageHuge)
                    }
                    return AdvertWithRules(advertEntity, rules(advertType))
                }

                // List order follows these calls. Splash is at index 0, clothing at index 6 and
                // SLIDER_MAP_GOOGLE at index 10.
                advertitsement.add(getData(AdvertType.SPLASH, secondArg.splashScreenAd))

                advertitsement.add(getData(AdvertType.SLIDER_MAP, secondArg.sliderMapAd))

                advertitsement.add(getData(AdvertType.PR_NEWS, secondArg.prNews))

                advertitsement.add(getData(AdvertType.INTERTISTIAL, secondArg.interstitialAd))

                advertitsement.add(getData(AdvertType.SLIDER_DASH, secondArg.sliderDash))

                advertitsement.add(getData(AdvertType.BILLBOARD, secondArg.billboard))


                // Unlike getData, clothing ignores any enabled flag and the response's non-consent
                // fields. It always stores true and four trailing nulls, and its image, rule and
                // position fields are null as well.
                val clothesResponse = secondArg.clotheAd
                // Clothing is built directly instead of through getData, and a null ct is stored
                // as an empty string.
                advertitsement.add(AdvertWithRules(
                    AdvertEntity(AdvertType.CLOTHING,
                        lastArg,
                        null, null, null,
                        true,
                        clothesResponse.av,
                        clothesResponse.av2,
                        clothesResponse.ct ?: "",
                        null, null, null, null, null, null, null,
                        clothesResponse.isMeasureEnabled,
                        null, null, null, null
                    ), rules(AdvertType.CLOTHING)
                ))

                advertitsement.add(getData(AdvertType.ZOOM, secondArg.zoomAd))

                advertitsement.add(getData(AdvertType.GYROSCOPE, secondArg.gyroscopeAd))

                advertitsement.add(getData(AdvertType.WEBCAM_FULLSCREEN, secondArg.webcamFullscreenAd))

                advertitsement.add(getData(AdvertType.SLIDER_MAP_GOOGLE, secondArg.sliderMapGoogleAd))

                // The list comes back as Any?, so the caller must cast it back to a list of
                // AdvertWithRules.
                return advertitsement
            }
            1 -> {
                // Each shot must be a JSON primitive, because jsonPrimitive throws for an object
                // or array. A string primitive yields its unquoted text, so ["a.jpg","b.jpg"]
                // becomes "a.jpg, b.jpg".
                val firstArg = this.firstArg as CameraDetailResponse
                val secondArg = this.secondArg as String

                // Shots are joined with ", ". An empty list gives an empty string.
                return CameraDetailEntity(
                    id = secondArg,
                    cacheId = lastArg,
                    hiResUrl = firstArg.highResUrl,
                    baseUrl = firstArg.baseUrl,
                    shots = firstArg.shots.joinToString(", ") { it.jsonPrimitive.content }
                )
            }
            2 -> {
                val firstArg = this.firstArg as j0
                val weatherEntity = (firstArg.c as IdokepPreferences)

                // Both credentials are asserted non-null. If no user name or no "password" entry
                // has been stored, this branch throws a NullPointerException instead of building a
                // request.
                val mobile = weatherEntity.getUserName()!!
                // The password is read from mPrefs under the "password" key rather than through a
                // getter like the user name.
                val param = weatherEntity.mPrefs.getString("password", null)!!
                // lastArg is sent as decimal text, so 42L becomes "42".
                val id = secondArg as String

                return CognitionReportRequest(
                    mobile,
                    param,
                    id, lastArg.toString(),
                )

            }
            // enabled and isRadar count as true only when they equal 1, so 0, 2 or null give
            // false. Frames are joined with "," and no space, so [a, b] becomes "a,b".
            3 -> {
                // A null response still produces an entity. It is marked disabled and not a radar,
                // and the remaining fields are null.
                val firstArg = this.firstArg as RadarResponse?

                return LiveRadarEntity(
                    0L,
                    lastArg,
                    secondArg as String,
                    firstArg?.enabled == 1,
                    firstArg?.text, firstArg?.url,
                    firstArg?.frames?.joinToString(","),
                    firstArg?.isRadar == 1,
                    firstArg?.imageX, firstArg?.imageY,
                    firstArg?.topLeftCoords?.latitude, firstArg?.topLeftCoords?.longitude,
                    firstArg?.bottomRightCoords?.latitude,
                    firstArg?.bottomRightCoords?.longitude,
                    firstArg?.projection,
                    firstArg?.video?.webm, firstArg?.video?.mp4,
                    firstArg?.hdVideo?.webm, firstArg?.hdVideo?.mp4,
                    firstArg?.mercatorLeft, firstArg?.mercatorRight,
                    firstArg?.mercatorTop, firstArg?.mercatorBotom,
                    firstArg?.mercatorZoom)

            }
            4 -> {
                val secondArg = this.secondArg as MapResponseItem

                // socket is read by position: element 0 is a primitive holding the URL, and
                // element 1 is an object holding "transports", "reconnection delay" and "path".
                // Only a null socket is tolerated. A non-primitive first element throws on
                // the cast.
                val eventTxt: String? = secondArg.socket?.get(0)?.let { it as JsonPrimitive }?.content
                // Element 1 is read again for each key. A missing key leaves that column null,
                // while a "transports" value that is not an array throws on the cast. The
                // reconnection delay text goes through toLong, so "1000" gives 1000L but "1.5"
                // throws a NumberFormatException.
                val jvmUserArray: JsonArray? =
                    secondArg.socket?.get(1)?.jsonObject?.get("transports") as JsonArray?


                val firstMapEntity = MapEntity(
                    id = secondArg.id.toLong(),
                    cacheId = lastArg,
                    name = secondArg.name,
                    type = secondArg.type,
                    info = secondArg.info,
                    preview = secondArg.preview,
                    data = secondArg.data,
                    water = secondArg.water,
                    archiveMapUrl = secondArg.archiveMapUrl,
                    topLeftLat = secondArg.topLeftCoords?.latitude,
                    topLeftLng = secondArg.topLeftCoords?.longitude,
                    bottomRightLat = secondArg.bottomRightCoords?.latitude,
                    bottomRightLng = secondArg.bottomRightCoords?.longitude,
                    image = secondArg.image,
                    imageMed = secondArg.imageMed,
                    imageLow = secondArg.imageLow,
                    imageNight = secondArg.imageNight,
                    imageNightMed = secondArg.imageNightMed,
                    imageNightLow = secondArg.imageNightLow,
                    socketBaseUrl = eventTxt,
                    reconnectionDelay = (secondArg.socket?.get(1)?.jsonObject?.get("reconnection delay")
                        as JsonPrimitive?)?.content?.toLong(),
                    transports = jvmUserArray?.joinToString(separator = ",") { it.jsonPrimitive.content },
                    socketPath = (secondArg.socket?.get(1)?.jsonObject?.get("path")
                        as JsonPrimitive?)?.content
                )

                // A null regions list gives an empty list, not null.
                val mapRegionEntity = mutableListOf<MapRegionEntity>()

                secondArg.regions?.forEach {

                    // Each region takes 0L first and the map's id second, tying it to
                    // firstMapEntity. Its anim frames are joined with "," and no space.
                    mapRegionEntity.add(
                        MapRegionEntity(
                            0L,
                            secondArg.id.toLong(),
                            it.icon,
                            it.name,
                            it.center?.latitude,
                            it.center?.longitude,
                            it.info,
                            it.image,
                            it.backgroundLow,
                            it.backgroundHigh,
                            it.video?.mp4,
                            it.video?.webm,
                            it.anim?.joinToString(","),
                            it.topLeftCoords?.latitude,
                            it.topLeftCoords?.longitude,
                            it.bottomRightCoords?.latitude,
                            it.bottomRightCoords?.longitude,
                            it.zoomLevel,
                            it.transparentImageDataUrl,
                        )
                    )

                }

                // Regions keep the order of the response.
                return MapWithRegions(firstMapEntity, mapRegionEntity)
            }
            else -> {
                // The user name is stored as given, and the station fields are copied over without
                // checks.
                val firstArg = this.firstArg as String
                val secondArg = this.secondArg as WeatherStationResponse

                return WeatherStationEntity(
                    userName = firstArg,
                    cacheId = lastArg,
                    location = secondArg.location,
                    webPage = secondArg.webPage,
                    cameraPermission = secondArg.cameraPermission,
                    camId = secondArg.camId
                )
            }

        }
    }


}
