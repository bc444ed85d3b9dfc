package hu.gallaren.idokepv3.fragment

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import hu.gallaren.idokep.data.local.database.storedLocation.dao.StoredLocationDaoLambda
import hu.gallaren.idokep.feature.story.ui.StoryPlayerViewModel
import hu.gallaren.idokep.resources.theme.AppTheme

// Story screen for the given story, wrapped in the app theme.
@Composable
fun StoryContent(fragment: StoryFragment, storyId: String?) {
    AppTheme(false) {
        val viewModel: StoryPlayerViewModel = hiltViewModel()
        // remember keeps the same callback across recompositions.
        val onStoryEvent = remember { StoredLocationDaoLambda(16.toByte()) }
        // Keyed on fragment, so the close callback is rebuilt only if the fragment instance
        // changes.
        val onClose = remember(fragment) { androidx.room.c(fragment, 16.toByte()) }
        // A story opens its link; the close callback closes the screen.
        com.google.firebase.h(viewModel, { story -> onStoryEvent(story.linkUrl) }, { onClose() }, storyId)
    }
}
