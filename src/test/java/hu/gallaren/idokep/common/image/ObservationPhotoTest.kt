/*
 * Runs with the app's IdokepApplication on Robolectric and writes a 40 by 20 JPEG to the cache
 * directory. It sets that file's URI on the app's PhotoCapture and runs l3 with the capture inside
 * runBlocking. The Bitmap returned must keep 40 by 20, and the shadow ContentResolver must hold
 * exactly one insert, into external images, with display name image_selection_temp.
 */
package hu.gallaren.idokep.common.image

import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import androidx.compose.runtime.l3
import androidx.test.core.app.ApplicationProvider
import hu.gallaren.idokep.data.StandIn
import hu.gallaren.idokep.data.repository.cognition.PhotoCapture
import hu.gallaren.idokepv3.IdokepApplication
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = IdokepApplication::class)
class ObservationPhotoTest {

    /** The camera's photo for an observation, as the observation screen loads it on the camera's result: decoded and copied to the gallery. */
    @Test
    fun takenPhotoIsLoadedAndCopiedToTheGallery() {
        val app = ApplicationProvider.getApplicationContext<IdokepApplication>()
        // The cast fails unless temperatureProvider yields a PhotoCapture.
        val capture = StandIn.component.temperatureProvider.get() as PhotoCapture
        val photo = File(app.cacheDir, "taken.jpg")
        photo.outputStream().use { Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        capture.photoUri = Uri.fromFile(photo)

        val bitmap = runBlocking { l3(capture, null, 15).invoke(this) } as Bitmap

        assertEquals(40 to 20, bitmap.width to bitmap.height)
        // single fails unless exactly one insert was recorded.
        val saved = shadowOf(app.contentResolver).insertStatements.single()
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, saved.uri)
        assertEquals("image_selection_temp", saved.contentValues.getAsString("_display_name"))
    }
}
