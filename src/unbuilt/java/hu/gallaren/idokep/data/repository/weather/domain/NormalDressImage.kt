package hu.gallaren.idokep.data.repository.weather.domain

data class NormalDressImage(
    val imageUrl: String?,
    override val title: String,
    val av: String?,
) : WeatherCard {

    /**
     * Subtitle mirrors imageUrl, so it is null whenever imageUrl is null.
     */
    override val subtitle: String? get() = imageUrl
}
