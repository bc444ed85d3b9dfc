/*
 * Tests DomainStore as the app's component provides it, under Robolectric with the app's own
 * Application. One test registers an Otto listener on the shared event bus and runs domainRefresh
 * to completion. It then checks that the result is stored in the domains map under its class and
 * was posted exactly once. The other test subscribes a counting DomainItem under an id and pumps
 * the main looper through waitOnMain, because the paused Robolectric looper runs posted callbacks
 * only when idled.
 */
package hu.gallaren.idokepv3.domainstore

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.squareup.otto.Subscribe
import hu.gallaren.idokep.data.repository.likedGallery.model.Gallery
import hu.gallaren.idokep.data.repository.likedGallery.model.GalleryItem
import hu.gallaren.idokepv3.ApplicationComponentImpl2
import hu.gallaren.idokepv3.IdokepApplication
import hu.gallaren.idokepv3.event.DomainRefreshedEvent
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
@Config(application = hu.gallaren.idokepv3.IdokepApplication::class)
class DomainStoreTest {

    private fun store(): DomainStore {
        val app = ApplicationProvider.getApplicationContext<IdokepApplication>()
        return (app.generatedComponent() as ApplicationComponentImpl2).domainStoreProvider.get() as DomainStore
    }

    /** Runs the main looper until [done] holds (the refresh ends on Dispatchers.Main after 500 ms). */
    private fun waitOnMain(done: () -> Boolean) {
        // The 30 s cap ends the loop if a callback never comes, so the assertion after it fails
        // instead of the test hanging.
        val end = System.currentTimeMillis() + 30_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            // idle() runs only tasks already queued, and the pause gives background work time to
            // post the next one.
            Thread.sleep(20)
        }
    }

    /** A refreshed domain is kept under its class and announced on the event bus. */
    @Test
    fun refreshedDomainIsStoredAndAnnounced() {
        val store = store()
        val posted = mutableListOf<Any>()
        val listener = object {
            @Subscribe
            fun onRefreshed(event: DomainRefreshedEvent) {
                posted.add(event.domain)
            }
        }
        IdokepApplication.getEventBus().register(listener)
        try {
            runBlocking { domainRefresh(store, 10, emptyList<GalleryItem>()) }
        } finally {
            // Unregistering in finally keeps the listener off the process-wide bus even when the
            // refresh throws.
            IdokepApplication.getEventBus().unregister(listener)
        }
        assertEquals(Gallery(emptyList()), store.domains[Gallery::class.java])
        assertEquals(listOf<Any>(Gallery(emptyList())), posted)
    }

    /** A subscribed screen is told when its type's refresh is done; once unsubscribed it is not. */
    @Test
    fun subscriberIsValidatedAfterEachRefreshUntilUnsubscribed() {
        val store = store()
        var checked = 0
        var validated = 0
        val item = object : DomainItem {
            override fun onCacheChecked() {
                checked++
            }

            override fun validateData() {
                validated++
            }
        }
        store.subscribe(4242, emptyList(), item)
        waitOnMain { checked == 1 }
        assertEquals(1, checked)
        waitOnMain { validated == 1 }
        assertEquals(1, validated)

        store.unsubscribe(4242, item)
        store.refresh(4242, false)
        // 800 ms outlasts the refresh's 500 ms delay, so the single idle() afterwards would
        // deliver any pending validateData call. The count staying at 1 shows the unsubscribed
        // item was skipped.
        Thread.sleep(800)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, validated)
    }
}
