/*
 * Enumerates the four 1x1 tiles of the resizable widget, each pairing a title string resource with
 * a unique id. ResizableItemOrdering derives a default order position from each id with id % 1000,
 * and 1001 to 1004 give 1 to 4. Without stored preferences, the tiles therefore appear in
 * declaration order.
 */
package hu.gallaren.idokepv3.widget.resizable.itemhandlers.modular.module1x1;

import hu.gallaren.idokepv3.StringResources;
import hu.gallaren.idokepv3.widget.resizable.ResizableContentItem;

public enum Module1x1Type implements ResizableContentItem {
    BALATON(StringResources.resizable_widget_content_1x1_balaton, 1001),
    WATER_TEMPERATURE(StringResources.resizable_widget_content_1x1_water_temperature, 1002),
    FISHING_INDEX(StringResources.resizable_widget_content_1x1_fishing, 1003),
    SNOW(StringResources.resizable_widget_content_1x1_snow, 1004);

    private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
    private final int titleResource;
    /**
     * Also keys the stored order preference, so each value must stay distinct across constants.
     */
    private final int uniqueId;

    Module1x1Type(int titleResource, int uniqueId) {
        this.titleResource = titleResource;
        this.uniqueId = uniqueId;
    }

    @Override
    public final int getUniqueId() {
        return this.uniqueId;
    }

    @Override
    public final int getTitleResource() {
        return this.titleResource;
    }
}
