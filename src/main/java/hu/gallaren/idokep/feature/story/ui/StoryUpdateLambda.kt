/*
 * Loads the repository's cached response; any Exception thrown is caught here and does not reach
 * loadStories.
 */
package hu.gallaren.idokep.feature.story.ui

class StoryUpdateLambda(private val viewModel: StoryPlayerViewModel) {
    suspend operator fun invoke() {
        try {
            viewModel.repository.loadCachedResponse()
        } catch (error: Exception) {
            com.bumptech.glide.e.f("error updating story", error)
        }
    }
}
