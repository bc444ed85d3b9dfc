/*
 * Shows one weather station's latest reading, its sky image and an optional camera section. The
 * data comes from domain objects that arrive through handleData and from the LocalWeather entry in
 * the domain store when onCacheChecked runs. handleData, onUiStateChanged and onCacheChecked read
 * the view binding built by inflateBinding through the inherited binding2 field, so the view must
 * exist when they are called. Dependencies come from the Hilt-style component: both onAttach
 * overloads create the wrapped context and inject once, and this has to happen before onCreate,
 * which reads userRepository and sessionStore. Clicks on the reading tiles, the sky image and the
 * camera go to WeatherStationClickListener with indices 0 to 6.
 */
package hu.gallaren.idokepv3.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import hu.gallaren.idokep.common.network.speed.NetworkSpeedMonitor;
import hu.gallaren.idokep.data.repository.camera.CameraRepository;
import hu.gallaren.idokep.data.repository.localWeather.domain.LocalWeather;
import hu.gallaren.idokep.data.repository.user.UserRepository;
import hu.gallaren.idokep.data.repository.weatherStation.domain.WeatherStation;
import hu.gallaren.idokep.data.repository.weatherStation.domain.WeatherStationData;
import hu.gallaren.idokepv3.ApplicationComponentImpl2;
import hu.gallaren.idokepv3.BoolResources;
import hu.gallaren.idokepv3.FragmentComponentImpl;
import hu.gallaren.idokepv3.LayoutResources;
import hu.gallaren.idokepv3.ResourceIds;
import hu.gallaren.idokepv3.databinding.WeatherStationBinding;
import hu.gallaren.idokepv3.domainstore.DomainStore;
import hu.gallaren.idokepv3.utils.ValueHolder;

import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.List;

public class WeatherStationFragment extends DomainBaseFragment implements dagger.hilt.internal.GeneratedComponentManager {

    /**
     * Created once by initializeComponentContext and returned by getContext, so callers get this
     * wrapper instead of the host's plain context.
     */
    public dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper componentContext;
    /**
     * Volatile so that the double-checked creation in generatedComponent hands other threads a
     * fully built manager.
     */
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
    /**
     * Last station passed to handleData; it is null until the first one arrives.
     */
    public WeatherStation weatherStation;
    public CameraRepository cameraRepository;
    /**
     * onCreate sets its value to the user id this screen shows.
     */
    public ValueHolder sessionStore;
    public UserRepository userRepository;
    /**
     * Read from the Hilt flag at the same time the wrapper is made; when it is true, getContext
     * returns the wrapper even after the base context is gone.
     */
    public boolean disableGetContextFix = false;
    public final Object componentManagerLock = new Object();
    /**
     * Set before the lookups in inject, so repeated attach calls never inject twice.
     */
    public boolean injected = false;

    public WeatherStationFragment() {
    }

    @Override
    public final void handleData(Object recentData) {
        // Objects of any other type are ignored here.
        if (recentData instanceof WeatherStation) {
            weatherStation = (WeatherStation) recentData;
            List<WeatherStationData> weatherStationData = weatherStation.getData();
            WeatherStationData currentData;

            if (weatherStationData != null && !weatherStationData.isEmpty()) {
                // The last element is treated as the current reading: with three readings, index 2
                // is shown. When the list is null or empty, the text fields keep their earlier
                // values, but the camera section below is still updated.
                currentData = weatherStationData.get(weatherStationData.size() - 1);

                ((WeatherStationBinding) binding2).temperatureText.setText(currentData.getTemperatureText());
                ((WeatherStationBinding) binding2).windDirectionText.setText(currentData.getWindDirectionText());
                ((WeatherStationBinding) binding2).windSpeedText.setText(currentData.getWindSpeedText() + " km/h");
                ((WeatherStationBinding) binding2).rainTodayText.setText(currentData.getDailyRainText() + " mm/24h");
                ((WeatherStationBinding) binding2).rainLastHourText.setText(currentData.getRainIntensityText() + " mm/h");
                ((WeatherStationBinding) binding2).humidityText.setText(currentData.getRelativeHumidiText() + "%");
                ((WeatherStationBinding) binding2).airPressureText.setText(currentData.getAirPressureText() + "hPa");
                // The sky image URL is built from the current time and the station's user name, so
                // it differs between calls.
                org.acra.util.a.o(((WeatherStationBinding) binding2).skyImage, weatherStation.getSkyImageUrl(ZonedDateTime.now(), weatherStation.getUserName()), null);

            }
            ((WeatherStationBinding) binding2).cameraLayout.setVisibility(weatherStation.getHasCameraPermission() ? View.VISIBLE : View.GONE);
            // The fetch depends only on a camera id being present, not on the permission flag that
            // set the visibility above, and it is issued again on every call.
            if(weatherStation.getCameraId() != null) {
                // Both callbacks are the same class built with indices 0 and 1, and each holds
                // this fragment.
                cameraRepository.fetchCameraAsync(weatherStation.getCameraId(), new WeatherStationCallback(this, (byte) 0), new WeatherStationCallback(this, (byte) 1));
            }
        }
    }

