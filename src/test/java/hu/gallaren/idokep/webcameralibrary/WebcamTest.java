/*
 * Drives the webcam screens under Robolectric. The settings screen shows the user and starts the
 * capture screen, and permissions granted through the request dialog must survive a pause and
 * resume. A taken picture is saved and counted but held back on mobile data, and an upload to a
 * local FTP stub delivers the file's bytes and removes the file. The uploader lives in a static
 * instance and the preferences in a singleton, so every test resets or restores that shared state.
 */
package hu.gallaren.idokep.webcameralibrary;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import hu.gallaren.idokep.webcameralibrary.activity.PhotoCallback;
import hu.gallaren.idokep.webcameralibrary.activity.WebcamActivity;
import hu.gallaren.idokep.webcameralibrary.activity.WebcamSettingsActivity;
import hu.gallaren.idokep.webcameralibrary.utils.PictureUploader;
import hu.gallaren.idokep.webcameralibrary.utils.UploadState;

import java.io.ByteArrayOutputStream;
import java.io.File;

import android.os.Looper;

import hu.gallaren.idokep.webcameralibrary.utils.WebcamPreferences;

import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import stubs.common.FtpStubServer;

@RunWith(RobolectricTestRunner.class)
public class WebcamTest {

    private final Application application = ApplicationProvider.getApplicationContext();

    @Before
    public void grant() {
        // Clears the uploader held in the static field before each test, so that counts and state
        // from an earlier test do not carry over.
        PictureUploader.instance = null;
        // Both runtime permissions are granted up front so the screens open straight away. The
        // dialog test denies them again on purpose.
        shadowOf(application).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    /**
     * The theme is set on the activity instance before setup() runs its lifecycle, so the
     * AppCompat-based screens are created with an AppCompat theme.
     */
    private static <T extends android.app.Activity> ActivityController<T> themed(ActivityController<T> controller) {
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
        return controller;
    }

    /**
     * Opens the settings screen for user "kamera1". The picture test calls it first and expects
     * the saved file name to carry this user.
     */
    private WebcamSettingsActivity settings() {
        Intent intent = WebcamSettingsActivity.createIntent(application, "kamera1", "secret");
        return themed(Robolectric.buildActivity(WebcamSettingsActivity.class, intent)).setup().get();
    }

    @Test
    public void settingsShowTheUserAndStartTheCapture() {
        WebcamSettingsActivity activity = settings();
        assertEquals("kamera1", ((TextView) activity.findViewById(IdResources.txt_username)).getText().toString());
        // The start button must launch the capture activity, read back as the next started intent.
        activity.startButton.performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebcamActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void permissionsGrantedInTheDialogStillHoldAfterThePauseOfTheSettings() {
        // Denied at first, so setup() makes the screen ask for them and leaves a request to
        // answer.
        shadowOf(application).denyPermissions(Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION);
        Intent intent = WebcamSettingsActivity.createIntent(application, "kamera1", "secret");
        ActivityController<WebcamSettingsActivity> controller = themed(Robolectric.buildActivity(WebcamSettingsActivity.class, intent)).setup();
        WebcamSettingsActivity activity = controller.get();
        shadowOf(application).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION);
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // Robolectric does not deliver the dialog's answer, so the result is passed in by hand. It
        // uses the request's own code and permissions, with one GRANTED per requested permission,
        // in the same order.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});

        // A pause and resume cycle; after it the camera must be open again.
        controller.pause().resume();

        // the camera is open again and the Wi-Fi line follows the network
        assertNotNull(activity.camera);
        // A Wi-Fi CONNECTED network-state broadcast. Idling the main looper delivers it before the
        // status text is read.
        application.sendBroadcast(new Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION).putExtra(WifiManager.EXTRA_NETWORK_INFO,
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED)));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(application.getString(StringResources.text_wifi_connection_available), activity.wifiStateText.getText().toString());
    }

    @Test
    public void takenPictureIsSavedAndHeldBackOnMobileData() {
        settings();
        WebcamActivity activity = themed(Robolectric.buildActivity(WebcamActivity.class)).setup().get();
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        // A 4×4 bitmap compressed at quality 90 gives real JPEG bytes for the callback.
        android.graphics.Bitmap.createBitmap(4, 4, android.graphics.Bitmap.Config.ARGB_8888)
                .compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, jpeg);

        // The picture callback is called directly with the activity's camera, as the camera would
        // call it after a capture.
        new PhotoCallback(activity).onPictureTaken(jpeg.toByteArray(), activity.camera);

        PictureUploader uploader = PictureUploader.getInstance(application);
        File[] pictures = uploader.listPictureFiles();
        // Exactly one file is saved, and its name starts with the user set in the settings.
        assertEquals(1, pictures.length);
        assertTrue(pictures[0].getName().startsWith("WEBCAM_kamera1_"));
        assertEquals(1, uploader.takenCount);
        // The emulator's network is mobile data, which the preferences do not allow for uploads.
        assertEquals(UploadState.FINISHED, uploader.state);
        // Holding the upload back is reported to the user with this toast.
        assertEquals(application.getString(StringResources.toast_no_permission_to_send_over_mobile_network),
                ShadowToast.getTextOfLatestToast());
        // The taken count on screen follows the uploader's count.
        assertEquals("1", ((TextView) activity.findViewById(IdResources.txt_picture_taken)).getText().toString());
    }

    @Test
    public void uploadStoresThePictureOnTheServerAndDeletesIt() throws Exception {
        // Port 0 lets the system choose a free port, which is read back and passed to the uploader
        // through the system properties.
        try (FtpStubServer server = new FtpStubServer(0)) {
            System.setProperty("webcam.ftp.host", "127.0.0.1");
            System.setProperty("webcam.ftp.port", Integer.toString(server.port()));
            settings();
            // Uploads over mobile data are allowed here because the emulated network is mobile.
            // The finally block turns this off again.
            WebcamPreferences.INSTANCE.setDataOverMobileNetwork(true);
            PictureUploader uploader = PictureUploader.getInstance(application);
            File picture = uploader.getPictureFile();
            // A three-byte file at the uploader's picture path is enough to check that the content
            // arrives unchanged.
            Files.write(picture.toPath(), new byte[]{1, 2, 3});

            uploader.uploadNext();
            // Polls at most 200 × 25 ms = 5 s while the upload is running, idling the main looper
            // each round so posted callbacks can run.
            for (int i = 0; i < 200 && uploader.state == UploadState.RUNNING; i++) {
                Thread.sleep(25);
                shadowOf(Looper.getMainLooper()).idle();
            }

            // The server must hold the same bytes under the file's name, and the local copy must
            // be gone.
            assertArrayEquals(new byte[]{1, 2, 3}, server.files.get(picture.getName()));
            assertEquals(UploadState.FINISHED, uploader.state);
            assertFalse(picture.exists());
        } finally {
            // Restores the preference and clears both properties, so later tests in the same JVM
            // start from the defaults.
            WebcamPreferences.INSTANCE.setDataOverMobileNetwork(false);
            System.clearProperty("webcam.ftp.host");
            System.clearProperty("webcam.ftp.port");
        }
    }
}
