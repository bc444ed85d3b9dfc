package hu.gallaren.idokep.feature

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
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
import hu.gallaren.idokepv3.AppServerRule
import hu.gallaren.idokepv3.AppTestRunner
import hu.gallaren.idokepv3.IdokepApplication
import hu.gallaren.idokepv3.ServiceProviderFactory
import hu.gallaren.idokepv3.StartTest
import hu.gallaren.idokepv3.R
import hu.gallaren.idokepv3.ResourceIds
import hu.gallaren.idokepv3.activity.DashboardActivity
import hu.gallaren.idokepv3.activity.FirstWizardActivity
import hu.gallaren.idokepv3.adapter.card.CardDelegate
import hu.gallaren.idokepv3.adapter.card.ComposeCardViewHolder2
import hu.gallaren.idokepv3.event.ShowAdEvent
import hu.gallaren.idokepv3.fragment.StoryFragment
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.first
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/**
 * The dashboard's compose cards as their delegates build them, in a Hilt activity as the app's are (the story card in the
 * dashboard itself), with the data of the server stand-in for the app's default place (Budapest).
 */
@RunWith(AppTestRunner::class)
@Config(application = IdokepApplication::class)
class FeatureCardsTest {
    companion object {
        // the class's own stand-in, gone after the class (as the dashboard's other tests have it): the app left behind
        // shares the app's static state with the later tests of this runner
        @ClassRule
        @JvmField
        val server = AppServerRule()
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

    /**
     * The dashboard's story card: the place's stories two to a page. The second story tapped opens the story screen at it,
     * the last one, which is recorded as read; after it the screen closes back to the dashboard.
     */
    @Test
    @Config(qualifiers = "h4000dp")
    fun storyCardOpensTheTappedStoryThenCloses() {
        StandIn.onApp { StandIn.component.storyRepository().loadCachedResponse() }
        val app = Robolectric.buildActivity(DashboardActivity::class.java).setup()
        val dashboard = app.get()
        openStory(dashboard, "st2")
        until { dashboard.navController.currentDestination?.id != R.id.storyFragment }
        assertEquals(R.id.dashboardFragment, dashboard.navController.currentDestination?.id)
        assertEquals(listOf("st2"), read())
        app.pause().stop().destroy() // off the app's event bus, which the later tests' apps share
    }

    /**
     * A new user's first dashboard, after the wizard, swiped up to the story card: the card takes its stories' height, and
     * a touch at its second thumbnail's centre on the screen opens the story screen at that story (st2).
     */
    @Test
    fun aTouchOnTheFirstDashboardsSecondStoryOpensIt() {
        val wizard = Robolectric.buildActivity(FirstWizardActivity::class.java, StartTest.launch()).setup().get()
        val next = wizard.findViewById<View>(ResourceIds.txt_wizard_next)!!
        while (wizard.currentPage < wizard.pages.size - 1) { next.performClick(); StartTest.idle() }
        StartTest.waitFor("the wizard's downloads") { next.isEnabled }
        next.performClick()
        val app = Robolectric.buildActivity(DashboardActivity::class.java, StartTest.launch()).setup()
        val dashboard = app.get()
        val cards = dashboard.findViewById<RecyclerView>(ResourceIds.recycler_view_base)!!
        StandIn.onApp { StandIn.component.storyRepository().stories.first { it.isNotEmpty() } } // the place's stories are in
        var thumbnail: androidx.compose.ui.geometry.Rect? = null
        until {
            val card = storyCard(cards)
            // swiped up until the card comes in; once it has its height, the card to the top, clear of the button below
            if (cards.isShown && card == null) cards.scrollBy(0, 100) else if (cards.isShown && card!!.height > 0) cards.scrollBy(0, card.top)
            thumbnail = card?.let { nodes(it).filter { node -> SemanticsActions.OnClick in node.config }.getOrNull(1)?.boundsInWindow }
            cards.isShown && card?.top == 0 && thumbnail.let { it != null && it.height > 0 && it.width > 0 }
        }
        val at = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            dashboard.dispatchTouchEvent(MotionEvent.obtain(at, at, action, thumbnail!!.center.x, thumbnail!!.center.y, 0))
        }
        assertEquals(R.id.storyFragment, dashboard.navController.currentDestination?.id)
        assertEquals("st2", dashboard.navController.currentBackStackEntry?.arguments?.getString("storyId"))
        app.pause().stop().destroy()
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

    /** Taps the second story of the dashboard's story card, [id]: the story screen opens on it; gives its view once laid out. */
    private fun openStory(dashboard: DashboardActivity, id: String): View {
        var card: View? = null
        until { card = storyCard(dashboard.window.decorView); card?.let { nodes(it).count { node -> SemanticsActions.OnClick in node.config } >= 2 } == true }
        nodes(card!!).filter { SemanticsActions.OnClick in it.config }[1].config[SemanticsActions.OnClick].action!!.invoke()
        assertEquals(R.id.storyFragment, dashboard.navController.currentDestination?.id)
        assertEquals(id, dashboard.navController.currentBackStackEntry?.arguments?.getString("storyId"))
        var screen: View? = null
        // task by task: a story shown ticks on real time and keeps the looper busy until it ends
        val looper = shadowOf(Looper.getMainLooper())
        val end = System.currentTimeMillis() + 60_000
        while (screen?.isLaidOut != true) {
            check(System.currentTimeMillis() < end) { "timed out" }
            if (looper.nextScheduledTaskTime.isZero) Thread.sleep(5) else looper.runOneTask()
            screen = dashboard.supportFragmentManager.findFragmentById(ResourceIds.dashboard_container)!!.childFragmentManager.fragments
                .firstOrNull { it is StoryFragment }?.view
        }
        return screen!!
    }

    /** The stories recorded as read, in order. */
    private fun read() = StandIn.onApp { StandIn.rows("SELECT storyId FROM opened_story ORDER BY id") }

    private fun show(create: (Host, ViewGroup) -> RecyclerView.ViewHolder): View {
        val activity = Robolectric.buildActivity(Host::class.java).setup().get()
        val parent = FrameLayout(activity)
        activity.setContentView(parent)
        val card = create(activity, parent).itemView
        parent.addView(card, ViewGroup.LayoutParams(1080, ViewGroup.LayoutParams.WRAP_CONTENT))
        return card
    }

    /** The story card's view in the dashboard's list, once the list holds it. */
    private fun storyCard(view: View): View? = if (view is RecyclerView) (0 until view.childCount).map { view.getChildAt(it) }
        .firstOrNull { view.getChildViewHolder(it) is ComposeCardViewHolder2 } else (view as? ViewGroup)?.let { group ->
        (0 until group.childCount).firstNotNullOfOrNull { storyCard(group.getChildAt(it)) } }

    /** Runs the main looper until [done], for at most 180 s (the story screen's progress ticks on real time). */
    private fun until(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 180_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS)
            Thread.sleep(10)
        }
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
