/*
 * Turns a spinner selection into background updates: it reads the chosen IdokepLocation from the
 * spinner's adapter and starts coroutines that update the stored locations and the location
 * loader. The three dependencies come from a Hilt entry point on the application object when the
 * listener is built.
 */
package hu.gallaren.idokepv3.location;

import android.view.View;
import android.widget.AdapterView;

import hu.gallaren.idokep.common.location.IdokepLocation;
import hu.gallaren.idokep.common.location.LocationSource;
import hu.gallaren.idokep.common.location.SelectedLocationHandler;
import hu.gallaren.idokep.data.repository.cognition.mapper.MapperSuspendLambda;
import hu.gallaren.idokep.data.repository.location.LocationLoader;
import hu.gallaren.idokep.data.repository.storedLocation.StoredLocationLambda;
import hu.gallaren.idokep.data.repository.storedLocation.StoredLocationSource;
import hu.gallaren.idokepv3.IdokepApplication;



public class CityOnItemSelectedListener implements AdapterView.OnItemSelectedListener {
    /**
     * Hilt entry point that supplies the listener's dependencies. The listener is created with a
     * plain constructor, so it pulls them from here instead of having them injected.
     */
    public interface CityOnItemSelectedListenerEntryPoint {
        StoredLocationSource storedLocationRepository();
        SelectedLocationHandler selectedLocationHandler();
        LocationLoader locationRepository();
    }

    private final StoredLocationSource recentLocationsRepository;
    private final SelectedLocationHandler selectedLocationHandler;
    private final LocationLoader locationRepository;

    /**
     * Reads IdokepApplication.instance, so the application must already be created before any
     * listener is built. A null instance would make the entry point lookup fail.
     */
    public CityOnItemSelectedListener() {
        final CityOnItemSelectedListenerEntryPoint entryPoint =
                (CityOnItemSelectedListenerEntryPoint) dagger.hilt.EntryPoints.get(IdokepApplication.instance,
                        CityOnItemSelectedListenerEntryPoint.class);
        this.recentLocationsRepository = entryPoint.storedLocationRepository();
        this.selectedLocationHandler = entryPoint.selectedLocationHandler();
        this.locationRepository = entryPoint.locationRepository();
    }

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The first entry is ignored, so selecting it starts no work and getItem(0) is never cast.
        if (position == 0) {
            return;
        }
        // The adapter must return an IdokepLocation at every position above 0. Any other item type
        // throws ClassCastException.
        IdokepLocation loc = ((IdokepLocation) parent.getAdapter().getItem(position));
        // The repository updates run as coroutines.
        if (loc.getSource() == LocationSource.BY_LOCATION) {
             // The last lambda argument is 1 for BY_LOCATION sources and 0 for every other source.
             // Both updates run in GlobalScope, so they outlive the view that started them.
             kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.GlobalScope.INSTANCE, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new StoredLocationLambda(recentLocationsRepository, loc, null, (byte) 1));
        } else {
             kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.GlobalScope.INSTANCE, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new StoredLocationLambda(recentLocationsRepository, loc, null, (byte) 0));
        }
        // Runs as a separate launch, concurrently with the stored-location update, so neither is
        // guaranteed to finish before the other.
        kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.GlobalScope.INSTANCE, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (kotlin.jvm.functions.Function2) new MapperSuspendLambda(locationRepository, loc, null, (byte) 2));
    }

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}
}
