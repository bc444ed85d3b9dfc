/*
 * Lazy supplier whose invoke result is chosen by a one-byte kind fixed at construction. Kinds 0 to
 * 20 each build a new kotlinx list serializer for the element type of a response field. Kinds 21
 * to 28 return unrelated values: the Kotlin unit, the dark theme colors, a millisecond clock
 * reading and JsonElement element descriptors. Any other kind throws. Each call reruns the chosen
 * branch, so serializers are rebuilt and the clock is reread on every invoke.
 */
package hu.gallaren.idokep.data.remote.data.mapOverlay.model;

import hu.gallaren.idokep.data.remote.data.maps.model.InternationMapResponseItem;
import hu.gallaren.idokep.data.remote.data.maps.model.InternationalMapsResponse;
import hu.gallaren.idokep.data.remote.data.maps.model.MapRegionResponse;
import hu.gallaren.idokep.data.remote.data.maps.model.MapResponseItem;
import hu.gallaren.idokep.data.remote.data.maps.model.MapsResponse;
import hu.gallaren.idokep.data.remote.data.maps.model.TransparentRadarImageApiModel;
import hu.gallaren.idokep.data.remote.data.news.model.NewsItemResponse;
import hu.gallaren.idokep.data.remote.data.news.model.NewsResponse;
import hu.gallaren.idokep.data.remote.data.story.model.StoryItemResponse;
import hu.gallaren.idokep.data.remote.data.story.model.StoryResponse;
import hu.gallaren.idokep.data.remote.data.temperatureStation.model.TemperatureStationDataResponseItem;
import hu.gallaren.idokep.data.remote.data.temperatureStation.model.TemperatureStationResponse;
import hu.gallaren.idokep.data.remote.data.waterTemperature.model.WaterTemperatureItemResponse;
import hu.gallaren.idokep.data.remote.data.waterTemperature.model.WaterTemperatureResponse;
import hu.gallaren.idokep.data.remote.data.weatherStation.data.WeatherStationDataResponse;
import hu.gallaren.idokep.data.remote.data.weatherStation.data.WeatherStationResponse;
import hu.gallaren.idokep.data.remote.data.wether.model.DailyForecastResponse;
import hu.gallaren.idokep.data.remote.data.wether.model.HourlyForecastResponse;
import hu.gallaren.idokep.data.remote.data.wether.model.PollenResponse;
import hu.gallaren.idokep.data.remote.data.wether.model.PollenStationResponse;
import hu.gallaren.idokep.data.remote.data.wether.model.SnowReportResponse;
import hu.gallaren.idokep.data.remote.data.wether.model.SnowResortResponse;
import hu.gallaren.idokep.data.remote.data.wether.model.WeatherApiResponse;
import hu.gallaren.idokep.data.remote.data.wether.model.WeatherMapResponse;
import hu.gallaren.idokep.resources.theme.IdokepTheme;

import kotlin.Unit;

import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.json.JsonArraySerializer;
import kotlinx.serialization.json.JsonElementSerializer;

/**
 * Implements Kotlin's zero-argument function interface, so an instance can be passed wherever a ()
 * -> Any? lambda is expected.
 */
public final class SerializerProvider implements kotlin.jvm.functions.Function0 {

    /**
     * Selects the branch in invoke. As a byte it ranges from -128 to 127, and only 0 to 28 have a
     * branch.
     */
    public final byte kind;

