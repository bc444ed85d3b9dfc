/*
 * Live radar item exposed through two single geo positions and a list of positions. The list is
 * raw and untyped, so callers must know its element type.
 */
package hu.gallaren.idokep.data.repository.liveradar.domain;

import hu.gallaren.idokep.common.location.GeoPosition;

import java.util.List;

public interface LiveRadarPath extends LiveRadarItem {
    GeoPosition getFirstPosition();

    GeoPosition getSecondPosition();

    List getPositions();
}
