package com.google.firebase.sessions.settings

import hu.gallaren.idokep.common.network.speed.NetworkSpeedMonitor
import hu.gallaren.idokepv3.domainstore.DomainStore
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * R8-merged coroutine block; kind selects the body, b_3 is what it captured:
 * 3 re-reads the network speed (NetworkSpeedMonitor), 11, 19 and 20 run a callback
 * (androidx.room.c) on the dispatcher the caller chose, 4 is the start's import of the old
 * version's database (LegacyDatabase), 27 refreshes the DomainStore's types that screens subscribe to now, as a newly
 * selected place (l3 kind 21) or a chosen language asks (e1 kind 27; the repositories keep their caches per place and
 * language). The other kinds callers name (2, 7, 8, 18, 24, 28) have no body in the sources.
 */
class r(@JvmField val b_3: Any?, completion: Continuation<*>?, @JvmField val kind: Byte) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? = when (kind.toInt()) {
        3 -> (b_3 as NetworkSpeedMonitor).updateSpeed()
        // The old version (hu.gallaren.idokep2) kept only server data in its cache (DataManager, keys
        // CacheKey.*), which the new version fetches again; no source names a table of it to carry
        // over, so there is nothing to copy.
        4 -> Unit
        11, 19, 20 -> (b_3 as () -> Any?).invoke()
        27 -> (b_3 as DomainStore).run { itemsByIndex.filterValues { it.isNotEmpty() }.keys.forEach { refresh(it, false) } }
        else -> TODO("kind $kind: body not in the sources")
    }
}
