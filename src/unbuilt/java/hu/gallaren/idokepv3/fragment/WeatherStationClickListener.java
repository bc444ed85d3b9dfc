package hu.gallaren.idokepv3.fragment;

import android.view.View;

import hu.gallaren.idokepv3.ResourceIds;
import hu.gallaren.idokepv3.activity.DashboardActivity;

import java.util.Arrays;

/**
 * The kind picks the target screen: 0 temperature, 1 air pressure, 2 humidity, 3 wind, 4 rain, 5
 * sky image. Any other value opens the webcam dialog.
 */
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
                // Every branch does nothing until weatherStation is set, so clicks before station
                // data is present are ignored.
                if (fragmentStation0.weatherStation != null) {
                    // The six navigation branches differ only in the action id, so a change to one
                    // should be mirrored in the others.
                    com.bumptech.glide.j.w(fragmentStation0.requireActivity(),
                            ResourceIds.dashboard_container).b(
                            ResourceIds.action_to_temperatureStationFragment,
                            org.osmdroid.tileprovider.modules.g.b(Arrays.copyOf(new kotlin.p[0], 0)), null);
                    return;
                }
                break;
            case 1:
                WeatherStationFragment fragmentStation1 = this.fragment;
                if (fragmentStation1.weatherStation != null) {
                    com.bumptech.glide.j.w(fragmentStation1.requireActivity(),
                            ResourceIds.dashboard_container).b(
                            ResourceIds.action_to_airPressureStationFragment,
                            org.osmdroid.tileprovider.modules.g.b(Arrays.copyOf(new kotlin.p[0], 0)), null);
                    return;
                }
                break;
            case 2:
                WeatherStationFragment fragmentStation2 = this.fragment;
                if (fragmentStation2.weatherStation != null) {
                    com.bumptech.glide.j.w(fragmentStation2.requireActivity(),
                            ResourceIds.dashboard_container).b(
                            ResourceIds.action_to_humidityStationFragment,
                            org.osmdroid.tileprovider.modules.g.b(Arrays.copyOf(new kotlin.p[0], 0)), null);
                    return;
                }
                break;
            case 3:
                WeatherStationFragment fragmentStation3 = this.fragment;
                if (fragmentStation3.weatherStation != null) {
                    com.bumptech.glide.j.w(fragmentStation3.requireActivity(),
                            ResourceIds.dashboard_container).b(
                            ResourceIds.action_to_windStationFragment,
                            org.osmdroid.tileprovider.modules.g.b(Arrays.copyOf(new kotlin.p[0], 0)), null);
                    return;
                }
                break;
            case 4:
                WeatherStationFragment fragmentStation4 = this.fragment;
                if (fragmentStation4.weatherStation != null) {
                    com.bumptech.glide.j.w(fragmentStation4.requireActivity(),
                            ResourceIds.dashboard_container).b(
                            ResourceIds.action_to_rainStationFragment,
                            org.osmdroid.tileprovider.modules.g.b(Arrays.copyOf(new kotlin.p[0], 0)), null);
                    return;
                }
                break;
            case 5:
                WeatherStationFragment fragmentStation5 = this.fragment;
                if (fragmentStation5.weatherStation != null) {
                    com.bumptech.glide.j.w(fragmentStation5.requireActivity(),
                            ResourceIds.dashboard_container).b(
                            ResourceIds.action_to_skyImageStationFragment,
                            org.osmdroid.tileprovider.modules.g.b(Arrays.copyOf(new kotlin.p[0], 0)), null);
                    return;
                }
                break;
            default:
                WeatherStationFragment fragmentStation6 = this.fragment;
                if (fragmentStation6.weatherStation != null) {
                    // The result for this context is cast to DashboardActivity, so any other host
                    // fails with ClassCastException.
                    DashboardActivity dashboardActivity = (DashboardActivity) kotlin.reflect.jvm.internal.types.f.j(fragmentStation6.getContext());
                    // The dialog is shown under the tag "webcamera", using the station's camera
                    // id.
                    WebcamFragment.newInstance(fragmentStation6.weatherStation.getCameraId(), false).show(dashboardActivity.getSupportFragmentManager(), "webcamera");
                    break;
                }
                break;
        }
    }
}
