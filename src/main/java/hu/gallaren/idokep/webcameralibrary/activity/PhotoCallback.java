/*
 * Handles the JPEG bytes delivered after a shot. It first asks the activity's handler to restart
 * the preview, then decodes the bytes, rotates them 90 degrees unless the device is in landscape,
 * writes them as a quality-90 JPEG to the uploader's picture file and tags the EXIF artist with
 * the logged-in username. The PictureUploader singleton holds the counters and listener that both
 * activities read; after a successful save the count of taken shots rises, the listener is told,
 * and uploadNext is called. A failure while saving shows a toast instead.
 */
package hu.gallaren.idokep.webcameralibrary.activity;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.hardware.Camera;
import android.widget.Toast;

import androidx.exifinterface.media.ExifInterface;

import hu.gallaren.idokep.webcameralibrary.StringResources;
import hu.gallaren.idokep.webcameralibrary.utils.LoginPreferences;
import hu.gallaren.idokep.webcameralibrary.utils.PictureUploader;
import hu.gallaren.idokep.webcameralibrary.utils.UploadListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;

public final class PhotoCallback implements Camera.PictureCallback {
    public final WeakReference activityRef;

    public PhotoCallback(WebcamActivity activity) {
        activityRef = new WeakReference(activity);
    }

    @Override
    public final void onPictureTaken(byte[] data, Camera camera) {
        WebcamActivity activity = (WebcamActivity) activityRef.get();
        // With the activity collected there is no handler to restart the preview, so the shot is
        // dropped, upload included.
        if (activity == null) {
            return;
        }

        //noinspection ResourceType
        activity.handler.sendEmptyMessage(0);
        // The preview restart is queued above before any decoding or saving, so it does not depend
        // on them succeeding.
        PictureUploader uploader = PictureUploader.getInstance(activity.getApplicationContext());
        File photoFile = uploader.getPictureFile();

        Bitmap input = BitmapFactory.decodeByteArray(data, 0, data.length, null);
        Context context = uploader.context;
        // Portrait gives 90 * 1 = 90 degrees and landscape gives 90 * 0 = 0; the orientation is
        // read from the uploader's context, not the activity's.
        float rotationAngle = (float) (90 * ((context.getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE) ? 1 : 0));
        Matrix matrix = new Matrix();
        matrix.postRotate(rotationAngle);
        // With a 90 degree turn a 640x480 frame comes out as 480x640; the filter flag smooths the
        // rotated pixels.
        Bitmap output = Bitmap.createBitmap(input, 0, 0, input.getWidth(), input.getHeight(), matrix, true);

        try {
            // The stream truncates any earlier file at this path; closing in finally releases the
            // handle even if compression throws.
            FileOutputStream fileOutputStream = new FileOutputStream(photoFile);
            try {
                output.compress(Bitmap.CompressFormat.JPEG, 90, fileOutputStream);
                fileOutputStream.flush();
            }
            finally {
                fileOutputStream.close();
            }
            // EXIF is written only after the JPEG is closed, since ExifInterface works on the file
            // by path; an EXIF failure is only logged and the picture still counts and uploads.
            try {
                ExifInterface exif = new ExifInterface(photoFile.getAbsolutePath());
                exif.setAttribute(ExifInterface.TAG_ARTIST, LoginPreferences.INSTANCE.getLoggedInUsername());
                exif.saveAttributes();
            }
            catch (IOException e) {
                e.printStackTrace();
            }

            // Reached only when the save succeeded. The listener receives successes, the number of
            // picture files still on disk as the remaining count, and the total taken.
            uploader.takenCount++;
            UploadListener listener = uploader.listener;
            if (listener != null) {
                int successCount = uploader.successCount;
                File[] pictureFiles = uploader.listPictureFiles();
                listener.onStatusChanged(successCount,
                                         pictureFiles == null ? 0 : pictureFiles.length,
                                         uploader.takenCount);
            }
            uploader.uploadNext();
        }
        catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(context, StringResources.text_error_save_image, Toast.LENGTH_SHORT).show();
        }
    }
}
