package hu.gallaren.idokep.data.repository.weather.domain

/**
 * Which parts of the weather screen the server turns on, in the order of the weather row's flags.
 */
data class EnabledContents(
    @JvmField val currentWeatherEnabled: Boolean,
    @JvmField val frontEnabled: Boolean,
    @JvmField val shortForecastEnabled: Boolean,
    @JvmField val forecastBoxEnabled: Boolean,
    @JvmField val mapsEnabled: Boolean,
    @JvmField val longTermDaysEnabled: Boolean,
    @JvmField val galleryEnabled: Boolean,
    @JvmField val newsEnabled: Boolean,
    @JvmField val webcamsEnabled: Boolean,
    @JvmField val humanForecastEnabled: Boolean,
    @JvmField val drivingForecastEnabled: Boolean,
    @JvmField val snowReportEnabled: Boolean,
    @JvmField val pollenEnabled: Boolean,
    @JvmField val balatonEnabled: Boolean,
    @JvmField val storiesEnabled: Boolean,
    @JvmField val isAbroad: Boolean,
)
