/*
 * Shows a weather station's current sky camera image over a day/night chart, with a row of older
 * sky images as the chart legend. On create it computes today's civil sunrise and sunset for the
 * selected location as minutes after local midnight. toPoint then maps each station sample to 1 or
 * 0, depending on whether its local time falls inside that span. The rest is Hilt wiring: onAttach
 * builds a component context wrapper and injects the domain store, the image URL value holder and
 * the location handler, which onCreate and bindStation rely on.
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

import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.luckycatlabs.sunrisesunset.SunriseSunsetCalculator;
import com.luckycatlabs.sunrisesunset.dto.Location;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;

import hu.gallaren.idokep.common.location.IdokepLocation;
import hu.gallaren.idokep.common.location.SelectedLocationHandler;
import hu.gallaren.idokep.common.network.speed.NetworkSpeedMonitor;
import hu.gallaren.idokep.data.repository.weatherStation.domain.WeatherStation;
import hu.gallaren.idokep.data.repository.weatherStation.domain.WeatherStationData;
import hu.gallaren.idokepv3.ApplicationComponentImpl2;
import hu.gallaren.idokepv3.FragmentComponentImpl;
import hu.gallaren.idokepv3.LayoutResources;
import hu.gallaren.idokepv3.ResourceIds;
import hu.gallaren.idokepv3.databinding.StationSkyImageBinding;
import hu.gallaren.idokepv3.domainstore.DomainStore;
import hu.gallaren.idokepv3.utils.ValueHolder;
import hu.gallaren.idokepv3.view.weatherstation.ChartPoint;
import hu.gallaren.idokepv3.view.weatherstation.PointMapper;
import hu.gallaren.idokepv3.view.weatherstation.WeatherStationChartView;

import java.time.ZonedDateTime;
import java.util.Calendar;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import dagger.hilt.internal.Preconditions;

public class SkyImageStationFragment extends BaseWeatherStationFragment<StationSkyImageBinding> implements PointMapper,
        GeneratedComponentManager<Object> {
    /**
     * Its value is passed to getSkyImageUrl together with each timestamp when image URLs are
     * built.
     */
    public ValueHolder imageUrlFactory;
    public SelectedLocationHandler locationHandler;
    /**
     * Civil sunrise as minutes after local midnight, so 06:12 gives 372. It is set in onCreate and
     * compared against in toPoint.
     */
    public int sunriseMinutes;
    /**
     * Civil sunset in the same units, so 18:45 gives 1125.
     */
    public int sunsetMinutes;
    /**
     * Created in onCreate and reused by every toPoint call, which overwrites its time. toPoint
     * therefore needs onCreate to have run first.
     */
    public Calendar calendar;
    /**
     * Wraps the fragment's context so it carries the Hilt component; initializeComponentContext
     * creates it lazily.
     */
    public FragmentContextWrapper componentContext;
    /**
     * Volatile so that the double-checked creation in generatedComponent publishes the finished
     * manager to other threads.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Read from the Hilt flag when the wrapper is built. When it is true, getContext keeps
     * returning the wrapper even while the base context is null.
     */
    public boolean disableGetContextFix = false;
    public final Object componentManagerLock = new Object();
    /**
     * Guards inject so that the two onAttach overloads fill the fields only once.
     */
    public boolean injected = false;

    @Override
    public final StationSkyImageBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        // Inflated without attaching; the container only supplies layout parameters.
        View view = inflater.inflate(LayoutResources.fragment_station_sky_image, container, false);
        // id always holds the last ID looked up, so the exception below names the first missing
        // child. For example, it reports img_actual_sky when the chart exists but that image does
        // not.
        int id = ResourceIds.chart;
        WeatherStationChartView chart = (WeatherStationChartView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
        if (chart != null) {
            id = ResourceIds.img_actual_sky;
            ImageView actualSkyImage = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (actualSkyImage != null) {
                id = ResourceIds.img_sky_image_bg;
                ImageView skyImageBackground = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                if (skyImageBackground != null) {
                    id = ResourceIds.night_overlay;
                    View nightOverlay = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                    if (nightOverlay != null) {
                        // The root view is cast to FrameLayout, so the layout's root must be one.
                        return new StationSkyImageBinding((FrameLayout) view, chart, actualSkyImage,
                                skyImageBackground, nightOverlay);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public final void setIconResource(int res) {
        // Receives the dashboard background resource that onViewCreated reads from LocalWeather.
        binding.skyImageBackground.setImageResource(res);
    }

    @Override
    public final void bindStation(WeatherStation station) {
        // The large image is the sky at the current moment; Glide loads it into the view
        // asynchronously.
        String imageUrl = station.getSkyImageUrl(ZonedDateTime.now(), imageUrlFactory.value);
        Glide.with(binding.actualSkyImage).load(imageUrl).into(binding.actualSkyImage);
        // The plotted values are only 0 and 1, so the y axis, dots, labels and unit string are all
        // left out.
        binding.chart.setShowYAxis(false);
        binding.chart.setShowDotsAndLabels(false);
        binding.chart.setChartData(station.getData(), this, "");
        binding.chart.setLegendImageVisibility(View.VISIBLE);
        // Legend images show the sky every three hours, oldest first.
        for (int i = 0; i < 7; i++) {
            // Step i looks back 3·i hours. i = 0 is now and fills slot 6, while i = 6 is 18 hours
            // ago and fills slot 0.
            String imageUrl2 = station.getSkyImageUrl(ZonedDateTime.now().minusHours(i * 3), imageUrlFactory.value);

            ImageView legendImg = binding.chart.legendImages[6 - i];
            org.acra.util.a.o(legendImg, imageUrl2, null);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TimeZone timeZone = TimeZone.getDefault();
        // locationHandler is filled by inject in onAttach, which the fragment lifecycle runs
        // before onCreate.
        IdokepLocation selectedLocation = locationHandler.getSelectedLocationBlocking();
        // The calculator works in the device's default time zone, so the sunrise and sunset
        // calendars below read their hour and minute in local time, like the samples in toPoint.
        SunriseSunsetCalculator sunriseSunsetCalculator = new SunriseSunsetCalculator(new Location(selectedLocation.getLatitude(), selectedLocation.getLongitude()), timeZone);
        // Today's date in the default zone. The same instance later serves as toPoint's scratch
        // calendar.
        calendar = Calendar.getInstance();

        Calendar sunriseDate = sunriseSunsetCalculator.getCivilSunriseCalendarForDate(calendar);
        Calendar sunsetDate = sunriseSunsetCalculator.getCivilSunsetCalendarForDate(calendar);

        // Hour and minute are flattened to minutes after midnight, so 05:47 gives 5 × 60 + 47 =
        // 347.
        sunriseMinutes = (int) (sunriseDate.get(Calendar.MINUTE) + TimeUnit.HOURS.toMinutes(sunriseDate.get(Calendar.HOUR_OF_DAY)));
        sunsetMinutes = (int) (sunsetDate.get(Calendar.MINUTE) + TimeUnit.HOURS.toMinutes(sunsetDate.get(Calendar.HOUR_OF_DAY)));

    }

    @Override
    public final ChartPoint toPoint(WeatherStationData data) {
        // The epoch second goes through milliseconds into the shared calendar. This makes the hour
        // and minute come out in the device's default zone rather than the timestamp's own zone.
        long timestamp = data.getTimestamp().toEpochSecond();
        long timestampMillis = TimeUnit.SECONDS.toMillis(timestamp);
        calendar.setTimeInMillis(timestampMillis);
        int hourOfDay = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        // For example, a sample at 12:30 local time gives 750. With sunrise at 372 and sunset at
        // 1125 it counts as day, and samples exactly at either bound count as day too.
        int minuteOfDay = (int) (TimeUnit.HOURS.toMinutes(hourOfDay) + minute);
        // 1 between civil sunrise and sunset, 0 otherwise
        boolean isDay = minuteOfDay >= sunriseMinutes && minuteOfDay <= sunsetMinutes;
        // x is the sample's epoch second and y is the day flag.
        return new ChartPoint(isDay ? 1F : 0F, data.getTimestamp().toEpochSecond());
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the unlocked check skips synchronization once the manager
        // exists, and the locked check stops two threads from both creating one.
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
        // Before attach the base context is null, and unless the flag says otherwise, null is
        // returned instead of a wrapper.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // ViewModels requested through the default factory go through Hilt's factory, with the
        // framework's factory as the fallback.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper componentContext = this.componentContext;
        // An existing wrapper must belong to this same activity, so attaching to a different
        // activity fails this check.
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated with the cloned inflater see the Hilt component context instead of the
        // plain activity context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final void initializeComponentContext() {
        // Runs only while no wrapper exists, so later calls keep the first wrapper and the flag
        // read with it.
        if (componentContext == null) {
            Context context = super.getContext();
            componentContext = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
            disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void inject() {
        if (!injected) {
            injected = true;
            // The generated component is cast through the entry point interface to the fragment
            // component, whose singleton component provides every dependency below.
            ApplicationComponentImpl2 applicationComponent = ((FragmentComponentImpl) (SkyImageEntryPoint) generatedComponent()).singletonComponent;
            speedMonitor = (NetworkSpeedMonitor) applicationComponent.networkSpeedMonitorProvider.get();
            // domainStore must be set here, before the base onViewCreated reads it.
            domainStore = (DomainStore) applicationComponent.domainStoreProvider.get();
            imageUrlFactory = (ValueHolder) applicationComponent.valueHolderProvider.get();
            locationHandler = (SelectedLocationHandler) applicationComponent.locationHandlerProvider.get();
        }
    }

    @Override
    public final void onAttach(Context context) {
        // The injected flag turns this into a no-op when the Activity overload has already run.
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }
}
