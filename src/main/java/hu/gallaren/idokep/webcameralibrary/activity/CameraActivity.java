/*
 * Base activity that asks for location and camera permissions and then opens and sets up the
 * device camera each time it resumes with both permissions held. onCreate either sets
 * permissionsGranted or requests the permissions. onRequestPermissionsResult sets the flag, calls
 * the onPermissionsGranted hook and opens the camera. onResume reopens the camera and onPause
 * stops and releases it. The camera field is shared: openCamera and getPictureSizes both open it
 * lazily, and onPause sets it back to null so the next openCamera sets it up again. The picture
 * size is a stored index into the filtered list from getPictureSizes, sorted by area.
 */
package hu.gallaren.idokep.webcameralibrary.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.Surface;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;


import hu.gallaren.idokep.webcameralibrary.BoolResources;
import hu.gallaren.idokep.webcameralibrary.StringResources;
import hu.gallaren.idokep.webcameralibrary.utils.WebcamPreferences;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;

public abstract class CameraActivity extends AppCompatActivity {

    // Camera sizes from the smallest area to the largest.
    private static final java.util.Comparator<Camera.Size> SIZE_ORDER = java.util.Comparator.comparingInt(size -> size.width * size.height);
    /**
     * Null while released; once set, openCamera returns it as it stands without applying
     * parameters again.
     */
    public Camera camera;
    /**
     * Read by onResume to decide whether the camera may be opened.
     */
    public boolean permissionsGranted;

    /**
     * Opens and configures the camera only when the field is null. If Camera.open throws, it shows
     * a toast, finishes the activity and returns null.
     */
    public final Camera openCamera() {
        if (camera == null) {
            try {
                camera = Camera.open();
            } catch (Exception ex) {
                Toast.makeText(CameraActivity.this, "Cannot open the camera", Toast.LENGTH_LONG).show();
                CameraActivity.this.finish();
                return null;
            }

            Camera.Parameters parameters = camera.getParameters();
            // The camera is already set here, so getPictureSizes reads from this instance and does
            // not open a second one.
            Camera.Size[] pictureSizes = getPictureSizes();

            // With nothing stored, the index is the last entry, which is the largest allowed area;
            // for example, with 4 allowed sizes, index 3 is used.
            Camera.Size maxSize = pictureSizes[WebcamPreferences.INSTANCE.getResolutionNumber(pictureSizes.length - 1)];
            parameters.setPictureSize(maxSize.width, maxSize.height);

            List<Camera.Size> supportedPreviewSizes = parameters.getSupportedPreviewSizes();
            // The LinkedHashSet drops duplicate sizes and keeps first-seen order before sorting.
            LinkedHashSet<Camera.Size> hs = new LinkedHashSet<>(supportedPreviewSizes);
            ArrayList<Camera.Size> uniquePreviewSizes = new ArrayList<>(hs);
            Collections.sort(uniquePreviewSizes, SIZE_ORDER);

            // After the ascending sort by area, the last element is the largest preview size.
            Camera.Size maxPreviewSize = uniquePreviewSizes.get(uniquePreviewSizes.size() - 1);
            parameters.setPreviewSize(maxPreviewSize.width, maxPreviewSize.height);

            // Adjust the preview orientation to the display rotation, differently on tablets and phones
            switch (getWindowManager().getDefaultDisplay().getRotation()) {
                // Where a branch makes no call, the camera keeps its default display orientation,
                // as for a tablet at ROTATION_0 or a phone at ROTATION_90; the portrait parameter
                // is set only for phones at 0 and 180.
                case Surface.ROTATION_0:
                    if (!getResources().getBoolean(BoolResources.is_tablet)) {
                        parameters.set("orientation", "portrait");
                        camera.setDisplayOrientation(90);
                    }
                    break;
                case Surface.ROTATION_180:
                    if (getResources().getBoolean(BoolResources.is_tablet)) {
                        camera.setDisplayOrientation(180);
                    } else {
                        parameters.set("orientation", "portrait");
                        camera.setDisplayOrientation(90);
                    }
                    break;
                case Surface.ROTATION_270:
                    if (getResources().getBoolean(BoolResources.is_tablet)) {
                        camera.setDisplayOrientation(90);
                    } else {
                        camera.setDisplayOrientation(180);
                    }
                    break;
                case Surface.ROTATION_90:
                    if (getResources().getBoolean(BoolResources.is_tablet)) {
                        camera.setDisplayOrientation(270);
                    }
                    break;
            }

            try {
                // If the parameters are rejected, the activity finishes, but the camera stays in
                // the field and is still returned; the onPause that follows releases it.
                camera.setParameters(parameters);
            } catch (Exception ex) {
                CameraActivity.this.finish();
            }
        }

        return camera;
    }

