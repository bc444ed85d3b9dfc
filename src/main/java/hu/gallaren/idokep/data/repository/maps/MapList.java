/*
 * Wrapper around a list of map items whose equality, hash and text come straight from that list.
 * Two MapLists are equal when their lists hold equal elements in the same order.
 */
package hu.gallaren.idokep.data.repository.maps;

import java.util.ArrayList;

public final class MapList {

    public final ArrayList items;

    /**
     * Stores the caller's list reference, so later changes to that list show through this object.
     */
    public MapList(ArrayList arrayList) {
        this.items = arrayList;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof MapList) && this.items.equals(((MapList) obj).items);
    }

    public final int hashCode() {
        return this.items.hashCode();
    }

    public final String toString() {
        return "MapList(items=" + this.items + ")";
    }
}
