/*
 * Holds one shared kotlinx.serialization converter that Retrofit clients use to decode JSON
 * bodies.
 */
package io.ipinfo.device.network

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import retrofit2.Converter
import retrofit2.converter.kotlinx.serialization.asConverterFactory

object RetrofitConfig {

    /**
     * With coerceInputValues, a JSON null or an unknown enum value for a non-null property that
     * has a default falls back to that default instead of failing.
     */
    @OptIn(ExperimentalSerializationApi::class)
    val converterFactory: Converter.Factory =
        Json { coerceInputValues = true }
            .asConverterFactory("application/json; charset=utf-8".toMediaType())
}