    /**
     * Checks both permissions. If any is missing, it shows the rationale toast at most once and
     * requests both together with code 10111, the code that onRequestPermissionsResult matches.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Check for the camera and location permissions
        final String permissionDescription = getString(StringResources.permission_description_camera);
        String[] permissions = { Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA };

        boolean hasPermissions = true;
        for (String permission : permissions) {
            if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                hasPermissions = false;
            }
        }
        if (!hasPermissions) {

            for (String permission : permissions) {
                if (shouldShowRequestPermissionRationale(permission)) {
                    // The user previously denied the permission, show an explanation
                    Toast.makeText(CameraActivity.this, permissionDescription, Toast.LENGTH_LONG).show();
                    break;
                }
            }

            requestPermissions(permissions, 10111);
            // Stays false until the result callback, so onResume does not try to open the camera
            // meanwhile.
            permissionsGranted = false;
        } else {
            permissionsGranted = true;
        }
    }

    /**
     * Stops the preview before release, and sets the field to null so that the next openCamera
     * opens the camera and sets it up again.
     */
    @Override
    public void onPause() {
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            camera = null;
        }

        super.onPause();
    }

    /**
     * One denied entry finishes the activity and stops the scan. When all are granted, it sets the
     * flag, runs the hook and opens the camera. The superclass is called in both cases.
     */
    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 10111) {
            boolean isGranted = true;
            for (int index = 0; index < permissions.length; index++) {
                if (grantResults[index] != PackageManager.PERMISSION_GRANTED) {
                    isGranted = false;
                    finish();
                    break;
                }
            }

            if (isGranted) {
                permissionsGranted = true;
                onPermissionsGranted();
                openCamera();
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Hook for subclasses; it runs after permissionsGranted is set and before openCamera.
     */
    public void onPermissionsGranted() {
        // Nothing to do
    }

    /**
     * On the first grant, the camera is opened from the permission callback rather than here,
     * because the flag is still false at this point.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (permissionsGranted) {
            openCamera();
        }
    }

    /**
     * Returns the distinct supported picture sizes, smallest area first, with width 640–1920 and
     * height 480–1080, ends included. For example, 1280x720 is kept, while 2560x1440 and 320x240
     * are dropped. If the camera cannot be opened, it returns an empty array after finishing the
     * activity.
     */
    public final Camera.Size[] getPictureSizes() {
        if (camera == null) {
            try {
                // A camera opened here stays in the field, so a later openCamera finds it set and
                // returns it without applying picture or preview sizes.
                camera = Camera.open();
            } catch (Exception ex) {
                Toast.makeText(CameraActivity.this, "Cannot open the camera", Toast.LENGTH_LONG).show();
                CameraActivity.this.finish();
                return new Camera.Size[0];
            }
        }

        Camera.Parameters parameters = camera.getParameters();
        List<Camera.Size> pictureSizes = parameters.getSupportedPictureSizes();
        LinkedHashSet<Camera.Size> h = new LinkedHashSet<>(pictureSizes);
        ArrayList<Camera.Size> sortedPictureSizes = new ArrayList<>(h);
        Collections.sort(sortedPictureSizes, SIZE_ORDER);

        ArrayList<Camera.Size> sizes = new ArrayList<>();
        for (Camera.Size size : sortedPictureSizes) {
            if (
                size.width >= 640 &&
                size.width <= 1920 &&
                size.height >= 480 &&
                size.height <= 1080
            ) sizes.add(size);
        }

        return sizes.toArray(new Camera.Size[sizes.size()]);
    }

}
