/*
 * Kotlin callback for the webcam dialog, with kind selecting the step it handles. Kind 0 receives
 * the camera list and, for each entry whose id matches webcamId, either replaces the dialog with a
 * timelapse video player or starts a detail fetch whose results come back to kinds 4 and 5. Kinds
 * 2 and 4 pass a loaded CameraDetail to onCameraLoaded, and kinds 3 and 5 call showCameraFailure.
 * Kind 1 reports a list failure and pops the back stack. The remaining kind starts a repeating
 * slide timer when it receives true. Every branch returns Unit.
 */
package hu.gallaren.idokepv3.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import java.util.List;
import java.util.Timer;

import hu.gallaren.idokep.data.repository.camera.domain.Camera2;
import hu.gallaren.idokep.data.repository.camera.domain.CameraDetail;
import hu.gallaren.idokepv3.StringResources;
import hu.gallaren.idokepv3.video.VideoPlayerFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class WebcamCallback implements Function1 {

    public final WebcamFragment owner;
    public final byte kind;

    public WebcamCallback(WebcamFragment owner, byte kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0:
                
                List<Camera2> cameras0 = (List) obj;
                WebcamFragment webcamFragment0 = this.owner;
                // List results are ignored unless the dialog is both visible and attached.
                if (webcamFragment0.isVisible() && webcamFragment0.getActivity() != null) {
                    for (final Camera2 camera2 : cameras0) {
                        String cameraId = camera2.cameraId;
                        String timelapse = camera2.timelapse;
                        // Every camera in the list is checked, so several entries with the same id
                        // are each handled.
                        if (cameraId.equals(webcamFragment0.webcamId)) {
                            // A timelapse video is played directly, otherwise the camera images are loaded
                            if (!TextUtils.isEmpty(timelapse)) {
                                // Dismissing with state loss allowed avoids an exception if the
                                // state was already saved. The player is shown on the parent
                                // fragment manager.
                                webcamFragment0.dismissAllowingStateLoss();
                                VideoPlayerFragment.newInstance(timelapse,
                                        camera2.liveUrl).show(webcamFragment0.getParentFragmentManager(), "webcamera");
                            } else {
                                // The detail result goes to kind 4 and its error to kind 5.
                                webcamFragment0.cameraLoader.fetchCameraAsync(camera2.cameraId, new WebcamCallback(webcamFragment0, (byte) 4), new WebcamCallback(webcamFragment0, (byte) 5));
                            }
                        }
                    }
                }
                break;
            case 1:
                Throwable throwable = (Throwable) obj;
                WebcamFragment webcamFragment1 = this.owner;
                // Shows the failure toast, hides the progress view and pops the activity's back
                // stack, but only while the dialog is visible and attached.
                if (webcamFragment1.isVisible() && webcamFragment1.getActivity() != null) {
                    Toast.makeText(webcamFragment1.activity,
                            webcamFragment1.getString(StringResources.camera_failed), Toast.LENGTH_LONG).show();
                    ((ProgressBar) webcamFragment1.binding.d).setVisibility(View.GONE);
                    webcamFragment1.getActivity().getSupportFragmentManager().popBackStack();
                }
                break;
            case 2:
                WebcamFragment webcamFragment2 = this.owner;
                CameraDetail cameraDetail = (CameraDetail) obj;
                webcamFragment2.onCameraLoaded(cameraDetail);
                break;
            case 3:
                WebcamFragment webcamFragment3 = this.owner;
                Throwable loadError = (Throwable) obj;
                webcamFragment3.showCameraFailure();
                break;
            case 4:
                WebcamFragment webcamFragment4 = this.owner;
                CameraDetail loadedDetail = (CameraDetail) obj;
                webcamFragment4.onCameraLoaded(loadedDetail);
                break;
            case 5:
                WebcamFragment webcamFragment5 = this.owner;
                Throwable reloadError = (Throwable) obj;
                webcamFragment5.showCameraFailure();
                break;
            default:
                // Unboxing throws on a null value; false does nothing.
                boolean isValid = (Boolean) obj;
                WebcamFragment webcamFragment6 = this.owner;
                if (isValid && webcamFragment6.isVisible() && webcamFragment6.getActivity() != null) {
                    ((ProgressBar) webcamFragment6.binding.d).setVisibility(View.GONE);
                    // A new Timer is created on each call. The task runs at once and then every
                    // 1000 ms.
                    webcamFragment6.slideTimer = new Timer();
                    webcamFragment6.slideTask = new WebcamSlideTimerTask(webcamFragment6);
                    webcamFragment6.slideTimer.schedule(webcamFragment6.slideTask, 0, 1000);
                }
                break;
        }
        return unit;
    }
}
