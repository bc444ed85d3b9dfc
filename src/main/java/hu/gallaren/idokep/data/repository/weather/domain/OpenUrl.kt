/*
 * Wraps one URL string in a data class that extends f.
 */
package hu.gallaren.idokep.data.repository.weather.domain

data class OpenUrl(
    val url: String,
) : com.bumptech.glide.f()
