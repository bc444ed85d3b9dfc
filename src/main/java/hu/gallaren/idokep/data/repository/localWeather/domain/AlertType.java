/*
 * Ten alert kinds, each pairing a short lowercase title string with a text resource id. Callers
 * read both through getters.
 */
package hu.gallaren.idokep.data.repository.localWeather.domain;

import hu.gallaren.idokep.data.repository.StringResources;

public enum AlertType {
    THUNDERSTORM("zivatar", StringResources.text_alert_thunderstorm),
    WIND("szel", StringResources.text_alert_wind),
    RAIN("eso", StringResources.text_alert_rain),
    SLEET("onoseso", StringResources.text_alert_sleet),
    SNOWDRIFT("hofuvas", StringResources.text_alert_snowdrift),
    SNOW("ho", StringResources.text_alert_snow),
    FOG("kod", StringResources.text_alert_fog),
    FROST("fagy", StringResources.text_alert_frost),
    HOT("meleg", StringResources.text_alert_hot),
    HEAT("hoseg", StringResources.text_alert_heat);

    /**
     * Kotlin entries list, built once from values() in declaration order.
     */
    private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
    private final int stringRes;
    private final String title;

    /**
     * The title is stored exactly as given. Nothing here checks that titles are unique, or looks a
     * constant up from its title.
     */
    AlertType(String title, int stringRes) {
        this.title = title;
        this.stringRes = stringRes;
    }

    public final int getStringRes() {
        return this.stringRes;
    }

    public final String getTitle() {
        return title;
    }
}
