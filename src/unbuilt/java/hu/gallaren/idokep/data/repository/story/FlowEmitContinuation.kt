/*
 * Carries the state of a suspended emit call on the held source object. On resumption
 * invokeSuspend stores the outcome and flags the label, then re-enters emit with null and this
 * continuation. Typed fields hold a collector, collections with an iterator, a StoryEntity and a
 * WeatherTaskHandler across the pause, alongside several untyped slots.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package hu.gallaren.idokep.data.repository.story

import androidx.compose.material.ripple.g
import hu.gallaren.idokep.data.local.database.story.entity.StoryEntity
import hu.gallaren.idokep.data.remote.data.wether.WeatherTaskHandler
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.coroutines.flow.FlowCollector

class FlowEmitContinuation(
    val source: g,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // The resumed outcome goes into emitted; the separate result field is not touched here.
        this.emitted = result
        // The sign bit marks a resumption of the suspended call.
        label = label or Int.MIN_VALUE
        return source.emit(null, this)
    }

    var flow: FlowCollector<*>? = null
    var items: Collection<*>? = null
    var iterator: Iterator<*>? = null
    var cachedItems: Collection<*>? = null
    var entity: StoryEntity? = null
    var remoteWeather: WeatherTaskHandler? = null
    var result: Any? = null
    var emitted: Result<Any?> = Result.success(null)
    var label: Int = 0
    var savedB: Any? = null
    var savedC: Any? = null
    var savedD: Any? = null
    var savedE: Any? = null
    var savedH: Any? = null
    var savedI: Any? = null
    var savedW: Any? = null
    var savedX: Any? = null
    var savedY: Any? = null
}
