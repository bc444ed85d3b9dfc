package hu.gallaren.idokepv3.domainstore

import dramerex.x7
import hu.gallaren.idokep.data.repository.image.ImageTaskLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Refreshes the location, logging any failure, then runs the image task on the main dispatcher.
@Suppress("UNCHECKED_CAST")
suspend fun imagePrefetch(domainStore: DomainStore, priorityIndex: Int, domainsToRefresh: List<*>) {
    // A failed location refresh is only logged, so the image task below still runs.
    try {
        domainStore.locationRepository.refreshLocation()
    } catch (e: Exception) {
        com.bumptech.glide.e.f(x7.C(e.javaClass.simpleName, ": ", e.message))
    }

    // Runs only after the location refresh has finished or failed, and switches to the main
    // dispatcher.
    withContext(
        Dispatchers.Main,
        ImageTaskLambda(domainStore, priorityIndex, domainsToRefresh, null, 2.toByte()) as suspend CoroutineScope.() -> Unit
    )
}
