/*
 * A suspend function object that asks ImageRepository for a bitmap for the given resource index
 * and URL, then passes the result, possibly null, to the callback on the main dispatcher.
 */
package hu.gallaren.idokep.data.repository.image

import hu.gallaren.idokepv3.fragment.BitmapResultCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ImageDisplayLambda(private val repository: ImageRepository, private val index: Int, private val url: String, private val fragment: BitmapResultCallback) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val bitmap = repository.loadBitmap(index, url)
        withContext(Dispatchers.Main) {
            fragment.invoke(bitmap)
        }
    }
}
