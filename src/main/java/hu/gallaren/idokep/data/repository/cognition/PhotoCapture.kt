/*
 * Prepares camera capture requests and stores images for the app. createCaptureIntent makes an
 * empty JPEG in the app's external pictures folder, shares it with the camera app through a
 * FileProvider content URI, and keeps that URI in photoUri so the caller can read the photo once
 * the camera returns. File work runs on Dispatchers.IO, and saveBitmap hands a bitmap to
 * ImageStorage only when the name is not stored yet.
 */
package hu.gallaren.idokep.data.repository.cognition

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import androidx.core.content.FileProvider
import hu.gallaren.idokep.common.image.ImageStorage
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PhotoCapture(
    val imageStorage: ImageStorage,
    private val context: Context
) {

    /**
     * Null until createCaptureIntent succeeds; each call replaces it with the URI of a new file.
     */
    var photoUri: Uri? = null

    suspend fun createCaptureIntent(): Intent? {
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // error throws IllegalStateException, so callers get an exception here rather than a null
        // intent.
        if (intent.resolveActivity(context.packageManager) == null) {
            error("No camera app")
        }
        val photoFile = withContext(Dispatchers.IO) {
            try {
                val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
                val storageDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
                if (storageDir != null) {
                    storageDir.mkdirs()
                    // createTempFile adds its own random part to the prefix, so two calls in the
                    // same second still get distinct files.
                    File.createTempFile("Idokep_$timeStamp", ".jpg", storageDir)
                } else {
                    null
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
                null
            }
        }
        if (photoFile == null) {
            error("Unable to create temp file")
        }
        // The content URI of the file under the app's file provider; a file outside its
        // configured roots throws IllegalArgumentException.
        photoUri = FileProvider.getUriForFile(context, "hu.idokep.idokep.provider", photoFile)
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri)
        // These grants let the camera app write the photo into the shared URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        return intent
    }

    suspend fun createCacheImageFile(): File? = withContext(Dispatchers.IO) {
        try {
            File.createTempFile(
                "Idokep_" + SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date()),
                ".jpg",
                context.externalCacheDir
            )
        } catch (ex: Exception) {
            ex.printStackTrace()
            null
        }
    }

    suspend fun saveBitmap(bitmap: Bitmap, fileName: String) {

        val exists = withContext(Dispatchers.IO) { imageStorage.exists(fileName) }

        // Only store the image when it is not stored yet
        if (!exists) {
            withContext(Dispatchers.IO) {
                imageStorage.storeImage(bitmap, fileName)
            }
        }
    }
}
