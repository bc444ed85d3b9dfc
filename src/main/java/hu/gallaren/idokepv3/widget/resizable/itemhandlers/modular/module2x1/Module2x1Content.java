/*
 * Lists the two contents a 2x1 widget module can show. Each constant pairs a string resource id
 * for its title with a fixed numeric id, and the interface getters just return these two fields.
 */
package hu.gallaren.idokepv3.widget.resizable.itemhandlers.modular.module2x1;

import hu.gallaren.idokepv3.StringResources;
import hu.gallaren.idokepv3.widget.resizable.ResizableContentItem;

public enum Module2x1Content implements ResizableContentItem {
    FORECAST_3_DAYS(StringResources.resizable_widget_content_2x1_3_days, 2001),
    FORECAST_36_HOURS(StringResources.resizable_widget_content_2x1_36_hours, 2002);

    private final int titleResource;
    /**
     * Set by hand to 2001 or 2002, so it stays the same if the constants are reordered, unlike the
     * ordinal.
     */
    private final int uniqueId;

    Module2x1Content(int titleResource, int uniqueId) {
        this.titleResource = titleResource;
        this.uniqueId = uniqueId;
    }

    @Override
    public final int getUniqueId() {
        return uniqueId;
    }

    @Override
    public final int getTitleResource() {
        return titleResource;
    }

    /**
     * Holds the constants in declaration order as a Kotlin EnumEntries list.
     */
    private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
}
