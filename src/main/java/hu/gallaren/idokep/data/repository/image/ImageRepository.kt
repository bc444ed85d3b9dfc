package hu.gallaren.idokep.data.repository.image

import android.content.Context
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
        // The callers hand image URLs: each is loaded ahead, and completion runs on the main thread.
        GlobalScope.launch {
                // all() is true for an empty array, and false as soon as one image fails to load.
                val granted = permissions.all { permission: String ->
                    val status = withContext(Dispatchers.IO) { remoteSource.getBitmap(permission) } != null
                    status
                }
                withContext(Dispatchers.Main) { completion.invoke(granted) }
            }
    }
}
