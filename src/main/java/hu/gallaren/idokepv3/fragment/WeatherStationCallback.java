/*
 * Kotlin callback for a camera request on the weather station screen, with kind choosing between
 * success and failure. Kind 0 receives a CameraDetail and shows the camera area with the first
 * shot loaded into the camera image. Any other kind receives the error and hides the camera area.
 * Both act only while the fragment is visible, and Unit is always returned.
 */
package hu.gallaren.idokepv3.fragment;

import android.view.View;

import hu.gallaren.idokep.data.repository.camera.domain.CameraDetail;
import hu.gallaren.idokepv3.databinding.WeatherStationBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class WeatherStationCallback implements Function1 {
    public final WeatherStationFragment fragment;
    public final byte kind;

    public WeatherStationCallback(WeatherStationFragment fragment, byte kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0:
                WeatherStationFragment fragmentWeathernStation0 = this.fragment;
                CameraDetail cameraDetail = (CameraDetail) obj;
                // A result that arrives while the fragment is hidden changes nothing.
                if (fragmentWeathernStation0.isVisible()) {
                    ((WeatherStationBinding) fragmentWeathernStation0.binding2).cameraLayout.setVisibility(View.VISIBLE);
                    // Only shots at index 0 is used, so a detail with an empty shot list throws
                    // here.
                    org.acra.util.a.o(((WeatherStationBinding) fragmentWeathernStation0.binding2).cameraImage, (String) cameraDetail.shots.get(0), null);
                }
                break;
            default:
                WeatherStationFragment fragmentWeatherStation1 = this.fragment;
                Throwable t = (Throwable) obj;
                // The error value is not inspected; any failure hides the camera area.
                if (fragmentWeatherStation1.isVisible()) {
                    ((WeatherStationBinding) fragmentWeatherStation1.binding2).cameraLayout.setVisibility(View.GONE);
                }
                break;

        }
        return Unit.INSTANCE;
    }
}