    public SerializerProvider(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Nothing is cached here: branches that build serializers create a new instance on every
        // call.
        switch (this.kind) {
            case 0:
                MapOverlayResponse.Companion companion = MapOverlayResponse.Companion;
                // A list whose elements are themselves JSON arrays, so a nested array such as
                // [[1,2],[3]] decodes to a list of two JsonArray values.
                return new ArrayListSerializer(JsonArraySerializer.INSTANCE);
            case 1:
                InternationalMapsResponse.Companion companion2 = InternationalMapsResponse.Companion;
                // Element serializers come from each model's generated companion, so the list
                // decodes every element with that model's own field rules.
                return new ArrayListSerializer(InternationMapResponseItem.Companion.serializer());
            case 2:
                MapRegionResponse.Companion companion3 = MapRegionResponse.Companion;
                // Plain list of strings, e.g. ["a","b"]; cases 7, 8, 9 and 15 return the same
                // shape.
                return new ArrayListSerializer(StringSerializer.INSTANCE);
            case 3:
                MapResponseItem.Companion companion4 = MapResponseItem.Companion;
                return new ArrayListSerializer(MapRegionResponse.Companion.serializer());
            case 4:
                MapResponseItem.Companion companion5 = MapResponseItem.Companion;
                // Elements stay untyped JsonElement values, so mixed content such as [1,"x",null]
                // decodes without error; case 5 returns the same shape.
                return new ArrayListSerializer(JsonElementSerializer.INSTANCE);
            case 5:
                MapResponseItem.Companion companion6 = MapResponseItem.Companion;
                return new ArrayListSerializer(JsonElementSerializer.INSTANCE);
            case 6:
                MapsResponse.Companion companion7 = MapsResponse.Companion;
                return new ArrayListSerializer(MapResponseItem.Companion.serializer());
            case 7:
                TransparentRadarImageApiModel.Companion companion8 = TransparentRadarImageApiModel.Companion;
                return new ArrayListSerializer(StringSerializer.INSTANCE);
            case 8:
                TransparentRadarImageApiModel.Companion companion9 = TransparentRadarImageApiModel.Companion;
                return new ArrayListSerializer(StringSerializer.INSTANCE);
            case 9:
                TransparentRadarImageApiModel.Companion companion10 = TransparentRadarImageApiModel.Companion;
                return new ArrayListSerializer(StringSerializer.INSTANCE);
            case 10:
                NewsResponse.Companion companion11 = NewsResponse.Companion;
                return new ArrayListSerializer(NewsItemResponse.Companion.serializer());
            case 11:
                StoryResponse.Companion companion12 = StoryResponse.Companion;
                return new ArrayListSerializer(StoryItemResponse.Companion.serializer());
            case 12:
                TemperatureStationResponse.Companion companion13 = TemperatureStationResponse.Companion;
                return new ArrayListSerializer(TemperatureStationDataResponseItem.Companion.serializer());
            case 13:
                WaterTemperatureResponse.Companion companion14 = WaterTemperatureResponse.Companion;
                return new ArrayListSerializer(WaterTemperatureItemResponse.Companion.serializer());
            case 14:
                WeatherStationResponse.Companion companion15 = WeatherStationResponse.Companion;
                return new ArrayListSerializer(WeatherStationDataResponse.Companion.serializer());
            case 15:
                DailyForecastResponse.Companion companion16 = DailyForecastResponse.Companion;
                // Although reached through the daily forecast companion, this list holds strings
                // rather than forecast objects.
                return new ArrayListSerializer(StringSerializer.INSTANCE);
            case 16:
                PollenResponse.Companion companion17 = PollenResponse.Companion;
                return new ArrayListSerializer(PollenStationResponse.Companion.serializer());
            case 17:
                SnowReportResponse.Companion companion18 = SnowReportResponse.Companion;
                return new ArrayListSerializer(SnowResortResponse.Companion.serializer());
            case 18:
                WeatherApiResponse.Companion companion19 = WeatherApiResponse.Companion;
                // Wrapping the element serializer with getNullable lets individual list entries be
                // JSON null, so [{...}, null] decodes to a list holding one forecast and one null.
                // Cases 19 and 20 do the same for daily forecasts and weather maps.
                return new ArrayListSerializer(BuiltinSerializersKt.getNullable(HourlyForecastResponse.Companion.serializer()));
            case 19:
                WeatherApiResponse.Companion companion20 = WeatherApiResponse.Companion;
                return new ArrayListSerializer(BuiltinSerializersKt.getNullable(DailyForecastResponse.Companion.serializer()));
            case 20:
                WeatherApiResponse.Companion companion21 = WeatherApiResponse.Companion;
                return new ArrayListSerializer(BuiltinSerializersKt.getNullable(WeatherMapResponse.Companion.serializer()));
            case 21:
                // Returns the Kotlin unit object, a fixed value with no content.
                return Unit.INSTANCE;
            case 22:
                return IdokepTheme.darkColors;
            case 23:
                // Converts System.nanoTime to milliseconds by integer division, e.g. 5000000000 ns
                // gives 5000 ms. nanoTime has an arbitrary origin, so the value is only meaningful
                // as a difference between two readings.
                return Long.valueOf(System.nanoTime() / 1000000);
            // Cases 24 to 28 are the element descriptors of a JsonElement, in the library's order.
            case 24:
                // Index 0 selects the first of the descriptor's elements; each following case
                // moves one index higher, up to 4.
                return JsonElementSerializer.INSTANCE.getDescriptor().getElementDescriptor(0);
            case 25:
                return JsonElementSerializer.INSTANCE.getDescriptor().getElementDescriptor(1);
            case 26:
                return JsonElementSerializer.INSTANCE.getDescriptor().getElementDescriptor(2);
            case 27:
                return JsonElementSerializer.INSTANCE.getDescriptor().getElementDescriptor(3);
            case 28:
                return JsonElementSerializer.INSTANCE.getDescriptor().getElementDescriptor(4);
            // Any kind without a branch, including every negative byte, ends here. The byte widens
            // to int and its decimal value becomes the error message, e.g. kind 29 gives message
            // "29".
            default:
                // The library's own default case (okhttp's Android DNS) stands in SerializerProvider.2.java.
                throw new AssertionError(kind);
        }
    }
}
