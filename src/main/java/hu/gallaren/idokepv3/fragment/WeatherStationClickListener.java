/*
 * Click listener for the weather station screen, with kind picking the target of the click. Kinds
 * 0 to 5 navigate through the dashboard's navigation controller to the temperature, air pressure,
 * humidity, wind, rain and sky image screens. Any other kind opens the station's webcam as a
 * dialog fragment. Every branch first requires the fragment's weatherStation to be set; with none,
 * the click does nothing.
 */
package hu.gallaren.idokepv3.fragment;

import android.view.View;

import hu.gallaren.idokepv3.ResourceIds;
import hu.gallaren.idokepv3.activity.DashboardActivity;

import java.util.Arrays;

public final class WeatherStationClickListener implements View.OnClickListener {

    public final WeatherStationFragment fragment;
    public final byte kind;

    public WeatherStationClickListener(WeatherStationFragment fragment,
                                       byte kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                WeatherStationFragment fragmentStation0 = this.fragment;
                if (fragmentStation0.weatherStation != null) {
                    // The controller is looked up from the host activity's dashboard_container
                    // view, so requireActivity throws if the fragment is detached. Copying an
                    // empty Pair array gives bundleOf no entries, so the destination receives an
                    // empty Bundle and null navigation options.
                    androidx.navigation.Navigation.findNavController(fragmentStation0.requireActivity(),
                            ResourceIds.dashboard_container).navigate(
                            ResourceIds.action_to_temperatureStationFragment,
                            androidx.core.os.BundleKt.bundleOf(Arrays.copyOf(new kotlin.Pair[0], 0)), null);
                    return;
                }
                break;
            case 1:
                WeatherStationFragment fragmentStation1 = this.fragment;
                if (fragmentStation1.weatherStation != null) {
                    // Same steps as kind 0, with the air pressure action as the destination.
                    androidx.navigation.Navigation.findNavController(fragmentStation1.requireActivity(),
                            ResourceIds.dashboard_container).navigate(
                            ResourceIds.action_to_airPressureStationFragment,
                            androidx.core.os.BundleKt.bundleOf(Arrays.copyOf(new kotlin.Pair[0], 0)), null);
                    return;
                }
                break;
            case 2:
                WeatherStationFragment fragmentStation2 = this.fragment;
                if (fragmentStation2.weatherStation != null) {
                    // Same steps as kind 0, with the humidity action as the destination.
                    androidx.navigation.Navigation.findNavController(fragmentStation2.requireActivity(),
                            ResourceIds.dashboard_container).navigate(
                            ResourceIds.action_to_humidityStationFragment,
                            androidx.core.os.BundleKt.bundleOf(Arrays.copyOf(new kotlin.Pair[0], 0)), null);
                    return;
                }
                break;
            case 3:
                WeatherStationFragment fragmentStation3 = this.fragment;
                if (fragmentStation3.weatherStation != null) {
                    // Same steps as kind 0, with the wind action as the destination.
                    androidx.navigation.Navigation.findNavController(fragmentStation3.requireActivity(),
                            ResourceIds.dashboard_container).navigate(
                            ResourceIds.action_to_windStationFragment,
                            androidx.core.os.BundleKt.bundleOf(Arrays.copyOf(new kotlin.Pair[0], 0)), null);
                    return;
                }
                break;
            case 4:
                WeatherStationFragment fragmentStation4 = this.fragment;
                if (fragmentStation4.weatherStation != null) {
                    // Same steps as kind 0, with the rain action as the destination.
                    androidx.navigation.Navigation.findNavController(fragmentStation4.requireActivity(),
                            ResourceIds.dashboard_container).navigate(
                            ResourceIds.action_to_rainStationFragment,
                            androidx.core.os.BundleKt.bundleOf(Arrays.copyOf(new kotlin.Pair[0], 0)), null);
                    return;
                }
                break;
            case 5:
                WeatherStationFragment fragmentStation5 = this.fragment;
                if (fragmentStation5.weatherStation != null) {
                    // Same steps as kind 0, with the sky image action as the destination.
                    androidx.navigation.Navigation.findNavController(fragmentStation5.requireActivity(),
                            ResourceIds.dashboard_container).navigate(
                            ResourceIds.action_to_skyImageStationFragment,
                            androidx.core.os.BundleKt.bundleOf(Arrays.copyOf(new kotlin.Pair[0], 0)), null);
                    return;
                }
                break;
            default:
                WeatherStationFragment fragmentStation6 = this.fragment;
                // Kind 6 and any higher value reach this branch, and it too does nothing without a
                // station.
                if (fragmentStation6.weatherStation != null) {
                    // The value returned for the context is cast to DashboardActivity; a host of
                    // another type throws ClassCastException.
                    DashboardActivity dashboardActivity = (DashboardActivity) kotlin.reflect.jvm.internal.types.f.j(fragmentStation6.getContext());
                    // The station's camera id is passed to the dialog, which is shown on the
                    // activity's fragment manager with the tag webcamera, the same tag
                    // WebcamCallback uses for the video player.
                    WebcamFragment.newInstance(fragmentStation6.weatherStation.getCameraId(), false).show(dashboardActivity.getSupportFragmentManager(), "webcamera");
                    break;
                }
                break;
        }
    }
}
