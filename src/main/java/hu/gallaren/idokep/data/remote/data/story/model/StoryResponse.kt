/*
 * Top-level decoded body of the stories endpoint: a required list of story items.
 */
package hu.gallaren.idokep.data.remote.data.story.model

import kotlinx.serialization.Serializable

@Serializable
data class StoryResponse(
    val stories: List<StoryItemResponse>
)
