/*
 * Checks StoryEntityMapper, which turns a story response into a stored row with its order index,
 * city, user and cache id, and toStory, which turns that row into the story the screen shows. The
 * type and media type strings choose between BasicStory and ExpiringStory. Unknown values make the
 * mapper return null. Read state comes from the set of ids passed to toStory.
 */
package hu.gallaren.idokep.data.repository.story.mapper

import hu.gallaren.idokep.data.local.database.story.entity.StoryContentType
import hu.gallaren.idokep.data.local.database.story.entity.StoryMediaType
import hu.gallaren.idokep.data.remote.data.story.model.StoryItemResponse
import hu.gallaren.idokep.data.remote.data.wether.WeatherTaskHandler
import hu.gallaren.idokep.data.repository.story.BasicStory
import hu.gallaren.idokep.data.repository.story.ExpiringStory
import hu.gallaren.idokep.data.repository.story.StoryCategory
import hu.gallaren.idokepv3.utils.ErrorReporter
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StoryEntityMapperTest {
    private val handler = WeatherTaskHandler(ErrorReporter())

    /**
     * The colours are "r,g,b,a" strings. The link " " and the empty impression URL test how blank
     * values are handled.
     */
    private fun response(id: String, storyType: String, mediaType: String, bg: String? = "0,0,255,255") = StoryItemResponse(
        id, storyType, mediaType, true, "https://media/$id", true, " ", "Szerző", null, "https://thumb/$id", "", "Tovább",
        "2026-12-15T10:00:00+01:00", 100, 200, 40, 120, "255,255,255,255", bg,
    )

    @Test
    fun responseBecomesAStoredRowAndThenTheScreensStory() = runBlocking {
        val entity = StoryEntityMapper(handler, response("a", "breaking", "still"), 2, "Budapest", "user", 7L)()!!
        assertEquals(StoryContentType.BREAKING, entity.storyType)
        assertEquals(StoryMediaType.STILL, entity.mediaType)
        assertEquals(2, entity.ordinal)
        assertEquals(7L, entity.cacheId)
        // blank links and impression URLs are stored as null
        assertNull(entity.outLink)
        assertNull(entity.impressionUrl)

        // "a" is in the read set, so the story is marked read.
        val story = entity.toStory(setOf("a"), handler) as BasicStory
        assertTrue(story.isRead)
        assertEquals(StoryCategory.BREAKING, story.category)
        assertEquals("https://media/a", story.imageUrl)
        // the button: centre 100/200, 120 wide, 40 high, "r,g,b,a" colours
        assertEquals(120, story.media.width)
        // "0,0,255,255" gives red 0, green 0, blue 255 and alpha 255, which is 0xFF0000FF as an
        // ARGB int.
        assertEquals(0xFF0000FF.toInt(), story.media.backgroundColor)

        // An ad of type video becomes an ExpiringStory. This one has no background colour.
        val video = StoryEntityMapper(handler, response("b", "ad", "video", bg = null), 0, "Budapest", "user", 7L)()!!
            .toStory(emptySet(), handler) as ExpiringStory
        assertFalse(video.isRead)
        assertEquals("https://thumb/b", video.thumbnailUrl)
        // a button without its background colour is left out
        assertNull(video.media)
    }

    @Test
    fun unknownTypesAreDropped() = runBlocking {
        // "weather" is not a known story type, so the mapper returns null.
        assertNull(StoryEntityMapper(handler, response("c", "weather", "still"), 0, "Budapest", "user", 1L)())
        // "gif" is not a known media type, so the mapper returns null.
        assertNull(StoryEntityMapper(handler, response("d", "ad", "gif"), 0, "Budapest", "user", 1L)())
    }
}
