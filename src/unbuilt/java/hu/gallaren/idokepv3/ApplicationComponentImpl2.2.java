package hu.gallaren.idokepv3;

// Piece of ApplicationComponentImpl2.createWidgetComponent: the resizable widget's temperature loader,
// the sixth handler of its set. Its class is in no file of the sources, so the set is built without it.

        CachedSourceRepository temperatureLocalWeather = localWeatherRepository();
        TemperatureWidgetUpdater temperatureHandler = new TemperatureWidgetUpdater(temperatureLocalWeather,
                preferences);
