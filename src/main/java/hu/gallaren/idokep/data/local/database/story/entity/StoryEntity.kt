/*
 * Carries one cached story row; StoryDaoImpl2 binds its 23 properties to the story table's columns
 * in declaration order.
 */
package hu.gallaren.idokep.data.local.database.story.entity

import java.time.ZonedDateTime

/**
 * Nullable properties become SQL NULL when absent, while booleans, enums and publishedDate are
 * stored as integers or text.
 */
data class StoryEntity(
  val id: String,
  val ordinal: Int,
  val city: String,
  val userName: String?,
  val cacheId: Long,
  val storyType: StoryContentType,
  val mediaType: StoryMediaType,
  val thumbnail: String?,
  val isLooped: Boolean,
  val mediaSrc: String,
  val hasLink: Boolean,
  val outLink: String?,
  val author: String?,
  val authorLink: String?,
  val impressionUrl: String?,
  val buttonText: String?,
  val publishedDate: ZonedDateTime,
  val buttonCenterPosX: Int?,
  val buttonCenterPosY: Int?,
  val buttonSizeH: Int?,
  val buttonSizeW: Int?,
  val buttonFontColor: String?,
  val buttonBgColor: String?,
)
