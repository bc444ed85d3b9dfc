package hu.gallaren.idokep.data.repository.story.mapper

import hu.gallaren.idokep.data.local.database.story.entity.StoryContentType
import hu.gallaren.idokep.data.local.database.story.entity.StoryEntity
import hu.gallaren.idokep.data.local.database.story.entity.StoryMediaType
import hu.gallaren.idokep.data.remote.data.story.model.StoryItemResponse
import hu.gallaren.idokep.data.remote.data.wether.WeatherTaskHandler
import hu.gallaren.idokep.data.repository.story.BasicStory
import hu.gallaren.idokep.data.repository.story.ExpiringStory
import hu.gallaren.idokep.data.repository.story.Story
import hu.gallaren.idokepv3.utils.ErrorReporter
import java.time.ZonedDateTime

/**
 * Builds one StoryEntity from a single StoryItemResponse. ordinal, city, userName and cacheId
 * come from the caller, not from the response.
 */
internal class StoryEntityMapper(
  private val weatherApi: WeatherTaskHandler,
  private val response: StoryItemResponse,
  private val ordinal: Int,
  private val city: String,
  private val userName: String,
  private val cacheId: Long
) {
  suspend operator fun invoke(): StoryEntity? {
    // Both ids must match a known apiId. If either one is unknown, no entity is built.
    val storyContentType = StoryContentType.entries.firstOrNull { it.apiId == response.storyType }
    val storyMediaType = StoryMediaType.entries.firstOrNull { it.apiId == response.mediaType }
    return if (storyContentType != null && storyMediaType != null) {
      // Blank outLink, impressionUrl and buttonText are stored as null, so readers need only
      // a null check. ZonedDateTime.parse throws if the date has no offset or zone.
      StoryEntity(
        id = response.id,
        ordinal = ordinal,
        city = city,
        userName = userName,
        cacheId = cacheId,
        storyType = storyContentType,
        mediaType = storyMediaType,
        thumbnail = response.thumbnail,
        isLooped = response.isLooped,
        mediaSrc = response.mediaSrc,
        hasLink = response.hasLink,
        outLink = response.outLink.takeUnless { it.isNullOrBlank() },
        author = response.author,
        authorLink = response.authorLink,
        impressionUrl = response.impressionUrl.takeUnless { it.isNullOrBlank() },
        buttonText = response.buttonText.takeUnless { it.isNullOrBlank() },
        publishedDate = ZonedDateTime.parse(response.publishedDate),
        buttonCenterPosX = response.buttonCenterPosX,
        buttonCenterPosY = response.buttonCenterPosY,
        buttonSizeH = response.buttonSizeH,
        buttonSizeW = response.buttonSizeW,
        buttonFontColor = response.buttonFontColor,
        buttonBgColor = response.buttonBgColor
      )
    } else {
      (weatherApi.delegate as ErrorReporter)
        .report(
          IllegalArgumentException(
            "Unknown story (${response.storyType} or media type (${response.mediaType}"
          )
        )
      // The unknown id is reported first, and then the story is dropped.
      null
    }
  }
}

/**
 * A stored story as the screens show it: a still becomes a BasicStory, a video an ExpiringStory
 * with its thumbnail. The title is the author, the image URL the media source, the link the button's
 * target, highlighted means it has a link and promoted that it loops. isRead is set when its id is
 * among the opened stories; the button comes
 * from WeatherTaskHandler.toStory and is null when any of its values is missing.
 */
internal fun StoryEntity.toStory(openedStoryIds: Set<String>, weatherApi: WeatherTaskHandler): Story {
  val category = WeatherTaskHandler.toRepositoryStoryType(storyType)
  val button = weatherApi.toStory(this)
  return when (mediaType) {
    StoryMediaType.STILL -> BasicStory(id, id in openedStoryIds, hu.gallaren.idokep.data.repository.story.StoryMediaType.IMAGE,
      author.orEmpty(), mediaSrc, category, outLink, buttonText, hasLink, isLooped, button)
    StoryMediaType.VIDEO -> ExpiringStory(id, id in openedStoryIds, hu.gallaren.idokep.data.repository.story.StoryMediaType.VIDEO,
      author.orEmpty(), mediaSrc, category, outLink, buttonText, publishedDate, hasLink, isLooped, thumbnail, button)
  }
}
