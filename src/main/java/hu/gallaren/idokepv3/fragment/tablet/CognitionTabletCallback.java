/*
 * Adapts a CognitionTabletFragment to a Kotlin one-argument callback, with mode choosing the
 * branch. Mode 0 takes a province name and starts a current-location request. Any other mode
 * updates the adapter from the stored selected location. Both branches act only while the
 * fragment's lifecycle is at least STARTED, so a call that arrives while the fragment is stopped
 * or destroyed is dropped. Every call returns Unit.INSTANCE, as a Kotlin Function1 must.
 */
package hu.gallaren.idokepv3.fragment.tablet;

import androidx.lifecycle.Lifecycle;

import hu.gallaren.idokep.common.location.GeoPosition;
import hu.gallaren.idokep.common.location.IdokepLocation;
import hu.gallaren.idokep.common.location.LocationSource;
import hu.gallaren.idokep.data.local.database.story.DaoTransactionFunction;
import hu.gallaren.idokepv3.adapter.CognitionAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CognitionTabletCallback implements Function1 {
    /** 0 handles a result string, any other value handles a failure. */
    public final byte mode;
    /**
     * Held strongly, so the fragment stays reachable for as long as this callback is.
     */
    public final CognitionTabletFragment fragment;

    public CognitionTabletCallback(CognitionTabletFragment fragment, byte mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object p1) {
        CognitionTabletFragment cognitionFragment = fragment;
        switch (mode) {
            case 0: {
                String provinceName = (String) p1;
                if (cognitionFragment.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                    // The fragment and province name are passed to the callback object handed to
                    // the location request.
                    cognitionFragment.locationRepository.requestCurrentLocation(new DaoTransactionFunction(cognitionFragment, provinceName, (byte) 21));
                }
                return Unit.INSTANCE;
            }
            default: {
                if (cognitionFragment.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                    IdokepLocation selectedLocation = cognitionFragment.selectedLocationHandler.getSelectedLocationBlocking();
                    // For any source other than BY_LOCATION, the adapter gets the selection's
                    // latitude, longitude and city name.
                    if (selectedLocation.getSource() != LocationSource.BY_LOCATION) {
                        GeoPosition position = new GeoPosition(selectedLocation.getLatitude(),
                                selectedLocation.getLongitude());
                        cognitionFragment.cognitionAdapter.setLocation(position, selectedLocation.getCityName());
                    } else {
                        // Location lookup failed: flag the header item and redraw it
                        CognitionAdapter adapter = cognitionFragment.cognitionAdapter;
                        adapter.creatorItem.loading = true;
                        // Rebinds only the first row, so it picks up the flag just set.
                        adapter.notifyItemChanged(0);
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
