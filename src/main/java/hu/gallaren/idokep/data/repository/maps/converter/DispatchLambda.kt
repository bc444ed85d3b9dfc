package hu.gallaren.idokep.data.repository.maps.converter

import kotlinx.coroutines.CoroutineScope

/**
 * Hands value to the callback target on the dispatcher it runs on (kinds 1, 3, 7: a load's error
 * callback gets the error). Kind 13 is a watch analytics event, which the app reports to no
 * analytics service here.
 */
class DispatchLambda(val target: Any?, val value: Any?, val kind: Byte) : suspend (CoroutineScope) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope): Any? = when (kind.toInt()) {
        13 -> Unit
        else -> (target as (Any?) -> Any?).invoke(value)
    }
}
