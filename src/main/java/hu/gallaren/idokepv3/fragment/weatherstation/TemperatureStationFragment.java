/*
 * Shows a weather station's temperature: the newest sample's temperature text, plus a chart of
 * every sample's temperature in °C with the legend images hidden. The base class calls bindStation
 * and setIconResource once the view exists, using the domain store that inject fills. The
 * remaining methods are Hilt wiring: onAttach wraps the context with the fragment component and
 * fills the injected fields once, and generatedComponent creates that component lazily under a
 * lock.
 */
package hu.gallaren.idokepv3.fragment.weatherstation;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;

import hu.gallaren.idokep.common.network.speed.NetworkSpeedMonitor;
import hu.gallaren.idokep.data.repository.weatherStation.domain.WeatherStation;
import hu.gallaren.idokep.data.repository.weatherStation.domain.WeatherStationData;
import hu.gallaren.idokepv3.ApplicationComponentImpl2;
import hu.gallaren.idokepv3.FragmentComponentImpl;
import hu.gallaren.idokepv3.LayoutResources;
import hu.gallaren.idokepv3.ResourceIds;
import hu.gallaren.idokepv3.databinding.StationTemperatureBinding;
import hu.gallaren.idokepv3.domainstore.DomainStore;
import hu.gallaren.idokepv3.view.weatherstation.ChartPoint;
import hu.gallaren.idokepv3.view.weatherstation.PointMapper;
import hu.gallaren.idokepv3.view.weatherstation.WeatherStationChartView;

import dagger.hilt.internal.Preconditions;

public class TemperatureStationFragment extends BaseWeatherStationFragment<StationTemperatureBinding> implements PointMapper,
        GeneratedComponentManager<Object> {
    /**
     * Context wrapper carrying the Hilt component; initializeComponentContext builds it on first
     * need.
     */
    public FragmentContextWrapper componentContext;
    /**
     * Volatile so that generatedComponent's double-checked creation publishes a fully built
     * manager.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * When true, getContext returns the wrapper even while the base context is null.
     */
    public boolean disableGetContextFix = false;
    public final Object componentManagerLock = new Object();
    /**
     * Makes inject run its body only once across both onAttach overloads.
     */
    public boolean injected = false;

    @Override
    public final StationTemperatureBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(LayoutResources.fragment_weather_station_temperature, container, false);
        // id tracks the last ID looked up, so a missing child is named in the exception below. For
        // example, img_temp_bg is reported when the chart is present but the background image is
        // not.
        int id = ResourceIds.chart;
        WeatherStationChartView chart = (WeatherStationChartView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
        if (chart != null) {
            id = ResourceIds.img_temp_bg;
            ImageView temperatureBackground = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (temperatureBackground != null) {
                id = ResourceIds.night_overlay;
                View nightOverlay = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                if (nightOverlay != null) {
                    id = ResourceIds.txt_actual_temperature;
                    TextView actualTemperature = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                    if (actualTemperature != null) {
                        // The inflated root is cast to FrameLayout, so the layout's root must be
                        // one.
                        return new StationTemperatureBinding((FrameLayout) view, chart, temperatureBackground,
                                nightOverlay, actualTemperature);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public final void setIconResource(int res) {
        // The resource comes from LocalWeather's dashboard background, passed in by the base
        // onViewCreated.
        binding.temperatureBackground.setImageResource(res);
    }

    @Override
    public final void bindStation(WeatherStation station) {
        // The last list element is taken as the newest reading. The list needs at least one
        // sample, because List.get on an empty list throws IndexOutOfBoundsException.
        binding.actualTemperature.setText(station.getData().get(station.getData().size() - 1).getTemperatureText());
        // This fragment acts as the PointMapper, so the chart calls toPoint for each sample, and
        // "°C" is the unit label.
        binding.chart.setChartData(station.getData(), this, "°C");
        binding.chart.setLegendImageVisibility(View.GONE);
    }

    @Override
    public final ChartPoint toPoint(WeatherStationData data) {
        // y is the raw temperature and x is the timestamp's epoch second, the same value
        // toEpochSecond would give.
        return new ChartPoint(data.getTemperature(), data.getTimestamp().toInstant().getEpochSecond());
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the outer test avoids the lock once the manager exists, and the
        // inner test stops a second creation.
        if (componentManager == null) {
            Object lock;
            lock = this.componentManagerLock;
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // The base context is null before attach, and then null is returned unless the Hilt flag
        // disables this check.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Default ViewModel creation goes through Hilt's factory, which falls back to the
        // framework factory.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper componentContext = this.componentContext;
        // A wrapper made earlier must belong to this activity, so reattaching to a different
        // activity fails here.
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflation then sees the Hilt component context, so injected views can find their
        // component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final void initializeComponentContext() {
        // The wrapper and flag are set once, from the first base context seen.
        if (componentContext == null) {
            Context context = super.getContext();
            componentContext = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
            disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void inject() {
        if (!injected) {
            injected = true;
            // The cast goes through the entry point interface to the fragment component, whose
            // singleton component provides the dependencies.
            ApplicationComponentImpl2 applicationComponent = ((FragmentComponentImpl) (TemperatureEntryPoint) generatedComponent()).singletonComponent;
            speedMonitor = (NetworkSpeedMonitor) applicationComponent.networkSpeedMonitorProvider.get();
            // Must be set before the base onViewCreated reads the domain store.
            domainStore = (DomainStore) applicationComponent.domainStoreProvider.get();
        }
    }

    @Override
    public final void onAttach(Context context) {
        // The framework calls this overload, and the injected flag keeps a second inject from
        // repeating the work.
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

}
