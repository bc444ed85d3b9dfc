/*
 * Holds a network speed monitor and Android Resources for map conversion, plus a static companion.
 * It defines no conversion methods of its own.
 */
package hu.gallaren.idokep.data.repository.maps.converter;

import android.content.res.Resources;

import hu.gallaren.idokep.common.network.speed.NetworkSpeedMonitor;

public final class MapConverter {
    public static final MapConverterCompanion Companion = new MapConverterCompanion();
    public final Resources resources;
    public final NetworkSpeedMonitor speedMonitor;

    public MapConverter(NetworkSpeedMonitor networkSpeedMonitor, Resources resources) {
        this.speedMonitor = networkSpeedMonitor;
        this.resources = resources;
    }
}
