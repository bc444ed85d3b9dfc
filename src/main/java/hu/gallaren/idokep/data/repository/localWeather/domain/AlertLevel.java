/*
 * Defines three ordered alert degrees. Each ties a numeric level from 1 to 3 to a text resource id
 * and an icon resource id, which callers read through getters.
 */
package hu.gallaren.idokep.data.repository.localWeather.domain;

import hu.gallaren.idokep.data.repository.DrawableIds;
import hu.gallaren.idokep.data.repository.StringResources;

public enum AlertLevel {
    FIRST(1, StringResources.text_first_degree, DrawableIds.ic_alert),
    SECOND(2, StringResources.text_second_degree, DrawableIds.ic_alert_second),
    THIRD(3, StringResources.text_third_degree, DrawableIds.ic_alert_third);

    /**
     * Kotlin entries list, built once from values() in declaration order.
     */
    private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
    private final int level;
    private final int resIcon;
    private final int stringResId;

    /**
     * Arguments come as level, text id, then icon id, so each constant lists the string resource
     * before the drawable. Both ids are ints, so swapping them would compile but show the wrong
     * text or icon.
     */
    AlertLevel(int level, int stringResId, int resIcon) {
        this.level = level;
        this.stringResId = stringResId;
        this.resIcon = resIcon;
    }

    public final int getIconRes() {
        return this.resIcon;
    }

    public final int getLevel() {
        return this.level;
    }

    public final int getStringRes() {
        return this.stringResId;
    }
}
