package hu.gallaren.idokepv3.fragment;

import hu.gallaren.idokep.data.repository.weather.domain.WeatherDomain;
import hu.gallaren.idokep.data.repository.weather.domain.WeatherSettings;

    // CognitionFragment.onDomainRefreshed: the weather domain's settings exist nowhere (Weather has none).
        if (event.getDomain().getClass().equals(WeatherDomain.class)) {
            WeatherSettings forecast = ((WeatherDomain) event.getDomain()).settings;
            if (forecast != null) {
                // hideLocation is always the inverse of showLocation. onCacheChecked applies the
                // same rule to cached settings.
                cognitionAdapter.creatorItem.hideLocation = forecast.showLocation ^ true;
            }
        }

    // CognitionFragment.onCacheChecked
        DomainStore domainSvc = domainStore;
        // Reads settings already cached in the store, which may be absent; nothing is changed in
        // that case.
        WeatherDomain forecastDomain = (WeatherDomain) domainSvc.domains.get(WeatherDomain.class);
        if (forecastDomain != null) {
            WeatherSettings session = forecastDomain.settings;
            if (session != null) {
                cognitionAdapter.creatorItem.hideLocation = session.showLocation ^ true;
            }
        }
