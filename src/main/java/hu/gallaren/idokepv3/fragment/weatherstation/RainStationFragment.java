/*
 * Shows a rain station screen with two text values, hourly intensity and daily total, plus a chart
 * of daily rain over time. createBinding inflates the layout and checks that all five views are
 * present, and bindStation fills them from the station's readings. Attaching the fragment creates
 * a Hilt context wrapper once and injects the speed monitor and domain store once. getContext and
 * onGetLayoutInflater expose the wrapper, and generatedComponent lazily builds one shared
 * component manager under a lock.
 */
package hu.gallaren.idokepv3.fragment.weatherstation;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import hu.gallaren.idokep.common.network.speed.NetworkSpeedMonitor;
import hu.gallaren.idokep.data.repository.weatherStation.domain.WeatherStation;
import hu.gallaren.idokep.data.repository.weatherStation.domain.WeatherStationData;
import hu.gallaren.idokepv3.FragmentComponentImpl;
import hu.gallaren.idokepv3.ApplicationComponentImpl2;
import hu.gallaren.idokepv3.databinding.RainStationBinding;
import hu.gallaren.idokepv3.domainstore.DomainStore;
import hu.gallaren.idokepv3.view.weatherstation.ChartPoint;
import hu.gallaren.idokepv3.view.weatherstation.PointMapper;

import dagger.hilt.internal.Preconditions;

public class RainStationFragment extends BaseWeatherStationFragment implements PointMapper, dagger.hilt.internal.GeneratedComponentManager {
    /**
     * Wrapped context; null before the first initializeComponentContext call and unchanged
     * afterwards.
     */
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * Volatile, which lets generatedComponent test it outside the lock and still see a fully built
     * manager.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Taken from the Hilt flag when the wrapper is built. It decides whether getContext may return
     * the wrapper after the base context is gone.
     */
    public boolean disableGetContextFix = false;
    public final Object componentManagerLock = new Object();
    /**
     * Flipped to true at the start of inject, so repeat attaches skip injection.
     */
    public boolean injected = false;

    /**
     * Plots daily rain: y is the reading's daily rain and x is its timestamp in epoch seconds.
     */
    @Override // hu.gallaren.idokepv3.view.weatherstation.PointMapper
    public final ChartPoint toPoint(WeatherStationData weatherStationData) {
        return new hu.gallaren.idokepv3.view.weatherstation.ChartPoint(weatherStationData.getDailyRain(), weatherStationData.getTimestamp().toEpochSecond());
    }

    // Lazily creates the component manager with double-checked locking.
    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    /**
     * Returns null whenever the base context is gone, unless the flag disabled that behaviour. In
     * every other case it returns the wrapper, building it first if needed.
     */
    @Override
    public final Context getContext() {
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * The state check rejects attaching to a different activity than the one the existing wrapper
     * was built from. The first attach passes because the wrapper is still null.
     */
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper contextWrapper = this.contextWrapper;
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    /**
     * Wraps the inflater's context for Hilt, so that views inflated in this fragment can be
     * injected.
     */
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        return inflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
    }

    /**
     * Requires five views in order: chart, rain background, night overlay, daily rain text and
     * hourly rain text. i tracks the ID being looked up, so if only the hourly text is absent the
     * exception names txt_hour_rain.
     */
    @Override // hu.gallaren.idokepv3.fragment.weatherstation.BaseWeatherStationFragment
    public final ViewBinding createBinding(android.view.LayoutInflater layoutInflater, android.view.ViewGroup viewGroup) {
        int i = hu.gallaren.idokepv3.ResourceIds.chart;
        android.view.View viewInflate = layoutInflater.inflate(hu.gallaren.idokepv3.LayoutResources.fragment_station_rain, viewGroup, false);
        hu.gallaren.idokepv3.view.weatherstation.WeatherStationChartView weatherStationChartView = (hu.gallaren.idokepv3.view.weatherstation.WeatherStationChartView) androidx.viewbinding.ViewBindings.findChildViewById(viewInflate, i);
        if (weatherStationChartView != null) {
            i = hu.gallaren.idokepv3.ResourceIds.img_rain_bg;
            android.widget.ImageView imageView = (android.widget.ImageView) androidx.viewbinding.ViewBindings.findChildViewById(viewInflate, i);
            if (imageView != null) {
                i = hu.gallaren.idokepv3.ResourceIds.night_overlay;
                android.view.View nightOverlay = androidx.viewbinding.ViewBindings.findChildViewById(viewInflate, i);
                if (nightOverlay != null) {
                    i = hu.gallaren.idokepv3.ResourceIds.txt_daily_rain;
                    android.widget.TextView textView = (android.widget.TextView) androidx.viewbinding.ViewBindings.findChildViewById(viewInflate, i);
                    if (textView != null) {
                        i = hu.gallaren.idokepv3.ResourceIds.txt_hour_rain;
                        android.widget.TextView textView2 = (android.widget.TextView) androidx.viewbinding.ViewBindings.findChildViewById(viewInflate, i);
                        if (textView2 != null) {
                            return new RainStationBinding((android.widget.FrameLayout) viewInflate, weatherStationChartView, imageView, nightOverlay, textView, textView2);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(i)));
    }

    @Override // hu.gallaren.idokepv3.fragment.weatherstation.BaseWeatherStationFragment
    public final void setIconResource(int resId) {
        ((RainStationBinding) binding).backgroundImage.setImageResource(resId);
    }

    /**
     * With an empty list both texts show "-". Otherwise both come from the last reading, intensity
     * into the hourly text and daily rain into the daily text. The chart uses the label mm/24h,
     * and visibility 8 (View.GONE) hides the legend image.
     */
    @Override // hu.gallaren.idokepv3.fragment.weatherstation.BaseWeatherStationFragment
    public final void bindStation(WeatherStation station) {
        if (station.getData().isEmpty()) {
            ((RainStationBinding) binding).hourRainText.setText("-");
            ((RainStationBinding) binding).dailyRainText.setText("-");
        } else {
            ((RainStationBinding) binding).hourRainText.setText(((WeatherStationData) station.getData().get(station.getData().size() - 1)).getRainIntensityText());
            ((RainStationBinding) binding).dailyRainText.setText(((WeatherStationData) station.getData().get(station.getData().size() - 1)).getDailyRainText());
        }
        ((RainStationBinding) binding).chartView.setChartData(station.getData(), this, "mm/24h");
        ((RainStationBinding) binding).chartView.setLegendImageVisibility(8);
    }

    /**
     * Runs its body once; later calls see a non-null wrapper and return without re-reading the
     * flag.
     */
    public final void initializeComponentContext() {
        if (contextWrapper == null) {
            Context context = super.getContext();
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
            disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    // Injects the dependencies from the component only once.
    public final void inject() {
        if (!injected) {
            injected = true;
            // Both dependencies come from providers on the application-level component reached
            // through this fragment's component.
            ApplicationComponentImpl2 singletonComponent = ((FragmentComponentImpl) (WeatherStationMarker) generatedComponent()).singletonComponent;
            speedMonitor = (NetworkSpeedMonitor) singletonComponent.networkSpeedMonitorProvider.get();
            domainStore = (DomainStore) singletonComponent.domainStoreProvider.get();
        }
    }

    /**
     * Mirrors the Activity overload without the reattach check; the wrapper check and the injected
     * flag make a second call do nothing.
     */
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }
}
