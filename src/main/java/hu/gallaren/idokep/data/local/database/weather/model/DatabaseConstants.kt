package hu.gallaren.idokep.data.local.database.weather.model

/** Table and column names of the weather entities, as the schema in IdokepRoomOpenDelegate names them. */
object DatabaseConstants {
    const val WEATHER_TABLE = "weather"
    const val WEATHER_COLUMN_CITY = "city"
    const val WEATHER_COLUMN_LANGUAGE = "language"
    const val WEATHER_COLUMN_MD5 = "cacheId"
    const val WEATHER_FORECAST_DAILY_TABLE = "weatherHourDailyForecast"
    const val WEATHER_FORECAST_HOURS_TABLE = "weatherHourForecast"
    const val WEATHER_MAP_TABLE = "weatherMap"
    const val WEATHER_POLLEN_STATION_TABLE = "weatherPollen"
    const val WEATHER_SNOW_RESORT_TABLE = "weatherSnow"
}
