/*
 * Checks that CognitionEntityMapper turns a stored cognition row into the listed cognition. The
 * local image path is filled only when a file named by the row id exists in the app's files
 * directory. The remote URL, sky code and coordinates are copied across.
 */
package hu.gallaren.idokep.data.repository.cognition.mapper

import com.google.android.exoplayer2.extractor.g
import hu.gallaren.idokep.common.skycode.SkyCode
import hu.gallaren.idokep.data.local.database.cognition.entity.CognitionEntity
import java.io.File
import java.time.ZoneId
import java.time.ZonedDateTime
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CognitionEntityMapperTest {
    private val context = RuntimeEnvironment.getApplication()
    private val converter = g(null, context, 27)

    /**
     * The id names both the image URL and the local file the mapper looks for. Every other field
     * is fixed.
     */
    private fun entity(id: String) = CognitionEntity(
        id, 1L, "user", "Szeged", "010", ZonedDateTime.of(2026, 12, 15, 10, 30, 0, 0, ZoneId.of("Europe/Budapest")),
        "https://img/$id", "szép idő", "android", 3, 46.25f, 20.15f,
    )

    @Test
    fun rowBecomesTheListedCognitionWithItsLocalPhoto() = runBlocking {
        // A file named after the id is written first so that the mapper finds a local photo for
        // c1.
        File(context.filesDir, "c1").writeText("jpeg")
        val cognition = CognitionEntityMapper(entity("c1"), converter).map()
        assertEquals(File(context.filesDir, "c1").path, cognition.localImagePath)
        assertEquals("https://img/c1", cognition.remoteImagePath)
        // Sky code "010" maps to SkyCode.BRIGHT.
        assertEquals(SkyCode.BRIGHT, cognition.skyImage)
        assertEquals(46.25f, cognition.location!!.latitude)
        // a photo taken elsewhere has no local copy
        assertNull(CognitionEntityMapper(entity("c2"), converter).map().localImagePath)
    }
}
