package hu.gallaren.idokep.feature

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.recyclerview.widget.RecyclerView
import com.squareup.otto.Subscribe
import hu.gallaren.idokep.data.StandIn
import hu.gallaren.idokep.data.repository.weather.domain.OpenUrl
import hu.gallaren.idokep.feature.story.ui.StoryPlayerViewModel
import hu.gallaren.idokepv3.IdokepApplication
import hu.gallaren.idokepv3.ServiceProviderFactory
import hu.gallaren.idokepv3.adapter.card.CardDelegate
import hu.gallaren.idokepv3.adapter.card.RainCardDelegate
import hu.gallaren.idokepv3.event.NavigationEvent
import hu.gallaren.idokepv3.event.ShowAdEvent
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.first
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/**
 * The dashboard's compose cards as their delegates build them, in a Hilt activity as the app's are, with the
 * data of the server stand-in for the app's default place (Budapest).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = IdokepApplication::class)
class FeatureCardsTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun server() {
            StandIn.start()
        }

        @AfterClass
        @JvmStatic
        fun serverOff() {
            StandIn.stop()
        }
    }

    class Host : androidx.fragment.app.FragmentActivity(), dagger.hilt.internal.GeneratedComponentManager<Any> {
        private val components by lazy { dagger.hilt.android.internal.managers.ActivityComponentManager(this) }
        override fun generatedComponent(): Any = components.generatedComponent()
    }

    /** The clothes card: what to wear today (the stand-in's dress title) beside the forecast text; a tap opens the card's link. */
    @Test
    fun clothesCardShowsTodaysDressAndOpensItsLink() {
        StandIn.onApp { StandIn.component.weatherRepository().loadCachedResponse() }
        val card = show { activity, parent -> CardDelegate(null, activity, null, OpenUrl("https://shop.example/coat")).createViewHolder(activity.layoutInflater, parent) }
        val texts = waitFor(card) { it.size >= 3 && it[1].isNotEmpty() }
        assertEquals("Mit vegyek fel?", texts[0])
        assertTrue(texts[1], texts[1] in listOf("Winter coat", "Jacket", "Sweater", "T-shirt"))
        assertTrue(texts[2], texts[2].startsWith("Budapest"))

        val opened = mutableListOf<String>()
        val listener = object { @Subscribe fun on(event: ShowAdEvent) { opened.add(event.url) } }
        IdokepApplication.getEventBus().register(listener)
        nodes(card).first { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!.invoke()
        IdokepApplication.getEventBus().unregister(listener)
        assertEquals(listOf("https://shop.example/coat"), opened)
    }

    /** The story card: the place's stories two to a page; a tapped story opens the story screen on it. */
    @Test
    fun storyCardOpensTheTappedStory() {
        StandIn.onApp { StandIn.component.storyRepository().loadCachedResponse() }
        val card = show { activity, parent -> RainCardDelegate(3, null, 1).createViewHolder(activity.layoutInflater, parent) }
        waitFor(card) { nodes(card).count { node -> SemanticsActions.OnClick in node.config } >= 2 }

        val events = mutableListOf<NavigationEvent>()
        val listener = object { @Subscribe fun on(event: NavigationEvent) { events.add(event) } }
        IdokepApplication.getEventBus().register(listener)
        nodes(card).filter { SemanticsActions.OnClick in it.config }[1].config[SemanticsActions.OnClick].action!!.invoke()
        IdokepApplication.getEventBus().unregister(listener)
        assertEquals(listOf(6001 to "st2"), events.map { it.tabHostId to it.stringExtra })
    }

    /** The story player (as the app's provider builds it): story by story, and after the last one the screen closes. */
    @Test
    fun storyPlayerGoesThroughTheStoriesThenCloses() {
        StandIn.onApp { StandIn.component.storyRepository().loadCachedResponse() }
        val player = ServiceProviderFactory(StandIn.component, 3, 1).get() as StoryPlayerViewModel
        assertEquals(listOf("st1", "st2"), StandIn.onApp { player.stories.first { it.isNotEmpty() } }.map { it.story.id })
        assertEquals(0, player.currentIndex.value)
        player.skipToNextStory()
        assertEquals(1, player.currentIndex.value)
        assertTrue(player.skipEventsFlow.replayCache.isEmpty())
        player.skipToNextStory()
        assertEquals(1, player.currentIndex.value)
        assertEquals(1, player.skipEventsFlow.replayCache.size)
    }

    private fun show(create: (Host, ViewGroup) -> RecyclerView.ViewHolder): View {
        val activity = Robolectric.buildActivity(Host::class.java).setup().get()
        val parent = FrameLayout(activity)
        activity.setContentView(parent)
        val card = create(activity, parent).itemView
        parent.addView(card, ViewGroup.LayoutParams(1080, ViewGroup.LayoutParams.WRAP_CONTENT))
        return card
    }

    private fun waitFor(card: View, done: (List<String>) -> Boolean): List<String> {
        var texts = emptyList<String>()
        val end = System.currentTimeMillis() + 30_000
        while (System.currentTimeMillis() < end) {
            Thread.sleep(50)
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            texts = nodes(card).flatMap { it.config.getOrElse(SemanticsProperties.Text) { emptyList() } }.map { it.text }
            if (done(texts)) return texts
        }
        throw AssertionError("card shows $texts")
    }

    private fun nodes(card: View): List<SemanticsNode> {
        val all = mutableListOf<SemanticsNode>()
        fun walk(node: SemanticsNode) { all.add(node); node.children.forEach { walk(it) } }
        walk(((card as ViewGroup).getChildAt(0) as ViewRootForTest).semanticsOwner.unmergedRootSemanticsNode)
        return all
    }
}
