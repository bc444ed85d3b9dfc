@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package hu.gallaren.idokepv3.service

import hu.gallaren.idokep.data.repository.localWeather.domain.LocalWeather
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

// ContinuationImpl is internal to the standard library, hence the file-level suppression.
class SendLocalWeatherDataContinuation(
    @JvmField val service: WearDataLayerService,
    completion: Continuation<Unit>?,
) : ContinuationImpl(completion as Continuation<Any?>?) {

    /**
     * Keeps the LocalWeather value alive between resumptions.
     */
    @JvmField
    var localWeather: LocalWeather? = null

    @JvmField
    var result: Any? = null

    @JvmField
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // Keeps the raw resume value rather than a boxed Result
        this.result = result.value
        // Sign bit marks a resume, so sendLocalWeatherData reuses this object instead of
        // allocating a new one.
        this.label = this.label or Int.MIN_VALUE
        // Continues from the step stored in label.
        return service.sendLocalWeatherData(this@SendLocalWeatherDataContinuation)
    }
}
