/*
 * Fragment that shows the story screen inside a Compose view inflated from its layout and passes
 * the storyId argument to StoryContent. The binding is held only from onCreateView until
 * onDestroyView clears it.
 */
package hu.gallaren.idokepv3.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import dagger.hilt.android.AndroidEntryPoint
import hu.gallaren.idokepv3.R

@AndroidEntryPoint
class StoryFragment : Fragment() {

    private var binding: com.google.android.exoplayer2.extractor.g? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val rootView = inflater.inflate(R.layout.fragment_story, container, false)
        if (rootView == null) {
            throw NullPointerException("rootView")
        }
        // The layout's root must itself be a ComposeView, otherwise this cast throws.
        val composeView = rootView as ComposeView
        binding = com.google.android.exoplayer2.extractor.g(composeView, composeView, 28.toByte())

        // Missing arguments or a missing key give a null storyId, which StoryContent accepts.
        val storyId = arguments?.getString("storyId")

        binding?.let {
            (it.c_2 as ComposeView).apply {
                // The composition is disposed together with the view tree's lifecycle, so it
                // follows the view rather than the fragment.
                setViewCompositionStrategy(androidx.compose.ui.platform.ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                setContent {
                    StoryContent(this@StoryFragment, storyId)
                }
            }
        }

        return binding?.b_3 as ComposeView?
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    private companion object
}
