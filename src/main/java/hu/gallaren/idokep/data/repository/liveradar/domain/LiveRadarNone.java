/*
 * Stateless live radar item shared through one INSTANCE, so callers can test for it by identity.
 */
package hu.gallaren.idokep.data.repository.liveradar.domain;

public final class LiveRadarNone implements LiveRadarItem {
    public static final LiveRadarNone INSTANCE = new LiveRadarNone();
}
