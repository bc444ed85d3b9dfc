package hu.gallaren.idokep.data.repository.maps.domain;

import hu.gallaren.idokep.common.location.GeoPosition;

import java.util.List;

/**
 * A map entry with a location, origin, points, icon, name and active flag.
 */
public interface MapItem {
    GeoPosition getLocation();

    List getPoints();

    String getIcon();

    String getName();

    GeoPosition getOrigin();

    boolean isActive();
}
