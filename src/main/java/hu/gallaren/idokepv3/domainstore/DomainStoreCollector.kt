package hu.gallaren.idokepv3.domainstore

import kotlin.coroutines.Continuation

/**
 * Collects one refreshed domain flow into the store: every value is stored and announced through
 * [domainRefresh] under this collector's switch index (0 station, 1 stories, 2 local weather,
 * 3 nowcast, 4 weather, 5 news, 6 live radar, 7 cameras, 8 observations, 9 maps, 10 gallery).
 */
class DomainStoreCollector(
    private val store: DomainStore,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Any?>?,
    private val index: Int,
) : suspend (Any) -> Unit {
    override suspend fun invoke(value: Any) {
        domainRefresh(store, index.toByte(), value)
    }
}
