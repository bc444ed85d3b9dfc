package hu.gallaren.idokep.feature

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.recyclerview.widget.RecyclerView
import hu.gallaren.idokep.data.StandIn
import hu.gallaren.idokepv3.AppServerRule
import hu.gallaren.idokepv3.AppTestRunner
import hu.gallaren.idokepv3.IdokepApplication
import hu.gallaren.idokepv3.R
import hu.gallaren.idokepv3.ResourceIds
import hu.gallaren.idokepv3.activity.DashboardActivity
import hu.gallaren.idokepv3.adapter.card.ComposeCardViewHolder2
import hu.gallaren.idokepv3.fragment.StoryFragment
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CompletableDeferred
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/** The story screen opened from the dashboard's story card, with the server stand-in's stories. */
@RunWith(AppTestRunner::class)
@Config(application = IdokepApplication::class)
class StoryScreenTest {
    companion object {
        @ClassRule
        @JvmField
        val server = AppServerRule()
    }

    /** Szeged's video story (st3, the second of its stories), which the stand-in cannot serve: the story screen shows its error. */
    @Test
    @Config(qualifiers = "h4000dp")
    fun aVideoStoryThatCannotBeLoadedShowsTheStoryScreensError() {
        pick("Szeged")
        StandIn.onApp { StandIn.component.storyRepository().loadCachedResponse() }
        val app = Robolectric.buildActivity(DashboardActivity::class.java).setup()
        val dashboard = app.get()
        val screen = openStory(dashboard, "st3")
        until { shown(screen, dashboard.getString(hu.gallaren.idokep.resources.R.string.story_download_error)) != null }
        assertEquals(listOf("st3"), read())
        app.pause().stop().destroy()
        pick("Budapest") // the place is kept for the later tests' apps
    }

    /** A tap on the right half of Szeged's last story, the video (which cannot be loaded), skips it: the story screen closes. */
    @Test
    @Config(qualifiers = "h4000dp")
    fun aTapOnTheRightOfTheLastStoryAVideoClosesTheStoryScreen() {
        pick("Szeged")
        StandIn.onApp { StandIn.component.storyRepository().loadCachedResponse() }
        val app = Robolectric.buildActivity(DashboardActivity::class.java).setup()
        val dashboard = app.get()
        val screen = openStory(dashboard, "st3")
        until { shown(screen, dashboard.getString(hu.gallaren.idokep.resources.R.string.story_download_error)) != null }
        val time = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            screen.dispatchTouchEvent(MotionEvent.obtain(time, time, action, screen.width * 0.75f, screen.height / 2f, 0))
        }
        until { dashboard.navController.currentDestination?.id != R.id.storyFragment }
        app.pause().stop().destroy()
        pick("Budapest")
    }

    private fun pick(place: String) = StandIn.onApp {
        val picked = CompletableDeferred<Boolean>()
        StandIn.component.locationRepository().fetchLocation(place) { ok: Boolean -> picked.complete(ok) }
        picked.await()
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

    /** The node that shows [text] on the story screen, drawn as the display does (which lays it out), at a real size; or null. */
    private fun shown(screen: View, text: String): SemanticsNode? {
        screen.draw(Canvas(Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888)))
        return nodes(screen).firstOrNull { node -> node.config.getOrElse(SemanticsProperties.Text) { emptyList() }.any { it.text == text }
            && node.boundsInWindow.width > 0 && node.boundsInWindow.height > 0 }
    }

    /** The stories recorded as read, in order. */
    private fun read() = StandIn.onApp { StandIn.rows("SELECT storyId FROM opened_story ORDER BY id") }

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

    private fun nodes(card: View): List<SemanticsNode> {
        val all = mutableListOf<SemanticsNode>()
        fun walk(node: SemanticsNode) { all.add(node); node.children.forEach { walk(it) } }
        walk(((card as ViewGroup).getChildAt(0) as ViewRootForTest).semanticsOwner.unmergedRootSemanticsNode)
        return all
    }
}
