/*
 * Shared base for the station fragments. Once the view exists, it shows or hides the night overlay
 * from a boolean resource. It then takes the current WeatherStation and LocalWeather from the
 * domain store and passes them to the subclass through bindStation and setIconResource. Subclasses
 * must supply the binding and both hooks, and must set domainStore before onViewCreated runs.
 */
package hu.gallaren.idokepv3.fragment.weatherstation;

import android.os.Bundle;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import hu.gallaren.idokep.data.repository.localWeather.domain.LocalWeather;
import hu.gallaren.idokep.data.repository.weatherStation.domain.WeatherStation;
import hu.gallaren.idokepv3.BoolResources;
import hu.gallaren.idokepv3.ResourceIds;
import hu.gallaren.idokepv3.domainstore.DomainStore;
import hu.gallaren.idokepv3.fragment.BindingFragment;

public abstract class BaseWeatherStationFragment<T extends ViewBinding> extends BindingFragment<T> {

    public DomainStore domainStore;

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        boolean nightMode = getContext().getResources().getBoolean(BoolResources.isNightMode);
        view.findViewById(ResourceIds.night_overlay).setVisibility(nightMode ? View.VISIBLE : View.GONE);

        // The domains map is keyed by class, and either entry may be absent. In that case the
        // matching hook is skipped and the view keeps its layout defaults.
        WeatherStation station = (WeatherStation) domainStore.domains.get(WeatherStation.class);

        if (station != null) {
            bindStation(station);
        }

        LocalWeather localWeather = (LocalWeather) domainStore.domains.get(LocalWeather.class);
        if (localWeather != null) {
            setIconResource(localWeather.getDashboardBackground());
        }
    }

    public abstract void setIconResource(int res);

    public abstract void bindStation(WeatherStation station);
}
