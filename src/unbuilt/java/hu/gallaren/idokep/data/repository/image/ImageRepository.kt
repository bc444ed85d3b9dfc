package hu.gallaren.idokep.data.repository.image

import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import hu.gallaren.idokep.data.remote.data.image.ImageLoaderHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ImageRepository(
    private val context: Context,
    private val remoteSource: ImageLoaderHolder
    ) {

    lateinit var job: Job

    suspend fun loadBitmap(index: Int, url: String): Bitmap? {
        // A failed remote load returns null before the resource is decoded.
        val wind = withContext(Dispatchers.IO) { remoteSource.getBitmap(url) } ?: return null
        return withContext(Dispatchers.IO) {
            val windRose = BitmapFactory.decodeResource(context.resources, index)
            // Draw the resource as background and the loaded bitmap scaled over it
            val result = Bitmap.createBitmap(windRose.width, windRose.height, Bitmap.Config.RGB_565)
            val canvas = Canvas(result)
            canvas.drawBitmap(windRose, 0.0f, 0.0f, null)
            // With a null source rect the whole loaded bitmap is stretched over the resource.
            canvas.drawBitmap(wind, null, Rect(0, 0, windRose.width, windRose.height), Paint())
            result
        }
    }

    fun requestPermissions(permissions: Array<String>, completion: (Boolean) -> Unit) {
        // completion runs on a GlobalScope worker thread, not the caller's thread.
        GlobalScope.launch {
                // all() is true for an empty array, so no permissions reports granted.
                val granted = permissions.all { permission: String ->
                    val status = context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED
                    status
                }
                completion.invoke(granted)
            }
    }
}
