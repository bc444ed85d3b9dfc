package hu.gallaren.idokep.data.remote.data.mapOverlay

import hu.gallaren.idokep.data.remote.data.mapOverlay.model.MapOverlayResponse
import hu.gallaren.idokep.data.remote.data.mapOverlay.model.SkyMapOverlayItemResponse
import hu.gallaren.idokep.data.remote.data.mapOverlay.model.TemperatureOverlayItemResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.json.float
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.long

// Each raw overlay row is a JSON array of five positional values.
internal fun skyMapOverlayItemsMapping(
    response: MapOverlayResponse
): suspend CoroutineScope.() -> List<SkyMapOverlayItemResponse> = {
    response.items.map { mapOverlayItem ->
        SkyMapOverlayItemResponse(
            skyCode = mapOverlayItem[0].jsonPrimitive.content,
            latitude = mapOverlayItem[1].jsonPrimitive.float,
            longitude = mapOverlayItem[2].jsonPrimitive.float,
            title = mapOverlayItem[3].jsonPrimitive.content,
            time = mapOverlayItem[4].jsonPrimitive.long
        )
    }
}

/**
 * Rows use the same five-value layout as the sky mapping, but the first value is read as an
 * integer temperature. Nothing is parsed until the returned lambda runs. A row with fewer than five
 * values, or a non-numeric value where a number is expected, then throws and fails the whole list.
 */
internal fun temperatureOverlayItemsMapping(
    response: MapOverlayResponse
): suspend CoroutineScope.() -> List<TemperatureOverlayItemResponse> = {
    response.items.map { mapOverlayItem ->
        TemperatureOverlayItemResponse(
            temperature = mapOverlayItem[0].jsonPrimitive.int,
            latitude = mapOverlayItem[1].jsonPrimitive.float,
            longitude = mapOverlayItem[2].jsonPrimitive.float,
            title = mapOverlayItem[3].jsonPrimitive.content,
            time = mapOverlayItem[4].jsonPrimitive.long
        )
    }
}
