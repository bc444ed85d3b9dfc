package com.google.android.exoplayer2.extractor

import androidx.room.coroutines.createFlow
import hu.gallaren.idokep.data.local.database.story.StoryDaoImpl
import hu.gallaren.idokep.data.local.database.story.StoryDao2
import hu.gallaren.idokep.data.local.database.story.entity.OpenedStoryEntity
import hu.gallaren.idokep.data.local.database.story.entity.StoryEntity
import hu.gallaren.idokep.data.local.database.storedLocation.dao.StoredLocationDaoLambda
import kotlinx.coroutines.flow.Flow

/**
 * R8-merged holder; kind selects the job. b holds what the kind wraps, c a second value:
 * 25 the story local store (StoryDao, OpenedStoryDao), 26 the temperature station settings
 * (preferences, their ad check wrapper), 27 and 28 view bindings (root view, nested binding); the
 * network slider dialog's binding keeps its root in b and its label in c.
 */
class n(@JvmField val b: Any?, @JvmField val c: Any?, @JvmField val kind: Byte) {

    @JvmField var d: Any? = null
    @JvmField var e: Any? = null

    /** The network slider dialog: root, radio group, slider, label. */
    constructor(root: Any?, radioGroup: Any?, seekBar: Any?, label: Any?) : this(root, label, 0.toByte()) {
        d = radioGroup
        e = seekBar
    }

    /** Kind 25: replaces the stored stories of the city and user. */
    suspend fun t(stories: List<StoryEntity>, city: String, userName: String) {
        (b as StoryDao2).replaceStories(stories, city, userName)
    }

    /**
     * Kind 25: the opened stories, as a flow that follows the table and the stored stories (StoryRepository.stories
     * reads the place's stories again on each of its values, so stories stored by a refresh reach its collectors).
     */
    @Suppress("UNCHECKED_CAST")
    internal fun q(): Flow<List<OpenedStoryEntity>> =
        createFlow((c as StoryDaoImpl).database, false, arrayOf("opened_story", "story"),
            StoredLocationDaoLambda(4) as (androidx.sqlite.SQLiteConnection) -> List<OpenedStoryEntity>)
}