    /**
     * Content is visible only in CACHE_BUILT and DATA_VALIDATED; INITIALIZING and ERROR hide it
     * with GONE, so it takes no layout space.
     */
    @Override
    public final void onUiStateChanged(LoadState state) {
        ((WeatherStationBinding) binding2).contentLayout.setVisibility((state != LoadState.ERROR && state != LoadState.INITIALIZING ? View.VISIBLE : View.GONE));
    }

    /**
     * Builds the wrapper from the base context only once; later calls keep the first wrapper, so
     * it stays tied to the first context the fragment was attached to.
     */
    public final void initializeComponentContext() {
        if (componentContext == null) {
            Context context = super.getContext();
            componentContext = (dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(context, this);
            disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    // Injects the dependencies from the component only once
    public final void inject() {
        if (!injected) {
            injected = true;
            // The fragment component is cast to reach its singletonComponent; speedMonitor and
            // domainStore are not declared in this class and are inherited.
            ApplicationComponentImpl2 applicationComponent = ((FragmentComponentImpl) (FragmentCallback) generatedComponent()).singletonComponent;
            speedMonitor = (NetworkSpeedMonitor) applicationComponent.networkSpeedMonitorProvider.get();
            domainStore = (DomainStore) applicationComponent.domainStoreProvider.get();
            cameraRepository = applicationComponent.cameraDetailRepository();
            sessionStore = (ValueHolder) applicationComponent.valueHolderProvider.get();
            userRepository = (UserRepository) applicationComponent.userRepositoryProvider.get();
        }
    }

    @Override
    public final List getDomainClasses() {
        // Each call builds a new list holding LocalWeather and WeatherStation, in that order.
        List<Class> classes = new ArrayList<Class>();
        classes.add(LocalWeather.class);
        classes.add(WeatherStation.class);
        return classes;
    }

    @Override
    public final int getDomainType() {
        return 15121;
    }

    @Override
    public final void onCacheChecked() {
        // The base handling runs first; then the background is set from the cached LocalWeather,
        // and nothing changes when the store has no entry for that class.
        super.onCacheChecked();
        LocalWeather localData;

        if ((localData = (LocalWeather) domainStore.domains.get(LocalWeather.class)) != null) {
            try {

                ((WeatherStationBinding) binding2).backgroundImage.setImageResource(localData.getDashboardBackground());
            } catch (OutOfMemoryError e) {
                // Decoding a large drawable can exhaust memory; catching the error lets the screen
                // carry on without the new background.
                e.printStackTrace();
            }
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the unsynchronized check skips the lock once the manager exists,
        // and the second check inside the lock stops two threads from each creating one.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Without a base context this returns null unless the flag turns that off; otherwise it
        // creates the wrapper if needed and returns it.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default view model factory in the Hilt fragment factory.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper componentContext = this.componentContext;
        // checkState throws when an existing wrapper belongs to a different activity, because
        // initializeComponentContext would otherwise keep the old wrapper for the new host.
        dagger.hilt.internal.Preconditions.checkState(componentContext == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        // Both onAttach overloads call initializeComponentContext and inject; their guards turn a
        // second call into a no-op.
        inject();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // When arguments exist, a user_id argument wins; with no user_id the logged-in user's name
        // is stored, and when logged out the value is null. Without arguments the value is left
        // unchanged.
        if (getArguments() != null) {
            String loggedInUserName = userRepository.isLoggedIn() ? userRepository.getUser().getUserName() : null;
            String userId = getArguments().getString("user_id");
            sessionStore.value = userId != null ? userId : loggedInUserName;
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Inflating through a clone whose context is the Hilt wrapper means the views in this
        // fragment see the wrapped context.
        return inflater.cloneInContext((dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final ViewBinding inflateBinding(final LayoutInflater inflater, final ViewGroup container) {
        View view = inflater.inflate(LayoutResources.fragment_my_weather_station, container, false);
        // Each lookup sets id before it searches, so when a view is missing the labelled break
        // leaves the block and the exception names that view's resource.
        int id = ResourceIds.bg_weather_station;
        missingId: {
            ImageView backgroundImage = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (backgroundImage == null) {
                break missingId;
            }
            id = ResourceIds.container_weather_station;
            // This container is only checked for presence and is not passed to the binding.
            if (androidx.viewbinding.ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = ResourceIds.img_actual;
            ImageView skyImage = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (skyImage == null) {
                break missingId;
            }
            id = ResourceIds.img_camera;
            ImageView cameraImage = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (cameraImage == null) {
                break missingId;
            }
            id = ResourceIds.layout_air_pressure;
            RelativeLayout airPressureLayout = (RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (airPressureLayout == null) {
                break missingId;
            }
            id = ResourceIds.layout_camera;
            LinearLayout cameraLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (cameraLayout == null) {
                break missingId;
            }
            id = ResourceIds.layout_content;
            ScrollView contentLayout = (ScrollView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (contentLayout == null) {
                break missingId;
            }
            id = ResourceIds.layout_humidity;
            RelativeLayout humidityLayout = (RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (humidityLayout == null) {
                break missingId;
            }
            id = ResourceIds.layout_rain;
            LinearLayout rainLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (rainLayout == null) {
                break missingId;
            }
            id = ResourceIds.layout_sky_image;
            LinearLayout skyImageLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (skyImageLayout == null) {
                break missingId;
            }
            id = ResourceIds.layout_temperature;
            LinearLayout temperatureLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (temperatureLayout == null) {
                break missingId;
            }
            id = ResourceIds.layout_wind;
            LinearLayout windLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (windLayout == null) {
                break missingId;
            }
            id = ResourceIds.night_overlay;
            View nightOverlay = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (nightOverlay == null) {
                break missingId;
            }
            id = ResourceIds.txt_actual_temperature;
            TextView temperatureText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (temperatureText == null) {
                break missingId;
            }
            id = ResourceIds.txt_air_pressure;
            TextView airPressureText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (airPressureText == null) {
                break missingId;
            }
            id = ResourceIds.txt_humidity;
            TextView humidityText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (humidityText == null) {
                break missingId;
            }
            id = ResourceIds.txt_rain_last_hour;
            TextView rainLastHourText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (rainLastHourText == null) {
                break missingId;
            }
            id = ResourceIds.txt_rain_today;
            TextView rainTodayText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (rainTodayText == null) {
                break missingId;
            }
            id = ResourceIds.txt_wind_direction;
            TextView windDirectionText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (windDirectionText == null) {
                break missingId;
            }
            id = ResourceIds.txt_wind_speed;
            TextView windSpeedText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (windSpeedText == null) {
                break missingId;
            }
            // The root is cast to FrameLayout, so the layout's top-level view must be a
            // FrameLayout.
            WeatherStationBinding binding = new WeatherStationBinding((FrameLayout) view,
                    backgroundImage, skyImage, cameraImage, airPressureLayout, cameraLayout,
                    contentLayout, humidityLayout, rainLayout, skyImageLayout,
                    temperatureLayout, windLayout, nightOverlay, temperatureText, airPressureText,
                    humidityText, rainLastHourText, rainTodayText, windDirectionText, windSpeedText);
            // The night overlay is shown when the isNightMode bool resource is true for the
            // wrapped context's configuration.
            nightOverlay.setVisibility(this.getContext().getResources().getBoolean(BoolResources.isNightMode) ? View.VISIBLE : View.GONE);
            // Each tile gets its own WeatherStationClickListener with an index from 0 to 6;
            // temperatureLayout is assigned index 0 twice, and the later listener replaces the
            // earlier one.
            temperatureLayout.setOnClickListener(new WeatherStationClickListener(this, (byte) 0));
            airPressureLayout.setOnClickListener(new WeatherStationClickListener(this, (byte) 1));
            humidityLayout.setOnClickListener(new WeatherStationClickListener(this, (byte) 2));
            windLayout.setOnClickListener(new WeatherStationClickListener(this, (byte) 3));
            rainLayout.setOnClickListener(new WeatherStationClickListener(this, (byte) 4));
            temperatureLayout.setOnClickListener(new WeatherStationClickListener(this, (byte) 0));
            skyImageLayout.setOnClickListener(new WeatherStationClickListener(this, (byte) 5));
            cameraLayout.setOnClickListener(new WeatherStationClickListener(this, (byte) 6));
            return binding;
        }
        // Reached only through a break; getResourceName turns the last id tried into its resource
        // name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }
}
