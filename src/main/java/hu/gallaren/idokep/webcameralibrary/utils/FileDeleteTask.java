/*
 * Deletes a batch of files off the main thread, then marks the given uploader FINISHED with an
 * empty error message.
 */
package hu.gallaren.idokep.webcameralibrary.utils;

import android.os.AsyncTask;

import java.io.File;

public final class FileDeleteTask extends AsyncTask<Void, Void, Void> {

    //<editor-fold desc="FIELDS">
    public final File[] files;
    public final PictureUploader callback;
    //</editor-fold>

    public FileDeleteTask(File[] files, PictureUploader callback) {
        this.files = files;
        this.callback = callback;
    }

    @Override
    public Void doInBackground(Void... voids) {
        for (File file : files) {
            file.delete();
        }
        return null;
    }

    @Override
    public void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);

        // onPostExecute runs on the main thread, so the uploader's state changes there after every
        // delete has been attempted.
        callback.state = UploadState.FINISHED;
        callback.errorMessage = "";
    }
}
