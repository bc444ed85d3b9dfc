/*
 * Holds one map entity together with its list of region entities. Equality, hash and text form are
 * all built from both fields, so two instances match only when their maps are equal and their
 * region lists hold equal elements in the same order.
 */
package hu.gallaren.idokep.data.local.database.maps.entity;

import java.util.List;

public final class MapWithRegions {
    public final MapEntity map;
    public final List<MapRegionEntity> regions;

    public MapWithRegions(MapEntity mapEntity, List<MapRegionEntity> list) {
        this.map = mapEntity;
        this.regions = list;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MapWithRegions)) {
            return false;
        }
        MapWithRegions mapWithRegions = (MapWithRegions) other;
        // Both fields must be non-null, because equals and hashCode call methods on them without
        // null checks.
        return this.map.equals(mapWithRegions.map) && this.regions.equals(mapWithRegions.regions);
    }

    @Override
    public final int hashCode() {
        // Uses the usual 31-multiplier pattern, map hash times 31 plus the regions hash, so equal
        // pairs always hash alike.
        return this.regions.hashCode() + (this.map.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "MapWithRegions(map=" + this.map + ", regions=" + this.regions + ")";
    }
}
