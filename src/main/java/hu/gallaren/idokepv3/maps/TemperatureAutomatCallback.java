/*
 * Kotlin Function1 whose kind byte selects what invoke does. Kind 0 posts a downloaded event
 * holding the station argument; any other kind posts a download error event. Both events carry the
 * user of the overlay's event, and invoke returns Unit.
 */
package hu.gallaren.idokepv3.maps;

import hu.gallaren.idokep.data.repository.temperatureStation.model.TemperatureStation;
import hu.gallaren.idokepv3.IdokepApplication;
import hu.gallaren.idokepv3.event.TemperatureAutomatDataDownloadedEvent;
import hu.gallaren.idokepv3.event.TemperatureAutomatDataDownlodErrorEvent;
import hu.gallaren.idokepv3.maps.overlay.TemperatureItem;

import kotlin.Unit;

public final class TemperatureAutomatCallback implements kotlin.jvm.functions.Function1 {
    public final byte kind;
    public final TemperatureItem overlay;

    public TemperatureAutomatCallback(TemperatureItem overlay, byte kind) {
        this.kind = kind;
        this.overlay = overlay;
    }

	@Override
	public final Object invoke(Object p1) {
        switch (this.kind) {
            case 0:
                // A kind 0 callback must be given a TemperatureStation; any other argument throws
                // ClassCastException.
                final TemperatureStation station = (TemperatureStation)p1;
                IdokepApplication.getEventBus().post(new TemperatureAutomatDataDownloadedEvent(station, overlay.event.getUser()));
                return Unit.INSTANCE;
		default:
			final Throwable throwable = (Throwable)p1;
			IdokepApplication.getEventBus().post(new TemperatureAutomatDataDownlodErrorEvent(overlay.event.getUser()));
			return Unit.INSTANCE;
        }
    }
}
