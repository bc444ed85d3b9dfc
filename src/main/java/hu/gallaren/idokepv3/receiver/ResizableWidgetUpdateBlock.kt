package hu.gallaren.idokepv3.receiver

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The coroutine body the resizable provider launches: refreshes the widgets through its updater.
 * The kind tells the option-change (0) and update (1) paths apart; both run the same refresh.
 */
class ResizableWidgetUpdateBlock(
    private val provider: ResizableWidgetProvider,
    completion: Continuation<Unit>?,
    private val kind: Byte,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = updateWidget(provider)
}
