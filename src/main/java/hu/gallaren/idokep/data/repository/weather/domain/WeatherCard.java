package hu.gallaren.idokep.data.repository.weather.domain;

/**
 * Weather information shown on a card.
 */
public interface WeatherCard {

    /**
     * Implementations supply both texts; this interface sets no nullability rule.
     */
    String getTitle();

    String getSubtitle();
}
