/*
 * Refreshes several domain types concurrently, then refreshes the map overlays. Each type runs in
 * its own RefreshTypeTask, and all of them are joined before a fixed 500 ms pause.
 */
package hu.gallaren.idokepv3.domainstore

import hu.gallaren.idokep.data.repository.mapOverlay.OverlayBitmapLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.time.Duration.Companion.milliseconds

class RefreshAllTask(private val types: List<Class<out Any>>, private val store: DomainStore, private val force: Boolean, private val mode: Int) {

    /**
     * As a CoroutineScope extension, the launched jobs are children of the caller's scope. The
     * force flag goes to every type task, while mode only reaches the overlay refresh.
     */
    suspend fun CoroutineScope.refreshAll() {
        types.map { type ->
            launch {
                RefreshTypeTask(type, store, force).refresh()
            }
        }.joinAll()
        delay(500.milliseconds)
        // The type's subscribed items are told on the main dispatcher that the refresh is done.
        withContext(Dispatchers.Main) { OverlayBitmapLambda.refresh(store, mode) }
    }

}
