/*
 * Marker interface with no members, implemented by LiveRadarNone and extended by LiveRadarPath so
 * both count as live radar items.
 */
package hu.gallaren.idokep.data.repository.liveradar.domain;

public interface LiveRadarItem {
}
