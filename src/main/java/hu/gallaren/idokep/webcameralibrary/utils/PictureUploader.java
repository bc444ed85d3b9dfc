/*
 * Process-wide singleton that names webcam pictures in a cache folder and uploads them one at a
 * time through UploadTask. uploadNext picks the oldest file modified after the last uploaded
 * timestamp and starts a task. The task's onPostExecute writes back uploading, retryCount,
 * currentFile, state and successCount, then calls uploadNext again. This chain runs until no newer
 * file is left or retries run out. The uploading flag keeps a second chain from starting while one
 * is in flight. A listener can be set at any time and receives counts, progress and errors.
 */
package hu.gallaren.idokep.webcameralibrary.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

import hu.gallaren.idokep.webcameralibrary.StringResources;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public final class PictureUploader {

    /**
     * Volatile so that the double-checked locking in getInstance sees a fully built instance.
     */
    public static volatile PictureUploader instance;

    /**
     * The file being uploaded; UploadTask sets it back to null after each attempt.
     */
    public File currentFile;
    public final Context context;
    public String errorMessage;
    public UploadListener listener;
    /**
     * Passed as the third argument of every onStatusChanged call.
     */
    public int takenCount;
    /**
     * Millisecond format in GMT, used to build the timestamp in file names.
     */
    public final SimpleDateFormat dateFormat;
    public int retryCount;
    public UploadState state;
    public int successCount;
    public boolean uploading;

    public PictureUploader(Context ctx) {
        context = ctx;
        dateFormat = new SimpleDateFormat("yyyyMMdd_HHmmssSSS", Locale.getDefault());
        dateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
    }

    /**
     * Only the first caller's context is kept; CompassListener is initialised once, inside the
     * lock, together with the instance.
     */
    public static PictureUploader getInstance(Context ctx) {
        if (instance == null) {
            synchronized (PictureUploader.class) {
                if (instance == null) {
                    instance = new PictureUploader(ctx);
                    CompassListener.getInstance().initialize(ctx);
                }
            }
        }

        return instance;
    }

    /**
     * Builds a new path, without creating the file:
     * WEBCAM_<user>_<lon>_<lat>_<heading>_<millis>.jpg in webcam_pictures, under the external
     * cache dir or the internal one when that is null. The folder is created if missing.
     * Coordinates are multiplied by 100000 and truncated, so longitude 19.5 gives 1950000 and
     * latitude 47.5 gives 4750000; with no stored location both are "0000000".
     */
    public final File getPictureFile() {
        Object obj = context.getExternalCacheDir();
        if (obj == null) obj = context.getCacheDir();
        obj = new File(((File)obj).getAbsolutePath() + File.separator + "webcam_pictures");
        if (!((File) (obj)).exists()) ((File) (obj)).mkdirs();
        StringBuilder builder = new StringBuilder();
        builder.append("WEBCAM_");
        builder.append(LoginPreferences.INSTANCE.getLoggedInUsername());
        builder.append("_");
        String s2;
        String s3;
        if (WebcamPreferences.INSTANCE.hasLocation()) {
            s2 = Integer.toString((int)(WebcamPreferences.INSTANCE.getLocationLongitude() * 100000F));
            s3 = Integer.toString((int)(WebcamPreferences.INSTANCE.getLocationLatitude() * 100000F));
        } else {
            s2 = "0000000";
            s3 = "0000000";
        }
        builder.append(s2 + "_" + s3);
        builder.append("_");
        // AUTOMATIC takes the compass's current direction, while any fixed heading uses its own
        // short code.
        builder.append(WebcamPreferences.INSTANCE.getHeading() == Heading.AUTOMATIC ? CompassListener.getInstance().direction.getShortName() : WebcamPreferences.INSTANCE.getHeading().getShortName());
        builder.append("_");
        // Formatting and parsing back in GMT yields the current epoch milliseconds; if parsing
        // fails, 0 is used.
        long l = 0L;
        String s1;
        try {
            s1 = dateFormat.format(new Date());
            l = dateFormat.parse(s1).getTime();
        } catch (ParseException parseexception) {
            parseexception.printStackTrace();
        }
        s1 = builder.append(l).append(".jpg").toString();
        return new File((File)(obj), s1);
    }

    /**
     * Finds the folder through the parent of a freshly built name, which also creates it. It
     * returns the .jpg files there, or null if the listing fails.
     */
    public final File[] listPictureFiles() {
        File file = getPictureFile().getParentFile();
        if (file == null) return null;
        return file.listFiles(picture -> picture.getName().endsWith(".jpg"));
    }

    /**
     * Pushes the current counts at once and resets progress to 0. If the last chain failed, it
     * replays the stored error message.
     */
    public final void setListener(UploadListener uploadlistener) {
        listener = uploadlistener;

        File[] files = listPictureFiles();
        uploadlistener.onStatusChanged(successCount, files == null ? 0 : files.length, takenCount);
        listener.onProgress(0);

        if (state == UploadState.FAILED) {
            listener.onError(errorMessage);
        }
    }

    /**
     * Returns at once while a task is in flight, so repeated calls start no second upload.
     */
    public final void uploadNext() {
        if (uploading) return;

        Context ctx = context;
        ConnectivityManager connectivitymanager = (ConnectivityManager)ctx.getSystemService("connectivity");
        NetworkInfo mobileNetworkInfo = connectivitymanager.getNetworkInfo(0);

        // Network type 0 is the mobile type. When it is connected and mobile data is not allowed,
        // nothing is sent and the state becomes FINISHED.
        if (mobileNetworkInfo != null && mobileNetworkInfo.isConnected()
            && !WebcamPreferences.INSTANCE.isDataOverMobileNetwork()) {
            Toast.makeText(ctx, StringResources.toast_no_permission_to_send_over_mobile_network, Toast.LENGTH_LONG).show();
            state = UploadState.FINISHED;
            uploading = false;
        } else {
            state = UploadState.RUNNING;
            errorMessage = "";
            uploading = true;

            // Pick the oldest picture taken after the last uploaded one
            File[] files = listPictureFiles();
            Object obj = null;
            if (files != null && files.length != 0) {
                ArrayList arraylist = new ArrayList();

                File[] pictureFiles = files;
                int i = 0;
                for (int j = pictureFiles.length; i < j; i++) {
                    final File f = pictureFiles[i];
                    // Only files strictly newer than the stored timestamp are kept; with 1000
                    // stored, a file at 1000 is skipped and one at 1001 is kept.
                    if (f.lastModified() > WebcamPreferences.INSTANCE.getLastUploadedFile())
                        arraylist.add(f);
                }

                if (!arraylist.isEmpty()) {
                    obj = arraylist.get(0);
                    // Minimum search by lastModified; on ties, the file listed first wins.
                    for (int k = 0, l = arraylist.size(); k < l; k++) {
                        final File current = (File)arraylist.get(k);
                        if (current.lastModified() < ((File)obj).lastModified())
                            obj = current;
                    }
                }
            }

            currentFile = (File)obj;
            if (currentFile != null) {
                // lastModified is read now and passed to the task, which stores it as the last
                // uploaded timestamp on success.
                new UploadTask(currentFile, currentFile.lastModified(), this, context).execute(new Void[0]);
            } else {
                // With no file left, the chain ends and the listener gets the final counts.
                uploading = false;
                state = UploadState.FINISHED;

                if (listener != null) {
                    File[] filesCount = listPictureFiles();

                    listener.onStatusChanged(
                        successCount,
                        filesCount != null ? filesCount.length : 0,
                        takenCount
                    );
                }
            }
        }
    }
}
