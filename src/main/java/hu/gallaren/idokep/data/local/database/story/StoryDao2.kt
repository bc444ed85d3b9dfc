/*
 * Defines the story cache writes, where replaceStories clears the rows for a city and loadType
 * before inserting the new list.
 */
package hu.gallaren.idokep.data.local.database.story

import hu.gallaren.idokep.data.local.database.story.entity.StoryEntity

interface StoryDao2 {
  suspend fun replaceStories(
    stories: List<StoryEntity>,
    city: String,
    loadType: String,
  ) {
    // Delete runs first so the freshly inserted rows are not removed by it.
    deleteCachedStories(city, loadType)
    insertCachedStories(stories)
  }

  suspend fun deleteCachedStories(
    city: String,
    loadType: String,
  )

  suspend fun insertCachedStories(storyEntityList: List<StoryEntity>)
}
