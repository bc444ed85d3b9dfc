package hu.gallaren.idokep.data.repository.story.mapper

import hu.gallaren.idokep.data.local.database.story.entity.StoryContentType
import hu.gallaren.idokep.data.local.database.story.entity.StoryEntity
import hu.gallaren.idokep.data.local.database.story.entity.StoryMediaType
import hu.gallaren.idokep.data.remote.data.story.model.StoryItemResponse
import hu.gallaren.idokep.data.remote.data.wether.WeatherTaskHandler
import hu.gallaren.idokepv3.utils.ErrorReporter
import java.time.ZonedDateTime

/**
 * Builds one StoryEntity from a single StoryItemResponse. storyId, mediaType, language and
 * timestamp come from the caller, not from the response.
 */
internal class StoryEntityMapper(
  private val weatherApi: WeatherTaskHandler,
  private val response: StoryItemResponse,
  private val storyId: Int,
  private val mediaType: String,
  private val language: String,
  private val timestamp: Long
) {
  suspend operator fun invoke(): StoryEntity? {
    // Both ids must match a known apiId. If either one is unknown, no entity is built.
    val storyContentType = StoryContentType.entries.firstOrNull { it.apiId == response.contentTypeId }
    val storyMediaType = StoryMediaType.entries.firstOrNull { it.apiId == response.mediaTypeId }
    return if (storyContentType != null && storyMediaType != null) {
      // Blank callToActionUrl, impressionUrl and caption are stored as null, so readers need only
      // a null check. ZonedDateTime.parse throws if the date has no offset or zone.
      StoryEntity(
        id = response.id,
        storyId = storyId,
        mediaType = mediaType,
        language = language,
        timestamp = timestamp,
        type = storyContentType,
        source = storyMediaType,
        url = response.url,
        buttonBgColor = response.buttonBgColor,
        buttonTextColor = response.buttonTextColor,
        backgroundColor = response.backgroundColor,
        callToActionUrl = response.callToActionUrl.takeUnless { it.isNullOrBlank() },
        playDuration = response.playDuration,
        index = response.index,
        impressionUrl = response.impressionUrl.takeUnless { it.isNullOrBlank() },
        caption = response.caption.takeUnless { it.isNullOrBlank() },
        date = ZonedDateTime.parse(response.date),
        cameraLeft = response.cameraLeft,
        cameraRight = response.cameraRight,
        cameraBottom = response.cameraBottom,
        cameraTop = response.cameraTop,
        centerX = response.centerX,
        centerY = response.centerY
      )
    } else {
      (weatherApi.delegate as ErrorReporter)
        .logException(
          IllegalArgumentException(
            "Unknown story (${response.contentTypeId} or media type (${response.mediaTypeId}"
          )
        )
      // The unknown id is reported first, and then the story is dropped.
      null
    }
  }
}
