/*
 * Background FTP upload of one picture for PictureUploader. doInBackground connects, logs in with
 * the stored user credentials, switches to passive mode and stores the file under its own name
 * with UploadProgressListener attached, then logs out. Any failure leaves a message in
 * errorMessage and yields false. onPostExecute runs on the main thread and writes the outcome into
 * the uploader's shared fields. On success it deletes the file and continues the chain; on failure
 * it retries twice before deleting the file.
 */
package hu.gallaren.idokep.webcameralibrary.utils;

import android.content.Context;
import android.os.AsyncTask;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import org.apache.commons.net.ftp.FTPClient;

import hu.gallaren.idokep.webcameralibrary.StringResources;

public final class UploadTask extends AsyncTask {

    public String errorMessage;
    public final File file;
    public final long lastModified;
    public final Context context;
    public final PictureUploader uploader;

    public UploadTask(File file, long lastModified, PictureUploader uploader, Context context) {
        this.file = file;
        this.uploader = uploader;
        this.context = context;
        this.lastModified = lastModified;
    }

    @Override
    public final Object doInBackground(Object[] objects) {
        Boolean result = Boolean.FALSE;

        boolean flag1 = false;
        Context ctx = context;

        FTPClient client = new FTPClient();
        try {
            // The timeout is the shot interval clamped to 40000–120000 ms, so the default 30000
            // becomes 40000 and 60000 stays 60000.
            client.setDefaultTimeout(Math.min(Math.max(40000, WebcamPreferences.INSTANCE.getShotInterval()), 120000));
            // The server is a setting: webcam.ftp.host and webcam.ftp.port (tests point them at this machine).
            client.connect(System.getProperty("webcam.ftp.host", "ftp.webcam-upload.example"), Integer.getInteger("webcam.ftp.port", 21));

            // A failed login disconnects and returns false, so nothing is stored.
            if (!client.login(LoginPreferences.INSTANCE.getLoggedInUsername(), LoginPreferences.INSTANCE.getLoggedInPassword())) {
                errorMessage = ctx.getString(StringResources.text_error_cannot_login_to_ftp);

                client.disconnect();
                return result;
            }

            client.enterLocalPassiveMode();
            client.setFileType(2);
            client.setFileTransferMode(2);
            client.setCopyStreamListener(new UploadProgressListener(this));

            FileInputStream in = new FileInputStream(file);
            // The stream is closed even if storeFile throws; the IOException then reaches the
            // catch below.
            try {
                flag1 = client.storeFile(file.getName(), in);
            } finally {
                in.close();
            }
            if (!flag1) {
                errorMessage = ctx.getString(StringResources.text_error_cannot_upload_file);
            }
        } catch (IOException e) {
            e.printStackTrace();
            errorMessage = ctx.getString(StringResources.text_error_cannot_upload_file);
            if (client.isConnected()) {
                try {
                    client.disconnect();
                } catch (IOException ignored) {
                }
            }
            return result;
        }

        // A failure here also returns false, even after the file was stored, so the file is kept
        // and goes through the retry path.
        try {
            client.logout();
            client.disconnect();
        } catch (IOException e) {
            e.printStackTrace();
            errorMessage = ctx.getString(StringResources.text_error_cannot_close_ftp);
            return result;
        }

        return flag1;
    }

    @Override
    public final void onPostExecute(Object obj) {
        // doInBackground always returns a Boolean, so this unboxing holds.
        boolean flag = ((Boolean)obj).booleanValue();

        // On success, retryCount goes back to 0 and the captured timestamp is saved, so only newer
        // files qualify next. The file is deleted, the listener is told, and the next upload
        // starts.
        if (flag) {
            String fileName = file.getAbsolutePath();
            uploader.retryCount = 0;
            uploader.currentFile = null;
            uploader.uploading = false;

            if (fileName == null) {
                return;
            }

            uploader.successCount++;
            WebcamPreferences.INSTANCE.setLastUploadedFile(lastModified);
            new File(fileName).delete();

            if (uploader.listener != null) {
                UploadListener listener = uploader.listener;
                int successCount = uploader.successCount;
                File[] files = uploader.listPictureFiles();
                listener.onStatusChanged(successCount, files != null ? files.length : 0, uploader.takenCount);
            }
            uploader.uploadNext();
        } else {
            String str = errorMessage;
            uploader.uploading = false;
            uploader.state = UploadState.FAILED;

            if (uploader.retryCount < 2) {
                uploader.retryCount++;
                uploader.currentFile = null;
                uploader.uploadNext();
            } else {
                uploader.currentFile.delete();
                uploader.currentFile = null;
                uploader.errorMessage = str;
                if (uploader.listener != null) {
                    uploader.listener.onError(str);
                    return;
                }
            }
        }
    }
}
