/*
 * Callbacks that PictureUploader and its upload tasks use to report progress, counts and errors.
 */
package hu.gallaren.idokep.webcameralibrary.utils;

public interface UploadListener {
    void onProgress(int percent);

    void onStatusChanged(int successCount, int fileCount, int limit);

    void onError(String message);
}
