/*
 * Shows a weather station's wind: the newest sample's speed and direction text, and a chart of
 * speeds converted to km/h. The chart legend holds seven needle images rotated to the wind
 * direction at 3-hour steps back from the newest sample. The base class drives bindStation and
 * setIconResource after the view is created, reading from the domain store injected here. Hilt
 * wiring in onAttach, getContext and generatedComponent supplies the component context and fills
 * the fields once.
 */
package hu.gallaren.idokepv3.fragment.weatherstation;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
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
import hu.gallaren.idokepv3.DrawableResources;
import hu.gallaren.idokepv3.FragmentComponentImpl;
import hu.gallaren.idokepv3.LayoutResources;
import hu.gallaren.idokepv3.ResourceIds;
import hu.gallaren.idokepv3.databinding.StationWindBinding;
import hu.gallaren.idokepv3.domainstore.DomainStore;
import hu.gallaren.idokepv3.view.weatherstation.ChartPoint;
import hu.gallaren.idokepv3.view.weatherstation.PointMapper;
import hu.gallaren.idokepv3.view.weatherstation.WeatherStationChartView;

import dagger.hilt.internal.Preconditions;

public class WindStationFragment extends BaseWeatherStationFragment<StationWindBinding> implements PointMapper,
        GeneratedComponentManager<Object> {
    public FragmentContextWrapper componentContext;
    public volatile FragmentComponentManager componentManager;
    public boolean disableGetContextFix = false;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    @Override
    public final StationWindBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(LayoutResources.fragment_wind_station, container, false);
        // id holds the last ID looked up, so the exception names the first missing child, such as
        // txt_actual_wind_direction when every earlier view was found.
        int id = ResourceIds.chart;
        WeatherStationChartView chart = (WeatherStationChartView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
        if (chart != null) {
            id = ResourceIds.img_wind_bg;
            ImageView windBackground = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (windBackground != null) {
                id = ResourceIds.night_overlay;
                View nightOverlay = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                if (nightOverlay != null) {
                    id = ResourceIds.txt_actual_wind;
                    TextView actualWind = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                    if (actualWind != null) {
                        id = ResourceIds.txt_actual_wind_direction;
                        TextView actualWindDirection = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                        if (actualWindDirection != null) {
                            // The root must be a FrameLayout for this cast to succeed.
                            return new StationWindBinding((FrameLayout) view, chart, windBackground, nightOverlay,
                                    actualWind, actualWindDirection);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public final void setIconResource(int res) {
        // Sets the background from LocalWeather's dashboard resource, passed in by the base
        // onViewCreated.
        binding.windBackground.setImageResource(res);
    }

    @Override
    public final void bindStation(WeatherStation station) {
        // Speed and direction text both come from the last sample, so the data list must not be
        // empty.
        binding.actualWind.setText(station.getData().get(station.getData().size() - 1).getWindSpeedText());
        binding.actualWindDirection.setText(station.getData().get(station.getData().size() - 1).getWindDirectionText());
        // This fragment maps samples through toPoint, and the unit label's leading space separates
        // it from the number.
        binding.chart.setChartData(station.getData(), this, " km/h");
        binding.chart.setLegendImageVisibility(View.VISIBLE);
        // The legend is measured from the newest sample's time, not from the current clock.
        long epochSecond = station.getData().get(station.getData().size() - 1).getTimestamp().toEpochSecond();
        // Each legend image shows the last known wind direction at 3 hour steps back from the newest sample.
        for (int i = 0; i < 7; i++) {
            int thresholdInHours = 3 * i;
            // Multiplying by a long keeps the arithmetic in long. For example, i = 2 gives 6
            // hours, so beforeTimestamp is 21600 seconds before the newest sample.
            long beforeTimestamp = epochSecond - thresholdInHours * 3600L;
            // Slot 0 is the newest step, so the slots run newest to oldest.
            ImageView legendImg = binding.chart.legendImages[i];
            // Stays 0 when no sample in range has a non-null direction.
            int dir = 0;
            // The loop walks from newest to oldest and stops at the first sample older than
            // beforeTimestamp. Each non-null direction overwrites dir, so the result comes from
            // the oldest sample still inside the window. With the newest at 12:00 and a 09:00
            // cutoff, samples at 11:00, 09:10 and 08:50 give the 09:10 direction. At i = 0 only
            // samples at the newest timestamp count.
            for (int i1 = station.getData().size() - 1; i1 >= 0; i1--) {
                WeatherStationData stationData = station.getData().get(i1);
                if (stationData.getTimestamp().toEpochSecond() < beforeTimestamp) {
                    break;
                }
                if (stationData.getWindDirection() != null) {
                    dir = stationData.getWindDirection().intValue();
                }
            }

            float rotationAngle = dir;
            Matrix m = new Matrix();
            // The needle is turned 180 degrees past the reported direction, so a direction of 90
            // rotates it by 270.
            m.postRotate(rotationAngle + 180);
            // The needle drawable is decoded again for each slot, and the filtered copy is rotated
            // by the matrix.
            Bitmap original = BitmapFactory.decodeResource(getResources(), DrawableResources.wind_direction_needle);
            Bitmap rotated = Bitmap.createBitmap(original, 0, 0, original.getWidth(), original.getHeight(), m, true);

            legendImg.setImageBitmap(rotated);
        }
    }

    @Override
    public final ChartPoint toPoint(WeatherStationData data) {
        // m/s to km/h
        return new ChartPoint(data.getWindSpeed() == null ? 0 : data.getWindSpeed().floatValue() * 3.6f, data.getTimestamp().toEpochSecond());
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the outer test avoids locking once the manager exists, and the
        // inner test stops two threads from both creating it.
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
        // disables this.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Default ViewModel creation goes through Hilt's factory, falling back to the framework
        // factory.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper componentContext = this.componentContext;
        // An existing wrapper must come from this same activity, so reattaching to another
        // activity fails the check.
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through this inflater get the Hilt component context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final void initializeComponentContext() {
        // Builds the wrapper and reads the flag only once, from the first base context.
        if (componentContext == null) {
            Context context = super.getContext();
            componentContext = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
            disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void inject() {
        if (!injected) {
            injected = true;
            // The component is cast through the entry point to the fragment component, whose
            // singleton component supplies the dependencies.
            ApplicationComponentImpl2 applicationComponent = ((FragmentComponentImpl) (WindEntryPoint) generatedComponent()).singletonComponent;
            speedMonitor = (NetworkSpeedMonitor) applicationComponent.networkSpeedMonitorProvider.get();
            // Must be set before the base onViewCreated reads from the domain store.
            domainStore = (DomainStore) applicationComponent.domainStoreProvider.get();
        }
    }

    @Override
    public final void onAttach(Context context) {
        // The injected flag keeps inject from repeating if the Activity overload already ran.
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

}
