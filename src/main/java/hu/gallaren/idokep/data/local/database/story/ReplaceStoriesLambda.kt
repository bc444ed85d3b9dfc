/*
 * Captures a story list and two keys so that a later invoke() can pass them to
 * StoryDaoImpl2.replaceStories, which deletes and then inserts.
 */
package hu.gallaren.idokep.data.local.database.story

import hu.gallaren.idokep.data.local.database.story.entity.StoryEntity

internal class ReplaceStoriesLambda(
  private val dao: StoryDaoImpl2,
  private val stories: List<StoryEntity>,
  private val firstKey: String,
  private val secondKey: String,
) {
  suspend operator fun invoke() {
    dao.replaceStories(stories, firstKey, secondKey)
  }
}
