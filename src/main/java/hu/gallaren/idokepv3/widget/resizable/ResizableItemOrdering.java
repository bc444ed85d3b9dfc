/*
 * Sorts resizable-widget items by a 1-based position stored in preferences under each item's id.
 * Items that no position reaches fall back to array order.
 */
package hu.gallaren.idokepv3.widget.resizable;

import dramerex.x7;

import hu.gallaren.idokep.data.local.preferences.IdokepPreferences;

import java.util.ArrayList;

public final class ResizableItemOrdering {
    public static ArrayList orderItems(ResizableContentItem[] items, IdokepPreferences idokepPreferences) {
        // Both arguments are dereferenced here, so a null throws NullPointerException before any
        // work.
        items.getClass();
        idokepPreferences.getClass();
        ArrayList list = new ArrayList();
        // Each round looks for items whose stored position equals the next free slot. Ties are all
        // added, in array order.
        while (list.size() < items.length) {
            int position = list.size() + 1;
            int sizeBefore = list.size();
            for (ResizableContentItem item : items) {
                int uniqueId = item.getUniqueId();
                // Stored position defaults to the last three digits of the id
                if ((long) idokepPreferences.mPrefs.getInt(x7.h(uniqueId, "resizable_widget_content_order_"), uniqueId % 1000) == position) {
                    list.add(item);
                }
            }
            // No item claimed this slot, so the remaining items are appended in array order, which
            // fills the list and ends the loop.
            if (list.size() == sizeBefore) {
                for (ResizableContentItem item : items) {
                    if (!list.contains(item)) {
                        list.add(item);
                    }
                }
            }
        }
        return list;
    }
}
