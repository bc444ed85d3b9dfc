/*
 * Holds one decoded story: its media source and type, an optional link and author, and optional
 * button text, position, size and colours.
 */
package hu.gallaren.idokep.data.remote.data.story.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Non-null fields without defaults must be present in the JSON or decoding fails; hasLink is read
 * from the key haslink.
 */
@Serializable
data class StoryItemResponse(
    val id: String,
    val storyType: String,
    val mediaType: String,
    val isLooped: Boolean,
    val mediaSrc: String,
    @SerialName("haslink")
    val hasLink: Boolean,
    val outLink: String?,
    val author: String?,
    val authorLink: String?,
    val thumbnail: String?,
    val impressionUrl: String?,
    val buttonText: String?,
    val publishedDate: String,
    val buttonCenterPosX: Int?,
    val buttonCenterPosY: Int?,
    val buttonSizeH: Int?,
    val buttonSizeW: Int?,
    val buttonFontColor: String?,
    val buttonBgColor: String?,
)
