/*
 * Pairs a numeric row id with the string id of an opened story.
 */
package hu.gallaren.idokep.data.local.database.story.entity

internal data class OpenedStoryEntity(
  val id: Long,
  val storyId: String,
)
