/*
 * Switch listener that saves the new checked state as the show-location-on-map preference. It then
 * posts the same value in a ShowLocationOnMapEvent on the app event bus, so the stored setting and
 * the listeners always agree.
 */
package hu.gallaren.idokepv3.fragment;

import android.widget.CompoundButton;

import hu.gallaren.idokep.data.local.preferences.IdokepPreferences;
import hu.gallaren.idokepv3.IdokepApplication;
import hu.gallaren.idokepv3.event.ShowLocationOnMapEvent;

public final class MapLocationSwitchListener implements CompoundButton.OnCheckedChangeListener {

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        IdokepPreferences.INSTANCE.setShowLocationOnMap(isChecked);
        IdokepApplication.getEventBus().post(new ShowLocationOnMapEvent(isChecked));
    }
}
